package com.daltenex.ltxmllib8;

/**
 * Implemented by generated classes whose element may be nil (xsi:nil="true"). A nil element is written with the nil
 * attribute and no children or text.
 */
public interface INillable {
    /**
     * Is the element nil
     * 
     * @return true when the element is nil
     */
    public boolean getIsNil();

    /**
     * Set whether the element is nil
     * 
     * @param isNil - true to make the element nil
     */
    public void setIsNil(boolean isNil);
}
