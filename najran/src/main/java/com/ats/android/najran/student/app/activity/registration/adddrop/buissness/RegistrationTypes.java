package com.ats.android.najran.student.app.activity.registration.adddrop.buissness;

public enum RegistrationTypes {
	
	/**
	 * REGISTERED_COURSE's value 1 is compared as an int against getRegistrationType() when a
	 * course leaves pending.
	 */
	REGISTERED_COURSE (1) , NOT_REGISTERED_COURSE (2);
	
	private int type;

	/**
	 * Instantiates a new registration types.
	 *
	 * @param value the value
	 */
	private RegistrationTypes (final int value) {
		type = value;
	}

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	public int getValue() { return type; }
	
}
