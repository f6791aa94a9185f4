/*
 * Example of a generated class for the address element in the purchase order namespace, a sequence
 * of a mandatory street and a mandatory city, both plain strings. The class supplies the element's
 * description, and the child list finds the accessors by reflection through the class name, so
 * each child's text is read into and written out of these fields.
 */
package com.daltenex.ltxmllib8.example;

import com.daltenex.ltxmllib8.AttributeInfo;
import com.daltenex.ltxmllib8.ElementInfo;
import com.daltenex.ltxmllib8.ParentElementInfo;
import com.daltenex.ltxmllib8.XmlElementGroupType;
import com.daltenex.ltxmllib8.XmlElementType;
import com.daltenex.ltxmllib8.XmlGeneratedClass;
import com.daltenex.ltxmllib8.XmlObjectBase;
import com.daltenex.ltxmllib8.data.ElementInfoPrim;

/**
 * Example of a generated class: the element address, a sequence of street and city.
 */
public class Address extends XmlGeneratedClass {
    private static final long serialVersionUID = 1L;
    /**
     * Must stay equal to this class's full name, because the getters and setters are looked up by
     * it.
     */
    private static final String CLASS = "com.daltenex.ltxmllib8.example.Address";

    private String street;
    private String city;

    /**
     * A new, empty address
     */
    public Address() {
        setElementName("address");
    }

    /** @return the street */
    public String getStreet() { return street; }

    /** @param street - the street */
    public void setStreet(String street) { this.street = street; }

    /** @return the city */
    public String getCity() { return city; }

    /** @param city - the city */
    public void setCity(String city) { this.city = city; }

    /** {@inheritDoc} */
    public XmlObjectBase getBase() { return this; }

    /** {@inheritDoc} */
    public String getNamespace() { return PurchaseOrder.NAMESPACE; }

    /**
     * Resets both children to null, leaving an empty address.
     */
    protected void init() {
        street = null;
        city = null;
    }

    protected ParentElementInfo getClassInfo() {
        return new ParentElementInfo(XmlElementGroupType.Sequence, XmlElementType.Element, "address", PurchaseOrder.NAMESPACE, false, true, null, null);
    }

    protected ElementInfo[] getClassElementInfo() throws Exception {
        // Street comes before city, as the sequence writes them. Each setter's parameter type name
        // must match the setter's declared type for the lookup to find it.
        return new ElementInfo[] {
                new ElementInfoPrim("street", findGetterMethod(CLASS, "getStreet"), findSetterMethod(CLASS, "setStreet", "java.lang.String"),
                        String.class, ElementInfo.Mandatory),
                new ElementInfoPrim("city", findGetterMethod(CLASS, "getCity"), findSetterMethod(CLASS, "setCity", "java.lang.String"), String.class,
                        ElementInfo.Mandatory) };
    }

    protected AttributeInfo[] getClassAttributeInfo() {
        // The address has no attributes, so this is an empty array and not null.
        return new AttributeInfo[0];
    }
}
