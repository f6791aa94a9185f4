/*
 * Wraps a W3C DOM Element. The constructor eagerly builds wrappers for all of its attributes and,
 * by recursion, for every descendant element, each linked to its parent. Child elements form a
 * singly linked list: the parent holds the first child, and each child holds its next element
 * sibling. The same context is passed down to every level. Namespace-prefix lookup walks the
 * parent links upward.
 */
package com.daltenex.ltxmllib8.dom;

import com.daltenex.ltxmllib8.XmlSerializationContext;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

class XmlElementXerces implements XmlElement
{
    private Element element = null;
    private XmlAttributeCol attributes = null;
    private XmlElement firstChildElement = null;
    private XmlElement nextSiblingElement = null;
    /**
     * Null only for the root, which ends getNamespaceOfPrefix's upward search.
     */
    private XmlElement parent = null;
    private XmlSerializationContext context = null;

    XmlElementXerces (Element element, XmlElement parent, XmlSerializationContext context)
    {
        this.element = element;
        this.parent = parent;
        this.context = context;

        attributes = new XmlAttributeCol ();

        // Loop through all the attributes to build our attributes
        NamedNodeMap atts = element.getAttributes ();

        // Every attribute is wrapped in DOM order, including xmlns declarations.
        for (int i = 0; i < atts.getLength (); i++)
        {
            attributes.add (new XmlAttributeXerces ((Attr)atts.item (i)));
        }

        // Loop through all the child nodes to build our first child element and associated next sibling
        XmlElementXerces prevChildElement = null;
        // Walks all child nodes, but only element nodes get wrappers; text, comments and other
        // node types are skipped. Recursion depth follows the nesting depth of the document.
        Node curNode = this.element.getFirstChild ();

        while (curNode != null)
        {
            // Is this node an element?
            if (curNode.getNodeType () == Node.ELEMENT_NODE)
            {
                XmlElementXerces curElement = new XmlElementXerces ((Element)curNode, this, context);

                // Set up the next Sibling data member so the previous element knows about the current one
                if (prevChildElement != null)
                {
                    // For children <a/>text<b/>, firstChildElement is a, a's next sibling is b,
                    // and b's next sibling stays null.
                    prevChildElement.nextSiblingElement = curElement;
                }

                // set up the first child element data member
                if (firstChildElement == null)
                {
                    firstChildElement = curElement;
                }

                prevChildElement = curElement;
            }

            // Get the next node at this level
            curNode = curNode.getNextSibling ();
        }
    }

    public XmlElement getFirstChildElement ()
    {
        return firstChildElement;
    }

    public XmlElement getNextSiblingElement ()
    {
        return nextSiblingElement;
    }

    public String getLocalName ()
    {
        return element.getLocalName ();
    }

    public String getName ()
    {
        return element.getNodeName ();
    }

    public String getNamespaceURI ()
    {
        return element.getNamespaceURI ();
    }

    /**
     * Joins only the direct text and CDATA children, so text inside nested elements is left out;
     * with no such children it returns "".
     */
    public String getElementText ()
    {
        String text = "";

        NodeList children = element.getChildNodes ();
        int nodeLength = children.getLength ();

        for (int i = 0; i < nodeLength; i++)
        {
            Node curNode = children.item (i);

            // && binds tighter than ||, so text nodes are always added as is, and CDATA is added
            // raw only when getStripCDATA() is true. For <e>x<![CDATA[<y>]]></e>, the result is
            // "x<y>" with stripping on and "x<![CDATA[<y>]]>" with it off.
            if (curNode.getNodeType () == Node.TEXT_NODE
                ||
                curNode.getNodeType () == Node.CDATA_SECTION_NODE
                &&
                context.getStripCDATA ())
            {
                text = text + ((Text)curNode).getNodeValue ();
            }
            else if (curNode.getNodeType () == Node.CDATA_SECTION_NODE)
            {
                String val = ((Text)curNode).getNodeValue ();
                text += "<![CDATA[" + val + "]]>";
            }
        }

        return text;
    }

    public XmlAttributeCol getAttributes ()
    {
        return attributes;
    }

    /**
     * A declaration xmlns:p="u" sits in the xmlns namespace with local name p, so searching for
     * "p" returns "u". The nearest declaration wins, since this element is checked before its
     * ancestors.
     */
    public String getNamespaceOfPrefix (String prefixToSearch)
    {
        // search attributes for the namespace declaration
        NamedNodeMap atts = element.getAttributes ();
        for (int i = 0; i < atts.getLength (); i++)
        {
            Node curAtt = atts.item (i);

            if (curAtt.getNamespaceURI () != null
                &&
                curAtt.getNamespaceURI ().equals ("http://www.w3.org/2000/xmlns/"))
            {
                if (curAtt.getLocalName () != null
                    &&
                    curAtt.getLocalName ().equals (prefixToSearch))
                {
                    return curAtt.getNodeValue ();
                }
            }
        }

        // did not find the specified namespace so search our parents
        if (parent == null)
        {
            // An undeclared prefix returns "", which callers cannot tell apart from a prefix bound
            // to an empty value.
            return "";
        }

        return parent.getNamespaceOfPrefix (prefixToSearch);
    }
}
