package com.ats.android.najran.student.app.util.exception;

public interface Exceptions {

	/**
	 * Absences Exception code
	 */
	int ABSENCES_EXCEPTION = 1;

}
