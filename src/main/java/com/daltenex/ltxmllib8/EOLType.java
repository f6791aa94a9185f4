package com.daltenex.ltxmllib8;

import java.io.Serializable;

/**
 * A nice way of saying an enumerated type without using the enumerated type keyword. </p>
 * 
 * The line ending written between the lines of indented XML.
 */
public class EOLType implements Serializable {
    private static final long serialVersionUID = 8853129470425138632L;

    private final String eol;

    /**
     * Lines end with a line feed
     */
    public static EOLType LF = new EOLType("\n");

    /**
     * Lines end with a carriage return and a line feed
     */
    public static EOLType CRLF = new EOLType("\r\n");

    private EOLType(String eol) {
        this.eol = eol;
    }

    /**
     * The characters that end a line
     */
    public String toString() {
        return eol;
    }
}
