package com.ats.android.jubail.student.app.util.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.ats.android.jubail.student.app.R;

public class VolleyErrorHelper {

	/**
	 * Returns a user-facing message for the given error.
	 * 
	 * @param error
	 * @param context
	 * @return
	 */
	public static String getMessage(Object error, Context context) {
		if (error instanceof TimeoutError) {
			return context.getString(R.string.msg_generic_server_down);
		} else if (isServerProblem(error) ) {
			return handleServerError(error, context);
		} else if (isNetworkProblem(error)) {
			return context.getResources().getString(R.string.msg_validate_Connection);
		} 
		return context.getResources().getString(R.string.msg_generic_service_problem);
	}

	/**
	 * Determines whether the error is related to network
	 * 
	 * @param error
	 * @return
	 */
	private static boolean isNetworkProblem(Object error) {
		return (error instanceof NetworkError) || (error instanceof NoConnectionError);
	}
	/**
	 * Determines whether the error is related to server
	 * 
	 * @param error
	 * @return
	 */
	private static boolean isServerProblem(Object error) {
		return (error instanceof ServerError) || (error instanceof AuthFailureError);
	}
	/**
	 * Handles the server error, tries to determine whether to show a stock
	 * message or to show the message carried by the error.
	 * 
	 * @param err
	 * @param context
	 * @return
	 */
	private static String handleServerError(Object err, Context context) {
		VolleyError error = (VolleyError) err;

		String result =null;
		NetworkResponse response = error.networkResponse;

		if (response != null) {
			switch (response.statusCode) {
			case 404:
			case 422:
			case 401:
				result=error.getMessage();
				if (result == null || result.trim().length() == 0) {
					result = context.getResources().getString(R.string.msg_generic_service_problem);
				}
				break;
			default:
				result=context.getString(R.string.msg_generic_server_down);
				break;
			}
		} else {
			result=context.getResources().getString(R.string.msg_generic_service_problem);
		}

		return result;
	}
}
