/*
 * Integer codes telling a registered course from a not-registered one, compared against
 * getRegistrationType.
 */
package com.ats.android.jubail.student.app.activity.registration.adddrop.buissness;

public enum RegistrationTypes {

    REGISTERED_COURSE(1),NOT_REGISTERED_COURSE(2);

    private int type;

    private RegistrationTypes(int value){
        type = value;
    }

    public int getValue() {
        return type;
    }


}
