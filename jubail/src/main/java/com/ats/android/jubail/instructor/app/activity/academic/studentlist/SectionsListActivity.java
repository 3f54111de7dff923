/*
 * Lists the instructor's sections for the current semester as the entry point for viewing student
 * lists. onCreate sets up the list, then sends the sections request with the literal "lists", the
 * user id, the current semester and the app language from UserSession. SectionsHandlerListener
 * turns a non-empty reply into a SectionsAdapter, or shows a toast when the reply is empty or the
 * request fails. A row tap starts the StudentListActivity of this package with the chosen section
 * and the received EnableServiceEntity.
 */
package com.ats.android.jubail.instructor.app.activity.academic.studentlist;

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

import com.ats.android.jubail.instructor.app.entity.studentlist.SectionsListEntity;
import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;
import com.ats.android.jubail.student.app.util.network.ApiInstructorHandler;

import java.util.List;

public class SectionsListActivity extends BaseFragmentActivity {

	private FrameLayout frameLayout;
	private ProgressBar progressBar1;
	private ListView listViewAbsences;
	/**
	 * Null until the first non-empty response is shown.
	 */
	private SectionsAdapter adapter;
	private UserSession userPref;
	/**
	 * Taken from the intent once and forwarded to initViews and to each student list screen this
	 * activity opens.
	 */
	private EnableServiceEntity enableEntity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userPref = new UserSession(this);

		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		View rowView = LayoutInflater.from(this).inflate(R.layout.absences, null);
		frameLayout.addView(rowView);
		// This lookup works only because the inflated absences layout was added to the container
		// on the line above.
		listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
		
		Bundle b = getIntent().getExtras(); 
		// The caller must put an EnableServiceEntity into the intent under this key.
		enableEntity = (EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");
		
		initViews(enableEntity);
		
		// Made visible before the request. Each listener branch hides it, so it covers exactly the
		// time the request is pending.
		progressBar1.setVisibility(View.VISIBLE);
		// The reply is delivered to SectionsHandlerListener; the language value becomes a String
		// by appending it to "".
		ApiInstructorHandler.getInstance(this).getSectionsList("lists", userPref.retrieveUserId(), userPref.retrieveSemesterEntity().getCurrentSemester(), userPref.retrieveAppLang()+"", new SectionsHandlerListener());
		
		listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The cast is valid because SectionsAdapter.getItem returns the SectionsListEntity
				// stored at that position.
				SectionsListEntity entity = (SectionsListEntity) listViewAbsences.getItemAtPosition(position);
				Intent intent = new Intent(getApplicationContext(),StudentListActivity.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				// These keys must match the ones StudentListActivity reads back in its onCreate.
				intent.putExtra("SECTIONS_LIST_ENTITY", entity);
				startActivity(intent);
				
				// Must follow startActivity so that the fade-in and fade-out animations apply to
				// the screen change.
				SectionsListActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});
	}

	 private class SectionsHandlerListener  implements ApiHandlerListener<List<SectionsListEntity>> {

			@Override
			public void onSuccess(List<SectionsListEntity> response) {
				progressBar1.setVisibility(View.GONE);
				// A zero-length reply shows the no-sections toast and leaves the list without an
				// adapter.
				if(response.size() > 0){
				adapter = new SectionsAdapter(SectionsListActivity.this, response);
				listViewAbsences.setAdapter(adapter);
				}else{
					 showToast(R.string.err_msg_no_sections_lists);
				}
			}

			@Override
			public void onFail(Exception ex) {
				progressBar1.setVisibility(View.GONE);
				// Shows the exception's message text directly.
				showToast(ex.getMessage());		
			} 
		}
	

	/**
	 * Serves rows straight from the list passed to its constructor; positions map one-to-one onto
	 * that list.
	 */
	class SectionsAdapter extends BaseAdapter {
		private Context mContext;
		private List<SectionsListEntity> mSectionsList;

		private int[] colors = new int[] {
				getResources().getColor(com.ats.android.util.R.color.wallet_dim_foreground_inverse_holo_dark), 
				getResources().getColor(com.ats.android.util.R.color.common_plus_signin_btn_text_light_pressed) 
		};

		public SectionsAdapter(Context context, List<SectionsListEntity> sections) {
			this.mSectionsList = sections;
			this.mContext = context;

		}

		@Override
		public int getCount() {
			return mSectionsList.size();
		}

		@Override
		public Object getItem(int position) {
			return mSectionsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position is reused as the row id, so row 4 has id 4.
			return (long) position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SectionsListEntity data = mSectionsList.get(position);
			ViewHolder holder = null;
			// Inflates and caches the four TextViews only for a fresh row; a recycled row gets
			// them back from its tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_section_list_layout, null);

				holder = new ViewHolder();
				
				holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
				holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
				holder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);
				holder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Each bind overwrites all four texts, so nothing from a previously shown section
			// remains.
			holder.textViewCourseName.setText(data.getCourseName());
			holder.textViewCourseCode.setText(data.getCourseCode());
			holder.textViewSection.setText(data.getSection());
			holder.textViewActivity.setText(data.getActivityDesc());

			return convertView;
		}

		class ViewHolder {
			TextView textViewCourseName;
			TextView textViewCourseCode;
			TextView textViewSection;
			TextView textViewActivity;
		}
	}

}
