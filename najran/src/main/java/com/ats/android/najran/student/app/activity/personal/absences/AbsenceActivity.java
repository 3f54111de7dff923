/*
 * Shows the student's absence summary for the current semester, one row per course. onCreate sends
 * the request through ApiHandler, and AbsenceHndlerListener fills the list through AbsenceAdapter
 * when it gets rows. Tapping a row opens AbsenceDetailsActivity and passes it the enable entity,
 * the row's list of details and the row's AbsenceEntity as extras.
 */
package com.ats.android.najran.student.app.activity.personal.absences;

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
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.entity.personal.AbsenceEntity;
import com.ats.android.najran.student.app.util.network.ApiHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class AbsenceActivity extends BaseFragmentActivity {

    private ListView listViewAbsences;
    private FrameLayout frameLayout;
    private UserSession userPref;
    private AbsenceAdapter adapter;
    private ProgressBar progressBar1;
    /**
     * Kept as a field, not a local, because the item click listener forwards it to the details
     * screen under the same "ENABLE_ENITIY" key.
     */
    private EnableServiceEntity enableEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        // -----------Bindings---------------------

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) this.findViewById(R.id.progressBar1);

        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        Bundle b = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);

        progressBar1.setVisibility(View.VISIBLE);
        // The semester comes from the session's stored semester entity. The progress bar shown
        // just before this is hidden by either listener callback.
        ApiHandler.getInstance(this).getAbsences(userPref.retrieveUserId(), userPref.retrieveSemesterEntity().getCurrentSemester(), "" + userPref.retrieveAppLang(), new AbsenceHndlerListener());
        listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // getItemAtPosition returns the adapter's getItem, which is the AbsenceEntity at
                // that index in the response list.
                AbsenceEntity absenceEntity = (AbsenceEntity) listViewAbsences.getItemAtPosition(position);

                Intent intent = new Intent(getApplicationContext(), AbsenceDetailsActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                // The cast to ArrayList lets this call match the Serializable overload of
                // putExtra, since a plain List is not Serializable. AbsenceDetailsActivity reads
                // it back under "DETALS_ENTITY".
                intent.putExtra("DETALS_ENTITY", (ArrayList) absenceEntity.getListOfDetails());
                intent.putExtra("ABSENCE_ENTITY", absenceEntity);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

    }

    /**
     * Holds the response list directly, and item ids are positions. getView reuses convertView and
     * caches the row's text views in a ViewHolder tag.
     */
    class AbsenceAdapter extends BaseAdapter {
        private List<AbsenceEntity> mAbsencesList;
        private Context mContext;
        private int[] colors = new int[]{getResources().getColor(R.color.white_color), getResources().getColor(R.color.gray_color2)};


        public AbsenceAdapter(Context context, List<AbsenceEntity> absencesList) {
            mAbsencesList = absencesList;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AbsenceEntity data = mAbsencesList.get(position);
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_absence_layout, null);

                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewTotalAbsences = (TextView) convertView.findViewById(R.id.textViewTotalAbsences);
                holder.textViewTotalAbsences = (TextView) convertView.findViewById(R.id.textViewTotalAbsences);
                holder.textViewTotalLates = (TextView) convertView.findViewById(R.id.textViewTotalLates);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewAbsencePercent = (TextView) convertView.findViewById(R.id.textViewAbsencePercent);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewTotalAbsences.setText(data.getCountAbsence());
            holder.textViewTotalLates.setText(data.getCountLate());
            holder.textViewCourseCode.setText(data.getCourseCode());


            // A non-empty warning percent gets " % " appended, so "25" shows as "25 % ". A null or
            // empty value shows "--" instead.
            String strPercentage = data.getWarningPercent();
            if (strPercentage != null && !strPercentage.isEmpty()) {
                strPercentage = strPercentage + " % ";
            } else {
                strPercentage = "--";
            }
            holder.textViewAbsencePercent.setText(strPercentage);

            return convertView;

        }

        class ViewHolder {
            TextView textViewCourseName;
            TextView textViewCourseCode;
            TextView textViewTotalAbsences;
            TextView textViewTotalLates;
            TextView textViewAbsencePercent;
        }

    }


    /**
     * Sets an adapter only when rows came back. For an empty response it shows the no-absences
     * toast and leaves the list without an adapter, so nothing is listed.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<AbsenceEntity>> {
        @Override
        public void onSuccess(List<AbsenceEntity> response) {
            progressBar1.setVisibility(View.GONE);
            if(response.size()>0) {
                adapter = new AbsenceAdapter(AbsenceActivity.this, response);
                listViewAbsences.setAdapter(adapter);
            }else{
                showToast(R.string.err_msg_no_absences);
            }
        }

        @Override
        public void onFail(Exception ex) {
            // Hides the progress bar and shows the exception's message; the list stays as it was.
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }
}
