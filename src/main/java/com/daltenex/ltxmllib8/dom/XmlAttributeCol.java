/*
 * Holds an element's attributes in DOM order and finds them by position or by namespace URI plus
 * local name. Only classes in this package can add entries, which XmlElementXerces does while
 * wrapping each DOM attribute.
 */
package com.daltenex.ltxmllib8.dom;

import java.util.ArrayList;

/**
 *  Internal Use Only.
 */
public class XmlAttributeCol
{
    /**
     * Raw list whose entries are always XmlAttribute, so each read casts back to that type.
     */
    private ArrayList attributes;

    public XmlAttributeCol ()
    {
        attributes = new ArrayList ();
    }

    void add (XmlAttribute attribute)
    {
        attributes.add (attribute);
    }

    public int getLength()
    {
        return attributes.size ();
    }

    /**
     * An index outside 0 to getLength() - 1 makes ArrayList.get throw IndexOutOfBoundsException.
     */
    public XmlAttribute getItem (int index)
    {
        return (XmlAttribute)attributes.get (index);
    }

    /**
     * Treats a null namespace URI and an empty one as the same, so getItem(null, "id") matches an
     * unqualified id attribute. Returns the first match in DOM order, or null if none matches.
     */
    public XmlAttribute getItem (String namespaceUri, String localName)
    {
        String myNamespaceUri = "";

        if (namespaceUri != null)
        {
            myNamespaceUri = namespaceUri;
        }

        // loop through all the attributes
        for (int i = 0 ;  i < attributes.size () ;  i++)
        {
            String attNsUri = ((XmlAttribute)attributes.get (i)).getNamespaceURI ();

            if (attNsUri == null)
            {
                attNsUri = "";
            }

            if (((XmlAttribute)attributes.get (i)).getLocalName ().equals (localName)
                &&
                attNsUri.equals (myNamespaceUri))
            {
                return (XmlAttribute)attributes.get (i);
            }
        }

        return null;
    }
}
