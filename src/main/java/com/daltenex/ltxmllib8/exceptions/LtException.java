package com.daltenex.ltxmllib8.exceptions;

/**
 *  Used for library exceptions.
 */
public class LtException extends Exception
{
    private static final long serialVersionUID = 318132295800556113L;

	public LtException ()
    {
        super();
    }

    /**
     *
     * @param s
     *            The exception message.
     */
    public LtException (String s)
    {
        super (s);
    }

    /**
     *
     * @param msg
     *            The exception message.
     * @param ex
     *            The inner exception.
     */
    public LtException (String msg, Exception ex)
    {
        // The inner exception is folded into the message on a new line and is not set as the
        // cause. ex must not be null, because toString is called on it.
        super (msg + "\n" + ex.toString ());
    }
}
