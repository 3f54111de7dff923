/*
 * Exercises RestClient against the local TestSupport server. Each request built by createGet,
 * createPost, createPut or createDelete goes through execute, and the method, path, headers and
 * body the server recorded are checked against the client's setup. A 404 reply must surface as a
 * RestClientException instead of a stream.
 */
package com.ats.android.util.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ats.android.util.TestSupport;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RestClientTest {
	/**
	 * Runs one request and returns "METHOD path body", so a single assertEquals checks the verb,
	 * the full path and the reply text. The header checks sit after execute because they read what
	 * the server recorded for this request.
	 */
	private String send(TestSupport server, RestClient client, HttpUriRequest request) throws Exception {
		try (InputStream in = client.execute(request)) {
			assertEquals("application/json", server.headers.getFirst(RestClient.CONTENT_TYPE));
			assertEquals("agent-7", server.headers.getFirst(RestClient.USER_AGENT_ID));
			return server.method + " " + server.path + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void sendsEachMethodWithItsHeaders() throws Exception {
		try (TestSupport server = new TestSupport()) {
			server.reply = "done";
			RestClient client = new RestClient(server.url("/api"), "application/json", "agent-7");
			// The "/api" base given to the constructor is prefixed to each relative path, so
			// "/students/1" reaches the server as "/api/students/1".
			assertEquals("GET /api/students/1 done", send(server, client, client.createGet("/students/1")));
			HttpPost post = client.createPost("/students");
			// The entity is attached before sending, and the server's recorded body must then
			// match it exactly.
			post.setEntity(new StringEntity("{\"id\":2}"));
			assertEquals("POST /api/students done", send(server, client, post));
			assertEquals("{\"id\":2}", server.body);
			assertEquals("PUT /api/students/2 done", send(server, client, client.createPut("/students/2")));
			assertEquals("DELETE /api/students/2 done", send(server, client, client.createDelete("/students/2")));
		}
	}

	@Test
	public void replyOtherThan200Throws() throws Exception {
		try (TestSupport server = new TestSupport()) {
			server.status = 404;
			// An empty base leaves "/missing" as the whole request path.
			RestClient client = new RestClient(server.url(""), "application/json", "agent-7");
			client.execute(client.createGet("/missing"));
			// Reached only if execute returns normally for the 404, which fails the test.
			fail();
		} catch (RestClientException e) {
			assertEquals("RestClient.ResponseStatusCode 404", e.getMessage());
		}
	}
}
