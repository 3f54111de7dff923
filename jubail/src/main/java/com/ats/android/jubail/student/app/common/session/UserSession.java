/*
 * Persists the logged-in user's session in one private preferences file through UserPreferences.
 * Scalar fields such as username, password, language, college and actor type are stored directly.
 * The instructor, semester, services and student details objects are written with
 * ObjectOutputStream, Base64-encoded and stored as strings. Each store call overwrites its key,
 * and each retrieve reads it back, returning a default or null when nothing is stored.
 * retrieveAliveUserData bundles the scalar fields into a UserData object, while clearUserData and
 * the no-argument store methods remove keys.
 */
package com.ats.android.jubail.student.app.common.session;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Base64OutputStream;

import com.ats.android.jubail.instructor.app.entity.login.InstructorEntity;
import com.ats.android.jubail.student.app.entity.login.SemesterEntity;
import com.ats.android.jubail.student.app.entity.login.ServicesEntity;
import com.ats.android.jubail.student.app.entity.login.StudentDetailsEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public final class UserSession {

	private UserPreferences userPref;
	private Bundle bundle = new Bundle();

	/**
	 * The name of the {@code SharedPreferences} containing the alive user's data.
	 */
	public static final String PREF_NAME = "PrefUserSession";
	/**
	 * Private mode limits the file to this app's own user id.
	 */
	public static final int PREF_MODE = Context.MODE_PRIVATE;
	
	/**
	 * Only builds the preference wrapper; nothing is read until a retrieve call.
	 */
	public UserSession(Context context) {
		this.userPref = new UserPreferences(context,PREF_NAME,PREF_MODE);
	}

	/**
	 * Stores the given application language.
	 * @param language to be stored
	 */
	public void storeAliveUserDataLanguage(int language) {
		userPref.save(UserData.KEY_LANGUAGE, language);
		
	
	}

	/**
	 * Stored as a string; isAliveUserDataRememberMe treats any non-empty value, even "false", as
	 * set.
	 */
	public void storeAliveUserDataRememberMe(String rememberMe)
	{
		userPref.save(UserData.KEY_REMEMBER_ME, rememberMe);
		
	
	}

	/**
	 * Stores the given username.
	 * @param username to be stored
	 */
	public void storeAliveUserDataUsername(String username) {
		userPref.save(UserData.KEY_USERNAME, username);
		
	
	}

	/**
	 * Stores the given password.
	 * @param password to be stored
	 */
	public void storeAliveUserDataPassword(String password) {
		userPref.save(UserData.KEY_PASSWORD, password);
		
	
	}

	/**
	 * An int key, read back by retrieveAliveUserData with a default of 0.
	 */
	public void storeAliveUserDataSelectedCollege(int selectedCollege) {
		userPref.save(UserData.KEY_SELECTED_COLLEGE, selectedCollege);
	}

	public void storeAliveUserDataActorType(int actorType) {
		userPref.save(UserData.KEY_ACTOR_TYPE, actorType);
	}

	public void storeAliveUserDataUserId(String userId) {
		userPref.save(UserData.KEY_USER_ID, userId);
	}

	public void storePersonalPhotoName(String photoName) {
		userPref.save(UserData.KEY_PERSONAL_PHOTO, photoName);
	}

	/**
	 * Returns an empty string when no photo name was stored, or after storePersonalPhotoName()
	 * removed it.
	 */
	public String retrievePersonalPhotoName() {
		return userPref.getSave(UserData.KEY_PERSONAL_PHOTO, "");
	}

	public String retrieveUserId() {
		return userPref.getSave(UserData.KEY_USER_ID, "");
	}

	/**
	 * Writes the object through ObjectOutputStream into a Base64OutputStream over an in-memory
	 * buffer. The stream must be closed before the buffer is read so the last partial Base64 group
	 * is flushed. NO_PADDING and NO_WRAP keep the text on one line with no trailing '=', and
	 * retrieveInstructorDetails decodes with the same flags. An IOException is only printed, so
	 * the previously stored value stays in place.
	 */
	public void storeInstructorDetails(InstructorEntity instructorDetails) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(new Base64OutputStream(baos, Base64.NO_PADDING | Base64.NO_WRAP));
			oos.writeObject(instructorDetails);
			oos.close();
			userPref.save(UserData.KEY_INSTRUCTOR_DETAILS, baos.toString("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public InstructorEntity retrieveInstructorDetails() {
		InstructorEntity instructorDetails = null;
		try {
			String serializedObject = userPref.getSave(UserData.KEY_INSTRUCTOR_DETAILS,"");
			// With nothing stored the string is empty, so the ObjectInputStream constructor finds
			// no stream header and throws. The catch turns this, and any decode or cast failure,
			// into a null return.
			ObjectInputStream ois = new ObjectInputStream(new Base64InputStream(new ByteArrayInputStream(serializedObject.getBytes()), Base64.NO_PADDING | Base64.NO_WRAP));
			instructorDetails = (InstructorEntity) ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return instructorDetails;
	}

	/**
	 * Uses the same encoding steps as storeInstructorDetails, under the semester key.
	 */
	public void storeSemesterEntity(SemesterEntity semesterEntity) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(new Base64OutputStream(baos, Base64.NO_PADDING | Base64.NO_WRAP));
			oos.writeObject(semesterEntity);
			oos.close();
			userPref.save(UserData.KEY_SEMESTER_ENTITY, baos.toString("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public SemesterEntity retrieveSemesterEntity() {
		SemesterEntity semesterEntity = null;
		try {
			String serializedObject = userPref.getSave(UserData.KEY_SEMESTER_ENTITY,"");
			ObjectInputStream ois = new ObjectInputStream(new Base64InputStream(new ByteArrayInputStream(serializedObject.getBytes()), Base64.NO_PADDING | Base64.NO_WRAP));
			semesterEntity = (SemesterEntity) ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return semesterEntity;
	}

	/**
	 * The whole list is written as one object and replaces any earlier one. An element that cannot
	 * be serialized raises an IOException, which is printed, and nothing is saved.
	 */
	public void storeServicesList(List<ServicesEntity> servicesEntityList) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(new Base64OutputStream(baos, Base64.NO_PADDING | Base64.NO_WRAP));
			oos.writeObject(servicesEntityList);
			oos.close();
			userPref.save(UserData.KEY_SERVICE_LIST, baos.toString("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public List<ServicesEntity> retrieveServicesList() {
		List<ServicesEntity> servicesEntityList = null;
		try {
			String serializedObject = userPref.getSave(UserData.KEY_SERVICE_LIST,"");
			ObjectInputStream ois = new ObjectInputStream(new Base64InputStream(new ByteArrayInputStream(serializedObject.getBytes()), Base64.NO_PADDING | Base64.NO_WRAP));
			// The cast is unchecked: element types are not verified here, only when the elements
			// are used.
			servicesEntityList = (List<ServicesEntity>) ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return servicesEntityList;
	}

	public void storeStudentDetails(StudentDetailsEntity studentDetails) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(new Base64OutputStream(baos, Base64.NO_PADDING | Base64.NO_WRAP));
			oos.writeObject(studentDetails);
			oos.close();
			studentDetails.toString();
			userPref.save(UserData.KEY_STUDENT_DETAILS, baos.toString("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public StudentDetailsEntity retrieveStudentDetails() {
		StudentDetailsEntity studentDetails = null;
		try {
			String serializedObject = userPref.getSave(UserData.KEY_STUDENT_DETAILS,"");
			ObjectInputStream ois = new ObjectInputStream(new Base64InputStream(new ByteArrayInputStream(serializedObject.getBytes()), Base64.NO_PADDING | Base64.NO_WRAP));
			studentDetails = (StudentDetailsEntity) ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return studentDetails;
	}

	/**
	 * Retrieves the alive user's application language from preferences.
	 * @return user application language stored in preferences
	 */
	public int retrieveAppLang() {
		// Defaults to 1 when no language was stored, unlike isAliveUserDataLanguage, which uses 0.
		return userPref.getSave(UserData.KEY_LANGUAGE, 1);
	}

	/**
	 * Retrieves the alive user's password from preferences.
	 * @return user password stored in preferences
	 */
	public String retrievePassword() {
		
		return userPref.getSave(UserData.KEY_PASSWORD, "");
	
	}

	/**
	 * Retrieves the alive user's data from preferences.
	 * @return alive user data stored in preferences
	 */
	public UserData retrieveAliveUserData(){
		// Builds a fresh snapshot on each call. The defaults are empty strings for text fields, 1
		// for language, and 0 for college and actor type, so after clearUserData the username is
		// "" and the actor type is 0.
		UserData userData = new UserData();
		userData.setUsername(userPref.getSave(UserData.KEY_USERNAME, ""));
		userData.setPassword(userPref.getSave(UserData.KEY_PASSWORD, ""));
		userData.setRememberMe(userPref.getSave(UserData.KEY_REMEMBER_ME, ""));
		userData.setLanguage(userPref.getSave(UserData.KEY_LANGUAGE, 1));
		userData.setSelectedCollege(userPref.getSave(UserData.KEY_SELECTED_COLLEGE, 0));
		userData.setActorType(userPref.getSave(UserData.KEY_ACTOR_TYPE, 0));
		return userData;
	}

	/**
	 * Checks if a non-empty username is stored in preferences.
	 * @return true if a username is stored
	 */
	public boolean isAliveUserDataUsername(){
		return !"".equals(userPref.getSave(UserData.KEY_USERNAME, ""));
	}

	/**
	 * Checks if a non-empty password is stored in preferences.
	 * @return true if a password is stored
	 */
	public boolean isAliveUserDataPassword(){
		return !"".equals(userPref.getSave(UserData.KEY_PASSWORD, ""));
	}

	/**
	 * Checks if a non-empty remember-me value is stored in preferences.
	 * @return true if a remember-me value is stored
	 */
	public boolean isAliveUserDataRememberMe(){
		return !"".equals(userPref.getSave(UserData.KEY_REMEMBER_ME, ""));
	}

	/**
	 * Checks if a language is stored in preferences.
	 * @return true if a non-zero language is stored
	 */
	public boolean isAliveUserDataLanguage(){
		// With a default of 0, an absent key reads as false. For example, if nothing is stored
		// this returns false while retrieveAppLang returns 1. A stored 0 also reads as false.
		return (userPref.getSave(UserData.KEY_LANGUAGE, 0) != 0);
	}

	/**
	 * Removes the alive user's data from preferences.
	 */
	public void clearUserData(){
		// Language, user id, photo name and the serialized entities are left in place.
		userPref.remove(UserData.KEY_USERNAME);
		userPref.remove(UserData.KEY_PASSWORD);
		userPref.remove(UserData.KEY_REMEMBER_ME);
		userPref.remove(UserData.KEY_SELECTED_COLLEGE);
		userPref.remove(UserData.KEY_ACTOR_TYPE);
	}

	/**
	 * Removes the alive user's username from preferences.
	 */
	public void removeUserDataUsername(){
		userPref.remove(UserData.KEY_USERNAME);
	}

	/**
	 * Removes the alive user's password from preferences.
	 */
	public void removeUserDataPassword(){
		userPref.remove(UserData.KEY_PASSWORD);
	}

	public void removeUserDataSelectedCollege(){
		userPref.remove(UserData.KEY_SELECTED_COLLEGE);
	}

	public void removeUserDataActorType(){
		userPref.remove(UserData.KEY_ACTOR_TYPE);
	}

	public void removeInstructorDetails() {
		userPref.remove(UserData.KEY_INSTRUCTOR_DETAILS);
	}
	/**
	 * Deletes the serialized semester entry, so retrieveSemesterEntity then returns null.
	 */
	public void storeSemesterEntity() {
		userPref.remove(UserData.KEY_SEMESTER_ENTITY);
	}

	/**
	 * Deletes the stored services list; retrieveServicesList then returns null.
	 */
	public void storeServicesList() {
		userPref.remove(UserData.KEY_SERVICE_LIST);
	}

	/**
	 * Deletes the serialized student details; retrieveStudentDetails then returns null.
	 */
	public void storeStudentDetails() {
		userPref.remove(UserData.KEY_STUDENT_DETAILS);
	}

	/**
	 * Deletes the photo name; retrievePersonalPhotoName then returns "".
	 */
	public void storePersonalPhotoName() {
		userPref.remove(UserData.KEY_PERSONAL_PHOTO);
	}
}
