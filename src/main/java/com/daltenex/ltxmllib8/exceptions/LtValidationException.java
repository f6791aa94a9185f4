package com.daltenex.ltxmllib8.exceptions;

/**
The exception that is thrown when there is a validation error.
  *
 */
public class LtValidationException extends LtException
{
	private static final long serialVersionUID = 1096200234948344452L;

    /**
     * Base of LtInvalidNamespaceException and LtInvalidValueException, so catching it covers both.
     */
    public LtValidationException ()
    {
        super ();
    }

    /**
     * @param s
     *            The exception message.
     */
    public LtValidationException (String s)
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
    public LtValidationException (String s, Exception ex)
    {
        // The inner exception's text goes into the message through LtException. It is not kept as
        // the cause.
        super (s, ex);
    }
}
