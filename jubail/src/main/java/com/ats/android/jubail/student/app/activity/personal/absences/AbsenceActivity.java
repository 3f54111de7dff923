/*
 * Shows the logged-in user's absence totals per course for the current semester, and opens a
 * detail screen when a row is tapped. onCreate inflates the absences layout into the base
 * activity's fragment container and reads the enable-service entity from the intent. It then shows
 * the progress bar and asks ApiHandler for absences using the stored user id, current semester and
 * app language. The inner listener hides the bar and either binds an AbsenceAdapter or shows a
 * toast. A tapped row hands its entity and its detail list to AbsenceDetailsActivity.
 */
package com.ats.android.jubail.student.app.activity.personal.absences;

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
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.personal.AbsenceDetailsEntity;
import com.ats.android.jubail.student.app.entity.personal.AbsenceEntity;
import com.ats.android.jubail.student.app.util.network.ApiHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class AbsenceActivity extends BaseFragmentActivity {
    private EnableServiceEntity enableEntity;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private ProgressBar progressBar1;
    private UserSession userPref;
    private FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session supplies the user id, the current semester and the language for the absences
        // request below.
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // The layout is inflated without a parent and attached by hand to the container, so it
        // takes the container's layout rules.
        final View view = LayoutInflater.from(this).inflate(R.layout.absences, null);
        frameLayout.addView(view);
        // This lookup runs through the activity's hierarchy, so it only finds the list after the
        // inflated view was added on the line above.
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        // The extras are used without a null check, so callers must always pass the entity under
        // this exact key spelling.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
        this.initViews(enableEntity);

        // The bar is shown before the asynchronous request, and both listener callbacks hide it
        // again.
        progressBar1.setVisibility(View.VISIBLE);
        // Concatenating with an empty string turns the stored language value into the String the
        // API call takes.
        ApiHandler.getInstance(this).getAbsences(userPref.retrieveUserId(), userPref.retrieveSemesterEntity().getCurrentSemester(), userPref.retrieveAppLang() + "",
                new AbsenceHndlerListener());

        listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition goes through the adapter's getItem, so this is the
                // AbsenceEntity that was bound to the tapped row.
                AbsenceEntity absenceEntity = (AbsenceEntity) listViewAbsences.getItemAtPosition(position);
                Intent intent = new Intent(getApplicationContext(), AbsenceDetailsActivity.class);

                intent.putExtra("ENABLE_ENITIY", enableEntity);
                // The cast lets the list travel as a Serializable extra. AbsenceDetailsActivity
                // reads it back under the same "DETALS_ENTITY" key.
                intent.putExtra("DETALS_ENTITY", (ArrayList<AbsenceDetailsEntity>) absenceEntity.getListOfDetails());
                intent.putExtra("ABSENCE_ENTITY", absenceEntity);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<AbsenceEntity>> {
        @Override
        public void onSuccess(List<AbsenceEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // If the response is empty, no adapter is set and the list stays blank, with only the
            // no-absences message shown.
            if (response.size() > 0) {
                adapter = new AbsenceAdapter(AbsenceActivity.this, response);
                listViewAbsences.setAdapter(adapter);
            } else {
                showToast(R.string.err_msg_no_absences);
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            // On failure the exception's own message is shown as the toast text.
            showToast(ex.getMessage());
        }
    }

    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<AbsenceEntity> mAbsencesList;
        private int colors[] = {getResources().getColor(R.color.white_color),
                getResources().getColor(R.color.gray_color2)};

        /**
         * The adapter keeps the response list itself, so getCount, getItem and getView all index
         * that same list.
         */
        public AbsenceAdapter(Context context, List<AbsenceEntity> abcencesList) {
            this.mAbsencesList = abcencesList;
            this.mContext = context;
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
            // A row's id is simply its position, because the entities have no separate id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AbsenceEntity data = mAbsencesList.get(position);
            ViewHolder holder = null;
            // A row view is inflated only when none is being recycled. The holder stored as its
            // tag saves repeated findViewById calls on reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.cell_absence_layout, null);
                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) convertView
                        .findViewById(R.id.textViewCourseName);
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
            String strPercentage = data.getWarningPercent();
            // A percent of "15" is shown as "15 % ". A null or empty value is shown as "--".
            if (strPercentage != null && !strPercentage.isEmpty()) {
                strPercentage += " % ";
            } else {
                strPercentage = "--";
            }

            holder.textViewAbsencePercent.setText(strPercentage);

            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseName;
            TextView textViewTotalAbsences;
            TextView textViewTotalLates;
            TextView textViewCourseCode;
            TextView textViewAbsencePercent;
        }
    }
}
