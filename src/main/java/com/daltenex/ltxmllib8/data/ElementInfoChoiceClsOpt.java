package com.daltenex.ltxmllib8.data;

import com.daltenex.ltxmllib8.ElementInfo;

import java.lang.reflect.Method;

/**
 * An optional alternative of a choice: a generated class child element that may be absent, so the choice may be
 * empty.
 */
public class ElementInfoChoiceClsOpt extends ElementInfoCls {
    /**
     * @param elementName - the name of the child element
     * @param propInfoGet - the getter of the value
     * @param propInfoSet - the setter of the value
     * @param valueType - the generated class
     */
    public ElementInfoChoiceClsOpt(String elementName, Method propInfoGet, Method propInfoSet, Class valueType) {
        super(elementName, propInfoGet, propInfoSet, valueType, ElementInfo.Optional);
    }
}
