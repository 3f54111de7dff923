/*
 * Integer codes for each add/drop operation, stored on course entities through setOperationType.
 */
package com.ats.android.jubail.student.app.activity.registration.adddrop.buissness;

public enum OperationTypes {

    ADD(1),DELETE(3),UPDATE(5),NOACTION(4);

    private int type;

    private  OperationTypes(int value){
        type = value;
    }

    public int getValue() {
        return type;
    }

}
