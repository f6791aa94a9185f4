package com.daltenex.ltxmllib8.exceptions;

/**
 *  The exception that is thrown when there is an XML parsing error
 *
  */
public class LtXmlException extends LtException
{
	private static final long serialVersionUID = -7640993680248788845L;

    /**
     * The parse methods throw this when Xerces reports a SAX error or the element tree cannot be
     * built.
     */
    public LtXmlException ()
    {
        super ();
    }

    /**
     * @param s
     *            The exception message.
     */
    public LtXmlException (String s)
    {
        super (s);
    }

    /**
     *
     * @param s
     *            The exception message.
     * @param ex
     *            The inner exception.
     */
    public LtXmlException (String s, Exception ex)
    {
        // The wrapped SAX cause appears only as text in the message. getCause returns null.
        super (s, ex);
    }

}
