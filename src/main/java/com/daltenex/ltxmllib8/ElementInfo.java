package com.daltenex.ltxmllib8;

import com.daltenex.ltxmllib8.dom.XmlElement;
import com.daltenex.ltxmllib8.exceptions.LtInvalidValueException;
import com.daltenex.ltxmllib8.exceptions.LtValidationException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;

/**
 * Describes one child element of a generated class: its name, how its value is got and set, and whether it is
 * mandatory, optional or repeated. The kind of value is given by the subclasses in com.daltenex.ltxmllib8.data. The
 * group the child sits in (sequence, choice or all) is read from the parent's class info, so one description serves
 * every group. Children are in the namespace of their parent (XmlObjectBase.getNamespace).
 */
public abstract class ElementInfo {
    /**
     * The child must be present
     */
    public static final int Mandatory = 0;

    /**
     * The child may be absent, its getter returns null
     */
    public static final int Optional = 1;

    /**
     * The child repeats, its items are held in the XmlCollectionBase that PropInfoGet returns
     */
    public static final int Collection = 2;

    /**
     * The name of the child element (null for a pseudo element)
     */
    public String ElementName;

    /**
     * The getter of the value, or of the collection
     */
    public Method PropInfoGet;

    /**
     * The setter of the value (null for a collection)
     */
    public Method PropInfoSet;

    /**
     * The class of the value (of one item for a collection), null where the kind needs none
     */
    public Class ValueType;

    /**
     * Mandatory, Optional or Collection
     */
    public int Occurs;

    /**
     * Describe a child element
     */
    protected ElementInfo(String elementName, Method propInfoGet, Method propInfoSet, Class valueType, int occurs) {
        ElementName = elementName;
        PropInfoGet = propInfoGet;
        PropInfoSet = propInfoSet;
        ValueType = valueType;
        Occurs = occurs;
    }

    /**
     * Write one value (or a whole collection)
     */
    protected abstract void valueToXml(XmlSerializationContext context, XmlGeneratedClass parent, Object value, XmlTextWriter xmlDoc) throws Exception;

    /**
     * Read one value from its element
     */
    protected abstract Object valueFromXml(XmlSerializationContext context, XmlElement xmlChild) throws Exception;

    /**
     * Write the child, an absent value (null or an empty collection) writes nothing
     * 
     * @return true when something was written
     */
    public boolean elementToXml(XmlSerializationContext context, XmlGeneratedClass parent, XmlTextWriter xmlDoc) throws Exception {
        Object value = PropInfoGet.invoke(parent);
        if (Occurs == Collection) {
            ((XmlCollectionBase) value).validateCount(context);
            if (((XmlCollectionBase) value).count() == 0) {
                return false;
            }
        } else if (value == null) {
            return false;
        }
        valueToXml(context, parent, value, xmlDoc);
        return true;
    }

    /**
     * Read the child (all of its items for a collection) starting at xmlChild. A missing mandatory child (or a
     * collection short of its minimum) is an error under a real element in a sequence, once no unknown sibling is
     * left to skip; under a pseudo element it only makes the result false.
     * 
     * @return Result: in a sequence true when read or allowed to be absent, in a choice or all group true when read;
     *         XmlChild: the first child not consumed
     */
    public XmlReturn elementFromXml(XmlSerializationContext context, XmlGeneratedClass parent, XmlElement xmlParent, XmlElement xmlChild,
            String namespace, XmlElementType parentElementType) throws Exception {
        boolean inSequence = (parent.getClassInfo().ElementGroupType == XmlElementGroupType.Sequence);
        boolean read = false;
        XmlElement next = xmlChild;
        XmlElement prev;
        do {
            prev = next;
            next = readItem(context, parent, xmlParent, prev, namespace);
            read = read || (next != prev);
        } while ((Occurs == Collection) && (next != prev) && (next != null));

        boolean complete = isComplete(context, parent, read);
        if (complete && read && (Occurs == Collection)) {
            collection(parent).validateCount(context);
        }
        if ((complete == false) && (inSequence || read) && (parentElementType == XmlElementType.Element)
                && ((context.getIgnoreUnknownElements() == false) || (next == null))) {
            throwMissing(context, parent);
        }
        return new XmlReturn(complete && (inSequence || read), next);
    }

    /**
     * A pseudo element child writes its attributes on the parent's element
     */
    public void pseudoChildAttributeToXml(XmlSerializationContext context, XmlGeneratedClass parent, XmlTextWriter xmlDoc) throws Exception {
        Object value = PropInfoGet.invoke(parent);
        if (isPseudo(value)) {
            ((XmlObjectBase) value).attributesToXml(xmlDoc, context);
        }
    }

    /**
     * Read one item, when xmlChild is this child's element its value is stored
     * 
     * @return the first child not consumed (xmlChild when nothing was read)
     */
    protected XmlElement readItem(XmlSerializationContext context, XmlGeneratedClass parent, XmlElement xmlParent, XmlElement xmlChild, String namespace)
            throws Exception {
        if ((xmlChild == null)
                || (isNameMatch(context, ElementName, namespace, xmlChild.getName(), xmlChild.getLocalName(), xmlChild.getNamespaceURI()) == false)) {
            return xmlChild;
        }
        store(parent, valueFromXml(context, xmlChild));
        return xmlChild.getNextSiblingElement();
    }

    /**
     * The collection of a repeated child
     */
    protected XmlCollectionBase collection(XmlGeneratedClass parent) throws Exception {
        return (XmlCollectionBase) PropInfoGet.invoke(parent);
    }

    /**
     * Set the value, or add it to the collection
     */
    protected void store(XmlGeneratedClass parent, Object value) throws Exception {
        if (Occurs == Collection) {
            XmlCollectionBase coll = collection(parent);
            coll._coll.add(value);
            coll.fireOnCollectionChange();
        } else {
            PropInfoSet.invoke(parent, value);
        }
    }

    /**
     * Is the child satisfied: read, optional, or a collection within its minimum
     */
    protected boolean isComplete(XmlSerializationContext context, XmlGeneratedClass parent, boolean read) throws Exception {
        if (Occurs == Collection) {
            XmlCollectionBase coll = collection(parent);
            return context.getIgnoreInvalidCollectionCounts() || (coll.count() >= coll.getMinOccurs());
        }
        return read || (Occurs == Optional);
    }

    /**
     * Throw the LtValidationException for a missing child
     */
    protected void throwMissing(XmlSerializationContext context, XmlGeneratedClass parent) throws Exception {
        if (Occurs == Collection) {
            collection(parent).validateCount(context);
        }
        throw new LtValidationException("The mandatory element [" + ElementName + "] is missing");
    }

    /**
     * Write a child generated class (or a collection of them): a real element under ElementName, a pseudo element
     * into the parent's element
     */
    protected void classToXml(XmlSerializationContext context, XmlGeneratedClass parent, XmlObjectBase child, XmlTextWriter xmlDoc) throws Exception {
        boolean pseudo = isPseudo(child);
        if (pseudo == false) {
            child.setElementName(ElementName);
        }
        child.toXml(xmlDoc, false, parent.getNamespace(), context, pseudo && (parent.getClassInfo().ElementGroupType == XmlElementGroupType.Choice));
    }

    /**
     * Read a child generated class from its own element
     */
    protected Object classFromXml(XmlSerializationContext context, XmlGeneratedClass child, XmlElement xmlChild) throws Exception {
        child.fromXml(xmlChild, xmlChild.getFirstChildElement(), context, false);
        return child;
    }

    /**
     * Read a pseudo element child from the children of xmlParent, starting at xmlChild; it is stored when it consumed
     * any
     * 
     * @return the first child not consumed
     */
    protected XmlElement pseudoFromXml(XmlSerializationContext context, XmlGeneratedClass parent, XmlGeneratedClass child, XmlElement xmlParent,
            XmlElement xmlChild) throws Exception {
        XmlElement next = child.fromXml(xmlParent, xmlChild, context, parent.getClassInfo().ElementGroupType == XmlElementGroupType.Choice);
        if (next != xmlChild) {
            store(parent, child);
        }
        return next;
    }

    /**
     * The items of a collection, or the value alone
     */
    protected static Iterator items(Object value) {
        return (value instanceof XmlCollectionBase) ? ((XmlCollectionBase) value).getIterator() : Collections.singleton(value).iterator();
    }

    /**
     * Is the value a pseudo element generated class (or a collection of them)
     */
    protected static boolean isPseudo(Object value) throws Exception {
        if (value instanceof XmlCollectionBase) {
            XmlCollectionBase coll = (XmlCollectionBase) value;
            value = (coll.count() > 0) ? coll.get(0) : null;
        }
        return (value instanceof XmlGeneratedClass) && (((XmlGeneratedClass) value).getClassInfo().ElementType == XmlElementType.PseudoElement);
    }

    /**
     * Is the value a pseudo element choice
     */
    protected static boolean isPseudoChoice(Object value) throws Exception {
        return isPseudo(value) && (((XmlGeneratedClass) value).getClassInfo().ElementGroupType == XmlElementGroupType.Choice);
    }

    /**
     * Does a name found in the XML match: by local name and namespace (null and "" alike), or under a DTD by full name
     */
    protected static boolean isNameMatch(XmlSerializationContext context, String name, String namespace, String foundName, String foundLocalName,
            String foundNamespace) {
        if (context.getSchemaType() == SchemaType.DTD) {
            return name.equals(foundName);
        }
        return name.equals(foundLocalName) && ((namespace == null) ? "" : namespace).equals((foundNamespace == null) ? "" : foundNamespace);
    }

    /**
     * Convert text to a value of the type: String, a primitive or its wrapper, or a generated enum (through its
     * fromString)
     * 
     * @param name - the element or attribute the text came from, for the error
     * @throws LtInvalidValueException when the text is not a value of the type
     */
    protected static Object fromText(String text, Class type, String name) throws Exception {
        try {
            String value = text.trim();
            if (type == String.class) {
                return text;
            } else if ((type == boolean.class) || (type == Boolean.class)) {
                if (value.equals("true") || value.equals("1")) {
                    return Boolean.TRUE;
                } else if (value.equals("false") || value.equals("0")) {
                    return Boolean.FALSE;
                }
                throw new IllegalArgumentException("not a boolean");
            } else if ((type == byte.class) || (type == Byte.class)) {
                return Byte.valueOf(value);
            } else if ((type == short.class) || (type == Short.class)) {
                return Short.valueOf(value);
            } else if ((type == int.class) || (type == Integer.class)) {
                return Integer.valueOf(value);
            } else if ((type == long.class) || (type == Long.class)) {
                return Long.valueOf(value);
            } else if ((type == float.class) || (type == Float.class)) {
                return Float.valueOf(value);
            } else if ((type == double.class) || (type == Double.class)) {
                return Double.valueOf(value);
            }
            return XmlGeneratedClass.getEnumFromString(type.getName()).invoke(null, text);
        } catch (IllegalArgumentException | InvocationTargetException ex) {
            throw new LtInvalidValueException("The value [" + text + "] of [" + name + "] is not a valid " + type.getName(), ex);
        }
    }
}
