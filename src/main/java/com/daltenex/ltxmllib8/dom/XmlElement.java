package com.daltenex.ltxmllib8.dom;

/**
 *  Internal use only.
 *  Represents an XML element as part of an XML document object model tree.
 */
public interface XmlElement
{
    /**
     *  Gets the first child element
     */
    public XmlElement getFirstChildElement ();

    /**
     *  Gets the next sibling
     */
    public XmlElement getNextSiblingElement ();

    /**
     *  Gets the local name
     */
    public String getLocalName ();

    /**
     *  Gets the full name
     */
    public String getName ();

    /**
     *  Gets the namespace URI
     */
    public String getNamespaceURI ();

    /**
     *  Gets the element text
     */
    public String getElementText ();

    /**
     *  Gets the attributes
     */
    public XmlAttributeCol getAttributes ();

    /**
     *  Gets the namespace of the specified prefix (if any).
     *  Searches this element's namespace declarations first, then those of
     *  its ancestors; returns an empty string if none is found.
     */
    public String getNamespaceOfPrefix (String prefix);
}
