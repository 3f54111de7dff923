package com.ats.android.najran.student.app.activity.registration.adddrop.buissness;

public enum RegistrationErrors {

	/**
	 * Codes are strings: success is "10" and the errors are negative. Compare by getValue() text,
	 * not by ordinal.
	 */
	ERR_SUCCESS("10"), ERR_SCTN_NOT_OPEN("-1003"), ERR_INSERT("-1000"), ERR_UPDATE("-1250") , ERR_DELETE_CRS("-1005") ;

	private String type;

	/**
	 * Instantiates a new registration errors.
	 *
	 * @param value
	 *            the value
	 */
	private RegistrationErrors(final String value) {
		type = value;
	}

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	public String getValue() {
		return type;
	}
	
	
}
