/*
 * Holds the integer codes for add, delete and update registration actions.
 */
package com.ats.android.jubail.student.app.activity.registration.adddrop;

public class RegistrationType {

    public static int REGISTRATION_TYPE_ADD = 1;
    public static int REGISTRATION_TYPE_DELETE = 3;
    public static int REGISTRATION_TYPE_UPDATE = 5;
}
