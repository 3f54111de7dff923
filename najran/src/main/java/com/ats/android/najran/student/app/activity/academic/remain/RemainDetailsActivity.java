/*
 * Shows the courses in one category for the signed-in user; the category is the one tapped in
 * RemainCatsActivity. onCreate inflates the same list layout into the base container and reads
 * both extras that RemainCatsActivity sets. It then calls remain with the user id, that category's
 * code and the app language. takenCoursesHandlerListener hides the progress bar and binds the
 * returned TakenEntity list through TakenAdapter, or shows a toast when the list is empty or the
 * call fails. Rows here have no click handler, so this screen ends the flow.
 */
package com.ats.android.najran.student.app.activity.academic.remain;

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

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.academic.studentplan.TakenCatsEntity;
import com.ats.android.najran.student.app.entity.academic.studentplan.TakenEntity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class RemainDetailsActivity extends BaseFragmentActivity {

    /**
     * Source of the user id and language passed to remain.
     */
    private UserSession userPref;
    private ProgressBar progressBar1;
    /**
     * Assigned only when onSuccess receives a non-empty list; otherwise the list view never gets
     * an adapter.
     */
    private TakenAdapter adapter;
    private ListView listViewTakenRemain;
    private FrameLayout frameLayout;


    /**
     * The list view lives in the inflated layout, so it has to be attached before the lookup
     * below. Both extras are required: a missing TAKEN_ENTITY makes the category-code line throw.
     */
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        userPref = new UserSession(RemainDetailsActivity.this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

//       ======================= set layout ===================================
        LayoutInflater inflater = LayoutInflater.from(this);
        //-------------------------- ATTACH LAYOUT TO PLACEHOLDER ---------------------------------
        View activeFragment = inflater.inflate(R.layout.list_taken_remain_cat, null);
        frameLayout.addView(activeFragment);

        // Works only because the addView above has already put the inflated layout into the
        // activity's hierarchy.
        listViewTakenRemain = (ListView) findViewById(R.id.listViewTakenRemain);

        Bundle extras = getIntent().getExtras();
        // The intent must carry extras under this exact key, spelling included, or this line
        // throws.
        EnableServiceEntity enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);


        // Stays visible until one of the two listener callbacks hides it.
        progressBar1.setVisibility(View.VISIBLE);
        // The category tapped in RemainCatsActivity gives the second argument. Concatenating with
        // "" turns the language value into a string.
        String categoryCode = ((TakenCatsEntity) extras.getSerializable("TAKEN_ENTITY")).getCategoryCode();
        ApiAcademicHandler.getInstance(RemainDetailsActivity.this)
                .remain(userPref.retrieveUserId(), categoryCode, "" + userPref.retrieveAppLang(), new takenCoursesHandlerListener());

    }

    /**
     * Each row shows one course: its code, its name, its level description, and the category
     * description in the view named textViewGroup.
     */
    class TakenAdapter extends BaseAdapter {

        private List<TakenEntity> mCoursesList;
        private Context mContext;

        /**
         * The response list is kept by reference and read on every getCount and getView call.
         */
        public TakenAdapter(Context context, List<TakenEntity> courses) {
            this.mCoursesList = courses;
            this.mContext = context;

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
            // Positions double as ids, so ids are not stable across different responses.
            return position;
        }

        @Override

        public View getView(int position, View convertView, ViewGroup parent) {
            TakenEntity data = mCoursesList.get(position);
            final ViewHolder holder;
            // A null convertView means a new row: inflate it, look up its four text views once and
            // store them in the tag. Otherwise the recycled row's holder is reused.
            if (convertView == null) {
                // set cell layout
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.cell_taken_remain_details, null);

                holder = new ViewHolder();

                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewLevel = (TextView) convertView.findViewById(R.id.textViewLevel);
                holder.textViewGroup = (TextView) convertView.findViewById(R.id.textViewGroup);


                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // All four fields are overwritten on every bind, so recycled rows carry no text from
            // an earlier course.
            holder.textViewCourseCode.setText(data.getCourseCode());
            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewLevel.setText(data.getLevelDesc());
            holder.textViewGroup.setText(data.getCategoryDesc());


            return convertView;
        }

        class ViewHolder {

            TextView textViewCourseCode;
            TextView textViewCourseName;
            TextView textViewLevel;
            TextView textViewGroup;

        }


    }

    private class takenCoursesHandlerListener implements ApiHandlerListener<List<TakenEntity>> {

        @Override
        public void onSuccess(List<TakenEntity> response) {
            progressBar1.setVisibility(View.GONE);

            // With an empty list no adapter is set, and the details-specific message is shown
            // instead.
            if (response.size() > 0) {
                adapter = new TakenAdapter(RemainDetailsActivity.this, response);
                listViewTakenRemain.setAdapter(adapter);

            } else {
                showToast(R.string.err_msg_no_remaining_courses_details);
            }

        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            // The exception's message goes straight to the toast.
            showToast(ex.getMessage());
        }

    }


}
