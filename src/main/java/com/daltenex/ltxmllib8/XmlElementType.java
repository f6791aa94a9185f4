package com.daltenex.ltxmllib8;

import java.io.Serializable;

/**
 * A nice way of saying an enumerated type without using the enumerated type keyword. </p>
 * 
 * This class enables us to know what kind of element is being processed, normal Elements or psuedo elements (choice, all, sequence).
 */
public class XmlElementType implements Serializable  {
    /**
     * Compared by identity with ==. An Element writes its own start and end tags, while a
     * PseudoElement only adds its children and attributes to the element that encloses it.
     */
    private static final long serialVersionUID = 6355915109741522754L;
  
    /**
     * A normal xml element (it means a custom class or a pseudo element of Custom Class or collection of Custom Class)
     */
    public static XmlElementType Element = new XmlElementType();
    
    /**
     * A element container, just used for the all, sequence and choices.
     */
    public static XmlElementType PseudoElement = new XmlElementType();
}
