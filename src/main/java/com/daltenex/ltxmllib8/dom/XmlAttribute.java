package com.daltenex.ltxmllib8.dom;

import com.daltenex.ltxmllib8.XmlSerializationContext;

/**
 *  Internal use only.
 *  Represents an XML attribute as part of an XML document object model tree.
 */
public interface XmlAttribute
{
    /**
     *  Gets the local name.
     */
    public String getLocalName ();

    /**
     *  Gets the full name.
     */
    public String getName ();

    /**
     *  Gets the namespace URI.
     */
    public String getNamespaceURI ();

    /**
     *  Gets the value.
     */
    public String getValue ();

    /**
     *  Gets the prefix.
     */
    public String getPrefix ();

    /**
     *  Returns true if this is a namespace attribute
     *
     *  @param context The context
     */
    public boolean isNamespaceAttribute (XmlSerializationContext context);

    /**
     *  Returns true if this is a nil attribute (xsi:nil).
     *
     *  @param context The context
     */
    public boolean isNilAttribute (XmlSerializationContext context);
}
