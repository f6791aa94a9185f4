package com.daltenex.ltxmllib8.exceptions;

/**
The exception that is thrown when there is an invalid object state.
  *
 */
public class LtInvalidStateException extends LtException
{        
	private static final long serialVersionUID = -2834082412998202873L;

    /**
     * Extends LtException directly, not LtValidationException, so validation handlers do not catch
     * it.
     */
    public LtInvalidStateException ()
    {
        super ();
    }

    /**
     *
     * @param s
     *            The exception message.
     */
    public LtInvalidStateException (String s)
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
    public LtInvalidStateException (String s, Exception ex)
    {
        // The inner exception's text goes into the message through LtException. It is not kept as
        // the cause.
        super (s, ex);
    }
}
