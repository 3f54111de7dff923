package com.ats.android.util.rest;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * A class that provides a RESTful client API
 * The objects provided by this class must be released by a callee of this class (i.e. the consumer)
 * 
 */
public class RestClient {
	///
	/// Constants
	///	
	public static final String CONTENT_TYPE = "Content-Type";
	/**
	 * Custom header added to every request alongside Content-Type.
	 */
	public static final String USER_AGENT_ID = "User-Agent-Id";
	
	///
	/// Local data members
	///
	private String endpoint;
	private String contentType;
	private String agentID;
	
	/**
	 * One client per instance, shared by every request this object executes.
	 */
	private final HttpClient httpClient = new DefaultHttpClient();
	
	/**
	 * Constructor
	 * @param endpoint
	 * @param contentType
	 * @param agentID
	 */
	public RestClient(String endpoint, String contentType, String agentID) {
		setEndpoint(endpoint);
		setContentType(contentType);
		setAgentID(agentID);
	}
	
	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	public String getEndpoint() {
		return endpoint;
	}
	
	public void setContentType(String contentType) {		
		this.contentType = contentType;
	}
	
	public String getContentType() {
		return this.contentType;
	}
	
	public void setAgentID(String agentID) {
		this.agentID = agentID;
	}
	
	public String getAgentID() {
		return this.agentID;
	}
	
	/**
	 * setHeader replaces any header of the same name already on the request.
	 */
	private void setDefaultHeaders(final HttpRequest request) {
		request.setHeader(CONTENT_TYPE, getContentType());
		request.setHeader(USER_AGENT_ID, getAgentID());
	}
	
	/**
	 * Returns an HTTP GET request that might or might not need to be released by the caller of this method.
	 * @param path
	 */
	public HttpGet createGet(final String path) {
		final HttpGet request = new HttpGet(getEndpoint() + path);
		setDefaultHeaders(request);
		return request;
	}
	
	/**
	 * Returns an HTTP POST request that might or might not need to be released by the caller of this method.
	 * @param path
	 */	
	public HttpPost createPost(final String path) {
		final HttpPost request = new HttpPost(getEndpoint() + path);
		setDefaultHeaders(request);
		return request;
	}
	
	/**
	 * Returns an HTTP PUT request that might or might not need to be released by the caller of this method.
	 * @param path
	 */		
	public HttpPut createPut(final String path) {
		final HttpPut request = new HttpPut(getEndpoint() + path);
		setDefaultHeaders(request);
		return request;
	}
	
	/**
	 * Returns an HTTP DELETE request that might or might not need to be released by the caller of this method.
	 * @param path
	 */		
	public HttpDelete createDelete(final String path) {
		final HttpDelete request = new HttpDelete(getEndpoint() + path);
		setDefaultHeaders(request);
		return request;
	}
	
	/**
	 * Executes the given HTTP request and returns the input stream of the result. 
	 * The caller needs to release (i.e. consume) the input stream.
	 * @param request
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws RestClientException
	 */
	public InputStream execute(final HttpUriRequest request) throws ClientProtocolException, IOException, RestClientException {
		// Only status 200 counts as success; any other code, including 201 or 204, throws
		// RestClientException with the code in its message.
		final HttpResponse response = this.httpClient.execute(request);
		final int statusCode = response.getStatusLine().getStatusCode();
		if (statusCode == HttpStatus.SC_OK) {
			final HttpEntity entity = response.getEntity();
			// The returned stream is the entity's own content, so the caller must read or close it
			// before the connection can be reused.
			if (entity != null)
				return entity.getContent();
			else
				throw new RestClientException("RestClient.ResponseIsNull");
		} else {
			final HttpEntity entity = response.getEntity();
			if (entity != null)
				entity.consumeContent();
			throw new RestClientException("RestClient.ResponseStatusCode " + statusCode);
		}
	}
}
