package com.daltenex.ltxmllib8;

import com.daltenex.ltxmllib8.exceptions.LtException;
import com.daltenex.ltxmllib8.exceptions.LtInvalidStateException;

import java.io.IOException;
import java.io.Serializable;

/**
 * The root of every generated class and collection, it knows the element name the object is written under and how to
 * write the object as XML text.
 */
public abstract class XmlObjectBase implements Serializable, Cloneable {
    private static final long serialVersionUID = 4702515379286730117L;

    private String _elementName = null;

    /**
     * Get the name of the element this object is written as
     * 
     * @return the element name
     */
    public String getElementName() {
        return _elementName;
    }

    /**
     * Set the name of the element this object is written as
     * 
     * @param elementName - the element name
     */
    public void setElementName(String elementName) {
        _elementName = elementName;
    }

    /**
     * Get the base object
     * 
     * @return the base object
     */
    public abstract XmlObjectBase getBase();

    /**
     * Get the namespace of the child elements of this object
     * 
     * @return the namespace URI
     */
    public abstract String getNamespace();

    /**
     * Write the attributes of this object on the element that is open in xmlDoc
     * 
     * @param xmlDoc - the destination xml document
     * @param context - the serialization context
     * @throws LtException
     * @throws IOException
     */
    protected abstract void attributesToXml(XmlTextWriter xmlDoc, XmlSerializationContext context) throws LtException, IOException;

    /**
     * Write this object as XML
     * 
     * @param xmlDoc - the doc we are adding the new element to
     * @param isRoot - is it the root object
     * @param namespaceURI - the namespace of the element that we are encoding
     * @param context - the serialization context
     * @param isChoice - is this part of a choice
     * @throws LtException
     * @throws IOException
     */
    protected abstract void toXml(XmlTextWriter xmlDoc, boolean isRoot, String namespaceURI, XmlSerializationContext context, boolean isChoice)
            throws LtException, IOException;

    /**
     * Write the attributes of another object on the element that is open in xmlDoc
     */
    protected void attributesToXml(XmlObjectBase obj, XmlTextWriter xmlDoc, XmlSerializationContext context) throws LtException, IOException {
        obj.attributesToXml(xmlDoc, context);
    }

    /**
     * Write another object as XML, nothing is written when obj is null
     */
    protected void toXml(XmlObjectBase obj, XmlTextWriter xmlDoc, boolean isRoot, String namespaceURI, XmlSerializationContext context, boolean isChoice)
            throws LtException, IOException {
        if (obj != null) {
            obj.toXml(xmlDoc, isRoot, namespaceURI, context, isChoice);
        }
    }

    /**
     * Raise onCollectionChange(coll) on sink
     */
    protected void onCollectionChange(XmlObjectBase sink, XmlCollectionBase coll) throws LtInvalidStateException {
        sink.onCollectionChange(coll);
    }

    /**
     * Event raised when a collection this object listens to changes, override it to react to the change
     * 
     * @param coll - the collection that changed
     * @throws LtInvalidStateException
     */
    protected void onCollectionChange(XmlCollectionBase coll) throws LtInvalidStateException {
        // by default a change needs no action
    }

    /**
     * Write this object as an XML document, its element is the root and it is in the namespace getNamespace returns
     * 
     * @param includeDocHeader - start with the xml declaration
     * @param formatting - indented or flat
     * @param encoding - the encoding named in the header
     * @param eolType - the line ending of indented output
     * @param context - the serialization context
     * @return the XML text
     * @throws LtException
     * @throws IOException
     */
    public String toXml(boolean includeDocHeader, Formatting formatting, Encoding encoding, EOLType eolType, XmlSerializationContext context)
            throws LtException, IOException {
        XmlTextWriter xmlDoc = new XmlTextWriter(formatting, encoding, eolType);
        if (includeDocHeader) {
            xmlDoc.writeDocHeader();
        }
        toXml(xmlDoc, true, getNamespace(), context, false);
        return xmlDoc.toString();
    }
}
