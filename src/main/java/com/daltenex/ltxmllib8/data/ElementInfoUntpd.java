package com.daltenex.ltxmllib8.data;

import com.daltenex.ltxmllib8.XmlGeneratedClass;
import com.daltenex.ltxmllib8.XmlSerializationContext;
import com.daltenex.ltxmllib8.XmlTextWriter;
import com.daltenex.ltxmllib8.dom.XmlAttribute;
import com.daltenex.ltxmllib8.dom.XmlElement;

import java.lang.reflect.Method;
import java.util.Iterator;

/**
 * A child element with any content. Its value is the XmlElement that was read, and that element is written back out
 * whole: its attributes, its child elements and its text.
 */
public class ElementInfoUntpd extends ElementInfoAll {
    private static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

    /**
     * @param elementName - the name of the child element
     * @param propInfoGet - the getter of the XmlElement (of the collection for Collection)
     * @param propInfoSet - the setter of the XmlElement (null for Collection)
     * @param occurs - Mandatory, Optional or Collection
     */
    public ElementInfoUntpd(String elementName, Method propInfoGet, Method propInfoSet, int occurs) {
        super(elementName, propInfoGet, propInfoSet, XmlElement.class, occurs);
    }

    /**
     * Write each XmlElement whole
     */
    protected void valueToXml(XmlSerializationContext context, XmlGeneratedClass parent, Object value, XmlTextWriter xmlDoc) throws Exception {
        Iterator items = items(value);
        while (items.hasNext()) {
            writeElement((XmlElement) items.next(), xmlDoc);
        }
    }

    /**
     * The value is the element itself
     */
    protected Object valueFromXml(XmlSerializationContext context, XmlElement xmlChild) throws Exception {
        return xmlChild;
    }

    private void writeElement(XmlElement element, XmlTextWriter xmlDoc) {
        xmlDoc.writeStartElement(element.getLocalName(), element.getNamespaceURI());
        for (int i = 0; i < element.getAttributes().getLength(); i++) {
            XmlAttribute att = element.getAttributes().getItem(i);
            // the writer declares the namespaces the content needs
            if (XMLNS_NAMESPACE.equals(att.getNamespaceURI()) == false) {
                xmlDoc.writeAttribute(att.getLocalName(), att.getNamespaceURI(), att.getValue());
            }
        }
        for (XmlElement child = element.getFirstChildElement(); child != null; child = child.getNextSiblingElement()) {
            writeElement(child, xmlDoc);
        }
        // between child elements the text is only layout
        if ((element.getFirstChildElement() == null) || (element.getElementText().trim().length() > 0)) {
            xmlDoc.writeString(element.getElementText());
        }
        xmlDoc.writeEndElement();
    }
}
