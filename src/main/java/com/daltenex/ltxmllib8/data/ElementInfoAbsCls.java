package com.daltenex.ltxmllib8.data;

import com.daltenex.ltxmllib8.XmlGeneratedClass;
import com.daltenex.ltxmllib8.XmlObjectBase;
import com.daltenex.ltxmllib8.XmlSerializationContext;
import com.daltenex.ltxmllib8.XmlTextWriter;
import com.daltenex.ltxmllib8.dom.XmlElement;

import java.lang.reflect.Method;

/**
 * A child element of an abstract (or base) type. The object is made by the type's static factory method from the
 * element (typically by its xsi:type) and then read; it is written with xsi:type when its class is named differently
 * from the element.
 */
public class ElementInfoAbsCls extends ElementInfoAll {
    /**
     * The static factory method that takes the XmlElement and makes the object (see getClassFactoryCreateMethod)
     */
    public Method ClassFactory;

    /**
     * @param elementName - the name of the child element
     * @param propInfoGet - the getter of the value (of the collection for Collection)
     * @param propInfoSet - the setter of the value (null for Collection)
     * @param classFactory - the static factory method
     * @param occurs - Mandatory, Optional or Collection
     */
    public ElementInfoAbsCls(String elementName, Method propInfoGet, Method propInfoSet, Method classFactory, int occurs) {
        super(elementName, propInfoGet, propInfoSet, null, occurs);
        ClassFactory = classFactory;
    }

    /**
     * {@inheritDoc}
     */
    protected void valueToXml(XmlSerializationContext context, XmlGeneratedClass parent, Object value, XmlTextWriter xmlDoc) throws Exception {
        classToXml(context, parent, (XmlObjectBase) value, xmlDoc);
    }

    /**
     * {@inheritDoc}
     */
    protected Object valueFromXml(XmlSerializationContext context, XmlElement xmlChild) throws Exception {
        return classFromXml(context, (XmlGeneratedClass) ClassFactory.invoke(null, xmlChild), xmlChild);
    }
}
