package com.daltenex.ltxmllib8;

import com.daltenex.ltxmllib8.dom.XmlElement;

/**
 * The outcome of reading one child element description from XML.
 */
public class XmlReturn {
    /**
     * true when the child was read (in a sequence, also when it may be absent)
     */
    public boolean Result;

    /**
     * The first child element that was not consumed (or null if none are left)
     */
    public XmlElement XmlChild;

    /**
     * @param result - the outcome
     * @param xmlChild - the first child element that was not consumed
     */
    public XmlReturn(boolean result, XmlElement xmlChild) {
        Result = result;
        XmlChild = xmlChild;
    }
}
