/*
 * Lists the course categories returned by the takenCats request for the signed-in user, and opens
 * the course list for a tapped category in TakenDetailsActivity. onCreate attaches the shared list
 * layout to the base container, reads the service entity from the intent and passes it to
 * initViews. It then shows the progress bar, starts the request and sets a row-tap listener.
 * takenCoursesHandlerListener receives the response, hides the progress bar, and either binds the
 * categories through TakenAdapter or shows the no-passed-courses toast. A tap sends the chosen
 * category and the same service entity onward.
 */
package com.ats.android.najran.student.app.activity.academic.taken;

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

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.academic.studentplan.TakenCatsEntity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class TakenCatsActivity extends BaseFragmentActivity {

    /**
     * Provides the user id and app language for takenCats.
     */
    private UserSession userPref;
    private ProgressBar progressBar1;
    /**
     * Only assigned in onSuccess for a non-empty response.
     */
    private TakenAdapter adapter;
    private ListView listViewTakenRemain;
    private FrameLayout frameLayout;
    /**
     * Held in a field so the click listener can pass it on to TakenDetailsActivity.
     */
    private EnableServiceEntity enableEntity;

    /**
     * The layout must be attached before the list lookup, and the tap listener only acts once the
     * request has installed an adapter with rows.
     */
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        userPref = new UserSession(TakenCatsActivity.this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

//       ======================= set layout ===================================
        LayoutInflater inflater = LayoutInflater.from(this);
        //-------------------------- ATTACH LAYOUT TO PLACEHOLDER ---------------------------------
        View activeFragment = inflater.inflate(R.layout.list_taken_remain_cat, null);
        frameLayout.addView(activeFragment);

        // findViewById can see this list only after the inflated layout has been added to the
        // container above.
        listViewTakenRemain = (ListView) findViewById(R.id.listViewTakenRemain);

        Bundle extras = getIntent().getExtras();
        // If the intent has no extras, getExtras() returns null and this call throws, so callers
        // must always send ENABLE_ENITIY.
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);

        // Hidden again by whichever listener callback runs.
        progressBar1.setVisibility(View.VISIBLE);
        // The app language is turned into a string by concatenating it with an empty string before
        // the call.
        ApiAcademicHandler.getInstance(TakenCatsActivity.this)
                .takenCats(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new takenCoursesHandlerListener());

        listViewTakenRemain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The cast holds because the only adapter set on this list is a TakenAdapter over
                // TakenCatsEntity, and rows exist only after onSuccess sets it.
                TakenCatsEntity entity = (TakenCatsEntity) listViewTakenRemain.getAdapter().getItem(position);
                Intent intent = new Intent(getApplicationContext(), TakenDetailsActivity.class);
                intent.putExtra("TAKEN_ENTITY", entity);
                // The keys must match what TakenDetailsActivity reads, spelling included; it needs
                // TAKEN_ENTITY for the category code and ENABLE_ENITIY for initViews.
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                startActivity(intent);
            }
        });


    }

    /**
     * Adapts the category list from the response to rows; the list passed to the constructor is
     * used directly.
     */
    class TakenAdapter extends BaseAdapter {

        private List<TakenCatsEntity> mCategoriesList;
        private Context mContext;

        public TakenAdapter(Context context, List<TakenCatsEntity> categories) {
            this.mCategoriesList = categories;
            this.mContext = context;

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
            // Ids are positions, not category identifiers.
            return position;
        }

        @Override

        public View getView(int position, View convertView, ViewGroup parent) {
            TakenCatsEntity data = mCategoriesList.get(position);
            final ViewHolder holder;
            // A new row is inflated and gets a ViewHolder with its two text views. A recycled row
            // arrives as convertView and reuses the holder from its tag, avoiding repeated
            // lookups.
            if (convertView == null) {
                // set cell layout
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.cell_taken_remain_cat_layout, null);

                holder = new ViewHolder();

                holder.textViewCategoryDesc = (TextView) convertView.findViewById(R.id.textViewCategoryDesc);
                holder.textViewHours = (TextView) convertView.findViewById(R.id.textViewHours);


                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both texts are reset on every bind so recycled rows show only the current category.
            holder.textViewCategoryDesc.setText(data.getCategoryDesc());
            holder.textViewHours.setText(data.getCategoryHrs());


            return convertView;
        }

        class ViewHolder {

            TextView textViewCategoryDesc;
            TextView textViewHours;

        }


    }

    private class takenCoursesHandlerListener implements ApiHandlerListener<List<TakenCatsEntity>> {

        @Override
        public void onSuccess(List<TakenCatsEntity> response) {
            progressBar1.setVisibility(View.GONE);

            // When the response is empty, no adapter is set and the no-passed-courses message is
            // shown.
            if (response.size() > 0) {
                adapter = new TakenAdapter(TakenCatsActivity.this, response);
                listViewTakenRemain.setAdapter(adapter);

            } else {
                showToast(R.string.err_msg_no_passed_courses);
            }

        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            // Shows the failure's message as the exception reports it.
            showToast(ex.getMessage());
        }

    }


}
