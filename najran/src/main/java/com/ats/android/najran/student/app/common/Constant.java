/*
 * Holds mutable static state shared across the app: version numbers, a grade-type enum, the
 * student's GPA, hour totals, four button-enable flags and two course lists. Every class that
 * touches these fields reads and writes the same single copy.
 */
package com.ats.android.najran.student.app.common;

import com.ats.android.najran.student.app.entity.registration.adddrop.AttemptedCoursesEntity;

import java.util.ArrayList;
import java.util.List;

public class Constant {

	public static double lastVersion = 1.0;
	public static double dbLastversion = 0.0;

	public static enum GRADE_TYPE {

		/**
		 * PERCENT stores markType 0 and LETTER stores 1, so here the stored code equals ordinal().
		 */
		PERCENT(0), LETTER(1);

		public int markType;

		// enum constructor - cannot be public or protected
		private GRADE_TYPE(int t)
		{
			this.markType = t;
		}
	}

	/**
	 * Starts as null, so readers must handle the case where no GPA has been set.
	 */
	public static String STUDENT_GPA = null;
	public static int TOTAL_HOURS_AFTER_CONFIRMATION = 0;
	public static int TOTAL_ATTEMPTED_HOURS = 0;
	public static boolean VALIDATE_BUTTON_ADD = false;
	public static boolean VALIDATE_BUTTON_UPDATE = false;
	public static boolean VALIDATE_BUTTON_DELETE = false;
	public static boolean VALIDATE_BUTTON_DELETE_ALL = false;

	/**
	 * Both lists start empty rather than null and are shared.
	 */
	public static List<AttemptedCoursesEntity> LIST_OF_PENDING_COURSES = new ArrayList<>();
	public static List<AttemptedCoursesEntity> LIST_OF_ATTEMPTED_COURSES = new ArrayList<>();

}
