package com.ats.android.util.xml;

import java.util.List;

import org.w3c.dom.Node;

/**
 * This abstract class allows you to build concrete instances of a class
 * from XML. These don't attempt to parse or beautify the XML, they simply
 * provide access to subelements.
 *
 */
public abstract class XMLBuilder<T> {
    /**
     * Every helper reads this node, and this class never assigns it; a subclass must set it,
     * typically in build, before calling them.
     */
    protected Node node;
    
    protected String getText(String name) {
        return XMLUtils.getChildContents(node, name);
    }
    
    protected String getText() {
        return XMLUtils.getChildTextNodes(node);
    }
    
    /**
     * Retrieves an attribute value by name.
     *
     * @param attname
     *            The qualified name of the attribute.
     * @return The String value of the attribute.
     */
    protected String getAttribute(String attname) {
        return XMLUtils.getNodeAttribute(node, attname);
    }
    
    /**
     * Extracts a single subnode of this node, by name.
     * 
     * @param name
     *            The name of the node to extract.
     * @return The subelement required, or null if there isn't one.
     */
    protected Node getChildNode(String name) {
        return XMLUtils.findNamedElementNode(node, name);
    }
    
    protected List<Node> getChildNodes(String name) {
        return XMLUtils.findNamedElementNodes(node, name);
    }
    
    /**
     * The argument is not stored here; whether node is set depends on the subclass.
     */
    public abstract T build(Node node);
}
