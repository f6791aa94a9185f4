package com.daltenex.ltxmllib8;

import com.daltenex.ltxmllib8.data.ElementInfoAll;
import com.daltenex.ltxmllib8.dom.XmlAttribute;
import com.daltenex.ltxmllib8.dom.XmlDocumentXerces;
import com.daltenex.ltxmllib8.dom.XmlElement;
import com.daltenex.ltxmllib8.exceptions.LtException;
import com.daltenex.ltxmllib8.exceptions.LtValidationException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This is the root class that all generated xml class extend, it's provides a large amount of the shared functionalty they need
 */
public abstract class XmlGeneratedClass extends XmlObjectBase {
    private static final long serialVersionUID = -3460033901224600511L;

    /**
     * Get the info describing the current class
     * 
     * @return - the info for the current class
     * @throws Exception
     */
    protected abstract ParentElementInfo getClassInfo() throws Exception;

    /**
     * Get the info describing the children of the current class
     * 
     * @return - list of the children for the current class
     * @throws Exception
     */
    protected abstract ElementInfo[] getClassElementInfo() throws Exception;

    /**
     * Attributes of this class. processAttributesFromXml keeps one found flag per entry, matched
     * by position in this array.
     */
    protected abstract AttributeInfo[] getClassAttributeInfo() throws Exception;

    
    /**
     * Call implement to setup of the state of the object prior to fromXml (typically to reset attributes to null primitives like booapns)
     * In may cases this init may be empty
     */
    protected abstract void init();

    /**
     * Get the attributes for this class and its base classes, there will be no children inside this element
     * 
     * @param xmlDoc - the destincation xml document
     * @param context - the serilization context
     * @exception LtException
     * @exception IOException
     */
    protected void attributesToXml(XmlTextWriter xmlDoc, XmlSerializationContext context) throws LtException, IOException {
        try {
            // only do this if the element name is different to the class name 
            // and there are base classes
            if (getClassInfo().HasBaseClasses && getElementName().equals(getClassInfo().ElementName) == false) {
                xmlDoc.writeAttributeType(getClassInfo().ElementNamespace, getClassInfo().ElementName);
            }

            // convert the attribute for this class and the base classes to XML
            processAttributesToXml(context, getClassElementInfo(), getClassAttributeInfo(), xmlDoc);
        } catch (LtException ex) {
            // LtException and IOException pass through unchanged; only other failures, such as
            // reflection errors, are wrapped.
            throw ex;
        } catch (IOException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new LtException("Failed to convert attributes to XML", ex);
        }

    }

    /**
     * Get the elements for the class
     * 
     * @param xmlDoc - the doc we are adding the new element to
     * @param isRoot - is it the root object
     * @param namespaceURI - the namespace of the element that we are encoding
     * @param context
     * @param isChoice
     * @throws LtException
     * @throws IOException
     * @throws LtValidationException
     */
    protected void toXml(XmlTextWriter xmlDoc, boolean isRoot, String namespaceURI, XmlSerializationContext context, boolean isChoice) throws LtException,
            IOException {
        try {
            // Only a real Element opens its own tag. A PseudoElement writes straight into the tag
            // its parent already has open.
            if (getClassInfo().ElementType == XmlElementType.Element) {
                // the first go at the module is the root
                if (isRoot) {

                    // make sure any custom PIs are added
                    for (int i = 0; i < context.getProcessingInstructions().size(); i++) {
                        // Processing instructions go out before the root start tag, in list order.
                        xmlDoc.WritePI(context.getProcessingInstructions().get(i));
                    }

                    // add the namespace aliases
                    for (String alias : context.getNamespaceAliases().getAliases()) {
                        // Aliases are registered before the start element is written so they are
                        // declared on the root.
                        xmlDoc.addNamespace(alias, context.getNamespaceAliases().getNamespaceURI(alias));
                    }

                    // add the default namespace
                    String defaultNamespaceURI = context.getDefaultNamespaceURI();
                    // A null or empty default namespace means none is declared.
                    if ((defaultNamespaceURI != null) && (defaultNamespaceURI.equals("") == false)) {
                        xmlDoc.setDefaultNamespace(defaultNamespaceURI);
                    }
                }// fi

                // deal with the element name and namespace, before Attributes
                // and non attribute elements
                xmlDoc.writeStartElement(getElementName(), namespaceURI);

                // if this is the root and there are attributes to add
                if (isRoot) {
                    // we do this for rootoverides that are set-up explictly by the calling code
                    toXml(context.getAdditionalRootAttributes(), xmlDoc, false, namespaceURI, context, isChoice);
                }

                // Now get the attributes
                attributesToXml(xmlDoc, context);

                // if this is the root and we are in line then we need to embed the schema
                if ((isRoot == true) && (context.getInLineSchema() != null)) {
                    // The inline schema is written after the attributes, so it becomes the first
                    // child of the root.
                    xmlDoc.WriteInlineSchema(context.getInLineSchema());
                }
            }

            // A nil element gets the nil attribute and no children or text, but is still closed
            // below.
            boolean isNil = false;
            if (this instanceof INillable) {
                isNil = ((INillable) this).getIsNil();
            }

            if (isNil == true) {
                xmlDoc.writeAttributeNil();
            } else {
                // now do the elements
                // note we have to do he elements AFTER the attributes, because the
                // elements
                // close the element start tag
                // process the elements based on the group type
                if (getClassInfo().ElementGroupType == XmlElementGroupType.Sequence) {
                    // Each group method writes this class's children in its own way; the group
                    // type comes from getClassInfo().
                    processElementSeqToXml(context, getClassElementInfo(), xmlDoc);
                } else if (getClassInfo().ElementGroupType == XmlElementGroupType.Choice) {
                    processElementChoiceToXml(context, getClassElementInfo(), xmlDoc, isChoice);
                } else if (getClassInfo().ElementGroupType == XmlElementGroupType.All) {
                    processElementAllToXml(context, getClassElementInfo(), xmlDoc);
                } else {
                    // The catch below turns this into an LtValidationException naming the element.
                    throw new Exception("Unknown Group Type " + getClassInfo().ElementGroupType.toString());
                }

                if (getClassInfo().PropInfoElementTextGet != null) {
                    // Element text is written after the child elements.
                    xmlDoc.writeString((String) getClassInfo().PropInfoElementTextGet.invoke(this));
                }
            }

            // close the element if
            if (getClassInfo().ElementType == XmlElementType.Element) {
                // Closed only for an Element, matching the start tag written above.
                xmlDoc.writeEndElement();
            }
        }// try
        catch (Exception ex) {
            // Every failure, including LtException and IOException, reaches the caller as an
            // LtValidationException naming the element.
            throw new com.daltenex.ltxmllib8.exceptions.LtValidationException("Failed to convert the element [" + getElementName() + "] to XML", ex);
        }
    }

    /**
     * Create a new class based of the node passed in. Note the Element is the node that describes the structure of the new class, the child is just handy to
     * speed processing
     * 
     * @param xmlElement
     *            - the parent XML node
     * @param child
     *            - the first child (or null if no children)
     * @param context
     *            - the context for the current serialisation
     * @param isChoice
     *            - is this part of a choice (some times we need to know)
     * @return the next child (or null if no more children)
     * @throws LtException
     */
    protected XmlElement fromXml(XmlElement xmlElement, XmlElement child, XmlSerializationContext context, boolean isChoice) throws LtException {

        // If nothing is consumed, the same child is handed back to the caller.
        XmlElement nextChild = child;

        // init() runs before anything is read, so values from an earlier use are reset before this
        // element is applied.
        try {
            // Before we start designed to be overriden ( but not necessary)
            init();

            if (getClassInfo().ElementType == XmlElementType.Element) {
                // For DTD schemas the full name, prefix included, is kept; otherwise only the
                // local name.
                if (context.getSchemaType() == SchemaType.DTD) {
                    setElementName(xmlElement.getName());
                } else {
                    setElementName(xmlElement.getLocalName());
                }
            }

            // Get the attributes - throw if its undefined if that is the way we
            // are setup
            processAttributesFromXml(context, getClassAttributeInfo(), xmlElement, getClassInfo().FromXmlFailIfAttributeUnknown);

            // The nil state is read only after attribute processing above, which sets it through
            // setIsNil when a nil attribute is present.
            boolean isNil = false;
            if (this instanceof INillable) {
                isNil = ((INillable) this).getIsNil();
            }

            // a nil element has no child elements to process
            if (isNil == false) {
                if (getClassInfo().ElementGroupType == XmlElementGroupType.Sequence) {
                    // The group method returns the first child it did not consume, so the caller
                    // can continue with the siblings.
                    nextChild = processElementSeqFromXml(context, xmlElement, child, getClassInfo().ElementType);
                } else if (getClassInfo().ElementGroupType == XmlElementGroupType.Choice) {
                    nextChild = processElementChoiceFromXml(context, xmlElement, child, getClassInfo().ElementType, isChoice);
                } else if (getClassInfo().ElementGroupType == XmlElementGroupType.All) {
                    nextChild = processElementAllFromXml(context, xmlElement, child, getClassInfo().ElementType);
                } else {
                    throw new Exception("Unknow Group Type " + getClassInfo().ElementGroupType.toString());
                }

                if (getClassInfo().PropInfoElementTextSet != null) {
                    // Element text is applied after the children have been processed.
                    getClassInfo().PropInfoElementTextSet.invoke(this, xmlElement.getElementText());
                }
            }

        } catch (Exception ex) {
            // The message uses the local name even for DTD schemas.
            throw new com.daltenex.ltxmllib8.exceptions.LtValidationException("Failed to process the element [" + xmlElement.getLocalName() + "]", ex);
        }

        return nextChild;
    }

    /**
     * Read this object from XML text, its root element is this object's element
     * 
     * @param xml - the XML text
     * @param context - the context for the serialisation
     * @throws LtException
     * @throws IOException
     */
    public void fromXml(String xml, XmlSerializationContext context) throws LtException, IOException {
        XmlDocumentXerces xmlDoc = new XmlDocumentXerces(context);
        xmlDoc.parse(new StringReader(xml));
        fromXml(xmlDoc.getDocumentElement(), xmlDoc.getDocumentElement().getFirstChildElement(), context, false);
    }

    /**
     * Class.forName cannot load primitive names such as "int", so these are mapped by hand. Any
     * other attType must be a fully qualified class name, e.g. "java.lang.String". Any lookup
     * failure is wrapped in an LtException naming className.method(attType).
     */
    protected static Method findSetterMethod(String className, String method, String attType) throws Exception {
        try {
            Class cls = Class.forName(className);
            Class args = null;

            // map the primitive type names to their classes
            if (attType.equals("boolean")) {
                args = boolean.class;
            } else if (attType.equals("byte")) {
                args = byte.class;
            } else if (attType.equals("short")) {
                args = short.class;
            } else if (attType.equals("int")) {
                args = int.class;
            } else if (attType.equals("long")) {
                args = long.class;
            } else if (attType.equals("float")) {
                args = float.class;
            } else if (attType.equals("double")) {
                args = double.class;
            } else {
                args = Class.forName(attType);
            }

            return cls.getMethod(method, args);
        } catch (Exception ex) {
            throw new LtException("Fatal Error - Failed to find the method " + className + "." + method + "(" + attType + ")", ex);
        }
    }

    /**
     * Get a getter method for using java reflection
     * 
     * @param className - the name of the class to crawl
     * @param method - the method of the class to search for
     * @return the Method object that represents the method
     * @throws Exception
     */
    protected static Method findGetterMethod(String className, String method) throws Exception {
        try {
            Class cls = Class.forName(className);
            return cls.getMethod(method);
        } catch (Exception ex) {
            throw new LtException("Fatal Error - Failed to find the method " + className + "." + method + "()", ex);
        }
    }

    /**
     * Get method to access Enumerated values in Java
     * 
     * @param typeName
     *            - the name of the class to crawl
     * @return the Method object that represents the method
     * @throws Exception
     */
    protected static Method getEnumFromString(String typeName) throws Exception {
        try {
            Class cls = Class.forName(typeName);
            return cls.getMethod("fromString", String.class);
        } catch (Exception ex) {
            throw new LtException("Fatal Error - Failed to find the method " + typeName + ".fromString(String)", ex);
        }
    }

    /**
     * Get the static factory method of a class that creates an object from an XmlElement
     * 
     * @param className
     * @param method
     * @return the Method object that represents the factory method
     * @throws Exception
     */
    protected static Method getClassFactoryCreateMethod(String className, String method) throws Exception {
        try {
            Class cls = Class.forName(className);
            // The factory method must take exactly one XmlElement parameter.
            // create a factory to get our new object
            return cls.getMethod(method, XmlElement.class);
        } catch (Exception ex) {
            throw new LtException("Fatal Error - Failed to find the method " + className + "." + method + "(com.daltenex.ltxmllib8.dom.XmlElement)", ex);
        }
    }

    /**
     * Internal routine: Convert attributes from XML
     * 
     * @param context
     * @param attributeInfo
     * @param xmlElement
     * @throws LtValidationException
     * @throws Exception
     */
    final protected void processAttributesFromXml(XmlSerializationContext context, AttributeInfo[] attributeInfo, XmlElement xmlElement, boolean failIfUnknownAttributes)
            throws Exception {
        // ok[i] becomes true once attributeInfo[i] has taken an attribute. It runs parallel to
        // attributeInfo.
        boolean[] ok = new boolean[attributeInfo.length];
        boolean done = false;
        boolean isNil = false;

        // Read the only the attributes we can handel
        for (int i = 0; i < xmlElement.getAttributes().getLength(); i++) {
            XmlAttribute xmlAttr = xmlElement.getAttributes().getItem(i);

            done = false;

            // Namespace declarations are skipped entirely; they are not attributes of the class.
            if (xmlAttr.isNamespaceAttribute(context) == false) {
                // check the none name space attrributes
                if (xmlAttr.isNilAttribute(context) == false) {

                    // we need to itterate the list of possible attributes and
                    // see it matches one of them
                    for (int i2 = 0; (done == false) && (i2 < attributeInfo.length); i2++) {
                        // The first AttributeInfo that accepts the attribute wins; later ones are
                        // not tried.
                        done = attributeInfo[i2].attributeFromXml(context, this, xmlAttr);
                        if (done) {
                            ok[i2] = true;
                        }// fi
                    }// for

                    // so we check if we are to be strict on unknowns and the
                    // attribute did not match one of the
                    // WellKnownAttributes, then throw
                    if ((done == false) && (failIfUnknownAttributes == true) && (context.getIgnoreUnknownAttributes() == false)) {
                        // An unknown attribute is rejected only when the class asks for it and the
                        // context does not ignore unknown attributes.
                        throw new LtValidationException("Unexpected Attribute [" + xmlAttr.getLocalName() + "] found.");
                    }// fi

                } else {
                    // check if this is nillable, if so is the value correct
                    if (this instanceof INillable) {
                        // The nil attribute is accepted only on INillable classes, and on any
                        // other class it throws.
                        isNil = false;
                        // Only "true" or "false", in any case, are accepted. Any other value
                        // throws.
                        if (xmlAttr.getValue().equalsIgnoreCase("true")) {
                            isNil = true;
                        } else if (xmlAttr.getValue().equalsIgnoreCase("false")) {
                            isNil = false;
                        } else {
                            throw new LtValidationException("Unexpected Value for Attribute [" + xmlAttr.getLocalName() + "] found.");
                        }

                        ((INillable) this).setIsNil(isNil);
                    } else {
                        // so we are an abolsutly unexpected attrbute
                        throw new LtValidationException("Unexpected Attribute [" + xmlAttr.getLocalName() + "] found.");
                    }
                }
            }
        }

        // finally check all of the required attributes were present (if present, we cant tell, just validate them)
        for (int i = 0; i < attributeInfo.length; i++) {
            // Every AttributeInfo is validated, seen or not, so required attributes that are
            // missing are reported only after all attributes have been read.
            attributeInfo[i].validate(context, ok[i]);
        }
    }

    /**
     * Process the elements in a choice, pass the first object we can
     * 
     * @param context
     *            - the context we are processing
     * @param xmlElement
     *            - the element we processing the children of (a normal element or pseudo)
     * @param currentXmlElement
     *            - the child we want to start at
     * @param currentElementType
     *            - is the xmlElement we are parsing a real element or pseudo element
     * @return - the first xml element we could not process (or null)
     * @throws Exception
     */
    final protected XmlElement processElementChoiceFromXml(XmlSerializationContext context, XmlElement xmlElement, XmlElement currentXmlElement,
            XmlElementType currentElementType, boolean isChoice) throws Exception {
        boolean done = false; // set to true, when finished
        XmlReturn xr = null;
        XmlElement startElem = currentXmlElement;

        // The loop repeats only while unknowns are ignored, nothing has matched, children remain
        // and this is a real element. Each pass skips one sibling. For children x then a, where a
        // matches, the first pass skips x and the second matches a.
        do {
            // we do this in the order they were entered, as the first matching
            // element wins
            for (int i2 = 0; i2 < getClassElementInfo().length; i2++) {
                // Infos are tried in declared order and the first with Result true wins. XmlChild
                // is the next child that has not been consumed.
                xr = getClassElementInfo()[i2].elementFromXml(context, this, xmlElement, currentXmlElement, getNamespace(), currentElementType);

                currentXmlElement = xr.XmlChild;
                done = xr.Result;

                if (done) {
                    break;
                }
            }

            if (currentXmlElement != null) {
                // we failed, but if we are ignoring the unknowns we can skip it
                if ((context.getIgnoreUnknownElements() == true) && (done == false)) {
                    // A pseudo element never skips children; skipping is left to the real element
                    // that encloses it.
                    if (currentElementType == XmlElementType.Element) {
                        // if this is a real element we can skip it
                        currentXmlElement = currentXmlElement.getNextSiblingElement();
                    }
                }
            }

        } while (context.getIgnoreUnknownElements() && (done == false) && (currentXmlElement != null) && (currentElementType == XmlElementType.Element));

        // if we havnt resolved the choice then lets find out if there are
        // optional elements
        if ((done != true) && (isChoice == false)) {
            // restore the point if we can continue to the next collection of items
            if ((currentElementType == XmlElementType.PseudoElement) && (context.getIgnoreUnknownElements() == true)) {
                // A pseudo element that matched nothing puts the position back, so the enclosing
                // group can retry from the same child.
                currentXmlElement = startElem;
            }

            // A missing choice is an error only for a real element that is not itself inside a
            // choice, has no optional alternative, and whose context does not ignore missing
            // choices.
            if ((currentElementType == XmlElementType.Element) && (doesElementContainOptionalElements(getClassElementInfo()) == false)
                    && (context.getIgnoreMissingChoice() == false)) {
                // we got to the end of the choices and we could not find
                // anything that fits the pattern
                throw new com.daltenex.ltxmllib8.exceptions.LtValidationException("No child elements within the element [" + xmlElement.getLocalName()
                        + "] were populated. The element represents a choice, so one and only one element should be populated. "
                        + "The element contained no sutable child elements");
            }
        }

        // uh-oh we have children left over - lets throw away, or throw
        if ((currentElementType == XmlElementType.Element) && (currentXmlElement != null) && (context.getIgnoreUnknownElements() == false)) {
            // Children left after the group are an error for a real element unless unknown
            // elements are ignored.
            throw new com.daltenex.ltxmllib8.exceptions.LtValidationException("Failed read all the elements held within the element [" + xmlElement.getLocalName()
                    + "]. The unexpected element [" + currentXmlElement.getLocalName() + "] remains un processed");
        }

        return currentXmlElement; // done
    }

    /**
     * Process the elements in a All lists, only complete if they all work
     * 
     * @param context
     *            - the context we are processing
     * @param xmlElement
     *            - the element we processing the children of (a normal element or pseudo)
     * @param currentElement
     *            - the child we want to start at
     * @param currentElementType
     *            - is the xmlElement we are parsing a real element or pseudo element
     * @return - the first xml element we could not process (or null)
     * @throws Exception
     */
    final protected XmlElement processElementAllFromXml(XmlSerializationContext context, XmlElement xmlElement, XmlElement currentElement,
            XmlElementType currentElementType) throws Exception {
        // startElem is returned when the group fails, so the caller sees nothing consumed.
        XmlElement startElem = currentElement;
        XmlElement passStartElement = null;
        XmlReturn xr = null;

        // keep track of who we found
        boolean[] found = new boolean[getClassElementInfo().length];

        // we do this in the order defined in the class, note that this means
        // that we have to run through the list of elements
        // multiple times, but as we dont know who we will find first we have no
        // choice
        while ((currentElement != null) && (passStartElement != currentElement)) {
            // The loop stops when children run out or a full pass consumes nothing, so order does
            // not matter. For infos a, b and children b, a: pass one matches b, pass two matches
            // a.
            passStartElement = currentElement;
            // lets look for all the elements
            for (int i2 = 0; i2 < getClassElementInfo().length; i2++) {
                // we dont try unessecarly again once categorised
                if (found[i2] == false) {
                    // An info already found is not tried again.
                    xr = getClassElementInfo()[i2].elementFromXml(context, this, xmlElement, currentElement, getNamespace(), currentElementType);

                    found[i2] = xr.Result;
                    currentElement = xr.XmlChild;

                }// fi
            }// for
        }

        // if any of the elements is not valid, go back to where we started
        for (int i = 0; i < getClassElementInfo().length; i++) {
            // Every entry must be an ElementInfoAll or the cast throws. One failed validate makes
            // the whole group unmatched and returns the start.
            if (((ElementInfoAll) getClassElementInfo()[i]).validate(context, this, found[i], (currentElementType == XmlElementType.Element)) == false) {
                return startElem;
            }
        }

        // uh-oh we have children left over - lets throw away, or throw
        if ((currentElementType == XmlElementType.Element) && (currentElement != null) && (context.getIgnoreUnknownElements() == false)) {
            // Children left after the group are an error for a real element unless unknown
            // elements are ignored.
            throw new com.daltenex.ltxmllib8.exceptions.LtValidationException("Failed read all the elements held within the element [" + xmlElement.getLocalName()
                    + "]. The unexpected element [" + currentElement.getLocalName() + "] remains un processed");
        }

        return currentElement; // done
    }

    /**
     * Process the element in a sequence, only complete if they all work
     * 
     * @param context
     *            - the context we are processing
     * @param xmlElement
     *            - the element we processing the children of (a normal element or pseudo)
     * @param currentXmlElement
     *            - the child we want to start at
     * @param currentElementType
     *            - is the xmlElement we are parsing a real element or pseudo element
     * @return - the first xml element we could not process (or null)
     * @throws Exception
     */
    final protected XmlElement processElementSeqFromXml(XmlSerializationContext context, XmlElement xmlElement, XmlElement currentXmlElement,
            XmlElementType currentElementType) throws Exception {
        XmlElement startElem = currentXmlElement;
        XmlReturn xmlRtn = null;
        boolean ok = false;

        // we do this in the order defined in the class
        int i2 = 0;
        // Infos are matched strictly in order. On failure with unknowns ignored, one sibling is
        // skipped and the same info is tried again. For infos a, b and children a, x, b: a
        // matches, b fails on x, x is skipped, then b matches.
        while (i2 < getClassElementInfo().length) {
            xmlRtn = getClassElementInfo()[i2].elementFromXml(context, this, xmlElement, currentXmlElement, getNamespace(), currentElementType);

            // is this a valid item
            ok = xmlRtn.Result;
            currentXmlElement = xmlRtn.XmlChild;
            if (ok == false) {
                // we must get past unknowns in sequnce
                if ((context.getIgnoreUnknownElements() == true) && (currentXmlElement != null)) {
                    // skip the unknown element and try the same item again
                    currentXmlElement = currentXmlElement.getNextSiblingElement();
                } else {
                    // Failure hands back the starting child, so the caller sees nothing consumed.
                    return startElem;
                }
            } else {
                i2++;
            }// fi
        }// while

        // uh-oh we have children left over - lets throw away, or throw
        if ((currentElementType == XmlElementType.Element) && (currentXmlElement != null) && (context.getIgnoreUnknownElements() == false)) {
            // Children left after the sequence are an error for a real element unless unknown
            // elements are ignored.
            throw new com.daltenex.ltxmllib8.exceptions.LtValidationException("Failed read all the elements held within the element [" + xmlElement.getLocalName()
                    + "]. The unexpected element [" + currentXmlElement.getLocalName() + "] remains un processed");
        }

        return currentXmlElement; // done
    }

    /**
     * Internal routine: Convert attributes to XML
     * 
     * @param context
     * @param attributeInfo
     * @param xmlDoc
     * @throws LtValidationException
     * @throws Exception
     */
    final protected void processAttributesToXml(XmlSerializationContext context, ElementInfo[] elementInfo, AttributeInfo[] attributeInfo, XmlTextWriter xmlDoc)
            throws Exception {
        // save the attributes
        for (int i = 0; i < attributeInfo.length; i++) {
            // This class's own attributes go first, then those of its pseudo children, all on the
            // same open element.
            attributeInfo[i].attributeToXml(context, this, xmlDoc);
        }

        // Once we got the attibutes we can save the pseudo children
        for (int i = 0; i < elementInfo.length; i++) {
            elementInfo[i].pseudoChildAttributeToXml(context, this, xmlDoc);
        }// for

    }

    /**
     * Process the elements in a choice, pass the first object we can
     * 
     * @param context
     * @param elementInfo
     * @param xmlDoc
     * @param isChoice
     * @throws LtInvalidStateException
     * @throws LtValidationException
     * @throws Exception
     */
    final protected void processElementChoiceToXml(XmlSerializationContext context, ElementInfo[] elementInfo, XmlTextWriter xmlDoc, boolean isChoice)
            throws Exception {
        boolean done = false;

        // we do this in the order they are declared, as the frist try wins
        for (int i2 = 0; i2 < elementInfo.length; i2++) {
            // The first info that writes something ends the loop; later infos are never written
            // even if they hold values.
            done = elementInfo[i2].elementToXml(context, this, xmlDoc);
            if (done == true) {
                break;
            }
        }

        // if we could not find anything and we are not optional throw
        if ((done != true) && (doesElementContainOptionalElements(elementInfo) == false) && (isChoice == false) && (context.getIgnoreMissingChoice() == false)) {
            // Throws only when nothing was written, no alternative is optional, this is not nested
            // in a choice, and the context does not ignore missing choices.
            throw new com.daltenex.ltxmllib8.exceptions.LtValidationException(
                    "This element is a choice, and as such must have at one (and only one) valid item, currently there are none set");
        }
    }

    /**
     * Process the elements in a All lists, only complete if they all work
     * 
     * @param context
     * @param elementInfo
     * @param xmlDoc
     * @throws LtInvalidStateException
     * @throws LtValidationException
     * @throws Exception
     */
    final protected void processElementAllToXml(XmlSerializationContext context, ElementInfo[] elementInfo, XmlTextWriter xmlDoc) throws Exception {
        // we do this in the order they are declared
        for (int i2 = 0; i2 < elementInfo.length; i2++) {
            // The result is ignored; an info that writes nothing is not an error here.
            elementInfo[i2].elementToXml(context, this, xmlDoc);
            // its fine if we could not do anything, it might be optional, we
            // cant tell here as there might be lable elemets, so we just try,
            // else we could check all min/max occurs
        }
    }

    /**
     * Process the element in a sequence, only complete if they all work
     * 
     * @param context
     * @param elementInfo
     * @param xmlDoc
     * @throws LtInvalidStateException
     * @throws LtValidationException
     * @throws Exception
     */
    final protected void processElementSeqToXml(XmlSerializationContext context, ElementInfo[] elementInfo, XmlTextWriter xmlDoc) throws Exception {
        for (int i = 0; i < elementInfo.length; i++) {
            // The result is ignored; infos are written strictly in declared order.
            elementInfo[i].elementToXml(context, this, xmlDoc);
            // its fine if we could not do anything, it might be optional, we
            // cant tell here as there might be lable elemets, so we just try,
            // else we could check all min/max occurs
        }
    }

    /**
     * Checks for optional elements when a Choice
     * 
     * @param elementInfo
     * @return true if one of the elements is optional
     * @throws com.daltenex.ltxmllib8.exceptions.LtException
     * @throws java.lang.reflect.InvocationTargetException
     * @throws java.lang.IllegalAccessException
     */
    private boolean doesElementContainOptionalElements(ElementInfo[] elementInfo) throws LtException,
            InvocationTargetException, IllegalAccessException {
        try {
            // Classes must match exactly; subclasses of these are not counted. A collection counts
            // as optional only when its minOccurs is 0, read through its no-argument getter on
            // this object. The Opt kinds always count as optional.
            for (int i = 0; i < elementInfo.length; i++) {
                // Choice colection is optional when its minimum is 0
                if (((elementInfo[i].getClass().equals(Class.forName("com.daltenex.ltxmllib8.data.ElementInfoChoicePrimCol")) == true)
                        || (elementInfo[i].getClass().equals(Class.forName("com.daltenex.ltxmllib8.data.ElementInfoChoiceClsCol")) == true)
                        || (elementInfo[i].getClass().equals(Class.forName("com.daltenex.ltxmllib8.data.ElementInfoChoiceAbsClsCol")) == true)
                        || (elementInfo[i].getClass().equals(Class.forName("com.daltenex.ltxmllib8.data.ElementInfoChoiceEnumCol")) == true) || (elementInfo[i]
                        .getClass().equals(Class.forName("com.daltenex.ltxmllib8.data.ElementInfoChoiceUntpdCol")) == true))
                ) {
                    if (((XmlCollectionBase) elementInfo[i].PropInfoGet.invoke(this)).getMinOccurs() == 0) {
                        return true;
                    }
                }

                if (// Choice Primitve Optional can be "" or nothing - either of these
                        // are acceptable.
                        (elementInfo[i].getClass().equals(Class.forName("com.daltenex.ltxmllib8.data.ElementInfoChoicePrimOpt")) == true)
                        || (elementInfo[i].getClass().equals(Class.forName("com.daltenex.ltxmllib8.data.ElementInfoChoiceClsOpt")) == true)
                        || (elementInfo[i].getClass().equals(Class.forName("com.daltenex.ltxmllib8.data.ElementInfoChoiceAbsClsOpt")) == true)
                        || (elementInfo[i].getClass().equals(Class.forName("com.daltenex.ltxmllib8.data.ElementInfoChoiceEnumOpt")) == true)
                        || (elementInfo[i].getClass().equals(Class.forName("com.daltenex.ltxmllib8.data.ElementInfoChoiceUntpdOpt")) == true)) {
                    return true;
                }
            }
        } catch (ClassNotFoundException ex) {
            // There is going to be coding error if we are here
            throw new com.daltenex.ltxmllib8.exceptions.LtException(
                    "Coding error in doesElementContainOptionalElements, report to Acme Software support", ex);
        }
        // false when no entry is optional, including for an empty array.
        return false;
    }
}
