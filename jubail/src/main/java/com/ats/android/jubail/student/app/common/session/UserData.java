/*
 * Holds a user's login choices (language, username, password, remember-me value, selected college
 * and actor type) and carries them through an Android Parcel. The order of fields written in
 * writeToParcel must match the order read in readFromParcel, or values land in the wrong fields.
 */
package com.ats.android.jubail.student.app.common.session;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserData implements Parcelable {

	private int language;
	private String username;
	private String password;
	private String rememberMe;
	private int selectedCollege;
	private int actorType;

	/**
	 * String constants; the first six are equal to the field names of this class.
	 */
	public static final String KEY_LANGUAGE = "language";
	public static final String KEY_USERNAME = "username";
	public static final String KEY_PASSWORD= "password";
	public static final String KEY_REMEMBER_ME = "rememberMe";
	public static final String KEY_SELECTED_COLLEGE = "selectedCollege";
	public static final String KEY_ACTOR_TYPE = "actorType";

	public static final String KEY_USER_ID = "UserId";
	public static final String KEY_STUDENT_DETAILS = "StudentDetails";
	public static final String KEY_SEMESTER_ENTITY = "SemesterEntity";
	public static final String KEY_SERVICE_LIST = "ServiceList";
	public static final String KEY_INSTRUCTOR_DETAILS = "InstructorDetails";
	public static final String KEY_PERSONAL_PHOTO = "PersonalPhoto";


	public UserData() {
	}

	public int getActorType() {
		return actorType;
	}

	public void setActorType(int actorType) {
		this.actorType = actorType;
	}

	public int getSelectedCollege() {
		return selectedCollege;
	}

	public void setSelectedCollege(int selectedCollege) {
		this.selectedCollege = selectedCollege;
	}

	/**
	 * CREATOR uses this constructor to rebuild an instance from a Parcel.
	 */
	public UserData(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * Getter for language.
	 * @return this language
	 */
	public int getLanguage() {
		return language;
	}

	/**
	 * Setter for language.
	 * @param language the new language
	 */
	public void setLanguage(int language) {
		this.language = language;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getRememberMe() {
		return rememberMe;
	}

	public void setRememberMe(String rememberMe) {
		this.rememberMe = rememberMe;
	}

	/**
	 * 0 marks that the parcelled data holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The written order is int, string, string, string, int, int. A new field must be added at
		// the same position here and in readFromParcel, or every value after it is read into the
		// wrong field.
		dest.writeInt(getLanguage());
		dest.writeString(getUsername());
		dest.writeString(getPassword());
		dest.writeString(getRememberMe());
		dest.writeInt(getSelectedCollege());
		dest.writeInt(getActorType());
	}

	/**
	 * Reads the values back in exactly the order writeToParcel wrote them.
	 */
	public void readFromParcel(Parcel in) {
		language = in.readInt();
		username = in.readString();
		password = in.readString();
		rememberMe = in.readString();
		selectedCollege = in.readInt();
		actorType = in.readInt();
	}

	/**
	 * Static creator.
	 */
	public static final Parcelable.Creator<UserData> CREATOR =
			new Parcelable.Creator<UserData> () {
		@Override
		public UserData createFromParcel(Parcel in) {
			return new UserData(in);
		}

		@Override
		public UserData[] newArray(int size) {
			return new UserData[size];
		}
	};

}
