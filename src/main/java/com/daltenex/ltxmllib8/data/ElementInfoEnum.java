package com.daltenex.ltxmllib8.data;

import java.lang.reflect.Method;

/**
 * A child element whose text is a generated enum, read through the enum's static fromString(String) and written with
 * its toString().
 */
public class ElementInfoEnum extends ElementInfoPrim {
    /**
     * @param elementName - the name of the child element
     * @param propInfoGet - the getter of the value (of the collection for Collection)
     * @param propInfoSet - the setter of the value (null for Collection)
     * @param enumType - the generated enum class
     * @param occurs - Mandatory, Optional or Collection
     */
    public ElementInfoEnum(String elementName, Method propInfoGet, Method propInfoSet, Class enumType, int occurs) {
        super(elementName, propInfoGet, propInfoSet, enumType, occurs);
    }
}
