package com.daltenex.ltxmllib8;

import java.io.Serializable;

/**
 * A nice way of saying an enumerated type without using the enumerated type keyword. </p> This class is used to determine what kind of element group we could be, Sequence, Choice, or All
 */
public class XmlElementGroupType implements Serializable  {
    /**
     * Instances are told apart only by identity. XmlGeneratedClass compares group types with ==,
     * and anything other than these three makes toXml and fromXml throw.
     */
    private static final long serialVersionUID = -1360092427737203835L;

    /**
     * Elements held within the class must be in this sequence
     */
    public static XmlElementGroupType Sequence = new XmlElementGroupType();

    /**
     * Only one of the elements held within the class can be present
     */
    public static XmlElementGroupType Choice = new XmlElementGroupType();

    /**
     * all of the elements held within the class must be present
     */
    public static XmlElementGroupType All = new XmlElementGroupType();
}
