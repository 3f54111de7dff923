/*
 * Holds app-wide mutable static state and fixed codes: running hour totals, the chosen college
 * code, button validation flags, shared course lists, and two enums that pair each constant with
 * an int code. Every field is static and non-final, so any class can read or overwrite it. Nothing
 * here is persisted, so values reset when the process restarts.
 */
package com.ats.android.jubail.student.app.common;

import com.ats.android.jubail.student.app.entity.registration.adddrop.AttemptedCoursesEntity;

import java.util.ArrayList;
import java.util.List;

public class Constant {

   public static int TOTAL_ATTEMPTED_HOURS=0;
   public static int TOTAL_HOURS_AFTER_CONFIRMATION=0;
    public static String STUDENT_GPA;
    public static double lastVersion = 1.0;
    /**
     * Compared against the three college codes below; it starts as the first of them.
     */
    public static String COLLEGE_TYPE = "jic";//jic,juc,jti

    public static String JUBAIL_INDUSTRIAL_COLLEGE = "jic";
    public static String JUBAIL_UNIVERSITY_COLLEGE = "juc";
    public static String JUBAIL_TECHNICAL_INSTITUTE = "jti";



    public static boolean VALIDATE_BUTTON_ADD=false;
    public static boolean VALIDATE_BUTTON_DELETE=false;
    public static boolean VALIDATE_BUTTON_DELETE_ALL=false;
    public static boolean VALIDATE_BUTTON_UPDATE=false;

    public static double dbLastversion = 0;

    // LIST PENDINCG COURSES ADD DROP  STUDENT
    public static List<AttemptedCoursesEntity> LIST_OF_PENDING_COURSES = new ArrayList<>();
    // LIST ATTEMPTED  COURSES ADD DROP  STUDENT
    public static List<AttemptedCoursesEntity> LIST_OF_ATTEMPTED_COURSES = new ArrayList<>();


    /**
     * Each constant keeps its int in a public, mutable field that the private constructor sets
     * once.
     */
    public enum ACTOR_TYPE {

        STUDENT(1),
        INSTRUCTOR(14);

        public int actorType;

        private ACTOR_TYPE(int actorType) {
            this.actorType = actorType;
        }
    }

    public enum GRADE_TYPE {

        PERCENT(0),
        LETTER(1);

        public int markType;

        private GRADE_TYPE(int markType) {
            this.markType = markType;
        }
    }
}
