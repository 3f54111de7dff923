/*
 * Sets an Accept header naming both XML media types, on a URLConnection just before its stream is
 * opened, or on an Apache HttpGet, which is returned for chaining.
 */
package com.ats.android.util.xml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.client.methods.HttpGet;

/**
 * Opens the XML that a url serves, asking for XML in the request's headers.
 */
public final class XmlUtil {
	public static final String ACCEPT = "Accept";
	public static final String XML_TYPES = "application/xml, text/xml";

	private XmlUtil() {
	}

	public static InputStream getInputStream(URL url) throws IOException {
		URLConnection connection = url.openConnection();
		connection.setRequestProperty(ACCEPT, XML_TYPES);
		return connection.getInputStream();
	}

	public static HttpGet AddHeaderConnection(HttpGet request) {
		request.setHeader(ACCEPT, XML_TYPES);
		return request;
	}
}
