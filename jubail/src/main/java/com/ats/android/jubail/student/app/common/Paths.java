/*
 * Holds the web service base address and the endpoint tails, each starting with a slash; BASE
 * repeats the path of URL_BASE without the host or port.
 */
package com.ats.android.jubail.student.app.common;

public interface Paths {

	String URL_BASE = "http://203.0.113.46:9090/jason/webresources";

	String TAIL_AUTHENTICATE = "/stdInfo/authenticate/";
	
	String TAIL_GET_GPA = "/stdInfo/gpa/";

	String TAIL_GET_STUDENTDETAILS = "/stdInfo/studentDetails/";

	String TAIL_SEMESTERS = "/stdInfo/semesters/";

	String TAIL_SERVICES = "/stdInfo/services/";

	String BASE = "/jason/webresources";
	
	

}
