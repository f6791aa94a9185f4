/*
 * Lets an abstract Shape be read from XML by choosing a concrete class from the element's xsi:type
 * attribute.
 */
package com.daltenex.ltxmllib8.sample;

import com.daltenex.ltxmllib8.dom.XmlAttribute;
import com.daltenex.ltxmllib8.dom.XmlElement;
import com.daltenex.ltxmllib8.exceptions.LtInvalidValueException;

/** An abstract type, its factory makes the derived class the xsi:type names. */
public abstract class Shape extends Bound {
    /**
     * Returns a new Circle when xsi:type ends with Circle, so both Circle and a prefixed value
     * such as geo:Circle match. A missing attribute or any other value throws, naming the
     * element's local name.
     */
    public static Shape createFromXml(XmlElement element) throws LtInvalidValueException {
        XmlAttribute type = element.getAttributes().getItem("http://www.w3.org/2001/XMLSchema-instance", "type");
        if ((type != null) && type.getValue().endsWith("Circle")) {
            return new Circle();
        }
        throw new LtInvalidValueException("no shape for " + element.getLocalName());
    }
}
