/*
 * Logging contract with error, information and debug levels, each taking a message, a throwable,
 * or both.
 */
package com.ats.android.util.log;

public interface ILog {
	//error
	void e(String s, Throwable e);
	void e(String s);
	void e(Throwable e);

	//information
	void i(String s, Throwable e);
	void i(String s);
	void i(Throwable e);

	//debug
	void d(String s, Throwable e);
	void d(String s);
	void d(Throwable t);
}
