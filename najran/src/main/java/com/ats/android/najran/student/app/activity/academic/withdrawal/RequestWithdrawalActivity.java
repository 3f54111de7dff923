/*
 * Lets a student pick a course to withdraw from in the current withdrawal semester. onCreate
 * starts a chain: halted check, then the withdrawal semester lookup, then the course list. Each
 * step can stop the chain with a toast, depending on its reply. The semester list is kept in
 * listOfSemester because the confirm dialog later reads its first item when it sends the request.
 * Tapping a row asks for confirmation, and Yes sends the save request and shows the server's reply
 * as a toast.
 */
package com.ats.android.najran.student.app.activity.academic.withdrawal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.ats.android.najran.student.app.entity.academic.withdrawal.CourseWithdrawalToBeDeletedEntity;
import com.ats.android.najran.student.app.entity.academic.withdrawal.WithdrawalSemesterEntity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class RequestWithdrawalActivity extends BaseFragmentActivity {

	private FrameLayout frameLayout;
	private ListView listViewTakenRemain;
	private ProgressBar progressBar1;
	private CoursesAdapter adapter;
	/**
	 * Starts empty and is replaced by the server's list; only its first item is ever read.
	 */
	private List<WithdrawalSemesterEntity> listOfSemester = new ArrayList<WithdrawalSemesterEntity>();
	private UserSession userPref;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		userPref = new UserSession(this);

		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);

		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.list_taken_remain_cat, null));

		listViewTakenRemain = (ListView) findViewById(R.id.listViewTakenRemain);

		Bundle bundle = getIntent().getExtras();

		// Must be present in the launching intent's extras; it is used here only to set up the
		// views.
		EnableServiceEntity enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");

		initViews(enableEntity);

		progressBar1.setVisibility(View.VISIBLE);
		// First step; ChaeckHaltedStudentHandlerListener decides whether to go on.
		ApiAcademicHandler.getInstance(this).checkHaltedStudent(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new ChaeckHaltedStudentHandlerListener());
	}

	/**
	 * Adapter with one row per course that can be withdrawn; it keeps the given list without
	 * copying it.
	 */
	class CoursesAdapter extends BaseAdapter {

		private List<CourseWithdrawalToBeDeletedEntity> mCoursesList;

		private Context mContext;

		/**
		 * Initialises the mCoursesList field and the mContext field
		 *
		 * @param context      the context of this adapter
		 * @param courses the course list retrieved from the server
		 */

		public CoursesAdapter(Context context, List<CourseWithdrawalToBeDeletedEntity> courses) {
			mCoursesList = courses;
			mContext = context;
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

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final CourseWithdrawalToBeDeletedEntity data = mCoursesList.get(position);
			ViewHolder holder;
			if (convertView == null) {
				// Inflated without a parent, so the layout parameters on the row file's root
				// element are not applied.
				convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_request_withdrawal, null);

				holder = new ViewHolder();
				holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
				holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
				holder.textViewCreditHours = (TextView) convertView.findViewById(R.id.textViewCreditHours);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.textViewCourseName.setText(data.getCourseName());
			holder.textViewCourseCode.setText(data.getCourseCode());
			holder.textViewCreditHours.setText(data.getCreditHours());

			// The listener is set on every call, not only when the row is inflated, so a recycled
			// row always confirms the course it now shows.
			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The title is the localized confirm message, a space, the course name and "
					// ?". For a course named "Physics 1" it reads "<message> Physics 1 ?".
					createAndShowAlertDialog(getResources().getString(R.string.msg_confirm_withdraw) + " " + data.getCourseName() + " ?", data);
				}
			});

			return convertView;
		}

		class ViewHolder {
			TextView textViewCourseCode, textViewCourseName, textViewCreditHours;
		}
	}

	/**
	 * Final step: the server's reply text is shown as a toast, whatever it says.
	 */
	private class SaveWithdrawRequestHandlerListener implements ApiHandlerListener<String> {

		@Override
		public void onSuccess(String response) {
			progressBar1.setVisibility(View.GONE);
			showToast(response);
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}

	private class CoursesHandlerListener implements ApiHandlerListener<List<CourseWithdrawalToBeDeletedEntity>> {

		@Override
		public void onSuccess(List<CourseWithdrawalToBeDeletedEntity> response) {

			progressBar1.setVisibility(View.GONE);

			// An empty course list leaves the list without an adapter and shows a no-data message.
			if (response.size() > 0) {

				adapter = new CoursesAdapter(RequestWithdrawalActivity.this, response);
				listViewTakenRemain.setAdapter(adapter);
			} else {
				showToast(R.string.msg_there_is_no_data);
			}
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}

	/**
	 * Second step. The first semester item's value decides the rest. "0" shows the closed-period
	 * message and finishes the screen. Any other value is sent as the semester in the course
	 * request.
	 */
	private class withdrawalSemesterHandlerListener implements ApiHandlerListener<List<WithdrawalSemesterEntity>> {

		@Override
		public void onSuccess(List<WithdrawalSemesterEntity> response) {

			listOfSemester = response;

			if (listOfSemester.size() > 0) {
				if (listOfSemester.get(0).getItemValue().equals("0")) {
					showToast(R.string.msg_closed_withdrawal_period);
					RequestWithdrawalActivity.this.finish();
				} else {
					ApiAcademicHandler.getInstance(RequestWithdrawalActivity.this).getCourses(userPref.retrieveUserId(), listOfSemester.get(0).getItemValue(), "" + userPref.retrieveAppLang(), new CoursesHandlerListener());
				}
			} else {
				// An empty semester list only hides the bar and shows no message.
				progressBar1.setVisibility(View.GONE);
			}
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}

	private class ChaeckHaltedStudentHandlerListener implements ApiHandlerListener<String> {

		@Override
		public void onSuccess(String response) {
			// A blank reply goes on to the semester lookup. Anything else is shown as a toast and
			// ends the chain.
			if (response.trim().equals("")) {
				ApiAcademicHandler.getInstance(RequestWithdrawalActivity.this).getWithdrawalSemester(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new withdrawalSemesterHandlerListener());
			} else {
				progressBar1.setVisibility(View.GONE);
				showToast(response);
			}
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}

	/**
	 * Builds the confirm dialog for one course. It is reached only from a row tap, and rows exist
	 * only after getCourses ran. That call is made only when listOfSemester has at least one item,
	 * so get(0) below finds an element.
	 */
	private void createAndShowAlertDialog(String title, final CourseWithdrawalToBeDeletedEntity data) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(title);

		builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// The bar is shown again for the save request and is hidden by
				// SaveWithdrawRequestHandlerListener.
				progressBar1.setVisibility(View.VISIBLE);
				ApiAcademicHandler.getInstance(RequestWithdrawalActivity.this).saveWithdrawalCourseRequest(userPref.retrieveUserId(), listOfSemester.get(0).getItemValue(), data.getCourseNo(), "" + userPref.retrieveAppLang(), new SaveWithdrawRequestHandlerListener());
			}
		});

		builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});

		AlertDialog dialog = builder.create();

		dialog.show();
	}
}
