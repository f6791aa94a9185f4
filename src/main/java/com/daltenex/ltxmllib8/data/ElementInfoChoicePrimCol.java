package com.daltenex.ltxmllib8.data;

import com.daltenex.ltxmllib8.ElementInfo;

import java.lang.reflect.Method;

/**
 * A repeated alternative of a choice: a primitive child element held in a collection; the choice may be empty when
 * the collection's minimum is 0.
 */
public class ElementInfoChoicePrimCol extends ElementInfoPrim {
    /**
     * @param elementName - the name of the child element
     * @param propInfoGet - the getter of the collection
     * @param valueType - the class of the value
     */
    public ElementInfoChoicePrimCol(String elementName, Method propInfoGet, Class valueType) {
        super(elementName, propInfoGet, null, valueType, ElementInfo.Collection);
    }
}
