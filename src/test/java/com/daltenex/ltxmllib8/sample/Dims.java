/*
 * Bound class whose children form an All group: the tests read width and height in either order
 * and write width first. width is mandatory and held as a primitive int; height is optional and
 * held as an Integer that stays null when absent.
 */
package com.daltenex.ltxmllib8.sample;

import com.daltenex.ltxmllib8.ElementInfo;
import com.daltenex.ltxmllib8.ParentElementInfo;
import com.daltenex.ltxmllib8.XmlElementGroupType;
import com.daltenex.ltxmllib8.XmlElementType;
import com.daltenex.ltxmllib8.data.ElementInfoPrim;

/** An All group: children in any order. */
public class Dims extends Bound {
    private int width;
    private Integer height;

    public Dims() { setElementName("dims"); }

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public Integer getHeight() { return height; }
    public void setHeight(Integer height) { this.height = height; }

    protected ParentElementInfo getClassInfo() { return info(XmlElementGroupType.All, XmlElementType.Element, "dims"); }

    protected ElementInfo[] getClassElementInfo() throws Exception {
        return new ElementInfo[] { new ElementInfoPrim("width", get("Width"), set("Width", int.class), int.class, ElementInfo.Mandatory),
                new ElementInfoPrim("height", get("Height"), set("Height", Integer.class), Integer.class, ElementInfo.Optional) };
    }
}
