package com.ats.android.najran.student.app.common.session;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * This class stores user data for multi purpose.
 * It implements Parcelable to save user data in Bundle as required.
 *
 */
public final class UserData implements Parcelable {
	
	/**
	 * To get Creator for UserData
	 */
	public static final Creator CREATOR = new Creator() {
		
		public UserData createFromParcel(Parcel in) {
			return new UserData(in);
		}
		
		public UserData[] newArray(int size) {
			return new UserData[size];
		}
		
	};
	
	/*
	 * static constants for key value of various bundles and elements
	 */
	public static final String KEY_LANGUAGE = "language";
	public static final String KEY_USERNAME = "username";	
	public static final String KEY_PASSWORD = "password";
	public static final String KEY_USER_ID = "UserId";
	public static final String KEY_REMEMBER_ME = "rememberMe";
	public static final String KEY_SELECTED_COLLEGE = "selectedCollege";
	public static final String KEY_SERVICE_LIST = "ServiceList";
	public static final String KEY_INSTRUCTOR_DETAILS = "InstructorDetails";
	public static final String KEY_SEMESTER_ENTITY = "SemesterEntity";
	public static final String KEY_STUDENT_DETAILS = "StudentDetails";
	public static final String KEY_PERSONAL_PHOTO = "PersonalPhoto";
	public static final String KEY_REMAINING_HOURS = "remaining_hours";
	public static final String KEY_REGISTERED_HOURS = "registered_hours";
	
	
	private int language;
	private String username;
	private String password;
	private String rememberMe;
	private int selectedCollege;
	private int actorType;

	/**
	 *Empty constructor
	 */
	public UserData() {
	}
	
	/**
	 * @return Actor Type
	 */
	public int getActorType() {
		return actorType;
	}

	/**
	 * To set actorType
	 * @param actorType an actorType that is to be set
	 */
	public void setActorType(int actorType) {
		this.actorType = actorType;
	}

	/**
	 * @return SelectedCollege
	 */
	public int getSelectedCollege() {
		return selectedCollege;
	}
	
	/**
	 * To set selected selectedCollege
	 * @param selectedCollege selectedCollege that is to be set
	 */
	public void setSelectedCollege(int selectedCollege) {
		this.selectedCollege = selectedCollege;
	}
	
	/**
	 * Constructor with <code>Parcel</code>
	 * @param in	<code>Parcel</code> in which data is saved
	 */
	public UserData(Parcel in) {
		readFromParcel(in);
	}
	
	
	/**
	 * @return Language
	 */
	public int getLanguage() {
		return language;
	}
	
	/**
	 * To set user selected language
	 * @param language selected language that is to be set
	 */
	public void setLanguage(int language) {
		this.language = language;
	}
	
	/**
	 * @return Username
	 */
	public String getUsername() {
		return username;
	}
	
	/**
	 * To set username to UerData
	 * @param username the username that is to be set
	 */
	public void setUsername(String username) {
		this.username = username;
	}
	
	/**
	 * @return password
	 */
	public String getPassword() {
		return password;
	}
	
	/**
	 * To set passowrd to UserData
	 * @param password the password that is to be set
	 */
	public void setPassword(String password) {
		this.password = password;
	}
	
	/**
	 * @return String that tells whether use has checked rememberMe or not
	 */
	public String getRememberMe() {
		return rememberMe;
	}

	/**
	 * To set if the user has checked rememberMe or not
	 * @param rememberMe the rememberMe String
	 */
	public void setRememberMe(String rememberMe) {
		this.rememberMe = rememberMe;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(getLanguage());
		dest.writeString(getUsername());
		dest.writeString(getPassword());
		dest.writeString(getRememberMe());
		dest.writeInt(getSelectedCollege());
		dest.writeInt(getActorType());
	}
	
	/**
	 * To read data frompParcel and populating UserData
	 * @param in	Parcel in which we save UserData
	 */
	public void readFromParcel(Parcel in) {
		language = in.readInt();
		username = in.readString();
		password = in.readString();
		rememberMe = in.readString();
		selectedCollege = in.readInt();
		actorType = in.readInt();
	}
}
