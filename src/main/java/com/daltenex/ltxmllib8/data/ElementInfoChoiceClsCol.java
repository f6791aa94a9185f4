package com.daltenex.ltxmllib8.data;

import com.daltenex.ltxmllib8.ElementInfo;

import java.lang.reflect.Method;

/**
 * A repeated alternative of a choice: a generated class child element held in a collection; the choice may be empty
 * when the collection's minimum is 0.
 */
public class ElementInfoChoiceClsCol extends ElementInfoCls {
    /**
     * @param elementName - the name of the child element
     * @param propInfoGet - the getter of the collection
     * @param valueType - the generated class
     */
    public ElementInfoChoiceClsCol(String elementName, Method propInfoGet, Class valueType) {
        super(elementName, propInfoGet, null, valueType, ElementInfo.Collection);
    }
}
