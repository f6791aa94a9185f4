/*
 * Base of the sample bound classes. It fills in the abstract hooks of XmlGeneratedClass with no
 * attributes, no child elements and an empty init, and fixes the namespace to NS. Subclasses
 * override the descriptions they need and build them with get, set and info. get and set look
 * methods up on the runtime class, so a subclass must declare getX and setX with exactly the
 * parameter type passed.
 */
package com.daltenex.ltxmllib8.sample;

import com.daltenex.ltxmllib8.AttributeInfo;
import com.daltenex.ltxmllib8.ElementInfo;
import com.daltenex.ltxmllib8.ParentElementInfo;
import com.daltenex.ltxmllib8.XmlElementGroupType;
import com.daltenex.ltxmllib8.XmlElementType;
import com.daltenex.ltxmllib8.XmlGeneratedClass;
import com.daltenex.ltxmllib8.XmlObjectBase;

import java.lang.reflect.Method;

/**
 * Base of the hand-written test classes, written as a generator would: descriptions are built with the reflection
 * helpers, children and attributes live in the namespace NS.
 */
public abstract class Bound extends XmlGeneratedClass {
    public static final String NS = "urn:test";

    public XmlObjectBase getBase() { return this; }
    public String getNamespace() { return NS; }
    protected void init() { }
    protected AttributeInfo[] getClassAttributeInfo() throws Exception { return new AttributeInfo[0]; }
    protected ElementInfo[] getClassElementInfo() throws Exception { return new ElementInfo[0]; }

    protected Method get(String prop) throws Exception {
        return findGetterMethod(getClass().getName(), "get" + prop);
    }

    protected Method set(String prop, Class type) throws Exception {
        return findSetterMethod(getClass().getName(), "set" + prop, type.getName());
    }

    /**
     * A class description in NS with both flags false and no text accessors, unlike the one Note
     * builds.
     */
    protected ParentElementInfo info(XmlElementGroupType group, XmlElementType type, String name) {
        return new ParentElementInfo(group, type, name, NS, false, false, null, null);
    }
}
