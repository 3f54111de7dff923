/*
 * Wraps one named SharedPreferences file so callers can read and write String, boolean and int
 * values by key. No preferences object is cached: each call asks the context for it again, using
 * the stored name and mode. Every write or removal goes through commit.
 */
package com.ats.android.jubail.student.app.common.session;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPreferences {

	private Context mContext;

	private String prefName;

	private int prefMode;
	/**
	 * @param context the context where the preferences are used
	 * @param name the name of the preferences
	 * @param mode the mode of the preferences
	 */
	public UserPreferences(Context context, String name, int mode) {
		this.mContext = context;
		this.prefName = name;
		this.prefMode = mode;
	}

	/**
	 * commit writes to storage synchronously before returning, so a later read in the same process
	 * sees the value; its success flag is discarded.
	 */
	public void save(String key, String value) {
		mContext.getSharedPreferences(prefName, prefMode).edit()
				.putString(key, value).commit();
	}

	/**
	 * Returns defaultValue when the key is absent.
	 */
	public String getSave(String key, String defaultValue) {
		return mContext.getSharedPreferences(prefName, prefMode).getString(key,
				defaultValue);
	}

	public void save(String key, boolean value) {
		mContext.getSharedPreferences(prefName, prefMode).edit()
				.putBoolean(key, value).commit();
	}

	public boolean getSave(String key, boolean defaultValue) {
		return mContext.getSharedPreferences(prefName, prefMode).getBoolean(key,
				defaultValue);
	}

	public void save(String key, int value) {
		mContext.getSharedPreferences(prefName, prefMode).edit()
				.putInt(key, value).commit();
	}

	public int getSave(String key, int defaultValue) {
		return mContext.getSharedPreferences(prefName, prefMode).getInt(key,
				defaultValue);
	}


	public void remove(String key) {
		SharedPreferences sp = mContext.getSharedPreferences(prefName, prefMode);
		sp.edit().remove(key).commit();
	}
}
