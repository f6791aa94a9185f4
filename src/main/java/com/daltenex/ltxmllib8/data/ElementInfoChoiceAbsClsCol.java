package com.daltenex.ltxmllib8.data;

import com.daltenex.ltxmllib8.ElementInfo;

import java.lang.reflect.Method;

/**
 * A repeated alternative of a choice: an abstract class child element held in a collection; the choice may be empty
 * when the collection's minimum is 0.
 */
public class ElementInfoChoiceAbsClsCol extends ElementInfoAbsCls {
    /**
     * @param elementName - the name of the child element
     * @param propInfoGet - the getter of the collection
     * @param classFactory - the static factory method of the abstract class
     */
    public ElementInfoChoiceAbsClsCol(String elementName, Method propInfoGet, Method classFactory) {
        super(elementName, propInfoGet, null, classFactory, ElementInfo.Collection);
    }
}
