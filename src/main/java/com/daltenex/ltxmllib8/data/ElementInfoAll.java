package com.daltenex.ltxmllib8.data;

import com.daltenex.ltxmllib8.ElementInfo;
import com.daltenex.ltxmllib8.XmlGeneratedClass;
import com.daltenex.ltxmllib8.XmlSerializationContext;

import java.lang.reflect.Method;

/**
 * The element info every kind of child extends, so any child can be a member of an All group, whose reading checks
 * each member with validate once the children are read.
 */
public abstract class ElementInfoAll extends ElementInfo {
    /**
     * Describe a child element
     */
    protected ElementInfoAll(String elementName, Method propInfoGet, Method propInfoSet, Class valueType, int occurs) {
        super(elementName, propInfoGet, propInfoSet, valueType, occurs);
    }

    /**
     * Check the member of an All group once its children are read
     * 
     * @param found - was the member read
     * @param isElement - is the parent a real element
     * @return true when the member was found or may be absent; false for a missing mandatory member of a pseudo
     *         element
     * @throws com.daltenex.ltxmllib8.exceptions.LtValidationException for a missing mandatory member of a real element
     */
    public boolean validate(XmlSerializationContext context, XmlGeneratedClass parent, boolean found, boolean isElement) throws Exception {
        if (found || isComplete(context, parent, false)) {
            return true;
        }
        if (isElement) {
            throwMissing(context, parent);
        }
        return false;
    }
}
