/*
 * Round trip of a purchase order: builds one with a nested address, writes it as indented XML with
 * LF line endings, parses that text into a new order and prints the fields it read back.
 */
package com.daltenex.ltxmllib8.example;

import com.daltenex.ltxmllib8.EOLType;
import com.daltenex.ltxmllib8.Encoding;
import com.daltenex.ltxmllib8.Formatting;
import com.daltenex.ltxmllib8.XmlSerializationContext;

/**
 * Writes a purchase order as indented XML, reads it back and prints both.
 */
public class Example {
    /**
     * Run the example
     * 
     * @param args - not used
     * @throws Exception
     */
    public static void main(String[] args) throws Exception {
        Address address = new Address();
        address.setStreet("1 Main Street");
        address.setCity("Springfield");
        PurchaseOrder order = new PurchaseOrder();
        order.setId("PO-1");
        // The ampersand is written escaped as &amp; in the element text and comes back as a plain
        // & when read.
        order.setCustomer("Ann & Bob");
        order.setQuantity(3);
        order.setAddress(address);

        String xml = order.toXml(true, Formatting.Indented, Encoding.UTF8, EOLType.LF, XmlSerializationContext.Default);
        System.out.println("Written:");
        System.out.println(xml);

        PurchaseOrder read = new PurchaseOrder();
        read.fromXml(xml, XmlSerializationContext.Default);
        // getAddress() is non-null here only because an address was written and read back.
        System.out.println("Read back: id=" + read.getId() + ", customer=" + read.getCustomer() + ", quantity=" + read.getQuantity() + ", address="
                + read.getAddress().getStreet() + ", " + read.getAddress().getCity());
    }
}
