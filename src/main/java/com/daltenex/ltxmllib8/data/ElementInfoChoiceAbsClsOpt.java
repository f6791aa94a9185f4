package com.daltenex.ltxmllib8.data;

import com.daltenex.ltxmllib8.ElementInfo;

import java.lang.reflect.Method;

/**
 * An optional alternative of a choice: an abstract class child element that may be absent, so the choice may be
 * empty.
 */
public class ElementInfoChoiceAbsClsOpt extends ElementInfoAbsCls {
    /**
     * @param elementName - the name of the child element
     * @param propInfoGet - the getter of the value
     * @param propInfoSet - the setter of the value
     * @param classFactory - the static factory method of the abstract class
     */
    public ElementInfoChoiceAbsClsOpt(String elementName, Method propInfoGet, Method propInfoSet, Method classFactory) {
        super(elementName, propInfoGet, propInfoSet, classFactory, ElementInfo.Optional);
    }
}
