/*
 * Sends an HTTP GET to one url per instance and returns the body's first line with a newline
 * appended, or null. parse adds headers through XmlUtil.AddHeaderConnection, executes the request,
 * reads one UTF-8 line and closes the stream in its finally block; every exception is printed to
 * stderr and swallowed.
 */
package com.ats.android.util.xml.parse;

import com.ats.android.util.xml.XmlUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 
 * Helper class that returns the first line of the response for a given url.
 * 
 */
public class HttpParseUtil {
	private HttpEntity httpEntity;
	private HttpResponse httpResponse;
	private DefaultHttpClient httpClient;
	private HttpGet httpPost;
	private InputStream inputStream;
	private InputStreamReader inputStreamReader;
	private BufferedReader bufferedReader;

	public static HttpParseUtil getInstance(String urlBeParsing) {
		return new HttpParseUtil(urlBeParsing);
	}

	/**
	 * initializing HttpParseUtil instance
	 * @param urlBeParsing
	 */
	private HttpParseUtil(String urlBeParsing) {
		httpPost = new HttpGet(urlBeParsing);
		httpClient = new DefaultHttpClient();
	}

	/**
	 * Fetches the url and returns the first line of the response, or null.
	 * 
	 */
	public String parse() {
		try {
			// The request returned by the header step replaces the field and is the one executed.
			httpPost = XmlUtil.AddHeaderConnection(httpPost);
			httpResponse = httpClient.execute(httpPost);
			httpEntity = httpResponse.getEntity();
			inputStream = httpEntity.getContent();
			inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
			// Eight is only the buffer size; readLine still returns the whole first line.
			bufferedReader = new BufferedReader(inputStreamReader, 8);
			String line = bufferedReader.readLine();
			// An empty body makes readLine return null, so control falls through to return null;
			// the early return still runs the finally close.
			if (line != null) {
				line = line + "\n";
				return "" + line;
			}
			inputStream.close();
		} catch (UnsupportedEncodingException e) {
			System.err.print("UnsupportedEncodingException: " + e);
		} catch (ClientProtocolException e) {
			System.err.print("ClientProtocolException: " + e);
		} catch (IOException e) {
			System.err.print("IOException: " + e);
		} catch (Exception e) {
			System.err.print("IOException: " + e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					System.err.print("IOException: " + e);
				}
			}
		}
		// Reached for an empty body or after any caught exception.
		return null;
	}
}
