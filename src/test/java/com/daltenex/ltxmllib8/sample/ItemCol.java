/*
 * Collection for the tests: add appends to the base's list and then raises the change event, so
 * listeners see a count that includes the new item.
 */
package com.daltenex.ltxmllib8.sample;

import com.daltenex.ltxmllib8.XmlCollectionBase;
import com.daltenex.ltxmllib8.exceptions.LtInvalidStateException;

/** A generated collection. */
public class ItemCol extends XmlCollectionBase {
    public ItemCol(String elementName, int minOccurs, int maxOccurs) { super(elementName, minOccurs, maxOccurs); }

    public void add(Object item) throws LtInvalidStateException {
        _coll.add(item);
        fireOnCollectionChange();
    }

    public String getNamespace() { return Bound.NS; }
}
