package com.daltenex.ltxmllib8.example;

import com.daltenex.ltxmllib8.AttributeInfo;
import com.daltenex.ltxmllib8.ElementInfo;
import com.daltenex.ltxmllib8.ParentElementInfo;
import com.daltenex.ltxmllib8.XmlElementGroupType;
import com.daltenex.ltxmllib8.XmlElementType;
import com.daltenex.ltxmllib8.XmlGeneratedClass;
import com.daltenex.ltxmllib8.XmlObjectBase;
import com.daltenex.ltxmllib8.data.ElementInfoCls;
import com.daltenex.ltxmllib8.data.ElementInfoPrim;

/**
 * Example of a generated class: the root element purchaseOrder, with an id attribute and a sequence of customer, an
 * optional quantity and an address.
 */
public class PurchaseOrder extends XmlGeneratedClass {
    private static final long serialVersionUID = 1L;
    private static final String CLASS = "com.daltenex.ltxmllib8.example.PurchaseOrder";

    /**
     * The namespace of the example's elements
     */
    public static final String NAMESPACE = "urn:example:orders";

    private String id;
    private String customer;
    private Integer quantity;
    private Address address;

    /**
     * A new, empty purchase order
     */
    public PurchaseOrder() {
        setElementName("purchaseOrder");
    }

    /** @return the id attribute */
    public String getId() { return id; }

    /** @param id - the id attribute */
    public void setId(String id) { this.id = id; }

    /** @return the customer */
    public String getCustomer() { return customer; }

    /** @param customer - the customer */
    public void setCustomer(String customer) { this.customer = customer; }

    /** @return the quantity, or null */
    public Integer getQuantity() { return quantity; }

    /** @param quantity - the quantity, or null */
    public void setQuantity(Integer quantity) { this.quantity = quantity; }

    /** @return the address */
    public Address getAddress() { return address; }

    /** @param address - the address */
    public void setAddress(Address address) { this.address = address; }

    /** {@inheritDoc} */
    public XmlObjectBase getBase() { return this; }

    /** {@inheritDoc} */
    public String getNamespace() { return NAMESPACE; }

    protected void init() {
        id = null;
        customer = null;
        quantity = null;
        address = null;
    }

    protected ParentElementInfo getClassInfo() {
        return new ParentElementInfo(XmlElementGroupType.Sequence, XmlElementType.Element, "purchaseOrder", NAMESPACE, false, true, null, null);
    }

    protected ElementInfo[] getClassElementInfo() throws Exception {
        return new ElementInfo[] {
                new ElementInfoPrim("customer", findGetterMethod(CLASS, "getCustomer"), findSetterMethod(CLASS, "setCustomer", "java.lang.String"),
                        String.class, ElementInfo.Mandatory),
                new ElementInfoPrim("quantity", findGetterMethod(CLASS, "getQuantity"), findSetterMethod(CLASS, "setQuantity", "java.lang.Integer"),
                        Integer.class, ElementInfo.Optional),
                new ElementInfoCls("address", findGetterMethod(CLASS, "getAddress"),
                        findSetterMethod(CLASS, "setAddress", "com.daltenex.ltxmllib8.example.Address"), Address.class, ElementInfo.Mandatory) };
    }

    protected AttributeInfo[] getClassAttributeInfo() throws Exception {
        return new AttributeInfo[] { new AttributeInfo("id", null, true, findGetterMethod(CLASS, "getId"),
                findSetterMethod(CLASS, "setId", "java.lang.String")) };
    }
}
