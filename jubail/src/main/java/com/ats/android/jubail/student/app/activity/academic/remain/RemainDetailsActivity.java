/*
 * Shows the courses for one category that RemainCatsActivity passed in under "TAKEN_ENTITY",
 * fetched through ApiAcademicHandler.remain. onCreate attaches the list layout to the base
 * container, applies the EnableServiceEntity extra and shows the progress bar. It then sends the
 * user id, the category code and the language. takenCoursesHandlerListener hides the bar and fills
 * the list through TakenAdapter, or shows a toast when the result is empty or the call fails. Rows
 * are display only, since no click listener is set.
 */
package com.ats.android.jubail.student.app.activity.academic.remain;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.academic.studentplan.TakenCatsEntity;
import com.ats.android.jubail.student.app.entity.academic.studentplan.TakenEntity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class RemainDetailsActivity extends BaseFragmentActivity {

    private UserSession userPref;
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private ListView listViewTakenRemain;
    private TakenAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);

        frameLayout = (FrameLayout) RemainDetailsActivity.this.findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) RemainDetailsActivity.this.findViewById(R.id.progressBar1);

        // This layout must be added before the lookup on the next line, because findViewById
        // searches the activity's current views.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.list_taken_remain_cat, null));
        listViewTakenRemain = (ListView) RemainDetailsActivity.this.findViewById(R.id.listViewTakenRemain);


        // Held only as a local, because this screen sends nothing further; the extras must be
        // present or this line fails.
        EnableServiceEntity enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        // Shown before the request so the user sees progress; each callback path hides it again.
        progressBar1.setVisibility(View.VISIBLE);

        String w_id = userPref.retrieveUserId();
        // The cast relies on the sender storing a TakenCatsEntity under this key; only its
        // category code is used here.
        String w_category_id = ((TakenCatsEntity) getIntent().getExtras().getSerializable("TAKEN_ENTITY")).getCategoryCode();
        int w_lng = userPref.retrieveAppLang();

        // The language number is sent as text, so 2 becomes "2". The category id is the one tapped
        // in RemainCatsActivity.
        ApiAcademicHandler.getInstance(RemainDetailsActivity.this).remain(w_id, w_category_id, "" + w_lng, new takenCoursesHandlerListener());
    }

    /**
     * Inner class so both callbacks can update the enclosing activity's views.
     */
    private class takenCoursesHandlerListener implements ApiHandlerListener<List<TakenEntity>> {

        public void onSuccess(List<TakenEntity> _response) {
            progressBar1.setVisibility(View.GONE);

            // An empty result sets no adapter, so the list remains blank and a toast gives the
            // reason.
            if (_response.size() > 0) {
                adapter = new TakenAdapter(RemainDetailsActivity.this, _response);
                listViewTakenRemain.setAdapter(adapter);
            } else {

                showToast(R.string.err_msg_no_remaining_courses_details);
            }
        }

        @Override
        public void onFail(Exception exp) {
            progressBar1.setVisibility(View.GONE);
            // The message from the exception is shown unchanged.
            showToast(exp.getMessage());
        }
    }

    /**
     * Adapter for course rows; getItemId returns the position, and getItem gives the entity at
     * that index.
     */
    class TakenAdapter extends BaseAdapter {

        private Context mContext;
        private List<TakenEntity> mCoursesList;

        public TakenAdapter(Context _context, List<TakenEntity> _courses) {
            mCoursesList = _courses;
            mContext = _context;
        }

        @Override
        public int getCount() {
            return mCoursesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mCoursesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Four fields of each entry are copied into one row, and views are reused through a holder
         * stored as the tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            TakenEntity data = mCoursesList.get(position);

            ViewHolder holder;
            // Inflation and the four lookups happen only for rows that have not been created yet.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_taken_remain_details, null);
                holder = new ViewHolder();

                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewLevel = (TextView) convertView.findViewById(R.id.textViewLevel);
                holder.textViewGroup = (TextView) convertView.findViewById(R.id.textViewGroup);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewCourseCode.setText(data.getCourseCode());
            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewLevel.setText(data.getLevelDesc());
            // The text view named for the group shows the entry's category description.
            holder.textViewGroup.setText(data.getCategoryDesc());

            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseCode, textViewCourseName, textViewGroup, textViewLevel;
        }
    }
}
