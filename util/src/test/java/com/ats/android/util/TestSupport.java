/*
 * An HTTP server on a free loopback port answers every path with the current status and reply and
 * records the last request's method, path, headers and body; tests build addresses with url() and
 * close the server through try-with-resources. idleMainLooperUntil runs Robolectric's main looper
 * so work posted there gets done.
 */
package com.ats.android.util;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: a server on this machine that answers every request with the set status
 * and reply and keeps what it was sent, and a bounded wait on the main looper.
 */
public class TestSupport implements AutoCloseable {
	/**
	 * Volatile because the server's thread writes them while the test thread sets and reads them.
	 */
	public volatile int status = 200;
	public volatile String reply = "";
	public volatile String method;
	public volatile String path;
	public volatile String body;
	public volatile Headers headers;
	private final HttpServer server;

	public TestSupport() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			method = exchange.getRequestMethod();
			path = exchange.getRequestURI().getPath();
			headers = exchange.getRequestHeaders();
			body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
			// Length -1 tells HttpServer there is no body, so an empty reply sends none.
			exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Override
	public void close() {
		server.stop(0);
	}

	public static void idleMainLooperUntil(BooleanSupplier done) throws InterruptedException {
		// At most 3000 rounds of 10 ms, about 30 seconds, then it returns without failing, so
		// callers must check the result themselves.
		for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
			shadowOf(getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
