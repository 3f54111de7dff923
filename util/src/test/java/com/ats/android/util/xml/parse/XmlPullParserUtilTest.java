/*
 * Checks XmlPullParserUtil against XML served by the test server. The root tag name is reported as
 * the document header, and each child of the root becomes one map from its child element names to
 * their text.
 */
package com.ats.android.util.xml.parse;

import static org.junit.Assert.assertEquals;

import com.ats.android.util.TestSupport;
import com.ats.android.util.xml.XmlUtil;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlPullParserUtilTest {
	@Test
	public void readsTheRowsThatTheUrlServes() throws Exception {
		try (TestSupport server = new TestSupport()) {
			server.reply = "<courses><course><id>1</id><name>Math</name></course>"
					+ "<course><id>2</id><name>Physics</name></course></courses>";
			XmlPullParserUtil parser = XmlPullParserUtil.getInstance(server.url("/courses"));
			assertEquals("courses", parser.getDocumentHeaderName());
			List<? extends Map<String, String>> rows = parser.parse();
			assertEquals(XmlUtil.XML_TYPES, server.headers.getFirst(XmlUtil.ACCEPT));
			assertEquals(2, rows.size());
			// Map equality compares entries, so the concrete map type doesn't matter, and the
			// courses and course tags add no keys of their own.
			assertEquals(Map.of("id", "1", "name", "Math"), rows.get(0));
			assertEquals(Map.of("id", "2", "name", "Physics"), rows.get(1));
		}
	}

	@Test
	public void anEmptyDocumentParsesToNoRows() throws Exception {
		try (TestSupport server = new TestSupport()) {
			// The server's reply is left unset, which serves as the empty document here, and parse
			// must return an empty list rather than fail.
			assertEquals(0, XmlPullParserUtil.getInstance(server.url("/courses")).parse().size());
		}
	}
}
