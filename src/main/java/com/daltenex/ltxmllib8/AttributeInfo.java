package com.daltenex.ltxmllib8;

import com.daltenex.ltxmllib8.dom.XmlAttribute;
import com.daltenex.ltxmllib8.exceptions.LtValidationException;

import java.lang.reflect.Method;

/**
 * Describes one attribute of a generated class. Its value is got and set through the given methods and converted as
 * the setter's parameter type says: String, a primitive or its wrapper, or a generated enum (through its fromString).
 * A null value is not written.
 */
public class AttributeInfo {
    /**
     * The local name of the attribute
     */
    public String AttributeName;

    /**
     * The namespace of the attribute (null or "" for none)
     */
    public String AttributeNamespace;

    /**
     * true when the attribute must be present
     */
    public boolean Required;

    /**
     * The getter of the value
     */
    public Method PropInfoGet;

    /**
     * The setter of the value
     */
    public Method PropInfoSet;

    /**
     * Describe an attribute
     */
    public AttributeInfo(String attributeName, String attributeNamespace, boolean required, Method propInfoGet, Method propInfoSet) {
        AttributeName = attributeName;
        AttributeNamespace = attributeNamespace;
        Required = required;
        PropInfoGet = propInfoGet;
        PropInfoSet = propInfoSet;
    }

    /**
     * Write the attribute on the element that is open in xmlDoc
     */
    public void attributeToXml(XmlSerializationContext context, XmlObjectBase obj, XmlTextWriter xmlDoc) throws Exception {
        Object value = PropInfoGet.invoke(obj);
        if (value != null) {
            xmlDoc.writeAttribute(AttributeName, AttributeNamespace, value.toString());
        }
    }

    /**
     * Read the attribute when xmlAttr is this one
     * 
     * @return true when the attribute was taken
     */
    public boolean attributeFromXml(XmlSerializationContext context, XmlObjectBase obj, XmlAttribute xmlAttr) throws Exception {
        if (ElementInfo.isNameMatch(context, AttributeName, AttributeNamespace, xmlAttr.getName(), xmlAttr.getLocalName(), xmlAttr.getNamespaceURI()) == false) {
            return false;
        }
        PropInfoSet.invoke(obj, ElementInfo.fromText(xmlAttr.getValue(), PropInfoSet.getParameterTypes()[0], AttributeName));
        return true;
    }

    /**
     * Check a required attribute was found
     * 
     * @throws LtValidationException when it was not
     */
    public void validate(XmlSerializationContext context, boolean found) throws LtValidationException {
        if (Required && (found == false)) {
            throw new LtValidationException("The required attribute [" + AttributeName + "] is missing");
        }
    }
}
