package com.daltenex.ltxmllib8;

import java.io.Serializable;

/**
 * A nice way of saying an enumerated type without using the enumerated type keyword. </p>
 * 
 * The kind of schema the XML was described with. Under a DTD element names are matched by their full name and no
 * xsi attributes are recognised.
 */
public class SchemaType implements Serializable {
    private static final long serialVersionUID = 2715406132207329310L;

    /**
     * The XML is described by an XML schema (XSD)
     */
    public static SchemaType XSD = new SchemaType();

    /**
     * The XML is described by a DTD
     */
    public static SchemaType DTD = new SchemaType();
}
