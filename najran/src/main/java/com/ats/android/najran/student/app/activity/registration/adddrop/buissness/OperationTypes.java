package com.ats.android.najran.student.app.activity.registration.adddrop.buissness;

public enum OperationTypes {


	/**
	 * The codes are not in declaration order (NOACTION is 4, after UPDATE's 5). Compare
	 * getValue(), never ordinal().
	 */
	ADD(1),DELETE(3),UPDATE(5),NOACTION(4);

	/** The type. */
	private int type;

	/**
	 * Instantiates a new operation types.
	 *
	 * @param value the value
	 */
	private OperationTypes (final int value) {
		type = value;
	}

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	public int getValue() { return type; }
}
