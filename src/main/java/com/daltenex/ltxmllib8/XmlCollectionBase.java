package com.daltenex.ltxmllib8;

import com.daltenex.ltxmllib8.exceptions.LtException;
import com.daltenex.ltxmllib8.exceptions.LtInvalidParamException;
import com.daltenex.ltxmllib8.exceptions.LtInvalidStateException;
import com.daltenex.ltxmllib8.exceptions.LtValidationException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 
 * The base class for all generated classes that are collections, it provides a whole lot of shared
 * functionalty to the generated collection classes
 */
public abstract class XmlCollectionBase extends XmlObjectBase {
    private static final long serialVersionUID = 586707790863741521L;
    protected ArrayList _coll = null;
    protected ArrayList _eventSinks = null;
    protected int _minOccurs = 0;
    /**
     * Upper bound of -1 means no upper limit; validateCount skips the maximum check for it.
     */
    protected int _maxOccurs = -1;

    /**
     * The default constructor, it cant be accessed from code (it protected)
     */
    protected XmlCollectionBase() {
        // Both lists are created up front so count(), remove() and event firing never meet a null
        // list.
        _coll = new ArrayList();
        _eventSinks = new ArrayList();
    }

    protected XmlCollectionBase(String elementName, int minOccurs, int maxOccurs) {
        _coll = new ArrayList();
        _eventSinks = new ArrayList();
        setElementName(elementName);
        _minOccurs = minOccurs;
        _maxOccurs = maxOccurs;
    }

    /**
     * A standard clone, this is the deep version
     */
    public Object clone() throws CloneNotSupportedException {
        XmlCollectionBase newColl = null;

        try {
            // The clone gets its own list holding the same items and an empty listener list, so
            // adding to or removing from one never changes the other.
            newColl = (XmlCollectionBase) super.clone();

            // we must do this explictly as we dont want the clone to refer to
            // same _coll
            newColl._coll = new ArrayList(_coll);
            newColl._eventSinks = new ArrayList();
        } catch (CloneNotSupportedException e) {
            // We know we are cloneable
            e.printStackTrace();
            throw new InternalError();
        }

        return newColl;
    }

    /**
     * Get the number of items in the collection
     * 
     * @return the number of items
     */
    public int count() {
        return _coll.size();
    }

    /**
     * Reset the collection to have nothing inside
     * 
     * @throws LtInvalidStateException
     *             if a listener refuses a removal; the items after it are left in place
     */
    public void clear() throws LtInvalidStateException {
        try {
            // Items are removed one at a time from index 0 so each removal goes through remove()
            // and fires the change event to every listener.
            while (count() > 0) {
                remove(0);
            }
        } catch (LtInvalidParamException e) {
            // index 0 is always in range while count() > 0
        }
    }

    /**
     * Get a item within this collection, you will need to cast it to the correct type
     * 
     * @param index
     *            the index within the collection
     * @return the object that was requested
     */
    public Object get(int index) {
        return _coll.get(index);
    }

    /**
     * Remove item for the list at the index
     * 
     * @param index
     *            the index of the item to remove
     */
    public void remove(int index) throws LtInvalidParamException, LtInvalidStateException {
        // Valid indexes are 0 to count() - 1; with 3 items, 0, 1 and 2 are accepted and 3 or -1
        // throw before anything is removed.
        if ((index > (count() - 1)) || (index < 0)) {
            throw new LtInvalidParamException("index " + index + "is out of range, use 0 - " + count());
        }

        _coll.remove(index);
        // Listeners are told only after the item has left the list, so they see the new count.
        fireOnCollectionChange();
    }

    /**
     * Validate the count, even of validation is turned off
     * 
     * @param context
     *            - the serialization context we are using
     * @throws LtValidationException
     */
    public void validateCount(XmlSerializationContext context) throws LtValidationException {
        // When the context ignores invalid counts, no check is made at all. The maximum is tested
        // before the minimum. With minOccurs 1 and maxOccurs 3, counts 0 and 4 throw and 1 to 3
        // pass.
        if (context.getIgnoreInvalidCollectionCounts() == false) {
            if ((count() > _maxOccurs) && (_maxOccurs != -1)) {
                throw new LtValidationException("The Maximum number of [" + getElementName()
                        + "] elements allowed in this collection is " + _maxOccurs);
            } else if (count() < _minOccurs) {
                throw new LtValidationException("The Minimum number of [" + getElementName()
                        + "] elements allowed in this collection is " + _minOccurs);
            }
        }
    }

    /**
     * Get a iterator to access the children of this collection
     */
    public final Iterator getIterator() {
        return _coll.iterator();
    }



    /**
     * {@inheritDoc}
     */
    @Override
    public XmlObjectBase getBase() {
        return this;
    }

    /**
     * Get the attributes from the colection items
     */
    protected void attributesToXml(XmlTextWriter xmlDoc, XmlSerializationContext context) throws LtException, IOException
    {
        // Each item writes its attributes onto the element currently open in xmlDoc, in list
        // order.
        for (Iterator i = _coll.iterator(); i.hasNext();) {
            super.attributesToXml((XmlObjectBase) i.next(), xmlDoc, context);
        }
    }


    /**
     * Write the collection items, each as an element named after this collection
     */
    protected void toXml(XmlTextWriter xmlDoc, boolean isRoot, String namespaceURI, XmlSerializationContext context, boolean isChoice)
            throws LtException, IOException {
        for (Iterator i = _coll.iterator(); i.hasNext();) {
            XmlObjectBase item = (XmlObjectBase) i.next();
            item.setElementName(getElementName());
            super.toXml(item, xmlDoc, isRoot, namespaceURI, context, isChoice);
        }
    }

    /**
     * Event for collection change
     */
    protected void fireOnCollectionChange() throws LtInvalidStateException {
        // Sinks are notified in the order they were added. A sink added twice is notified twice,
        // and removeEventListener takes away only its first entry.
        Iterator iter = _eventSinks.iterator();
        while (iter.hasNext()) {
            onCollectionChange((XmlObjectBase) iter.next(), this);

        }
    }

    /**
     * Validation - the minimum number of items allowed for the collection
     */
    public int getMinOccurs() {
        return _minOccurs;
    }

    /**
     * Validation - the maximum number of items allowed for the collection
     */
    public int getMaxOccurs() {
        return _maxOccurs;
    }
    
    /**
     * Add a new event listener, sink will have OnCollectionChange() raised on it.
     * @param sink - the sink to be added
     */
    public void addEventListener(XmlObjectBase sink){_eventSinks.add(sink);}
    
    /**
     * Remove a event listener, sink  will no longer have OnCollectionChange() raised on it.
     * @param sink - the sink to be removed
     */
    public void removeEventListener(XmlObjectBase sink){_eventSinks.remove(sink);}
    

}
