/*
 * Adapts a W3C DOM Attr to XmlAttribute: the name, value, prefix and namespace getters read
 * straight from the wrapped node. The two classifiers sort attributes for serialization. Both
 * return false whenever the context's schema type is DTD, whatever the attribute.
 */
package com.daltenex.ltxmllib8.dom;

import com.daltenex.ltxmllib8.SchemaType;
import com.daltenex.ltxmllib8.XmlSerializationContext;

import org.w3c.dom.Attr;

public class XmlAttributeXerces implements XmlAttribute
{
    /**
     * Set once by the package-private constructor, so only this package creates these wrappers.
     */
    private Attr attr = null;

    XmlAttributeXerces (Attr attr)
    {
        this.attr = attr;
    }

    public String getLocalName ()
    {
        return attr.getLocalName ();
    }

    public String getName ()
    {
        return attr.getNodeName ();
    }

    public String getValue ()
    {
        return attr.getValue ();
    }

    public String getPrefix ()
    {
        return attr.getPrefix ();
    }

    public String getNamespaceURI ()
    {
        return attr.getNamespaceURI ();
    }

    /**
     * Returns true only when the namespace URI is the XML Schema instance namespace or the xmlns
     * namespace. The attribute must also have the prefix xmlns, or one of the local names xmlns,
     * type, schemaLocation or noNamespaceSchemaLocation. For example, xmlns:a="u" gives true,
     * while xsi:nil gives false here.
     */
    public boolean isNamespaceAttribute (XmlSerializationContext context)
    {
        boolean nsAttr = false;

        if (context.getSchemaType () == SchemaType.DTD)
        {
            return false;
        }

        // An unqualified attribute has a null namespace URI and yields false; the check also keeps
        // equals from being called on null.
        if (attr.getNamespaceURI () != null)
        {
            if (attr.getNamespaceURI ().equals ("http://www.w3.org/2001/XMLSchema-instance")
                ||
                attr.getNamespaceURI ().equals ("http://www.w3.org/2000/xmlns/"))
            {
                if ((attr.getPrefix () != null
                     &&
                     attr.getPrefix ().equals ("xmlns"))
                    ||
                    attr.getLocalName ().equals ("xmlns")
                    ||
                    attr.getLocalName ().equals ("type")
                    ||
                    attr.getLocalName ().equals ("schemaLocation")
                    ||
                    attr.getLocalName ().equals ("noNamespaceSchemaLocation"))
                {
                    nsAttr = true;
                }
            }
        }

        return nsAttr;
    }

    /**
     * Uses the same namespace test as isNamespaceAttribute, but accepts only the local name nil,
     * so xsi:nil="true" gives true whatever its value.
     */
    public boolean isNilAttribute (XmlSerializationContext context)
    {
        boolean nilAttr = false;

        if (context.getSchemaType () == SchemaType.DTD)
        {
            return false;
        }

        if (attr.getNamespaceURI () != null)
        {
            if (attr.getNamespaceURI ().equals ("http://www.w3.org/2001/XMLSchema-instance")
                ||
                attr.getNamespaceURI ().equals ("http://www.w3.org/2000/xmlns/"))
            {
                if (attr.getLocalName ().equals ("nil"))
                {
                    nilAttr = true;
                }
            }
        }

        return nilAttr;
    }
}
