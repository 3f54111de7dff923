/*
 * String result codes for registration outcomes, each exposed as the text held by its constant.
 */
package com.ats.android.jubail.student.app.activity.registration.adddrop.buissness;

public enum RegistrationErrors {


ERR_SUCCESS("10"),ERR_SCTN_NOT_OPEN("-1003"),ERR_INSERT("-1000"),ERR_UPDATE("-1250"),ERR_DELETE_CRS("-1005");

    private String type;

    private RegistrationErrors(String value){
        type = value;
    }

    public String getValue() {
        return type;
    }



}
