/*
 * Gives compile-time names to the integer service identifiers, grouped into general student
 * services, add/drop registration validation services and listing services. Because these are
 * static final ints, their values are inlined into callers at compile time, so changing one means
 * recompiling every class that uses it.
 */
package com.ats.android.jubail.student.app.common;

public class ServiceValuesConstant {

	public static final int PUNISHMENT = 112;
	public static final int STUDENT_INFORMATION = 129;
	public static final int STUDENT_DISCLAIMER = 147;
	public static final int COURSE_WITHDRAWAL = 151;
	public static final int TRANSCRIPT = 116;
	public static final int ENTERED_ACADEMIC_TRANSACTIONS = 127;
	public static final int REQUEST_MAJOR_CHANGE = 128;
	public static final int REWARDS = 113;
	public static final int ABSENCES = 108;
	public static final int ACADEMIC_TRANSACTION = 105;
	public static final int LOANS = 135;
	public static final int REMAINING = 111;
	public static final int TAKEN = 110;
	public static final int RESULTS = 106;
	public static final int ADD_DROP = 104;
	public static final int OFFERED = 103;
	public static final int ATTEMPTED = 102;
	public static final int VOTING = 602;



	// ADD DROP VALIDATION SERVICE
	public static final int REGISTRATION_ADD = 202;
	/**
	 * The registration codes are not declared in numeric order: add, update, delete and delete-all
	 * are 202, 203, 204 and 205.
	 */
	public static final int REGISTRATION_DELETE = 204;
	public static final int REGISTRATION_DELETE_ALL = 205;
	public static final int REGISTRATION_UPDATE = 203;



    // LIST SERVICES
	public static final int SERVICE_INFORMATION = 402;
	public static final int SERVICE_SCHEDULE = 403;
	public static final int SERVICE_STUDENTS_LISTS = 427;
    public static final int SERVICE_SEND_EMAIL = 420;
    public static final int SERVICE_INSERT_MARKS = 425;

}
