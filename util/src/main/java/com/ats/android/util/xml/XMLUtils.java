package com.ats.android.util.xml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DOM helpers for XMLBuilder: named child elements, their text and the node's attributes.
 */
public final class XMLUtils {
	private XMLUtils() {
	}

	/**
	 * Returns the text of the first child element with the given name, or null if there isn't one.
	 */
	public static String getChildContents(Node parent, String name) {
		Node child = findNamedElementNode(parent, name);
		return child == null ? null : getChildTextNodes(child);
	}

	/**
	 * Returns the text and CDATA children of the node joined together.
	 */
	public static String getChildTextNodes(Node node) {
		StringBuilder text = new StringBuilder();
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
				text.append(child.getNodeValue());
			}
		}
		return text.toString();
	}

	/**
	 * Returns the value of the named attribute, or null if the node has none of that name.
	 */
	public static String getNodeAttribute(Node node, String attname) {
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = attributes == null ? null : attributes.getNamedItem(attname);
		return attribute == null ? null : attribute.getNodeValue();
	}

	public static Node findNamedElementNode(Node parent, String name) {
		List<Node> nodes = findNamedElementNodes(parent, name);
		return nodes.isEmpty() ? null : nodes.get(0);
	}

	/**
	 * Returns the direct child elements with the given name, in document order.
	 */
	public static List<Node> findNamedElementNodes(Node parent, String name) {
		List<Node> nodes = new ArrayList<Node>();
		NodeList children = parent.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName())) {
				nodes.add(child);
			}
		}
		return nodes;
	}
}
