/*
 * Checks that HttpParseUtil sends a GET with the XML Accept header, and that parse returns only
 * the first line of the reply with its newline kept.
 */
package com.ats.android.util.xml.parse;

import static org.junit.Assert.assertEquals;

import com.ats.android.util.TestSupport;
import com.ats.android.util.xml.XmlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpParseUtilTest {
	@Test
	public void readsTheFirstLineThatTheUrlServes() throws Exception {
		try (TestSupport server = new TestSupport()) {
			server.reply = "<result>10</result>\n<more/>";
			// The reply has two lines, and only "<result>10</result>\n" comes back.
			assertEquals("<result>10</result>\n", HttpParseUtil.getInstance(server.url("/result")).parse());
			assertEquals("GET", server.method);
			assertEquals(XmlUtil.XML_TYPES, server.headers.getFirst(XmlUtil.ACCEPT));
		}
	}
}
