/*
 * Tests XmlDocumentXerces: parsing from a file path, a URI, a reader, a byte stream, a W3C DOM
 * element and a bound object, then walking the result through XmlElement and XmlAttribute.
 * assertRoot checks names, namespaces, attribute lookup and sibling navigation after each parse,
 * with one document object reused for every source. The other tests show how the context's CDATA
 * setting changes element text, and how DTD mode treats xmlns and xsi attributes and matches
 * element names.
 */
package com.daltenex.ltxmllib8;

import static com.daltenex.ltxmllib8.Expect.fails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daltenex.ltxmllib8.dom.XmlAttribute;
import com.daltenex.ltxmllib8.dom.XmlDocumentXerces;
import com.daltenex.ltxmllib8.dom.XmlElement;
import com.daltenex.ltxmllib8.exceptions.LtValidationException;
import com.daltenex.ltxmllib8.sample.Dims;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

/** The DOM: parsing from each source, navigation, CDATA, prefixes and DTD mode. */
public class DomTest {
    /**
     * Prefixed root, a default namespace for unprefixed children, a text node, a comment, a CDATA
     * section and a prefixed sibling.
     */
    static final String XML = "<p:root xmlns:p='urn:p' xmlns='urn:d' p:a='1' b='2'>text<!-- c --><first><![CDATA[x<y]]></first>"
            + "<p:second/></p:root>";

    static void assertRoot(XmlDocumentXerces doc) {
        XmlElement root = doc.getDocumentElement();
        assertEquals("p:root", root.getName());
        assertEquals("root", root.getLocalName());
        assertEquals("urn:p", root.getNamespaceURI());
        assertEquals("1", root.getAttributes().getItem("urn:p", "a").getValue());
        // The unprefixed attribute b has no namespace and is found with a null URI even though the
        // default namespace is urn:d; looking it up under urn:p finds nothing.
        assertEquals("2", root.getAttributes().getItem(null, "b").getValue());
        assertNull(root.getAttributes().getItem("urn:p", "b"));
        XmlElement first = root.getFirstChildElement();
        assertEquals("first", first.getLocalName());
        assertEquals("urn:d", first.getNamespaceURI());
        assertEquals("p:second", first.getNextSiblingElement().getName());
        assertNull(first.getNextSiblingElement().getNextSiblingElement());
        // A prefix declared on an ancestor resolves from a child; an unknown prefix gives an empty
        // string, not null.
        assertEquals("urn:p", first.getNextSiblingElement().getNamespaceOfPrefix("p"));
        assertEquals("", first.getNamespaceOfPrefix("q"));
    }

    @Test
    public void parsesEachSource() throws Exception {
        File file = File.createTempFile("dom", ".xml");
        file.deleteOnExit();
        Files.write(file.toPath(), XML.getBytes("UTF-8"));
        XmlDocumentXerces doc = new XmlDocumentXerces();
        doc.parse(file.getPath());
        assertRoot(doc);
        // The same file read again through its URI string.
        doc.parse(file.toURI().toString());
        assertRoot(doc);
        doc.parse(new StringReader(XML));
        assertRoot(doc);
        doc.parse(new ByteArrayInputStream(XML.getBytes("UTF-8")));
        assertRoot(doc);

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // The JAXP factory is not namespace aware by default; this makes the element it builds
        // carry the namespace URIs that assertRoot checks.
        factory.setNamespaceAware(true);
        doc.parse(factory.newDocumentBuilder().parse(new InputSource(new StringReader(XML))).getDocumentElement());
        assertRoot(doc);

        Dims dims = new Dims();
        dims.setWidth(3);
        // A bound object can be parsed too: Dims is written into the document under urn:test, and
        // its width child holds the text 3.
        doc.parse(dims, "urn:test");
        assertEquals("urn:test", doc.getDocumentElement().getNamespaceURI());
        assertEquals("3", doc.getDocumentElement().getFirstChildElement().getElementText());
    }

    @Test
    public void textKeepsOrStripsCData() throws Exception {
        XmlSerializationContext context = new XmlSerializationContext();
        // The document keeps this context, so changing setStripCDATA later changes what
        // getElementText returns without parsing again.
        XmlDocumentXerces doc = new XmlDocumentXerces(context);
        doc.parse(new StringReader(XML));
        assertEquals("x<y", doc.getDocumentElement().getFirstChildElement().getElementText());
        // The root's text is only its own text node; the comment and the child elements add
        // nothing.
        assertEquals("text", doc.getDocumentElement().getElementText());
        context.setStripCDATA(false);
        assertEquals("<![CDATA[x<y]]>", doc.getDocumentElement().getFirstChildElement().getElementText());
    }

    @Test
    public void dtdModeMatchesFullNamesAndKnowsNoXsiAttributes() throws Exception {
        XmlSerializationContext dtd = new XmlSerializationContext();
        dtd.setSchemaType(SchemaType.DTD);
        XmlDocumentXerces doc = new XmlDocumentXerces();
        doc.parse(new StringReader("<r xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xsi:nil='true'/>"));
        XmlAttribute decl = doc.getDocumentElement().getAttributes().getItem(0);
        XmlAttribute nil = doc.getDocumentElement().getAttributes().getItem(1);
        // With the default context the xmlns:xsi declaration counts as a namespace attribute and
        // xsi:nil as a nil attribute; in DTD mode neither does.
        assertTrue(decl.isNamespaceAttribute(XmlSerializationContext.Default));
        assertTrue(nil.isNilAttribute(XmlSerializationContext.Default));
        assertFalse(nil.isNamespaceAttribute(XmlSerializationContext.Default));
        assertFalse(decl.isNamespaceAttribute(dtd));
        assertFalse(nil.isNilAttribute(dtd));

        // the children are in no namespace: only a DTD, matching full names, reads them
        Dims dims = new Dims();
        // The children here have no namespace: DTD mode, which matches full names, reads width,
        // while the default context reports it missing.
        dims.fromXml("<dims><width>4</width></dims>", dtd);
        assertEquals(4, dims.getWidth());
        fails(LtValidationException.class, "[width] is missing", () -> {
            new Dims().fromXml("<dims><width>4</width></dims>", XmlSerializationContext.Default);
            return null;
        });
    }
}
