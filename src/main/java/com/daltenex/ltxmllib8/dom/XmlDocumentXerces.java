/*
 * Builds the wrapped element tree that getDocumentElement returns. The tree comes from parsing
 * text (from a system ID, reader or stream) with a Xerces DOMParser, from wrapping an existing DOM
 * element, or from serializing an XmlObjectBase and parsing the result back. Each successful parse
 * replaces root with an XmlElementXerces made from the document element, with no parent and with
 * the context chosen at construction. SAXException from the parsers becomes LtXmlException, and
 * IOException passes through unchanged.
 */
package com.daltenex.ltxmllib8.dom;

import com.daltenex.ltxmllib8.EOLType;
import com.daltenex.ltxmllib8.Encoding;
import com.daltenex.ltxmllib8.Formatting;
import com.daltenex.ltxmllib8.XmlObjectBase;
import com.daltenex.ltxmllib8.XmlSerializationContext;
import com.daltenex.ltxmllib8.exceptions.LtException;
import com.daltenex.ltxmllib8.exceptions.LtXmlException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlDocumentXerces implements XmlDocument
{
    /**
     * Stays null until a parse succeeds. Because it is assigned only after parsing and wrapping
     * finish, a failed parse leaves the previous tree in place.
     */
    private XmlElement root = null;
    /**
     * Handed to every element wrapper, where it decides CDATA handling in element text and the DTD
     * check on attributes.
     */
    private XmlSerializationContext context = null;

    public XmlDocumentXerces ()
    {
        context = XmlSerializationContext.Default;
    }

    public XmlDocumentXerces (XmlSerializationContext context)
    {
        this.context = context;
    }

    public void parse (String systemId) throws LtXmlException, IOException
    {
        try
        {
            // A new parser is made on each call, so no parser state carries over between
            // documents.
            DOMParser parser = new DOMParser();

            // No XML Schema validation is done, so documents parse without their schemas being
            // loaded.
            parser.setFeature ("http://apache.org/xml/features/validation/schema", false);
            parser.setFeature ("http://apache.org/xml/features/validation/schema-full-checking", false);
            // do not resolve external entities or load external DTDs
            parser.setFeature ("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
            parser.setFeature ("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

            parser.parse (systemId);

            // A null parent marks this element as the root, which ends namespace-prefix searches.
            root = new XmlElementXerces (parser.getDocument().getDocumentElement(), null, context);
        }
        catch (SAXException e)
        {
            // getException() is non-null when the SAXException wraps another exception. The
            // two-argument form then appends a newline and that exception's toString() to the
            // message.
            if (e.getException () == null)
            {
                throw new LtXmlException (e.getMessage ());
            }
            throw new LtXmlException (e.getMessage (), e.getException ());
        }
    }

    public void parse (Reader reader) throws LtXmlException, IOException
    {
        try
        {
            DOMParser parser = new DOMParser();

            parser.setFeature ("http://apache.org/xml/features/validation/schema", false);
            parser.setFeature ("http://apache.org/xml/features/validation/schema-full-checking", false);
            // do not resolve external entities or load external DTDs
            parser.setFeature ("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
            parser.setFeature ("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

            // With a character stream, the reader decides the decoding and the parser ignores any
            // encoding declaration.
            parser.parse (new InputSource (reader));

            root = new XmlElementXerces (parser.getDocument().getDocumentElement(), null, context);
        }
        catch (SAXException e)
        {
            if (e.getException () == null)
            {
                throw new LtXmlException (e.getMessage ());
            }
            throw new LtXmlException (e.getMessage (), e.getException ());
        }
    }

    public void parse (InputStream in) throws LtXmlException, IOException
    {
        try
        {
            DOMParser parser = new DOMParser();

            parser.setFeature ("http://apache.org/xml/features/validation/schema", false);
            parser.setFeature ("http://apache.org/xml/features/validation/schema-full-checking", false);
            // do not resolve external entities or load external DTDs
            parser.setFeature ("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
            parser.setFeature ("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

            // With a byte stream, the parser detects the encoding from the bytes and the XML
            // declaration.
            parser.parse (new InputSource (in));

            root = new XmlElementXerces (parser.getDocument().getDocumentElement(), null, context);
        }
        catch (SAXException e)
        {
            if (e.getException () == null)
            {
                throw new LtXmlException (e.getMessage ());
            }
            throw new LtXmlException (e.getMessage (), e.getException ());
        }
    }

    /**
     * Parses nothing; it wraps an existing DOM element and its whole subtree directly. Any
     * exception becomes an LtXmlException carrying only the message.
     */
    public void parse (Element node) throws LtXmlException, IOException
    {
        try
        {
            root = new XmlElementXerces (node, null, context);
        }
        catch (Exception e)
        {
            throw new LtXmlException (e.getMessage ());
        }
    }

    /**
     * Serializes the object with no formatting, UTF-8 and LF line ends, then parses that text back
     * so the result has the same tree form as parsed input.
     */
    public void parse (XmlObjectBase obj, String namespace) throws LtException, IOException
    {
        try
        {
            // This local context is used only for serialization and hides the field of the same
            // name. The namespace argument becomes its default namespace URI.
            XmlSerializationContext context = new XmlSerializationContext ();
            context.setDefaultNamespaceURI (namespace);

            String xmlText = obj.toXml (false, Formatting.None, Encoding.UTF8, EOLType.LF, context);

            DOMParser parser = new DOMParser();

            parser.setFeature ("http://apache.org/xml/features/validation/schema", false);
            parser.setFeature ("http://apache.org/xml/features/validation/schema-full-checking", false);
            // do not resolve external entities or load external DTDs
            parser.setFeature ("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
            parser.setFeature ("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

            parser.parse (new InputSource (new StringReader (xmlText)));

            // Uses this.context, the field, so the wrappers get the document's context and not the
            // serialization one.
            root = new XmlElementXerces (parser.getDocument().getDocumentElement(), null, this.context);
        }
        catch (SAXException e)
        {
            if (e.getException () == null)
            {
                throw new LtXmlException (e.getMessage ());
            }
            throw new LtXmlException (e.getMessage (), e.getException ());
        }
    }

    public XmlElement getDocumentElement ()
    {
        return root;
    }
}
