/*
 * Holds REST endpoint strings: a full base URL, its path part, and five student-info tails that
 * each end with a slash.
 */
package com.ats.android.najran.student.app.common;

public interface Paths {

	String URL_BASE = "http://203.0.113.10:9090/jason/webresources";
	String BASE = "/jason/webresources";
	String TAIL_AUTHENTICATE = "/stdInfo/authenticate/";
	String TAIL_SERVICES = "/stdInfo/services/";
	String TAIL_GET_GPA = "/stdInfo/gpa/";
	String TAIL_GET_STUDENTDETAILS = "/stdInfo/studentDetails/";
	String TAIL_SEMESTERS = "/stdInfo/semesters/";

}
