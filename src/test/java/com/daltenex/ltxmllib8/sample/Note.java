/*
 * Bound class with three attributes and text content, nillable through the isNil flag of
 * INillable. getClassInfo passes the Text getter and setter, so the element's text maps to the
 * text property. id is required; priority, an Integer, and level, an enum, are optional.
 */
package com.daltenex.ltxmllib8.sample;

import com.daltenex.ltxmllib8.AttributeInfo;
import com.daltenex.ltxmllib8.INillable;
import com.daltenex.ltxmllib8.ParentElementInfo;
import com.daltenex.ltxmllib8.XmlElementGroupType;
import com.daltenex.ltxmllib8.XmlElementType;

/** Attributes (required, optional Integer, enum), element text, nillable. */
public class Note extends Bound implements INillable {
    private String id;
    private Integer priority;
    private Level level;
    private String text;
    private boolean isNil;

    public Note() { setElementName("note"); }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public Integer getPriority() { return priority; }
    public void setPriority(Integer priority) { this.priority = priority; }
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public boolean getIsNil() { return isNil; }
    public void setIsNil(boolean isNil) { this.isNil = isNil; }

    protected ParentElementInfo getClassInfo() throws Exception {
        return new ParentElementInfo(XmlElementGroupType.Sequence, XmlElementType.Element, "note", NS, false, true, get("Text"), set("Text", String.class));
    }

    protected AttributeInfo[] getClassAttributeInfo() throws Exception {
        // priority passes an empty string as the second argument where id and level pass null; the
        // tests show that an absent priority reads as null.
        return new AttributeInfo[] { new AttributeInfo("id", null, true, get("Id"), set("Id", String.class)),
                new AttributeInfo("priority", "", false, get("Priority"), set("Priority", Integer.class)),
                new AttributeInfo("level", null, false, get("Level"), set("Level", Level.class)) };
    }
}
