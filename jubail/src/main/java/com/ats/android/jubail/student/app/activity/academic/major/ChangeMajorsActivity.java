/*
 * Lets a student choose a new study type, campus, faculty and major one step at a time from lists
 * the server returns, check the chosen major against policies, and then pass the whole choice on
 * to SaveMajorActivity. Each choose button sends a request through ApiAcademicHandler built from
 * the session's student details plus the earlier choices. The listener for that request fills
 * parallel description and value arrays and opens a list dialog through showAlert, passing a code
 * from 0 to 3. Picking a major starts the policy check, and its reply decides whether Next is
 * shown. The steps depend on order: a request made before the earlier steps are chosen sends null
 * for the missing choices.
 */
package com.ats.android.jubail.student.app.activity.academic.major;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.Constant;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.major.MajorEntity;
import com.ats.android.jubail.student.app.entity.major.SemesterEntity;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class ChangeMajorsActivity extends BaseFragmentActivity {

	private FrameLayout frameLayout;
	private Button buttonChooseStudyType;
	private Button buttonChooseCampus;
	private Button buttonChooseFaculty;
	private Button buttonChooseMajor;
	private Button buttonNext;
	private TextView textViewErrorMessge;
	private ProgressBar progressBar1;
	private UserSession userPref;
	private EnableServiceEntity enableEntity;
	/**
	 * The empty default is replaced in onCreate by the semester from the starting intent, and its
	 * item value is sent with every request.
	 */
	private SemesterEntity semesterEntity=new SemesterEntity();
	/**
	 * Stays an empty MajorEntity until a major is picked in the dialog; Next forwards whichever
	 * one is present under MAJOR_ENITIY.
	 */
	private MajorEntity selectedMajorEntity=new MajorEntity();

	/**
	 * The Value fields hold the codes sent in later requests and forwarded by Next; the Desc
	 * fields below hold the labels shown on the buttons. showAlert always sets each pair together
	 * from the same dialog index.
	 */
	private String selectedStudyTypeValue;
	private String selectedCampusTypeValue;
	private String selectedFacuiltyTypeValue;
	private String selectedMajorTypeValue;

	private String selectedStudyTypeDesc;
	private String selectedCampusTypeDesc;
	private String selectedFacuiltyTypeDesc;
	private String selectedMajorTypeDesc;

	/**
	 * Each Desc/Value pair is built from one response, so index i in both arrays comes from the
	 * same item; a new successful response replaces both arrays.
	 */
	private String[] studyTypesArrayDesc;
	private String [] studyTypesArrayValue;
	private String [] campusArrayDesc;
	private String [] campusArrayValue;
	private String [] facuiltyArrayDesc;
	private String [] facuiltyArrayValue;
	private String [] majorArrayDesc;
	private String [] majorArrayValue;
	/**
	 * Kept in the same order as majorArrayDesc so the dialog index also selects the matching
	 * entity.
	 */
	private List<MajorEntity> ListOfMajorEntity=new ArrayList<MajorEntity>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userPref = new UserSession(this);
		// The screen layout is inflated into the base activity's Fragment_Container before any
		// findViewById call, because the views looked up below live in that inflated layout.
		frameLayout =(FrameLayout)findViewById(R.id.Fragment_Container);
		frameLayout.addView(LayoutInflater.from(this).inflate(
				R.layout.change_major_layout, null));

		// The two entities are read under the same keys that Next later forwards, so
		// SaveMajorActivity receives them unchanged.
		Bundle bundle = getIntent().getExtras();
		enableEntity=(EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");
		semesterEntity=(SemesterEntity) bundle.getSerializable("SEMESTER_ENITIY");

		initViews(enableEntity);
		progressBar1=(ProgressBar)findViewById(R.id.progressBar1);
		buttonChooseStudyType=(Button)findViewById(R.id.buttonChooseStudyType);
		buttonChooseCampus=(Button)findViewById(R.id.buttonChooseCampus);
		buttonChooseFaculty=(Button)findViewById(R.id.buttonChooseFaculty);
		buttonChooseMajor=(Button)findViewById(R.id.buttonChooseMajor);
		buttonNext=(Button)findViewById(R.id.buttonNext);
		textViewErrorMessge=(TextView)findViewById(R.id.textViewErrorMessge);

		// Forwards every chosen description and value, then finishes, so pressing back from the
		// next screen does not return here.
		buttonNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				Intent intent=new Intent(ChangeMajorsActivity.this, SaveMajorActivity.class);

				intent.putExtra("ENABLE_ENITIY",enableEntity);
				intent.putExtra("SEMESTER_ENITIY",semesterEntity);
				intent.putExtra("MAJOR_ENITIY",selectedMajorEntity);
				intent.putExtra("STUDY_TYPE_NEW_DESC",selectedStudyTypeDesc);
				intent.putExtra("STUDY_TYPE_NEW_VALUE",selectedStudyTypeValue);
				intent.putExtra("CAMPUS_TYPE_NEW_DESC",selectedCampusTypeDesc);
				intent.putExtra("CAMPUS_TYPE_NEW_VALUE",selectedCampusTypeValue);
				intent.putExtra("FACUIL_TYTYPE_NEW_DESC",selectedFacuiltyTypeDesc);
				intent.putExtra("FACUILTY_TYPE_NEW_VALUE",selectedFacuiltyTypeValue);
				intent.putExtra("MAJOR_TYPE_NEW_DESC",selectedMajorTypeDesc);
				intent.putExtra("MAJOR_TYPE_NEW_VALUE",selectedMajorTypeValue);
				
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

			}
		});

		// First step: the request uses only the semester, session data and app language, with no
		// earlier choice.
		buttonChooseStudyType.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				progressBar1.setVisibility(View.VISIBLE);
				ApiAcademicHandler.getInstance(ChangeMajorsActivity.this).getStudyTypes(
						Constant.STUDENT_GPA,
						semesterEntity.getItemValue(),
						userPref.retrieveStudentDetails().getCampusNo(),
						userPref.retrieveStudentDetails().getFacultyId(),
						userPref.retrieveStudentDetails().getStudyCode(),
						userPref.retrieveStudentDetails().getPlaneType(),
						userPref.retrieveStudentDetails().getMajorId(),
						"" +  userPref.retrieveAppLang(),
						new StudyTypesHandlerListener());

			}
		});
		// Adds the student's gender and the chosen study type to the study-type parameters.
		buttonChooseCampus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				progressBar1.setVisibility(View.VISIBLE);
				ApiAcademicHandler.getInstance(ChangeMajorsActivity.this).getCampuses(
						Constant.STUDENT_GPA,
						semesterEntity.getItemValue(),
						userPref.retrieveStudentDetails().getCampusNo(),
						userPref.retrieveStudentDetails().getFacultyId(),
						userPref.retrieveStudentDetails().getStudyCode(),
						userPref.retrieveStudentDetails().getPlaneType(),
						userPref.retrieveStudentDetails().getMajorId(),
						userPref.retrieveStudentDetails().getGender(),
						"" +  userPref.retrieveAppLang(),
						selectedStudyTypeValue,
						new CampusesHandlerListener());

			}
		});
		// Narrows by both the chosen study type and the chosen campus.
		buttonChooseFaculty.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				progressBar1.setVisibility(View.VISIBLE);
				ApiAcademicHandler.getInstance(ChangeMajorsActivity.this).getFacuilties(
						Constant.STUDENT_GPA,
						semesterEntity.getItemValue(),
						userPref.retrieveStudentDetails().getCampusNo(),
						userPref.retrieveStudentDetails().getFacultyId(),
						userPref.retrieveStudentDetails().getStudyCode(),
						userPref.retrieveStudentDetails().getPlaneType(),
						userPref.retrieveStudentDetails().getMajorId(),
						userPref.retrieveStudentDetails().getGender(),
						"" +  userPref.retrieveAppLang(),
						selectedStudyTypeValue,
						selectedCampusTypeValue,
						new FacuiltyHandlerListener());

			}
		});
		// Sends all three earlier choices plus the degree code, school branch and plan edition
		// from the session.
		buttonChooseMajor.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				progressBar1.setVisibility(View.VISIBLE);
				ApiAcademicHandler.getInstance(ChangeMajorsActivity.this).getMajors(
						Constant.STUDENT_GPA,
						semesterEntity.getItemValue(),
						userPref.retrieveStudentDetails().getCampusNo(),
						userPref.retrieveStudentDetails().getFacultyId(),
						userPref.retrieveStudentDetails().getStudyCode(),
						userPref.retrieveStudentDetails().getPlaneType(),
						userPref.retrieveStudentDetails().getMajorId(),
						userPref.retrieveStudentDetails().getGender(),
						userPref.retrieveStudentDetails().getDegreeCode(),
						"" +  userPref.retrieveAppLang(),
						selectedStudyTypeValue,
						selectedCampusTypeValue,
						selectedFacuiltyTypeValue,
						userPref.retrieveStudentDetails().getSchoolBranch(),
						userPref.retrieveStudentDetails().getPlanEdition(),
						new MajorHandlerListener());

			}
		});

	}
	/**
	 * Shows the list as a dialog; operationType picks which Desc/Value pair and which button the
	 * tap updates. The list passed in must be the Desc array that matches operationType, because
	 * 'which' indexes that array and its Value partner. For example, with three study types,
	 * tapping the second gives which=1, so index 1 is read from both studyTypes arrays.
	 */
	public void showAlert(final int operationType ,String [] list,String title){

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(list, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		        // The 'which' argument contains the index position
		        // of the selected item
		    			switch (operationType) {
						// Choosing a study type only updates its own fields; a later choice is
						// kept even if it came from a list built for an earlier study type.
						case 0:
							selectedStudyTypeDesc=studyTypesArrayDesc[which];
							selectedStudyTypeValue=studyTypesArrayValue[which];
							buttonChooseStudyType.setText(selectedStudyTypeDesc);
							break;
						case 1:
							selectedCampusTypeDesc=campusArrayDesc[which];
							selectedCampusTypeValue=campusArrayValue[which];
							buttonChooseCampus.setText(selectedCampusTypeDesc);
							break;
						case 2:
							selectedFacuiltyTypeDesc=facuiltyArrayDesc[which];
							selectedFacuiltyTypeValue=facuiltyArrayValue[which];
							buttonChooseFaculty.setText(selectedFacuiltyTypeDesc);
							break;
						case 3:
							selectedMajorTypeDesc=majorArrayDesc[which];
							selectedMajorTypeValue=majorArrayValue[which];
							buttonChooseMajor.setText(selectedMajorTypeDesc);

							// A major choice goes further than the other cases: it keeps the
							// matching entity and checks policies using the chosen campus, the
							// chosen major number and that entity's plan type.
							progressBar1.setVisibility(View.VISIBLE);
							selectedMajorEntity= ListOfMajorEntity.get(which);

							ApiAcademicHandler.getInstance(ChangeMajorsActivity.this) .checkMajorPolicies(
									userPref.retrieveUserId(),
									semesterEntity.getItemValue(),
									userPref.retrieveStudentDetails().getCampusNo(),
									userPref.retrieveStudentDetails().getMajorId(),
									userPref.retrieveStudentDetails().getPlaneType(),
									userPref.retrieveStudentDetails().getPlanEdition(),
									Constant.STUDENT_GPA,
									selectedCampusTypeValue,
									selectedMajorTypeValue,
									selectedMajorEntity.getPlanType(),
									"" +  userPref.retrieveAppLang(),
									new CheckMajorPolicesHandlerListener());

							break;

						default:
							break;
						}

		    }
		});
		builder.show();

	}
	/**
	 * Handles the policy-check reply; when the reply is not empty, its text is the message shown
	 * to the student.
	 */
	private class CheckMajorPolicesHandlerListener implements ApiHandlerListener<String>{
		@Override
		public void onSuccess(String response) {
			progressBar1.setVisibility(View.GONE);
				// An empty response means the selected major passes the policy checks
				if(response.trim().length()==0){
					buttonNext.setVisibility(View.VISIBLE);
						textViewErrorMessge.setVisibility(View.GONE);
				}else{
					buttonNext.setVisibility(View.GONE);
					textViewErrorMessge.setVisibility(View.VISIBLE);
					textViewErrorMessge.setText(response);
				}
		}
		/**
		 * On failure a toast is shown and Next is hidden, since the chosen major was not checked.
		 */
		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			buttonNext.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}
	
	
	/**
	 * Turns the major list into name and number arrays and opens the major dialog with code 3.
	 */
	private class MajorHandlerListener implements ApiHandlerListener<List<MajorEntity>> {
		@Override
		public void onSuccess(List<MajorEntity> response) {

			// Stored so that case 3 in showAlert can fetch the entity by the tapped index.
			ListOfMajorEntity=response;
			majorArrayDesc=new String[response.size()]; 
			majorArrayValue=new String[response.size()];
			int index = 0;
			for(MajorEntity majorEntity :response){
				majorArrayDesc[index]=majorEntity.getMajorName(); 
				majorArrayValue[index]=majorEntity.getMajorNo(); 
				index++;
			}
			progressBar1.setVisibility(View.GONE);

			// An empty response still opens a dialog, with no items to pick.
			showAlert(3,majorArrayDesc,getResources().getString(R.string.choose_major));


		}
		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}
	/**
	 * Builds the faculty arrays from item description and value, for example two items give arrays
	 * of length 2, then opens the dialog with code 2.
	 */
	private class FacuiltyHandlerListener implements ApiHandlerListener<List<SemesterEntity>> {
		@Override
		public void onSuccess(List<SemesterEntity> response) {
			facuiltyArrayDesc=new String[response.size()]; 
			facuiltyArrayValue=new String[response.size()];
			int index = 0;
			for(SemesterEntity semesterEntity :response){
				facuiltyArrayDesc[index]=semesterEntity.getItemDesc(); 
				facuiltyArrayValue[index]=semesterEntity.getItemValue(); 
				index++;
			}
			progressBar1.setVisibility(View.GONE);
			showAlert(2,facuiltyArrayDesc,getResources().getString(R.string.choose_faculty));


		}
		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}
	/**
	 * Same conversion for campuses, opening the dialog with code 1 so the tap fills the campus
	 * fields.
	 */
	private class CampusesHandlerListener implements ApiHandlerListener<List<SemesterEntity>> {
		@Override
		public void onSuccess(List<SemesterEntity> response) {
			campusArrayDesc=new String[response.size()]; 
			campusArrayValue=new String[response.size()];
			int index = 0;
			for(SemesterEntity semesterEntity :response){
				campusArrayDesc[index]=semesterEntity.getItemDesc(); 
				campusArrayValue[index]=semesterEntity.getItemValue(); 
				index++;
			}
			progressBar1.setVisibility(View.GONE);

			showAlert(1,campusArrayDesc,getResources().getString(R.string.choose_campus));


		}
		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}
	/**
	 * Same conversion for study types, opening the dialog with code 0.
	 */
	private class StudyTypesHandlerListener implements ApiHandlerListener<List<SemesterEntity>> {
		@Override
		public void onSuccess(List<SemesterEntity> response) {
			studyTypesArrayDesc=new String[response.size()]; 
			studyTypesArrayValue=new String[response.size()];
			int index = 0;
			for(SemesterEntity semesterEntity :response){
				studyTypesArrayDesc[index]=semesterEntity.getItemDesc(); 
				studyTypesArrayValue[index]=semesterEntity.getItemValue(); 
				index++;
			}
			progressBar1.setVisibility(View.GONE);

			showAlert(0,studyTypesArrayDesc,getResources().getString(R.string.choose_study_type));


		}
		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}
	



}
