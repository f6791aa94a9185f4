package com.daltenex.ltxmllib8.exceptions;

/**
The exception that is thrown when there is an incorrect namespace.
  *
 */
public class LtInvalidNamespaceException extends LtValidationException
{
	private static final long serialVersionUID = 4632837617193310234L;

    /**
     * Subclass of LtValidationException, so handlers for validation errors also catch namespace
     * errors.
     */
    public LtInvalidNamespaceException ()
    {
        super ();
    }

    /**
     * @param s
     *            The exception message.
     */
    public LtInvalidNamespaceException (String s)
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
    public LtInvalidNamespaceException (String s, Exception ex)
    {
        // The inner exception's text goes into the message through LtException. It is not kept as
        // the cause.
        super (s, ex);
    }

}
