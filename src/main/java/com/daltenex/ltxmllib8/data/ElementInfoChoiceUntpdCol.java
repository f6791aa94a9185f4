package com.daltenex.ltxmllib8.data;

import com.daltenex.ltxmllib8.ElementInfo;

import java.lang.reflect.Method;

/**
 * A repeated alternative of a choice: an untyped child element held in a collection; the choice may be empty when the
 * collection's minimum is 0.
 */
public class ElementInfoChoiceUntpdCol extends ElementInfoUntpd {
    /**
     * @param elementName - the name of the child element
     * @param propInfoGet - the getter of the collection
     */
    public ElementInfoChoiceUntpdCol(String elementName, Method propInfoGet) {
        super(elementName, propInfoGet, null, ElementInfo.Collection);
    }
}
