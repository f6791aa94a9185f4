package com.daltenex.ltxmllib8.exceptions;

/**
The exception that is thrown when there is an invalid parameter.
*
 */
public class LtInvalidParamException extends LtException
{       
	
		private static final long serialVersionUID = 6761700760205330463L;

    /**
     * Extends LtException directly, not LtValidationException, so validation handlers do not catch
     * it.
     */
    public LtInvalidParamException ()
    {
        super ();
    }

    /**
     *
     * @param s
     *            The exception message.
     */
    public LtInvalidParamException (String s)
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
    public LtInvalidParamException (String s, Exception ex)
    {
        // The inner exception's text goes into the message through LtException. It is not kept as
        // the cause.
        super (s, ex);
    }
}
