package com.daltenex.ltxmllib8.exceptions;

/**
The exception that is thrown when there is an incorrect value.
  *
 */
public class LtInvalidValueException extends LtValidationException
{
	private static final long serialVersionUID = -3813701769167015867L;

    /**
     * Subclass of LtValidationException, so handlers for validation errors also catch value
     * errors.
     */
    public LtInvalidValueException ()
    {
        super ();
    }

    /**
     * @param s
     *            The exception message.
     */
    public LtInvalidValueException (String s)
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
    public LtInvalidValueException (String s, Exception ex)
    {
        // The inner exception's text goes into the message through LtException. It is not kept as
        // the cause.
        super (s, ex);
    }

}
