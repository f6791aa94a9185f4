/*
 * Subclass of Shape bound to the element Circle. The round trips show it written under the
 * parent's element name with xsi:type Circle, and its one mandatory radius child maps to a
 * primitive double.
 */
package com.daltenex.ltxmllib8.sample;

import com.daltenex.ltxmllib8.ElementInfo;
import com.daltenex.ltxmllib8.ParentElementInfo;
import com.daltenex.ltxmllib8.XmlElementGroupType;
import com.daltenex.ltxmllib8.XmlElementType;
import com.daltenex.ltxmllib8.data.ElementInfoPrim;

/** Derived from Shape. */
public class Circle extends Shape {
    private double radius;

    public Circle() { setElementName("Circle"); }

    public double getRadius() { return radius; }
    public void setRadius(double radius) { this.radius = radius; }

    protected ParentElementInfo getClassInfo() {
        return new ParentElementInfo(XmlElementGroupType.Sequence, XmlElementType.Element, "Circle", NS, true, true, null, null);
    }

    protected ElementInfo[] getClassElementInfo() throws Exception {
        return new ElementInfo[] { new ElementInfoPrim("radius", get("Radius"), set("Radius", double.class), double.class, ElementInfo.Mandatory) };
    }
}
