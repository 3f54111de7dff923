package com.ats.android.util.rest;

/**
 * Thrown by RestClient when the server's reply is not a usable 200.
 */
public class RestClientException extends Exception {
	private static final long serialVersionUID = 1L;

	public RestClientException(String message) {
		super(message);
	}
}
