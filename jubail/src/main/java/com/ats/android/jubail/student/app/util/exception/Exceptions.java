package com.ats.android.jubail.student.app.util.exception;

/**
 * The Class Exceptions.
 */
public interface Exceptions {
    
    /** The Constant ABSENCES_EXCEPTION. */
    public static final int ABSENCES_EXCEPTION = 1;
}
