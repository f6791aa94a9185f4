package com.daltenex.ltxmllib8.data;

import com.daltenex.ltxmllib8.ElementInfo;

import java.lang.reflect.Method;

/**
 * An optional alternative of a choice: an untyped child element that may be absent, so the choice may be empty.
 */
public class ElementInfoChoiceUntpdOpt extends ElementInfoUntpd {
    /**
     * @param elementName - the name of the child element
     * @param propInfoGet - the getter of the value
     * @param propInfoSet - the setter of the value
     */
    public ElementInfoChoiceUntpdOpt(String elementName, Method propInfoGet, Method propInfoSet) {
        super(elementName, propInfoGet, propInfoSet, ElementInfo.Optional);
    }
}
