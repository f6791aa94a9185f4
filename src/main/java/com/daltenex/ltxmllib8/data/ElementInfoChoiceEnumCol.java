package com.daltenex.ltxmllib8.data;

import com.daltenex.ltxmllib8.ElementInfo;

import java.lang.reflect.Method;

/**
 * A repeated alternative of a choice: an enum child element held in a collection; the choice may be empty when the
 * collection's minimum is 0.
 */
public class ElementInfoChoiceEnumCol extends ElementInfoEnum {
    /**
     * @param elementName - the name of the child element
     * @param propInfoGet - the getter of the collection
     * @param enumType - the generated enum class
     */
    public ElementInfoChoiceEnumCol(String elementName, Method propInfoGet, Class enumType) {
        super(elementName, propInfoGet, null, enumType, ElementInfo.Collection);
    }
}
