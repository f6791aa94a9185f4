/*
 * Tests Note's attributes, text and nil state by writing and reading back, and the context options
 * that add content around the root. The first test builds one context with a processing
 * instruction, a namespace alias, a default namespace, an inline schema and extra root attributes.
 * It checks the exact output, then reads both that output and a plain one back to the same values.
 * The same context, which ignores unknown elements, reads both strings, including the xs:schema
 * element written inside note.
 */
package com.daltenex.ltxmllib8;

import static com.daltenex.ltxmllib8.Expect.fails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daltenex.ltxmllib8.exceptions.LtValidationException;
import com.daltenex.ltxmllib8.sample.Level;
import com.daltenex.ltxmllib8.sample.Note;

import org.junit.Test;

/** Writing a bound object as XML and reading it back: attributes, element text, nil and the root extras. */
public class DocumentTest {
    /**
     * Namespace of the xsi:schemaLocation and xsi:nil attributes expected in the output.
     */
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /**
     * Note whose id and text hold &, < and double quotes: the expected output escapes & and < in
     * both places and leaves the quotes in the text as they are.
     */
    static Note note() {
        Note note = new Note();
        note.setId("n&1");
        note.setPriority(7);
        note.setLevel(Level.HIGH);
        note.setText("a < \"b\" & c");
        return note;
    }

    static Note read(String xml, XmlSerializationContext context) throws Exception {
        Note note = new Note();
        note.fromXml(xml, context);
        return note;
    }

    @Test
    public void writesAndReadsAttributesAndTextWithRootExtras() throws Exception {
        XmlSerializationContext context = new XmlSerializationContext();
        // Each setting shows in the expected output: the instruction after the declaration, the t
        // alias and xsi declarations on the root, schemaLocation ahead of the class's own
        // attributes, and the schema as the first child.
        context.getProcessingInstructions().add("xml-stylesheet href=\"a.xsl\"");
        context.getNamespaceAliases().add("t", "urn:other");
        context.setDefaultNamespaceURI("urn:test");
        context.setInLineSchema("<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"/>");
        XmlAdditionalAttributes rootAttributes = new XmlAdditionalAttributes();
        rootAttributes.add("schemaLocation", XSI, "urn:test note.xsd");
        context.setAdditionalRootAttributes(rootAttributes);
        context.setIgnoreUnknownElements(true);

        // Indented formatting is asked for, yet the expected output breaks lines, with CRLF, only
        // after the declaration and the processing instruction.
        String indented = note().toXml(true, Formatting.Indented, Encoding.UTF8, EOLType.CRLF, context);
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n<?xml-stylesheet href=\"a.xsl\"?>\r\n"
                + "<note xmlns=\"urn:test\" xmlns:t=\"urn:other\" xmlns:xsi=\"" + XSI + "\" xsi:schemaLocation=\"urn:test note.xsd\""
                + " id=\"n&amp;1\" priority=\"7\" level=\"high\"><xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"/>"
                + "a &lt; \"b\" &amp; c</note>", indented);
        String flat = note().toXml(false, Formatting.None, Encoding.UTF8, EOLType.LF, XmlSerializationContext.Default);
        assertEquals("<note xmlns=\"urn:test\" id=\"n&amp;1\" priority=\"7\" level=\"high\">a &lt; \"b\" &amp; c</note>", flat);

        for (String xml : new String[] { indented, flat }) {
            Note back = read(xml, context);
            assertEquals("n&1", back.getId());
            assertEquals(Integer.valueOf(7), back.getPriority());
            assertEquals(Level.HIGH, back.getLevel());
            assertEquals("a < \"b\" & c", back.getText());
        }
        // Empty element: the optional priority stays null, while the text becomes an empty string,
        // not null.
        Note bare = read("<note id='x'/>", XmlSerializationContext.Default);
        assertNull(bare.getPriority());
        assertEquals("", bare.getText());
    }

    @Test
    public void writesAndReadsNil() throws Exception {
        Note note = note();
        // Nil writes xsi:nil with its own xsi declaration after the attributes and leaves out the
        // text; reading it back gives null text, unlike the empty string of an empty element.
        note.setIsNil(true);
        String xml = note.toXml(false, Formatting.None, Encoding.UTF8, EOLType.LF, XmlSerializationContext.Default);
        assertEquals("<note xmlns=\"urn:test\" id=\"n&amp;1\" priority=\"7\" level=\"high\" xmlns:xsi=\"" + XSI + "\" xsi:nil=\"true\"/>", xml);
        Note back = read(xml, XmlSerializationContext.Default);
        assertTrue(back.getIsNil());
        assertNull(back.getText());
    }

    @Test
    public void attributeErrors() throws Exception {
        XmlSerializationContext context = new XmlSerializationContext();
        // The messages name the missing or unexpected attribute, and for bad Integer or enum
        // values both the value and the attribute.
        fails(LtValidationException.class, "[id] is missing", () -> read("<note priority='1'/>", context));
        fails(LtValidationException.class, "Unexpected Attribute [colour]", () -> read("<note id='1' colour='red'/>", context));
        fails(LtValidationException.class, "LtInvalidValueException: The value [many] of [priority]", () -> read("<note id='1' priority='many'/>", context));
        fails(LtValidationException.class, "LtInvalidValueException: The value [top] of [level]", () -> read("<note id='1' level='top'/>", context));

        // Once unknown attributes are ignored, colour is dropped and the rest still reads.
        context.setIgnoreUnknownAttributes(true);
        assertEquals("1", read("<note id='1' colour='red'/>", context).getId());
    }
}
