/*
 * Shows the shared pending list in Constant.LIST_OF_PENDING_COURSES with a swipe-to-undo item, and
 * runs the confirm chain that commits it. Confirm checks the total hours against the host
 * activity's range, then asks the server about daily exam limits. It then asks for the password,
 * validates prerequisites, sends the registration and finally deletes the academic record. Each
 * step starts the next from its listener's onSuccess, and each failure stops the chain with a
 * toast. State is shared through the Constant course lists and the host AddDropMainTabActivity,
 * which also owns the progress indicator and the hour totals.
 */
package com.ats.android.najran.student.app.activity.registration.adddrop;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.registration.adddrop.buissness.AddDropBuissness;
import com.ats.android.najran.student.app.activity.registration.adddrop.buissness.OperationTypes;
import com.ats.android.najran.student.app.activity.registration.adddrop.buissness.RegistrationErrors;
import com.ats.android.najran.student.app.common.Constant;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.najran.student.app.entity.registration.adddrop.OverlapEntity;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;
import com.ats.android.najran.student.app.util.network.ApiRegistrationHandler;
import com.ats.android.util.swipe.SwipeMenu;
import com.ats.android.util.swipe.SwipeMenuCreator;
import com.ats.android.util.swipe.SwipeMenuItem;
import com.ats.android.util.swipe.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * pending fragment that hold all the added and removed course
 *
 */
public class PendingFragment extends Fragment {
	private SwipeMenuListView listView;
	private PendingCoursesAdapter adapter;
	private Button buttonConfirm;
	private UserSession userPref;
	private AddDropMainTabActivity activity;
	private AddDropBuissness addDropBuissness = new AddDropBuissness();
	/**
	 * Filled with comma-terminated course ids in showConfirmDialog and reset to empty on each
	 * correct password, so it never carries ids from an earlier attempt.
	 */
	private String courseSream;

	public PendingFragment() {
		super();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The host must be an AddDropMainTabActivity, or this cast throws ClassCastException.
		activity = (AddDropMainTabActivity) getActivity();
		userPref = new UserSession(activity);
		View rootView = inflater.inflate(R.layout.attempted_courses_layout, container, false);
		listView = (SwipeMenuListView) rootView.findViewById(R.id.listView);
		buttonConfirm = (Button) rootView.findViewById(R.id.buttonConfirm);
		buttonConfirm.setVisibility(View.VISIBLE);
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				// create "undo" item
				SwipeMenuItem undoItem = new SwipeMenuItem(getActivity());
				// set item background
				undoItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
				// set item width
				undoItem.setWidth(dp2px(90));
				undoItem.setTitle(getResources().getString(R.string.undo));
				undoItem.setTitleSize(18);
				undoItem.setTitleColor(Color.WHITE);
				// add to menu
				menu.addMenuItem(undoItem);
			}
		};

		listView.setMenuCreator(creator);
		// The undo handler looks the row up in the shared list by position; this lines up because
		// the adapter at the end of this method wraps that same list object.
		listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

				AttemptedCoursesEntity item = Constant.LIST_OF_PENDING_COURSES.get(position);

				// The creator above adds a single item, so index 0 is the undo action.
				switch (index) {
					case 0:

						// Rows whose isMain trims to "0" cannot be undone and only raise a toast;
						// any other value allows removal.
						if(item.getIsMain().trim().equals("0")){
							activity.showToast(R.string.msg_undo_main_course);
						}
						else{
							// The adapter is refreshed after the removal and the hour totals are
							// then recalculated, so the confirm button's range check sees the new
							// totals.
							addDropBuissness.removeCourseFromPending(item);
							adapter.notifyDataSetChanged();
							activity.calculateAddedAndDeletedHours();
						}
						break;
				}
				return false;
			}
		});
		buttonConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Constant.LIST_OF_PENDING_COURSES.size() > 0) {
					// Both bounds are inclusive. For example, with min 12 and max 21, a total of
					// 12 or 21 passes, while 11 or 22 is rejected.
					if(Constant.TOTAL_HOURS_AFTER_CONFIRMATION < activity.getMinHourse()){
						activity.showToast(R.string.error_total_hours_become_less_min);
					}else if(Constant.TOTAL_HOURS_AFTER_CONFIRMATION>activity.getMaxHourse()){
						activity.showToast(R.string.error_total_hours_become_great_max);
					}else {
						// Builds "campus,semester,section@" records for every attempted course and
						// every pending course that is not a delete. This is the same format
						// OverLapActivity splits on "@" and ",".
						String courseStream= "";
						Iterator attemptedCoursesEntitiesImtr = Constant.LIST_OF_ATTEMPTED_COURSES.iterator();
						AttemptedCoursesEntity attemptedEntity;
						while(attemptedCoursesEntitiesImtr.hasNext()){
							attemptedEntity = (AttemptedCoursesEntity) attemptedCoursesEntitiesImtr.next();
							courseStream += attemptedEntity.getCampusId()+","+userPref.retrieveSemesterEntity().getRegSemester()+","+attemptedEntity.getSectionSeq()+"@";
						}
						Iterator pendingCoursesEntitiesIter = Constant.LIST_OF_PENDING_COURSES.iterator();
						AttemptedCoursesEntity pendingEntity;
						while(pendingCoursesEntitiesIter.hasNext()){
							pendingEntity = (AttemptedCoursesEntity) pendingCoursesEntitiesIter.next();
							// Pending deletions are left out because those sections will not be
							// held after confirmation.
							if(pendingEntity.getOperationType() != OperationTypes.DELETE.getValue()){
								courseStream += pendingEntity.getCampusId()+","+userPref.retrieveSemesterEntity().getRegSemester()+","+pendingEntity.getSectionSeq()+"@";
							}

						}
						// Drops the final "@" and then removes every space. For example,
						// "1,441,10@1,441,11@" becomes "1,441,10@1,441,11".
						courseStream =  courseStream.substring(0,courseStream.length()-1).trim().replace(" ","");
						// checkExceedDailyExamsHandlerListener hides the progress indicator on
						// both success and failure.
						activity.visableProgress();
						ApiRegistrationHandler.getInstance(activity).checkExceedDailyExams(courseStream, new checkExceedDailyExamsHandlerListener());

					}
				} else {
					activity.showToast(R.string.msg_there_is_no_data);
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AttemptedCoursesEntity entity = (AttemptedCoursesEntity) adapter.getItem(position);
				Intent intent = new Intent(getActivity(), TimeDetailsActivity.class);
				intent.putExtra("ENABLE_ENITIY", activity.getEnableEntity());
				intent.putExtra("ATTEMPTEED_ENTITY", entity);
				startActivity(intent);
			}
		});

		// The adapter holds the shared list itself rather than a copy, so notifyDataSetChanged
		// shows changes made to that list.
		adapter = new PendingCoursesAdapter(getActivity(), Constant.LIST_OF_PENDING_COURSES);
		listView.setAdapter(adapter);


		// Runs on every view creation, so the totals match the pending list whenever the tab is
		// rebuilt.
		activity.calculateAddedAndDeletedHours();
		return rootView;
	}

	/**
	 * Shown only after the exam check returns a blank reply. A wrong password shows a toast and
	 * leaves the dialog open for another try.
	 */
	public void showConfirmDialog() {
		final Dialog dialog = new Dialog(getActivity());
		dialog.setContentView(R.layout.confirm_dialog);
		dialog.setTitle(getResources().getString(R.string.msg_enter_your_password));
		final EditText editTextPassword = (EditText) dialog.findViewById(R.id.editTextConfirm);
		Button buttonConfirm = (Button) dialog.findViewById(R.id.buttonConfirm);
		buttonConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The entry is compared by exact string equality with the stored password, so case
				// and spaces matter.
				if (editTextPassword.getText().toString().equals(userPref.retrievePassword())) {
					activity.visableProgress();
					courseSream = "";
					// Ids of non-deleted pending courses come first and then all attempted ones,
					// each followed by a comma; the trailing comma is kept. For example, this
					// gives "101,205,".
					Iterator pindigCoursesEntitiesIter = Constant.LIST_OF_PENDING_COURSES.iterator();
					AttemptedCoursesEntity pendingCourseEntity;
					while(pindigCoursesEntitiesIter.hasNext()){
						pendingCourseEntity = (AttemptedCoursesEntity)pindigCoursesEntitiesIter.next();
						if(pendingCourseEntity.getOperationType()!= OperationTypes.DELETE.getValue()){
							courseSream += pendingCourseEntity.getCourseId()+",";
						}
					}

					Iterator attemptedCoursesEntitiesIter = Constant.LIST_OF_ATTEMPTED_COURSES.iterator();
					AttemptedCoursesEntity attemptedCourseEntity;
					while(attemptedCoursesEntitiesIter.hasNext()){
						attemptedCourseEntity = (AttemptedCoursesEntity)attemptedCoursesEntitiesIter.next();
						courseSream += attemptedCourseEntity.getCourseId()+",";
						}


					ApiRegistrationHandler.getInstance(getActivity()).validateCoursesPrerequisites(courseSream, userPref.retrieveUserId(),
							userPref.retrieveSemesterEntity().getRegSemester(), userPref.retrieveAppLang()+"", new ValidateCoursePreReuestHandlerListener());
					// The dialog closes only after the prerequisite request has been sent.
					dialog.dismiss();
				} else {
					Toast.makeText(getActivity(), getResources().getString(R.string.invalid_password), Toast.LENGTH_LONG).show();
				}
			}
		});
		dialog.show();
	}

	/**
	 * Handles the daily exams check started by the confirm button.
	 */
	private class checkExceedDailyExamsHandlerListener implements ApiHandlerListener<String>{

		@Override
		public void onSuccess(String response) {
			activity.inVisableProgress();
			// A blank reply means no limit is exceeded and leads to the password dialog; otherwise
			// the raw reply is passed to ExceededExamsActivity.
			if(response.trim().equals("")){
				showConfirmDialog();
			}else{
				Intent intent = new Intent(activity, ExceededExamsActivity.class);
				intent.putExtra("EXCEEDED_EXAMS_RESPONSE",response);
				startActivity(intent);
			}
		}

		@Override
		public void onFail(Exception ex) {
			activity.inVisableProgress();
			activity.showToast(ex.getMessage());
		}


	}
	/**
	 * Handles the prerequisite check sent from the password dialog.
	 */
	private class ValidateCoursePreReuestHandlerListener implements ApiHandlerListener<List<OverlapEntity>>{

		@Override
		public void onSuccess(List<OverlapEntity> response) {
			activity.inVisableProgress();
			// An empty list means every prerequisite is met and registration proceeds.
			if(response.isEmpty()){
				String courseStream  = "";
				// Unlike the earlier streams, deletions are included, because each record ends
				// with its operation type. Records have the form
				// "id-edition-activity-section-seq-campus-type," with a trailing comma.
				Iterator pindigCoursesEntitiesIter = Constant.LIST_OF_PENDING_COURSES.iterator();
				AttemptedCoursesEntity pendingCourseEntity;
				while(pindigCoursesEntitiesIter.hasNext()){
					pendingCourseEntity = (AttemptedCoursesEntity) pindigCoursesEntitiesIter.next();
					courseStream += pendingCourseEntity.getCourseId()+"-"+pendingCourseEntity.getCourseEdition()+"-"+pendingCourseEntity.getActivityCode()
							+"-"+pendingCourseEntity.getSection()+"-"+pendingCourseEntity.getSectionSeq()+"-"+pendingCourseEntity.getCampusId()+"-"+pendingCourseEntity.getOperationType()+",";
				}

				ApiRegistrationHandler.getInstance(getActivity()).doRegistration(userPref.retrieveUserId(),
						userPref.retrieveSemesterEntity().getRegSemester(), userPref.retrieveStudentDetails().getFacultyId(),
						userPref.retrieveStudentDetails().getDeptId(), userPref.retrieveStudentDetails().getCampusNo(),userPref.retrieveStudentDetails().getMajorId()
						,userPref.retrieveStudentDetails().getPlaneType(),userPref.retrieveStudentDetails().getPlanEdition(),courseStream,
						userPref.retrieveAppLang()+"",new DoRegistrationHandlerListener());
			}else{
				// Reads the first two entries of the reply, so a non-empty reply is expected to
				// hold at least two.
				Intent intent = new Intent(getActivity(), PrerequisiteActivity.class);
				intent.putExtra("FIRST_COURSE", response.get(0));
				intent.putExtra("SECOND_COURSE", response.get(1));
				startActivity(intent);
			}
		}

		@Override
		public void onFail(Exception ex) {
			activity.inVisableProgress();
			activity.showToast(ex.getMessage());
		}

	}
	/**
	 * Handles the registration reply. Only the success code leads to navigation; every other reply
	 * leaves the pending list as it is.
	 */
	private class DoRegistrationHandlerListener implements ApiHandlerListener<String> {

		@Override
		public void onSuccess(String response) {
			activity.inVisableProgress();
			// The academic record delete is sent before the reply is checked, so it runs whatever
			// the registration outcome.
			ApiRegistrationHandler.getInstance(getActivity()).deleteAcademicRecord(userPref.retrieveUserId(),
					userPref.retrieveSemesterEntity().getRegSemester(), new DeleteAcademicRecordHandlerListener());
			// Codes are compared after trimming and ignoring case. Text that matches no known code
			// is shown as the toast unchanged.
			if (response.trim().equalsIgnoreCase(RegistrationErrors.ERR_SUCCESS.getValue())) {
				activity.showToast(R.string.error_msg_success);
				navigatePage();
			} else if (response.trim().equalsIgnoreCase(RegistrationErrors.ERR_INSERT.getValue())) {
				activity.showToast(R.string.error_insert);
			} else if (response.trim().equalsIgnoreCase(RegistrationErrors.ERR_SCTN_NOT_OPEN.getValue())) {
				activity.showToast(R.string.error_section_not_open);
			} else if (response.trim().equalsIgnoreCase(RegistrationErrors.ERR_DELETE_CRS.getValue())) {
				activity.showToast(R.string.error_delete_crs);
			} else if (response.trim().equalsIgnoreCase(RegistrationErrors.ERR_UPDATE.getValue())) {
				activity.showToast(R.string.error_update);
			} else {
				activity.showToast(response);
			}
		}

		@Override
		public void onFail(Exception ex) {
			activity.inVisableProgress();
			activity.showToast(ex.getMessage());
		}
	}

	/**
	 * The delete reply's content is ignored; only the progress indicator and failure toast depend
	 * on it.
	 */
	private class DeleteAcademicRecordHandlerListener implements ApiHandlerListener<String> {

		@Override
		public void onSuccess(String response) {
			activity.inVisableProgress();

		}

		@Override
		public void onFail(Exception ex) {
			activity.inVisableProgress();
			activity.showToast(ex.getMessage());
		}
	}

	/**
	 * Empties the shared pending list before reopening the tab activity, so the new screen starts
	 * with no pending changes. FRAGMENT_TYPE 1 is passed with the enable entity.
	 */
	public void navigatePage() {
		Constant.LIST_OF_PENDING_COURSES = new ArrayList<AttemptedCoursesEntity>();
		Intent intent = new Intent(getActivity(), AddDropMainTabActivity.class);
		intent.putExtra("ENABLE_ENITIY", activity.getEnableEntity());
		intent.putExtra("FRAGMENT_TYPE", 1);
		startActivity(intent);
	}

	/**
	 * Scales by the display density and truncates to an int; for example, 90 dp at density 2.0
	 * gives 180 px.
	 */
	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());

	}

	class PendingCoursesAdapter extends BaseAdapter {

		private List<AttemptedCoursesEntity> mPendingCoursesList;
		private Context mContext;
        /**
         * White comes first here, so position 0 is white and position 1 is gray, the reverse of
         * the offered courses list.
         */
        private int[] colors= new int[2];
		public PendingCoursesAdapter(Context context, List<AttemptedCoursesEntity> pendingCourses) {
			mPendingCoursesList = pendingCourses;
			mContext = context;
			colors[0] = getResources().getColor(R.color.white_color);
			colors[1] = getResources().getColor(R.color.gray_color2);
		}

		@Override
		public int getCount() {
			return mPendingCoursesList.size();
		}

		@Override
		public Object getItem(int position) {
			return mPendingCoursesList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AttemptedCoursesEntity data = mPendingCoursesList.get(position);
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_pending_course_layout, null);
				holder = new ViewHolder();
				holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
				holder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
				holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
				holder.textViewCreditHours = (TextView) convertView.findViewById(R.id.textViewCreditHours);
				holder.textViewCourseStatus = (TextView) convertView.findViewById(R.id.textViewCourseStatus);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.textViewCourseName.setText(data.getCourseName());
			holder.textViewActivity.setText(data.getActivityDesc());
			holder.textViewCourseCode.setText(data.getCourseCode());
			// The empty-string suffix makes setText receive text, not an int that would be read as
			// a resource id.
			holder.textViewCreditHours.setText(data.getCreditHours() + "");

			// A status shows only on rows whose isMain equals "1": add in green, delete in red and
			// update in blue. All other rows get empty text, and their color is still reset
			// because recycled views may keep an earlier row's color.
			if (data.getOperationType() == OperationTypes.ADD.getValue() && data.getIsMain().equals("1")) {
				holder.textViewCourseStatus.setText(getResources().getString(R.string.ready_to_add));
				holder.textViewCourseStatus.setTextColor(getResources().getColor(R.color.green_field));
			} else if (data.getOperationType() == OperationTypes.DELETE.getValue() && data.getIsMain().equals("1")) {
				holder.textViewCourseStatus.setText(getResources().getString(R.string.ready_to_delete));
				holder.textViewCourseStatus.setTextColor(getResources().getColor(R.color.red_color));
			} else if (data.getOperationType() == OperationTypes.UPDATE.getValue() && data.getIsMain().equals("1")) {
				holder.textViewCourseStatus.setText(getResources().getString(R.string.ready_to_update));
				holder.textViewCourseStatus.setTextColor(getResources().getColor(R.color.blue_field));
			} else {
				holder.textViewCourseStatus.setText("");
				holder.textViewCourseStatus.setTextColor(getResources().getColor(R.color.bahit_color));
			}

			int colorPos = position % colors.length;
			convertView.setBackgroundColor(colors[colorPos]);

			return convertView;
		}

		class ViewHolder {

			TextView textViewCourseName, textViewActivity, textViewCourseCode, textViewCreditHours, textViewCourseStatus;

		}
	}
}
