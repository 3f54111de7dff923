/*
 * Shows two overlapping courses side by side and explains why they clash. onCreate inflates a
 * description layout into the base activity's fragment container. It then reads two OverlapEntity
 * objects from the launching intent's extras and fills the name, section sequence and status
 * fields for each, colouring both statuses green. The reason text is chosen only from the first
 * course's prerequisite type.
 */
package com.ats.android.najran.student.app.activity.registration.adddrop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.entity.registration.adddrop.OverlapEntity;

/**
 * 
 * This Activity show the prerequisite courses if any .
 * 
 *
 */
public class PrerequisiteActivity extends BaseFragmentActivity {
	private FrameLayout frameLayout;
	OverlapEntity firstCourse;
	OverlapEntity secondCourse;
	private TextView textViewCourseName1;
	private TextView textViewCourseCode1;
	private TextView textViewStatus1;
	private TextView textViewCourseName2;
	private TextView textViewCourseCode2;
	private TextView textViewStatus2;
	private TextView textViewReason;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		// The layout must be added to the container before the findViewById calls below, or those
		// views would not be found.
		frameLayout.addView(LayoutInflater.from(PrerequisiteActivity.this).inflate(R.layout.prerequisite_description_layout, null));
		Bundle bundle = getIntent().getExtras();

		setHeadertitle(getResources().getString(R.string.Overlap_Courses_title2));

		textViewCourseName1 = (TextView) findViewById(R.id.textViewCourseName1);
		textViewCourseCode1 = (TextView) findViewById(R.id.textViewCourseCode1);
		textViewStatus1 = (TextView) findViewById(R.id.textViewStatus1);

		textViewCourseName2 = (TextView) findViewById(R.id.textViewCourseName2);
		textViewCourseCode2 = (TextView) findViewById(R.id.textViewCourseCode2);
		textViewStatus2 = (TextView) findViewById(R.id.textViewStatus2);

		textViewReason = (TextView) findViewById(R.id.textViewReason);

		// Both extras must be present under these keys and hold OverlapEntity objects, because
		// onCreate uses them without a null check.
		firstCourse = (OverlapEntity) bundle.getSerializable("FIRST_COURSE");
		secondCourse = (OverlapEntity) bundle.getSerializable("SECOND_COURSE");

		textViewCourseName1.setText(firstCourse.getCourseName());
		textViewCourseCode1.setText(firstCourse.getSectionSeq());
		textViewStatus1.setText(String.valueOf(firstCourse.getStatus()));
		textViewStatus1.setTextColor(getResources().getColor(R.color.green_field));

		textViewCourseName2.setText(secondCourse.getCourseName());
		textViewCourseCode2.setText(secondCourse.getSectionSeq());
		textViewStatus2.setText(String.valueOf(secondCourse.getStatus()));
		textViewStatus2.setTextColor(getResources().getColor(R.color.green_field));

		// Types 1 to 4 map to matching description strings, so a type of 3 shows
		// course_overlap_type_desc3. Any other value leaves textViewReason with whatever text the
		// layout gives it.
		switch (firstCourse.getPrerequisiteType()) {
		case 1:
			textViewReason.setText(R.string.course_overlap_type_desc1);
			break;

		case 2:
			textViewReason.setText(R.string.course_overlap_type_desc2);
			break;
		case 3:
			textViewReason.setText(R.string.course_overlap_type_desc3);
			break;
		case 4:
			textViewReason.setText(R.string.course_overlap_type_desc4);
			break;
		}
	}

}
