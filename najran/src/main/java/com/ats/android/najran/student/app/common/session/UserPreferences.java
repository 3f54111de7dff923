package com.ats.android.najran.student.app.common.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 
 * It is class where we save UserData in SharedPreferences. This class uses Context of an Activity 		to get SharedPreferences. It saves and get primitive data types (String, boolean and int)		in SharedPreferences. 
 *
 */
public class UserPreferences {
	
	/**
	 * 	Context of an activity
	 */
	private Context mContext;
	private String prefName;
	private int prefMode;
	
	/**
	 * Constructor with Context
	 * @param mContext 	Context of an activity
	 */
	public UserPreferences(Context mContext, String prefName, int prefMode) {
		this.mContext = mContext;
		this.prefName = prefName;
		this.prefMode = prefMode;
	}
	
	/**
	 * To save String value to SharedPreferences
	 * @param key 	Key as String from which data can be retrieved later
	 * @param value teh String to be saved
	 */
	public void save(String key, String value) {
		SharedPreferences sp = mContext.getSharedPreferences(prefName, prefMode);
                sp.edit().putString(key, value).commit();
	}
	
	/**
	 * To retrieve saved String value from SharedPreferences. 
	 * If no value found for the passed key, method returns default value passed.
	 * @param key	Key as String from which data can be retrieved from
	 * @param def	Default String value
	 * @return	Retrieved String value if it found. Otherwise, default value.
	 */
	public String getSave(String key, String def) {
		SharedPreferences sp = mContext.getSharedPreferences(prefName, prefMode);
		return sp.getString(key, def);
	}
	
	/**
	 * To save boolean value to SharedPreferences
	 * @param key 	Key as String from which data can be retrieved later
	 * @param value teh boolean to be saved
	 */
	public void save(String key, boolean value) {
		SharedPreferences sp = mContext.getSharedPreferences(prefName, prefMode);
		sp.edit().putBoolean(key, value).commit();
	}
	
	/**
	 * To retrieve saved boolean value from SharedPreferences. 
	 * If no value found for the passed key, method returns default value passed.
	 * @param key	Key as String from which data can be retrieved from
	 * @param def	Default boolean value
	 * @return	Retrieved boolean value if it found. Otherwise, default value.
	 */
	public boolean getSave(String key, boolean def) {
		SharedPreferences sp = mContext.getSharedPreferences(prefName, prefMode);
		return sp.getBoolean(key, def);
	}
	
	/**
	 * To save int value to SharedPreferences
	 * @param key 	Key as String from which data can be retrieved later
	 * @param value teh int to be saved
	 */
	public void save(String key, int value) {
		SharedPreferences sp = mContext.getSharedPreferences(prefName, prefMode);
                sp.edit().putInt(key, value).commit();
	}
	
	/**
	 * To retrieve saved int value from SharedPreferences. 
	 * If no value found for the passed key, method returns default value passed.
	 * @param key	Key as String from which data can be retrieved from
	 * @param def	Default int value
	 * @return	Retrieved int value if it found. Otherwise, default value.
	 */
	public int getSave(String key, int def) {
		SharedPreferences sp = mContext.getSharedPreferences(prefName, prefMode);
		return sp.getInt(key, def);
	}

	/**
	 * Remove a value from SharedPreferences
	 * @param key the key that identifies the value to be removed
	 */
	public void remove(String key) {
		SharedPreferences sp = mContext.getSharedPreferences(prefName, prefMode);
		sp.edit().remove(key).commit();
	}
}
