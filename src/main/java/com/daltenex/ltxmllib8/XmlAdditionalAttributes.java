package com.daltenex.ltxmllib8;

import com.daltenex.ltxmllib8.exceptions.LtException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Attributes the calling code adds to the root element (XmlSerializationContext.setAdditionalRootAttributes), for
 * example an xsi:schemaLocation. They are written on the root after its namespace declarations.
 */
public class XmlAdditionalAttributes extends XmlObjectBase {
    private static final long serialVersionUID = -6017348249251902316L;

    private ArrayList<String[]> _attributes = new ArrayList<String[]>();

    /**
     * Add an attribute
     * 
     * @param name - the local name
     * @param namespaceURI - the namespace (null or "" for none)
     * @param value - the value
     */
    public void add(String name, String namespaceURI, String value) {
        _attributes.add(new String[] { name, namespaceURI, value });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public XmlObjectBase getBase() {
        return this;
    }

    /**
     * There are no child elements, so there is no namespace
     */
    @Override
    public String getNamespace() {
        return "";
    }

    /**
     * Write the attributes on the element that is open in xmlDoc
     */
    @Override
    protected void attributesToXml(XmlTextWriter xmlDoc, XmlSerializationContext context) throws LtException, IOException {
        for (String[] att : _attributes) {
            xmlDoc.writeAttribute(att[0], att[1], att[2]);
        }
    }

    /**
     * Only the attributes are written, there is no element of its own
     */
    @Override
    protected void toXml(XmlTextWriter xmlDoc, boolean isRoot, String namespaceURI, XmlSerializationContext context, boolean isChoice)
            throws LtException, IOException {
        attributesToXml(xmlDoc, context);
    }
}
