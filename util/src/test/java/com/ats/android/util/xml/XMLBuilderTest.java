/*
 * Checks XMLBuilder's read helpers on a parsed DOM element: attributes, the text of a named child,
 * the element's own text, and child lookups by tag.
 */
package com.ats.android.util.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Node;

public class XMLBuilderTest {
	private static class CourseBuilder extends XMLBuilder<Node> {
		@Override
		public Node build(Node node) {
			// The helpers read the node field, so build must assign it before any helper is
			// called.
			this.node = node;
			return node;
		}
	}

	@Test
	public void helpersReadTheNode() throws Exception {
		String xml = "<course code=\"MATH101\"><name>Calculus</name><section>A</section><section>B</section>"
				+ " spring<![CDATA[ term]]></course>";
		CourseBuilder builder = new CourseBuilder();
		builder.build(DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement());
		assertEquals("MATH101", builder.getAttribute("code"));
		assertNull(builder.getAttribute("missing"));
		assertEquals("Calculus", builder.getText("name"));
		assertNull(builder.getText("missing"));
		// Only the element's direct text and CDATA are joined, giving " spring term". The text
		// inside the name and section children is left out.
		assertEquals(" spring term", builder.getText());
		// With two section children, getChildNode returns the first one, "A".
		assertEquals("A", builder.getChildNode("section").getTextContent());
		assertEquals(2, builder.getChildNodes("section").size());
	}
}
