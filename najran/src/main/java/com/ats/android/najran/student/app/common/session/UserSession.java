package com.ats.android.najran.student.app.common.session;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Base64OutputStream;

import com.ats.android.najran.student.app.entity.login.SemesterEntity;
import com.ats.android.najran.student.app.entity.login.ServicesEntity;
import com.ats.android.najran.student.app.entity.login.StudentDetailsEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 *
 * Class to store and retrive user data in form of{@link UserData}.
 * Holds a {@link UserPreferences} as an internal object to retrieve and save data.
 *
 */
public final class UserSession {

    public static final String PREF_NAME = "PrefUserSession";

    public static final int PREF_MODE = 0;

    private Bundle bundle;

    private UserPreferences userPref;

    /**
     * @param mContext the context of the application
     *                Constructor to create a UserSession object backed by the user preferences
     */
    public UserSession(Context mContext) {
        userPref = new UserPreferences(mContext, PREF_NAME, PREF_MODE);
        bundle = new Bundle();
    }

    /**
     * To save selected language as in {@link UserData}
     *
     * @param language language that is to be saved
     */
    public void storeAliveUserDataLanguage(int language) {
        userPref.save(UserData.KEY_LANGUAGE, language);
    }

    /**
     * To save remember me text as in {@link UserData}
     *
     * @param rememberMe rememberMe text that is to be saved
     */
    public void storeAliveUserDataRememberMe(String rememberMe) {
        userPref.save(UserData.KEY_REMEMBER_ME, rememberMe);
    }

    /**
     * To save username
     *
     * @param username username that is to be saved
     */
    public void storeAliveUserDataUsername(String username) {
        userPref.save(UserData.KEY_USERNAME, username);
    }

    /**
     * To save password
     *
     * @param password password that is to be saved
     */
    public void storeAliveUserDataPassword(String password) {
        userPref.save(UserData.KEY_PASSWORD, password);
    }

    /**
     * To save last selected college as in {@link UserData}
     *
     * @param selectedCollege college that is to be saved
     */
    public void storeAliveUserDataSelectedCollege(int selectedCollege) {
        userPref.save(UserData.KEY_SELECTED_COLLEGE, selectedCollege);
    }

    /**
     * To save user id
     *
     * @param userId user id that is to be saved
     */
    public void storeAliveUserDataUserId(String userId) {
        userPref.save(UserData.KEY_USER_ID, userId);
    }

    /**
     * store the Personal Photo Name
     *
     * @param personalPhotoName the name of the Personal photo
     */
    public void storePersonalPhotoName(String personalPhotoName) {
        userPref.save(UserData.KEY_PERSONAL_PHOTO, personalPhotoName);
    }

    /**
     * get the Personal Photo Name
     * @return the name of the Personal photo
     */
    public String retrievePersonalPhotoName() {
        return userPref.getSave(UserData.KEY_PERSONAL_PHOTO, "");
    }

    /**
     * Stores the remaining hours
     * @param remainingHours remainingHours to save
     */
    public void storeRemainingHours(int remainingHours){
        userPref.save(UserData.KEY_REMAINING_HOURS, remainingHours);
    }

    /**
     *
     * @return the remainingHours
     */
    public int retrieveRemainingHours(){
        return userPref.getSave(UserData.KEY_REMAINING_HOURS, 0);
    }

    /**
     * Stores the registered hours
     * @param registeredHours registeredHours to save
     */
    public void storeRegisteredHours(int registeredHours){
        userPref.save(UserData.KEY_REGISTERED_HOURS, registeredHours);
    }

    /**
     *
     * @return the registeredHours
     */
    public int retrieveRegisteredHours(){
        return userPref.getSave(UserData.KEY_REGISTERED_HOURS, 0);
    }

    /**
     * To retrieve User Id
     *
     * @return User Id as String
     */
    public String retrieveUserId() {
        return userPref.getSave(UserData.KEY_USER_ID, "");
    }

    /**
     * Store Semester Entity
     *
     * @param semesterEntity the {@link SemesterEntity} to be stored
     */
    public void storeSemesterEntity(SemesterEntity semesterEntity) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(new Base64OutputStream(bo, Base64.NO_PADDING | Base64.NO_WRAP));
            oos.writeObject(semesterEntity);
            oos.close();
            userPref.save(UserData.KEY_SEMESTER_ENTITY, bo.toString("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * To retrive Semester Entity from SharedPreferences
     *
     * @return Semester Entity
     */
    public SemesterEntity retrieveSemesterEntity() {
        SemesterEntity sEntity = null;
        try {
            String obj = userPref.getSave(UserData.KEY_SEMESTER_ENTITY, "");
            ObjectInputStream inputStream = new ObjectInputStream(new Base64InputStream(new ByteArrayInputStream(obj.getBytes()), Base64.NO_PADDING | Base64.NO_WRAP));
            sEntity = (SemesterEntity) inputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sEntity;
    }

    /**
     * Store Services List
     *
     * @param servicesEntityList the list of {@link ServicesEntity} to be stored
     */
    public void storeServicesList(List<ServicesEntity> servicesEntityList) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(new Base64OutputStream(bo, Base64.NO_PADDING | Base64.NO_WRAP));
            oos.writeObject(servicesEntityList);
            oos.close();
            userPref.save(UserData.KEY_SERVICE_LIST, bo.toString("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * To retrive Services List from SharedPreferences
     *
     * @return Services List
     */
    public List<ServicesEntity> retrieveServicesList() {
        List<ServicesEntity> sEntityList = null;
        try {
            String obj = userPref.getSave(UserData.KEY_SERVICE_LIST, "");
            ObjectInputStream inputStream = new ObjectInputStream(new Base64InputStream(new ByteArrayInputStream(obj.getBytes()), Base64.NO_PADDING | Base64.NO_WRAP));
            sEntityList = (List<ServicesEntity>) inputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sEntityList;
    }

    /**
     * Store Student Details
     *
     * @param studentDetailsEntity the {@link StudentDetailsEntity} to be stored
     */
    public void storeStudentDetails(StudentDetailsEntity studentDetailsEntity) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(new Base64OutputStream(bo, Base64.NO_PADDING | Base64.NO_WRAP));
            oos.writeObject(studentDetailsEntity);
            oos.close();
            studentDetailsEntity.toString();
            userPref.save(UserData.KEY_STUDENT_DETAILS, bo.toString("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * To retrive Student Details from SharedPreferences
     *
     * @return Student Details
     */
    public StudentDetailsEntity retrieveStudentDetails() {
        StudentDetailsEntity sEntity = null;
        try {
            String obj = userPref.getSave(UserData.KEY_STUDENT_DETAILS, "");
            ObjectInputStream inputStream = new ObjectInputStream(new Base64InputStream(new ByteArrayInputStream(obj.getBytes()), Base64.NO_PADDING | Base64.NO_WRAP));
            sEntity = (StudentDetailsEntity) inputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sEntity;
    }

    /**
     * To retrieve language that has been stored in SharedPreferences
     *
     * @return language
     */
    public int retrieveAppLang() {
        return userPref.getSave(UserData.KEY_LANGUAGE, 1);
    }

    /**
     * To retrieve password that has been stored in SharedPreferences
     *
     * @return password
     */
    public String retrievePassword() {
        return userPref.getSave(UserData.KEY_PASSWORD, "");
    }

    /**
     * To retrive UserData from SharedPreferences
     *
     * @return UserData
     */
    public UserData retrieveAliveUserData() {

        UserData userData = new UserData();
        userData.setUsername(userPref.getSave(UserData.KEY_USERNAME, ""));
        userData.setPassword(userPref.getSave(UserData.KEY_PASSWORD, ""));
        userData.setRememberMe(userPref.getSave(UserData.KEY_REMEMBER_ME,
                ""));
        userData.setLanguage(userPref.getSave(UserData.KEY_LANGUAGE, 1));
        userData.setSelectedCollege(userPref.getSave(
                UserData.KEY_SELECTED_COLLEGE, 0));

        return userData;

    }

    /**
     * To check if user data such as Username is in the SharedPreferences, returns 		true if yes. Otherwise, false.
     *
     * @return boolean value telling if data is saved or not
     */
    public boolean isAliveUserDataUsername() {

        return !"".equals(userPref.getSave(UserData.KEY_USERNAME, ""));
    }

    /**
     * To check if user data such as Password is in the SharedPreferences, returns 		true if yes. Otherwise, false.
     *
     * @return boolean value telling if data is saved or not
     */
    public boolean isAliveUserDataPassword() {

        return !"".equals(userPref.getSave(UserData.KEY_PASSWORD, ""));
    }

    /**
     * To check if user data such as RememberMe is in the SharedPreferences, returns 		true if yes. Otherwise, false.
     *
     * @return boolean value telling if data is saved or not
     */
    public boolean isAliveUserDataRememberMe() {

        return !"".equals(userPref.getSave(UserData.KEY_REMEMBER_ME, ""));
    }

    /**
     * To check if user data such as Language is in the SharedPreferences, returns 		true if yes. Otherwise, false.
     *
     * @return boolean value telling if data is saved or not
     */
    public boolean isAliveUserDataLanguage() {

        return userPref.getSave(UserData.KEY_LANGUAGE, 0) != 0;
    }

    /**
     * To clear the stored username, password, remember me and selected college
     *
     */
    public void clearUserData() {

        userPref.remove(UserData.KEY_USERNAME);
        userPref.remove(UserData.KEY_PASSWORD);
        userPref.remove(UserData.KEY_REMEMBER_ME);
        userPref.remove(UserData.KEY_SELECTED_COLLEGE);

    }

    /**
     * To remove user data such as Username from the SharedPreferences
     *
     */
    public void removeUserDataUsername() {
        userPref.remove(UserData.KEY_USERNAME);
    }

    /**
     * To remove user data such as Password from the SharedPreferences
     *
     */
    public void removeUserDataPassword() {
        userPref.remove(UserData.KEY_PASSWORD);
    }

    /**
     * To remove user data such as SelectedCollege from the SharedPreferences
     *
     */
    public void removeUserDataSelectedCollege() {
        userPref.remove(UserData.KEY_SELECTED_COLLEGE);
    }


    /**
     * To remove user data such as Instructor Details from the SharedPreferences
     *
     */
    public void removeInstructorDetails() {
        userPref.remove(UserData.KEY_INSTRUCTOR_DETAILS);
    }

    /**
     * To remove user data such as Semester Entity from the SharedPreferences
     *
     */
    public void storeSemesterEntity() {
        userPref.remove(UserData.KEY_SEMESTER_ENTITY);
    }

    /**
     * To remove user data such as Services List from the SharedPreferences
     *
     */
    public void storeServicesList() {
        userPref.remove(UserData.KEY_SERVICE_LIST);
    }

    /**
     * To remove user data such as Student Details from the SharedPreferences
     *
     */
    public void storeStudentDetails() {
        userPref.remove(UserData.KEY_STUDENT_DETAILS);
    }

    /**
     * To remove user data such as Personal Photo from the SharedPreferences
     *
     */
    public void storePersonalPhotoName() {
        userPref.remove(UserData.KEY_PERSONAL_PHOTO);
    }
}
