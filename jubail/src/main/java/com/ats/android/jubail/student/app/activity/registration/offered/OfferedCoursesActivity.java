/*
 * Fetches the courses offered to the logged-in student for the registration semester and lists
 * them, framing each one white or red by whether it is open. onCreate first inflates the list
 * layout into the shared container, then starts one request whose parameters all come from the
 * stored session. The reply goes to OfferedHndlerListener, which either attaches an
 * OfferedCoursesAdapter or shows a toast. Tapping a row opens TimeDetailsActivity with the tapped
 * course and the same service entity.
 */
package com.ats.android.jubail.student.app.activity.registration.offered;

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

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.registration.offered.OfferedCoursesEntity;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;
import com.ats.android.jubail.student.app.util.network.ApiRegistrationHandler;

import java.util.List;

public class OfferedCoursesActivity extends BaseFragmentActivity {

	private ListView listViewOffered;

	private FrameLayout frameLayout;
	/**
	 * Read from the launching intent. It is passed to initViews here and forwarded unchanged to
	 * TimeDetailsActivity under the same key.
	 */
	private EnableServiceEntity enableEntity;
	private OfferedCoursesAdapter adapter;
	private ProgressBar progressBar1;
	/**
	 * Source of every request parameter: user id, student details, registration semester and app
	 * language.
	 */
	private UserSession userPref;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		userPref = new UserSession(this);
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);

		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

		// Must come before the findViewById for listViewOffered, because the list only exists once
		// this layout is in the container.
		frameLayout.addView(
				LayoutInflater.from(this).inflate(
						R.layout.offered_courses_layout, null));

		listViewOffered = (ListView) findViewById(R.id.listViewOffered);
		enableEntity = (EnableServiceEntity) getIntent().getExtras()
				.getSerializable("ENABLE_ENITIY");

		initViews(enableEntity);

		// Hidden again by both the success and the failure callbacks, so it stays visible until
		// the request ends.
		progressBar1.setVisibility(View.VISIBLE);

		// The language value is turned into a String by appending "", whatever type
		// retrieveAppLang returns.
		ApiRegistrationHandler.getInstance(this).getOfferedCourses(
				userPref.retrieveUserId(),
				userPref.retrieveStudentDetails().getDegreeCode(),
				userPref.retrieveSemesterEntity().getRegSemester(),
				userPref.retrieveStudentDetails().getFacultyId(),
				userPref.retrieveStudentDetails().getCampusNo(),
				userPref.retrieveStudentDetails().getGender(),
				userPref.retrieveStudentDetails().getMajorId(),
				userPref.retrieveStudentDetails().getPlaneType(),
				userPref.retrieveStudentDetails().getPlanEdition(),
				userPref.retrieveStudentDetails().getDeptId(),
				userPref.retrieveAppLang() + "",
				new OfferedHndlerListener());

		listViewOffered.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// getItemAtPosition returns the adapter's getItem, so this is the entity at the
				// same index in the response list.
				OfferedCoursesEntity entity = (OfferedCoursesEntity) listViewOffered
						.getItemAtPosition(position);

				Intent intent = new Intent(OfferedCoursesActivity.this,
						TimeDetailsActivity.class);
				// The detail screen reads both extras back with these exact keys.
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				intent.putExtra("OFFERED_ENTITY", entity);
				startActivity(intent);
			}
		});
	}

	private class OfferedHndlerListener implements
			ApiHandlerListener<List<OfferedCoursesEntity>> {

		@Override
		public void onSuccess(List<OfferedCoursesEntity> response) {
			progressBar1.setVisibility(View.GONE);
			// An empty reply attaches no adapter and only shows a toast, so the list keeps
			// whatever it showed before.
			if(response.size() >0){          	
				adapter = new OfferedCoursesAdapter(OfferedCoursesActivity.this, response);
				listViewOffered.setAdapter(adapter);
			}else{

				showToast(R.string.err_msg_no_offered_courses);
			}
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}

	}

	/**
	 * Displays the response list in the order received, one cell per course.
	 */
	class OfferedCoursesAdapter extends BaseAdapter {
		private List<OfferedCoursesEntity> mOfferedCoursesList;

		private Context mContext;

		public OfferedCoursesAdapter(Context context,
				List<OfferedCoursesEntity> offeredCourses) {
			super();
			this.mOfferedCoursesList = offeredCourses;
			this.mContext = context;
		}

		public int getCount() {
			return mOfferedCoursesList.size();
		}

		public Object getItem(int position) {
			return mOfferedCoursesList.get(position);
		}

		/**
		 * Uses the position as the id, so ids are only stable while the list is unchanged.
		 */
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			
			final OfferedCoursesEntity data = mOfferedCoursesList.get(position);
			
			// Recycled rows keep their ViewHolder in the tag, so the findViewById lookups run only
			// when a cell is first inflated.
			if (convertView == null) {

				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.cell_offered_courses, null);

				holder = new ViewHolder();

				holder.textViewCourseName = (TextView) convertView
						.findViewById(R.id.textViewCourseName);
				holder.textViewActivity = (TextView) convertView
						.findViewById(R.id.textViewActivity);

				holder.textViewInstructor = (TextView) convertView
						.findViewById(R.id.textViewInstructor);
				
				holder.textViewCreditHours = (TextView) convertView
						.findViewById(R.id.textViewCreditHours);

				holder.textViewCourseCode = (TextView) convertView
						.findViewById(R.id.textViewCourseCode);

				holder.textViewStatus = (TextView) convertView
						.findViewById(R.id.textViewStatus);
				
				holder.textViewSection = (TextView) convertView
						.findViewById(R.id.textViewSection);
				
				holder.rlHolder = (RelativeLayout) convertView
						.findViewById(R.id.rlHolder);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Open courses get a white frame, closed ones a red frame
			if (Build.VERSION.SDK_INT < 16) {
				// Both SDK branches apply the same rule and differ only in which setter they call.
				// A status equal to the open_course string after trimming gets the white frame;
				// every other value, including an empty one, gets the red frame.
				if (data.getIsClosed().trim().equals(getResources().getString(R.string.open_course))) {
					holder.rlHolder.setBackgroundDrawable(getResources().getDrawable(R.drawable.curved_edges_frame_white));
				} else {
					holder.rlHolder.setBackgroundDrawable(getResources().getDrawable(R.drawable.curved_edges_frame_red));
				}
			} else {
				if (data.getIsClosed().trim().equals(getResources().getString(R.string.open_course))) {
					holder.rlHolder.setBackgroundResource(R.drawable.curved_edges_frame_white);
				} else {
					holder.rlHolder.setBackgroundResource(R.drawable.curved_edges_frame_red);
				}
			}
			
			holder.textViewCourseName.setText(data.getCourseName());
			holder.textViewActivity.setText(data.getActivity());
			holder.textViewInstructor.setText(data.getInstructor());
			holder.textViewCreditHours.setText(data.getCreditHours());
			holder.textViewCourseCode.setText(data.getCourseCode());
			// The raw status is shown untrimmed, although the frame choice above compares the
			// trimmed value.
			holder.textViewStatus.setText(data.getIsClosed());
			holder.textViewSection.setText(data.getSectionSeq());
			
			return convertView;
		}

		class ViewHolder {
			TextView textViewCourseName, textViewActivity, textViewInstructor,
					textViewCreditHours, textViewCourseCode, textViewStatus, textViewSection;
			RelativeLayout rlHolder;
		}
	}
}
