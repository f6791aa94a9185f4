/*
 * Describes an order element as an XML sequence for the library's binding. Getters and setters
 * hold each child's value, getClassInfo names the element and its group kind, and
 * getClassElementInfo maps each child name to its accessors, Java type and occurrence. The name
 * set in the constructor and the "order" passed in getClassInfo match. Tags live in a collection
 * created with the object and reached only through its getter.
 */
package com.daltenex.ltxmllib8.sample;

import com.daltenex.ltxmllib8.ElementInfo;
import com.daltenex.ltxmllib8.ParentElementInfo;
import com.daltenex.ltxmllib8.XmlElementGroupType;
import com.daltenex.ltxmllib8.XmlElementType;
import com.daltenex.ltxmllib8.data.ElementInfoAbsCls;
import com.daltenex.ltxmllib8.data.ElementInfoCls;
import com.daltenex.ltxmllib8.data.ElementInfoEnum;
import com.daltenex.ltxmllib8.data.ElementInfoPrim;
import com.daltenex.ltxmllib8.data.ElementInfoUntpd;
import com.daltenex.ltxmllib8.dom.XmlElement;

/** A sequence with one child of each kind. */
public class Order extends Bound {
    private String customer;
    private Integer quantity;
    /**
     * Created with the object and never replaced, since there is no setter. Its entry in
     * getClassElementInfo passes null for the setter, so the tag entry reaches this collection
     * only through getTags.
     */
    private ItemCol tags = new ItemCol("tag", 0, 2);
    private Note note;
    private Payment payment;
    private Level level;
    private Shape shape;
    /**
     * Holds a child that keeps no Java type of its own as a raw XmlElement. It is mapped by the
     * ElementInfoUntpd entry, which takes no value class.
     */
    private XmlElement extra;

    public Order() { setElementName("order"); }

    public String getCustomer() { return customer; }
    public void setCustomer(String customer) { this.customer = customer; }
    public Integer getQuantity() { return quantity; }
    public void setQuantity(Integer quantity) { this.quantity = quantity; }
    public ItemCol getTags() { return tags; }
    public Note getNote() { return note; }
    public void setNote(Note note) { this.note = note; }
    public Payment getPayment() { return payment; }
    public void setPayment(Payment payment) { this.payment = payment; }
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public Shape getShape() { return shape; }
    public void setShape(Shape shape) { this.shape = shape; }
    public XmlElement getExtra() { return extra; }
    public void setExtra(XmlElement extra) { this.extra = extra; }

    /**
     * The name passed here must match the setElementName call in the constructor. Sequence with
     * Element marks a real tag whose children come in a fixed order.
     */
    protected ParentElementInfo getClassInfo() { return info(XmlElementGroupType.Sequence, XmlElementType.Element, "order"); }

    protected ElementInfo[] getClassElementInfo() throws Exception {
        // Each entry names a child in the order the sequence declares them, with its getter and
        // setter found by property name, its value type, and whether it is Mandatory, Optional or
        // a Collection. Shape is abstract and cannot be created directly, so it gives
        // Shape.createFromXml as its factory instead of a class.
        return new ElementInfo[] {
                new ElementInfoPrim("customer", get("Customer"), set("Customer", String.class), String.class, ElementInfo.Mandatory),
                new ElementInfoPrim("quantity", get("Quantity"), set("Quantity", Integer.class), Integer.class, ElementInfo.Optional),
                new ElementInfoPrim("tag", get("Tags"), null, String.class, ElementInfo.Collection),
                new ElementInfoCls("note", get("Note"), set("Note", Note.class), Note.class, ElementInfo.Optional),
                new ElementInfoCls("payment", get("Payment"), set("Payment", Payment.class), Payment.class, ElementInfo.Mandatory),
                new ElementInfoEnum("level", get("Level"), set("Level", Level.class), Level.class, ElementInfo.Optional),
                new ElementInfoAbsCls("shape", get("Shape"), set("Shape", Shape.class), getClassFactoryCreateMethod(Shape.class.getName(), "createFromXml"),
                        ElementInfo.Optional),
                new ElementInfoUntpd("extra", get("Extra"), set("Extra", XmlElement.class), ElementInfo.Optional) };
    }
}
