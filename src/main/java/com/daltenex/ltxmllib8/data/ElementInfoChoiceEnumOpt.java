package com.daltenex.ltxmllib8.data;

import com.daltenex.ltxmllib8.ElementInfo;

import java.lang.reflect.Method;

/**
 * An optional alternative of a choice: an enum child element that may be absent, so the choice may be empty.
 */
public class ElementInfoChoiceEnumOpt extends ElementInfoEnum {
    /**
     * @param elementName - the name of the child element
     * @param propInfoGet - the getter of the value
     * @param propInfoSet - the setter of the value
     * @param enumType - the generated enum class
     */
    public ElementInfoChoiceEnumOpt(String elementName, Method propInfoGet, Method propInfoSet, Class enumType) {
        super(elementName, propInfoGet, propInfoSet, enumType, ElementInfo.Optional);
    }
}
