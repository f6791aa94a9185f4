/*
 * Describes a pick element whose content is a choice among ten alternatives. Five are single
 * optional values of primitive, class, abstract class, enum and untyped kind, and five are
 * repeated values of the same kinds. Single alternatives are plain fields with getters and
 * setters. Repeated ones are ItemCol fields created with the object and exposed only through
 * getters. getClassElementInfo links each XML name to these accessors.
 */
package com.daltenex.ltxmllib8.sample;

import com.daltenex.ltxmllib8.ElementInfo;
import com.daltenex.ltxmllib8.ParentElementInfo;
import com.daltenex.ltxmllib8.XmlElementGroupType;
import com.daltenex.ltxmllib8.XmlElementType;
import com.daltenex.ltxmllib8.data.ElementInfoChoiceAbsClsCol;
import com.daltenex.ltxmllib8.data.ElementInfoChoiceAbsClsOpt;
import com.daltenex.ltxmllib8.data.ElementInfoChoiceClsCol;
import com.daltenex.ltxmllib8.data.ElementInfoChoiceClsOpt;
import com.daltenex.ltxmllib8.data.ElementInfoChoiceEnumCol;
import com.daltenex.ltxmllib8.data.ElementInfoChoiceEnumOpt;
import com.daltenex.ltxmllib8.data.ElementInfoChoicePrimCol;
import com.daltenex.ltxmllib8.data.ElementInfoChoicePrimOpt;
import com.daltenex.ltxmllib8.data.ElementInfoChoiceUntpdCol;
import com.daltenex.ltxmllib8.data.ElementInfoChoiceUntpdOpt;
import com.daltenex.ltxmllib8.dom.XmlElement;

import java.lang.reflect.Method;

/** A choice whose alternatives are all optional or repeated. */
public class Pick extends Bound {
    private Integer p;
    private Note n;
    private Shape s;
    private Level e;
    private XmlElement u;
    /**
     * Each collection is named after its XML element and created once. With no setter, its entry
     * below takes only the getter.
     */
    private ItemCol ps = new ItemCol("ps", 0, -1);
    private ItemCol ns = new ItemCol("ns", 0, -1);
    private ItemCol ss = new ItemCol("ss", 0, -1);
    private ItemCol es = new ItemCol("es", 0, -1);
    private ItemCol us = new ItemCol("us", 0, -1);

    public Pick() { setElementName("pick"); }

    public Integer getP() { return p; }
    public void setP(Integer p) { this.p = p; }
    public Note getN() { return n; }
    public void setN(Note n) { this.n = n; }
    public Shape getS() { return s; }
    public void setS(Shape s) { this.s = s; }
    public Level getE() { return e; }
    public void setE(Level e) { this.e = e; }
    public XmlElement getU() { return u; }
    public void setU(XmlElement u) { this.u = u; }
    public ItemCol getPs() { return ps; }
    public ItemCol getNs() { return ns; }
    public ItemCol getSs() { return ss; }
    public ItemCol getEs() { return es; }
    public ItemCol getUs() { return us; }

    protected ParentElementInfo getClassInfo() { return info(XmlElementGroupType.Choice, XmlElementType.Element, "pick"); }

    protected ElementInfo[] getClassElementInfo() throws Exception {
        // Looked up once and shared by the s and ss entries, since both build Shape subclasses
        // from XML through the same createFromXml method.
        Method factory = getClassFactoryCreateMethod(Shape.class.getName(), "createFromXml");
        // Opt entries take a getter and a setter for one value. Col entries take only a getter,
        // leaving the ItemCol field as the sole holder. The class or factory argument tells the
        // library what to build for each alternative.
        return new ElementInfo[] { new ElementInfoChoicePrimOpt("p", get("P"), set("P", Integer.class), Integer.class),
                new ElementInfoChoiceClsOpt("n", get("N"), set("N", Note.class), Note.class),
                new ElementInfoChoiceAbsClsOpt("s", get("S"), set("S", Shape.class), factory),
                new ElementInfoChoiceEnumOpt("e", get("E"), set("E", Level.class), Level.class),
                new ElementInfoChoiceUntpdOpt("u", get("U"), set("U", XmlElement.class)),
                new ElementInfoChoicePrimCol("ps", get("Ps"), Integer.class), new ElementInfoChoiceClsCol("ns", get("Ns"), Note.class),
                new ElementInfoChoiceAbsClsCol("ss", get("Ss"), factory), new ElementInfoChoiceEnumCol("es", get("Es"), Level.class),
                new ElementInfoChoiceUntpdCol("us", get("Us")) };
    }
}
