/*
 * Lists the courses offered to the student stored in UserSession and opens the time details of a
 * tapped course. onCreate adds the offered-courses layout to the base activity's container and
 * reads the EnableServiceEntity passed in. It then shows the progress bar and asks
 * ApiRegistrationHandler for the offered courses, using identifiers read from UserSession.
 * OfferedHndlerListener receives the reply: it hides the progress bar and either fills the list
 * through OfferedCoursesAdapter or shows a message. A tap reads the course back from the adapter
 * and starts TimeDetailsActivity with that course and the same EnableServiceEntity.
 */
package com.ats.android.najran.student.app.activity.registration.offered;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.entity.registration.offered.OfferedCoursesEntity;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;
import com.ats.android.najran.student.app.util.network.ApiRegistrationHandler;

import java.util.List;

public class OfferedCoursesActivity extends BaseFragmentActivity {
    private ListView listViewOffered;
    /**
     * Assigned only when a non-empty reply arrives and null until then; each such reply replaces
     * it.
     */
    private OfferedCoursesAdapter adapter;
    private UserSession userPref;

    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    /**
     * Kept as a field so the item click handler can forward the same object to
     * TimeDetailsActivity.
     */
    private EnableServiceEntity enableEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.offered_courses_layout, null));
        // This is looked up only after addView, because findViewById searches only views already
        // attached to the activity.
        listViewOffered = (ListView) findViewById(R.id.listViewOffered);

        // This value is read under the same key it is later forwarded under, so
        // TimeDetailsActivity receives it unchanged.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);

        // The progress bar is shown before the request is sent; both listener callbacks hide it
        // again.
        progressBar1.setVisibility(View.VISIBLE);
        // Every argument except the listener comes from UserSession, in the order the handler's
        // method takes them. The language value is turned into a String by string concatenation,
        // and retrieveStudentDetails is called once for each field used.
        ApiRegistrationHandler.getInstance(this).getOfferedCourses(userPref.retrieveUserId(),
                userPref.retrieveStudentDetails().getDegreeCode(), userPref.retrieveSemesterEntity().getRegSemester(),
                userPref.retrieveStudentDetails().getFacultyId(), userPref.retrieveStudentDetails().getCampusNo(),
                userPref.retrieveStudentDetails().getGender(), userPref.retrieveStudentDetails().getMajorId(),
                userPref.retrieveStudentDetails().getPlaneType(), userPref.retrieveStudentDetails().getPlanEdition(),
                userPref.retrieveStudentDetails().getDeptId(), "" + userPref.retrieveAppLang(), new OfferedHndlerListener());

        // Taps can reach a row only after a non-empty reply has set the adapter, since the list
        // has no rows before that.
        listViewOffered.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns what the adapter's getItem gives for that position,
                // the OfferedCoursesEntity shown in the tapped row.
                OfferedCoursesEntity entity = (OfferedCoursesEntity) listViewOffered.getItemAtPosition(position);
                Intent intent = new Intent(OfferedCoursesActivity.this, TimeDetailsActivity.class);
                // These keys must match the ones TimeDetailsActivity reads; both entities travel
                // as Serializable extras.
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("OFFERED_ENTITY", entity);
                startActivity(intent);
            }
        });
    }

    /**
     * Callback for the offered-courses request; the progress bar is hidden on both outcomes, so it
     * does not stay visible after a reply.
     */
    private class OfferedHndlerListener implements ApiHandlerListener<List<OfferedCoursesEntity>> {
        @Override
        public void onSuccess(List<OfferedCoursesEntity> response) {
            progressBar1.setVisibility(View.GONE);

            // A non-empty reply gets a new adapter that replaces any earlier one. An empty reply
            // leaves the ListView as it was and shows the no-offered-courses message instead.
            if (response.size() > 0) {
                adapter = new OfferedCoursesAdapter(OfferedCoursesActivity.this, response);
                listViewOffered.setAdapter(adapter);
            } else
                showToast(R.string.err_msg_no_offered_courses);
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            // The exception's own message is what the user sees.
            showToast(ex.getMessage());
        }
    }

    /**
     * Adapter over the reply list: one row per course, each row's id is its position, and items
     * are the OfferedCoursesEntity objects themselves.
     */
    class OfferedCoursesAdapter extends BaseAdapter {
        private List<OfferedCoursesEntity> mOfferedCoursesList;
        private Context mContext;

        public OfferedCoursesAdapter(Context context, List<OfferedCoursesEntity> offeredCourses) {
            this.mOfferedCoursesList = offeredCourses;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mOfferedCoursesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mOfferedCoursesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OfferedCoursesEntity data = mOfferedCoursesList.get(position);
            ViewHolder holder;
            // A row is inflated only when none can be reused. Its child views are looked up once
            // and cached in a ViewHolder on the row's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_offered_courses, null);
                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
                holder.textViewInstructor = (TextView) convertView.findViewById(R.id.textViewInstructor);
                holder.textViewCreditHours = (TextView) convertView.findViewById(R.id.textViewCreditHours);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewStatus = (TextView) convertView.findViewById(R.id.textViewStatus);
                holder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);
                holder.rlHolder = (RelativeLayout) convertView.findViewById(R.id.rlHolder);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();

            // The row frame depends on the status: white when the trimmed status equals the
            // open_course string, red otherwise. Below API 16 the drawable is fetched and set
            // directly, and from 16 on it is set by resource id; both paths choose the same frame.
            // Only the row's value is trimmed, so a status that differs from the resource only by
            // surrounding spaces still counts as open.
            if (Build.VERSION.SDK_INT < 16) {
                if (data.getIsClosed().trim().equals(getResources().getString(R.string.open_course)))
                    holder.rlHolder.setBackgroundDrawable(getResources().getDrawable(R.drawable.curved_edges_frame_white));
                else
                    holder.rlHolder.setBackgroundDrawable(getResources().getDrawable(R.drawable.curved_edges_frame_red));
            } else {
                if (data.getIsClosed().trim().equals(getResources().getString(R.string.open_course)))
                    holder.rlHolder.setBackgroundResource(R.drawable.curved_edges_frame_white);
                else
                    holder.rlHolder.setBackgroundResource(R.drawable.curved_edges_frame_red);
            }

            // Every field is set on each bind, so a reused row keeps nothing from its previous
            // course. The status text is shown untrimmed.
            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewActivity.setText(data.getActivity());
            holder.textViewInstructor.setText(data.getInstructor());
            holder.textViewCreditHours.setText(data.getCreditHours());
            holder.textViewCourseCode.setText(data.getCourseCode());
            holder.textViewStatus.setText(data.getIsClosed());
            holder.textViewSection.setText(data.getSectionSeq());

            return convertView;
        }

        /**
         * Holds one row's views, including rlHolder, whose background marks the course as open or
         * closed.
         */
        class ViewHolder {
            RelativeLayout rlHolder;
            TextView textViewCourseName, textViewActivity, textViewInstructor, textViewCreditHours, textViewCourseCode, textViewStatus, textViewSection;
        }
    }
}
