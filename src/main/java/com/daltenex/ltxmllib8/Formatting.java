package com.daltenex.ltxmllib8;

import java.io.Serializable;

/**
 * A nice way of saying an enumerated type without using the enumerated type keyword. </p>
 * 
 * How the XML text is laid out when it is written.
 */
public class Formatting implements Serializable {
    private static final long serialVersionUID = -4512870631950416873L;

    /**
     * No white space is added, the document is written on one line
     */
    public static Formatting None = new Formatting();

    /**
     * Each element starts on a new line, indented by its depth
     */
    public static Formatting Indented = new Formatting();
}
