package com.daltenex.ltxmllib8;

import java.lang.reflect.Method;

/**
 * Describes a generated class: the group its children form, whether it is a real element or a pseudo element, and its
 * own element name and namespace.
 */
public class ParentElementInfo {
    /**
     * Sequence, Choice or All
     */
    public XmlElementGroupType ElementGroupType;

    /**
     * A real element, or a pseudo element that writes into its parent's element
     */
    public XmlElementType ElementType;

    /**
     * The class's own element name (written as xsi:type when the element is named differently)
     */
    public String ElementName;

    /**
     * The class's own namespace
     */
    public String ElementNamespace;

    /**
     * true when the class derives from another generated class
     */
    public boolean HasBaseClasses;

    /**
     * true when an attribute the class does not know is an error
     */
    public boolean FromXmlFailIfAttributeUnknown;

    /**
     * The getter of the element text (returning a String), or null if the element has no text
     */
    public Method PropInfoElementTextGet;

    /**
     * The setter of the element text (taking a String), or null if the element has no text
     */
    public Method PropInfoElementTextSet;

    /**
     * Describe a generated class
     */
    public ParentElementInfo(XmlElementGroupType elementGroupType, XmlElementType elementType, String elementName, String elementNamespace,
            boolean hasBaseClasses, boolean fromXmlFailIfAttributeUnknown, Method propInfoElementTextGet, Method propInfoElementTextSet) {
        ElementGroupType = elementGroupType;
        ElementType = elementType;
        ElementName = elementName;
        ElementNamespace = elementNamespace;
        HasBaseClasses = hasBaseClasses;
        FromXmlFailIfAttributeUnknown = fromXmlFailIfAttributeUnknown;
        PropInfoElementTextGet = propInfoElementTextGet;
        PropInfoElementTextSet = propInfoElementTextSet;
    }
}
