package com.daltenex.ltxmllib8.data;

import com.daltenex.ltxmllib8.XmlGeneratedClass;
import com.daltenex.ltxmllib8.XmlObjectBase;
import com.daltenex.ltxmllib8.XmlSerializationContext;
import com.daltenex.ltxmllib8.XmlTextWriter;
import com.daltenex.ltxmllib8.dom.XmlElement;

import java.lang.reflect.Method;

/**
 * A child that is a generated class: a real element, or a pseudo element (a nested sequence, choice or all group)
 * whose children and attributes belong to the parent's element.
 */
public class ElementInfoCls extends ElementInfoAll {
    /**
     * @param elementName - the name of the child element (null for a pseudo element)
     * @param propInfoGet - the getter of the value (of the collection for Collection)
     * @param propInfoSet - the setter of the value (null for Collection)
     * @param valueType - the generated class, it is made with its public no argument constructor
     * @param occurs - Mandatory, Optional or Collection
     */
    public ElementInfoCls(String elementName, Method propInfoGet, Method propInfoSet, Class valueType, int occurs) {
        super(elementName, propInfoGet, propInfoSet, valueType, occurs);
    }

    /**
     * {@inheritDoc}
     */
    protected XmlElement readItem(XmlSerializationContext context, XmlGeneratedClass parent, XmlElement xmlParent, XmlElement xmlChild, String namespace)
            throws Exception {
        XmlGeneratedClass child = (XmlGeneratedClass) ValueType.newInstance();
        if (isPseudo(child)) {
            return pseudoFromXml(context, parent, child, xmlParent, xmlChild);
        }
        return super.readItem(context, parent, xmlParent, xmlChild, namespace);
    }

    /**
     * A missing pseudo element choice is also complete when the context ignores missing choices
     */
    protected boolean isComplete(XmlSerializationContext context, XmlGeneratedClass parent, boolean read) throws Exception {
        return super.isComplete(context, parent, read) || (context.getIgnoreMissingChoice() && isPseudoChoice(ValueType.newInstance()));
    }

    /**
     * {@inheritDoc}
     */
    protected void valueToXml(XmlSerializationContext context, XmlGeneratedClass parent, Object value, XmlTextWriter xmlDoc) throws Exception {
        classToXml(context, parent, (XmlObjectBase) value, xmlDoc);
    }

    /**
     * {@inheritDoc}
     */
    protected Object valueFromXml(XmlSerializationContext context, XmlElement xmlChild) throws Exception {
        return classFromXml(context, (XmlGeneratedClass) ValueType.newInstance(), xmlChild);
    }
}
