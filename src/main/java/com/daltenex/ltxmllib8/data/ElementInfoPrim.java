package com.daltenex.ltxmllib8.data;

import com.daltenex.ltxmllib8.XmlGeneratedClass;
import com.daltenex.ltxmllib8.XmlSerializationContext;
import com.daltenex.ltxmllib8.XmlTextWriter;
import com.daltenex.ltxmllib8.dom.XmlElement;

import java.lang.reflect.Method;
import java.util.Iterator;

/**
 * A child element whose text is a String, a primitive or its wrapper.
 */
public class ElementInfoPrim extends ElementInfoAll {
    /**
     * @param elementName - the name of the child element
     * @param propInfoGet - the getter of the value (of the collection for Collection)
     * @param propInfoSet - the setter of the value (null for Collection)
     * @param valueType - the class of the value, e.g. Integer.class or int.class
     * @param occurs - Mandatory, Optional or Collection
     */
    public ElementInfoPrim(String elementName, Method propInfoGet, Method propInfoSet, Class valueType, int occurs) {
        super(elementName, propInfoGet, propInfoSet, valueType, occurs);
    }

    /**
     * Write each value as an element holding its text
     */
    protected void valueToXml(XmlSerializationContext context, XmlGeneratedClass parent, Object value, XmlTextWriter xmlDoc) throws Exception {
        Iterator items = items(value);
        while (items.hasNext()) {
            xmlDoc.writeStartElement(ElementName, parent.getNamespace());
            xmlDoc.writeString(items.next().toString());
            xmlDoc.writeEndElement();
        }
    }

    /**
     * The value is the element's text
     */
    protected Object valueFromXml(XmlSerializationContext context, XmlElement xmlChild) throws Exception {
        return fromText(xmlChild.getElementText(), ValueType, ElementName);
    }
}
