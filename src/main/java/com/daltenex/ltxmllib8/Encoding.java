package com.daltenex.ltxmllib8;

import java.io.Serializable;

/**
 * A nice way of saying an enumerated type without using the enumerated type keyword. </p>
 * 
 * The character encoding named in the document header.
 */
public class Encoding implements Serializable {
    private static final long serialVersionUID = -7045823015588231948L;

    private final String name;

    /**
     * UTF-8
     */
    public static Encoding UTF8 = new Encoding("UTF-8");

    private Encoding(String name) {
        this.name = name;
    }

    /**
     * The name of the encoding as it is written in the document header
     */
    public String toString() {
        return name;
    }
}
