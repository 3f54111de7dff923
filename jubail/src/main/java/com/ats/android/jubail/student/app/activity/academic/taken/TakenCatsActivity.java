/*
 * Lists the categories of the signed-in user's taken courses, fetched through
 * ApiAcademicHandler.takenCats. Tapping a row opens TakenDetailsActivity for that category.
 * onCreate puts the list layout inside the base Fragment_Container, applies the
 * EnableServiceEntity extra, shows the progress bar and starts the request.
 * takenCoursesHandlerListener hides the bar, then binds a TakenAdapter or shows a toast. The click
 * handler forwards the tapped TakenCatsEntity and the same EnableServiceEntity under
 * "TAKEN_ENTITY" and "ENABLE_ENITIY", the keys TakenDetailsActivity reads.
 */
package com.ats.android.jubail.student.app.activity.academic.taken;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.academic.studentplan.TakenCatsEntity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class TakenCatsActivity extends BaseFragmentActivity {

    private UserSession userPref;
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private ListView listViewTakenRemain;
    private TakenAdapter adapter;

    /**
     * Stored in a field because the click listener hands it on to the details screen.
     */
    private EnableServiceEntity enableEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);

        frameLayout = (FrameLayout) TakenCatsActivity.this.findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) TakenCatsActivity.this.findViewById(R.id.progressBar1);

        // The list is found through the activity on the next line, so the inflated layout must
        // already be inside the container.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.list_taken_remain_cat, null));
        listViewTakenRemain = (ListView) TakenCatsActivity.this.findViewById(R.id.listViewTakenRemain);

        // Read without a null check, so the launching intent must include extras with this exact
        // key.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        // Visible until a callback runs; onSuccess and onFail both hide it.
        progressBar1.setVisibility(View.VISIBLE);

        String w_id = userPref.retrieveUserId();
        int w_lng = userPref.retrieveAppLang();

        // Asynchronous: the result is delivered later to takenCoursesHandlerListener, with the
        // language number sent as a string.
        ApiAcademicHandler.getInstance(TakenCatsActivity.this).takenCats(w_id, "" + w_lng, new takenCoursesHandlerListener());


        listViewTakenRemain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // The adapter is present only after a non-empty response, so each tap maps to an
                // entry of that response.
                TakenCatsEntity entity = (TakenCatsEntity) listViewTakenRemain.getAdapter().getItem(position);

                Intent intent = new Intent(getApplicationContext(), TakenDetailsActivity.class);
                intent.putExtra("TAKEN_ENTITY", entity);
                intent.putExtra("ENABLE_ENITIY", enableEntity);

                startActivity(intent);
            }
        });

    }

    /**
     * Inner class so the callbacks can reach the progress bar, the list and showToast.
     */
    private class takenCoursesHandlerListener implements ApiHandlerListener<List<TakenCatsEntity>> {

        public void onSuccess(List<TakenCatsEntity> _response) {
            progressBar1.setVisibility(View.GONE);

            // An empty list leaves the ListView without an adapter, and only the toast explains
            // that nothing was found.
            if (_response.size() > 0) {
                adapter = new TakenAdapter(TakenCatsActivity.this, _response);
                listViewTakenRemain.setAdapter(adapter);
            } else {

                showToast(R.string.err_msg_no_passed_courses);
            }
        }

        @Override
        public void onFail(Exception exp) {
            progressBar1.setVisibility(View.GONE);
            // The user sees whatever message the exception carries.
            showToast(exp.getMessage());
        }
    }

    /**
     * Category rows for the ListView; the id of each row is its position.
     */
    class TakenAdapter extends BaseAdapter {

        private Context mContext;
        private List<TakenCatsEntity> mCategoriesList;

        public TakenAdapter(Context _context, List<TakenCatsEntity> _categories) {
            mCategoriesList = _categories;
            mContext = _context;
        }

        @Override
        public int getCount() {
            return mCategoriesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mCategoriesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            TakenCatsEntity data = mCategoriesList.get(position);

            ViewHolder holder;
            // Rows are inflated only when there is no recycled view; later passes take the holder
            // back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_taken_remain_cat_layout, null);
                holder = new ViewHolder();

                holder.textViewCategoryDesc = (TextView) convertView.findViewById(R.id.textViewCategoryDesc);
                holder.textViewHours = (TextView) convertView.findViewById(R.id.textViewHours);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both texts are set on every call so a reused row shows the current entry.
            holder.textViewCategoryDesc.setText(data.getCategoryDesc());
            holder.textViewHours.setText(data.getCategoryHrs());

            return convertView;
        }

        class ViewHolder {
            TextView textViewCategoryDesc, textViewHours;
        }
    }
}
