/*
 * Tests that Order, Pick and Dims objects write to flat XML and read back, with every case built
 * from the shared helpers flat, read, assertInvalid and element. Each test makes fresh objects.
 * sequenceErrorsAndWhatTheContextLetsPass is the exception: it changes one XmlSerializationContext
 * step by step, so each setIgnore call relaxes every assertion after it in that method, and moving
 * the calls changes which inputs are expected to fail. Expected strings are compared exactly, so
 * attribute order, namespace declarations and child order are all part of what is checked.
 */
package com.daltenex.ltxmllib8;

import static com.daltenex.ltxmllib8.Expect.fails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daltenex.ltxmllib8.dom.XmlDocumentXerces;
import com.daltenex.ltxmllib8.dom.XmlElement;
import com.daltenex.ltxmllib8.exceptions.LtValidationException;
import com.daltenex.ltxmllib8.sample.Circle;
import com.daltenex.ltxmllib8.sample.Dims;
import com.daltenex.ltxmllib8.sample.ItemCol;
import com.daltenex.ltxmllib8.sample.Level;
import com.daltenex.ltxmllib8.sample.Note;
import com.daltenex.ltxmllib8.sample.Order;
import com.daltenex.ltxmllib8.sample.Payment;
import com.daltenex.ltxmllib8.sample.Pick;

import java.io.StringReader;

import org.junit.Test;

/** Child elements of each kind in sequences, choices and All groups. */
public class ChildElementTest {
    /**
     * Opening tag for the Order inputs. The reader takes single quotes here, while the writer's
     * output in these tests uses double quotes.
     */
    static final String ORDER = "<order xmlns='urn:test'>";

    /**
     * Writes without an XML declaration or indentation and with LF line ends, giving one line that
     * the exact-string assertions can compare.
     */
    static String flat(XmlObjectBase obj, XmlSerializationContext context) throws Exception {
        return obj.toXml(false, Formatting.None, Encoding.UTF8, EOLType.LF, context);
    }

    /**
     * Fills the given object in place from xml and returns it, so a test can parse and assert in
     * one expression and still use the concrete class's getters.
     */
    static <T extends XmlGeneratedClass> T read(T obj, String xml, XmlSerializationContext context) throws Exception {
        obj.fromXml(xml, context);
        return obj;
    }

    /**
     * Expects the parse to throw LtValidationException with part in its message; fails also
     * rejects a parse that succeeds.
     */
    static void assertInvalid(String part, XmlGeneratedClass obj, String xml, XmlSerializationContext context) {
        fails(LtValidationException.class, part, () -> read(obj, xml, context));
    }

    /**
     * Parses xml with the library's Xerces-backed document and returns the root, which the Order
     * holds as free-form extra content.
     */
    static XmlElement element(String xml) throws Exception {
        XmlDocumentXerces doc = new XmlDocumentXerces();
        doc.parse(new StringReader(xml));
        return doc.getDocumentElement();
    }

    /**
     * Builds an Order that holds each kind of child. It has a string and an Integer, a tag
     * collection with two items, a class with an attribute, a payment choice set to cash plus a
     * currency, an enum, a Circle where a Shape is expected, and a raw element with its own
     * namespaces.
     */
    static Order order() throws Exception {
        Order order = new Order();
        order.setCustomer("Ann");
        order.setQuantity(2);
        order.getTags().add("red");
        order.getTags().add("blue");
        Note note = new Note();
        note.setId("n1");
        note.setText("hi");
        order.setNote(note);
        order.setPayment(new Payment());
        order.getPayment().setCash(5);
        order.getPayment().setCurrency("EUR");
        order.setLevel(Level.HIGH);
        order.setShape(new Circle());
        ((Circle) order.getShape()).setRadius(1.5);
        // The prefixed child and attribute are in urn:q; the expected output writes that child
        // with urn:q as its default namespace and the attribute under an ns prefix.
        order.setExtra(element("<extra xmlns='urn:test' xmlns:q='urn:q' a='1'><q:x q:b='2'>t</q:x><y/></extra>"));
        return order;
    }

    @Test
    public void sequenceOfEachKindRoundTrips() throws Exception {
        Order order = order();
        String xml = flat(order, XmlSerializationContext.Default);
        // currency is set on Payment but is written as an attribute of order; the Circle shape
        // carries xsi:type so a reader can choose the subclass.
        assertEquals("<order xmlns=\"urn:test\" currency=\"EUR\"><customer>Ann</customer><quantity>2</quantity><tag>red</tag><tag>blue</tag>"
                + "<note id=\"n1\">hi</note><cash>5</cash><level>high</level>"
                + "<shape xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"Circle\"><radius>1.5</radius></shape>"
                + "<extra a=\"1\"><x xmlns=\"urn:q\" xmlns:ns=\"urn:q\" ns:b=\"2\">t</x><y/></extra></order>", xml);

        // Reading the indented form and writing it flat must give the flat form again, so the
        // whitespace that indentation adds is not kept as content.
        String indented = order.toXml(false, Formatting.Indented, Encoding.UTF8, EOLType.LF, XmlSerializationContext.Default);
        Order back = read(new Order(), indented, XmlSerializationContext.Default);
        assertEquals(xml, flat(back, XmlSerializationContext.Default));
        assertEquals(Integer.valueOf(2), back.getQuantity());
        assertEquals(2, back.getTags().count());
        assertEquals("n1", back.getNote().getId());
        assertEquals(Integer.valueOf(5), back.getPayment().getCash());
        // Only the cash alternative of the payment choice was written, so card stays null.
        assertNull(back.getPayment().getCard());
        assertEquals("EUR", back.getPayment().getCurrency());
        assertEquals(Level.HIGH, back.getLevel());
        assertEquals(1.5, ((Circle) back.getShape()).getRadius(), 0);
        assertEquals("y", back.getExtra().getFirstChildElement().getNextSiblingElement().getLocalName());

        // Smallest accepted order, with customer and the card alternative: the optional quantity
        // stays null and the tag collection is empty rather than null.
        Order least = read(new Order(), ORDER + "<customer>Bo</customer><card>c</card></order>", XmlSerializationContext.Default);
        assertNull(least.getQuantity());
        assertEquals("c", least.getPayment().getCard());
        assertEquals(0, least.getTags().count());
    }

    @Test
    public void sequenceErrorsAndWhatTheContextLetsPass() throws Exception {
        // A new context, so its setters below leave XmlSerializationContext.Default unchanged for
        // the other tests.
        XmlSerializationContext context = new XmlSerializationContext();
        assertInvalid("[customer] is missing", new Order(), ORDER + "<cash>1</cash></order>", context);
        assertInvalid("unexpected element [bogus]", new Order(), ORDER + "<customer>a</customer><cash>1</cash><bogus/></order>", context);
        // Three tag elements exceed the collection's maximum.
        assertInvalid("Maximum number of [tag]", new Order(), ORDER + "<customer>a</customer><tag/><tag/><tag/><cash>1</cash></order>", context);
        // Without cash or card the payment choice is reported missing; level, which follows it,
        // does not fill it.
        assertInvalid("[payment] is missing", new Order(), ORDER + "<customer>a</customer><level>low</level></order>", context);
        // A non-numeric cash value fails as LtValidationException whose message names
        // LtInvalidValueException.
        assertInvalid("LtInvalidValueException", new Order(), ORDER + "<customer>a</customer><cash>lots</cash></order>", context);
        Order empty = order();
        // A Payment with neither alternative set makes writing fail, because the choice must hold
        // one element.
        empty.setPayment(new Payment());
        fails(LtValidationException.class, "This element is a choice", () -> flat(empty, context));

        // From here unknown elements before, between and after the known ones are skipped, but a
        // missing mandatory customer still fails.
        context.setIgnoreUnknownElements(true);
        Order skipped = read(new Order(), ORDER + "<bogus/><customer>a</customer><bogus/><cash>1</cash><bogus/></order>", context);
        assertEquals(Integer.valueOf(1), skipped.getPayment().getCash());
        assertInvalid("[customer] is missing", new Order(), ORDER + "<bogus/><cash>1</cash></order>", context);
        // An absent payment choice is now accepted on read and on write; the written output goes
        // straight from note to level.
        context.setIgnoreMissingChoice(true);
        assertEquals(Level.LOW, read(new Order(), ORDER + "<customer>a</customer><level>low</level></order>", context).getLevel());
        assertTrue(flat(empty, context).contains("<note id=\"n1\">hi</note><level>high</level>"));
        // Last, the tag maximum is ignored, so all three tags are read and kept.
        context.setIgnoreInvalidCollectionCounts(true);
        assertEquals(3, read(new Order(), ORDER + "<customer>a</customer><tag/><tag/><tag/><cash>1</cash></order>", context).getTags().count());
    }

    @Test
    public void choiceOfOptionalAndRepeatedAlternatives() throws Exception {
        XmlSerializationContext context = XmlSerializationContext.Default;
        // Each alternative of Pick's choice, including the repeated ones given with two items,
        // must write back exactly as read.
        String[] alternatives = { "<p>4</p>", "<n id=\"x\"/>", "<s xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"Circle\"><radius>2.0</radius></s>",
                "<e>low</e>", "<u><any/></u>", "<ps>1</ps><ps>2</ps>", "<ns id=\"a\"/><ns id=\"b\"/>",
                "<ss xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"Circle\"><radius>3.0</radius></ss>", "<es>high</es><es>low</es>",
                "<us>1</us><us>2</us>" };
        for (String alternative : alternatives) {
            String xml = "<pick xmlns=\"urn:test\">" + alternative + "</pick>";
            assertEquals(xml, flat(read(new Pick(), xml, context), context));
        }
        // An empty pick is accepted and written back empty, so here choosing no alternative is
        // allowed.
        Pick empty = read(new Pick(), "<pick xmlns='urn:test'/>", context);
        assertEquals("<pick xmlns=\"urn:test\"/>", flat(empty, context));
        // Once p has taken the choice, e is unexpected.
        assertInvalid("unexpected element [e]", new Pick(), "<pick xmlns='urn:test'><p>1</p><e>low</e></pick>", context);

        // With both e and a ps item set, the expected output holds only e, and writing does not
        // fail.
        Pick both = new Pick();
        both.setE(Level.LOW);
        ((ItemCol) both.getPs()).add(9);
        assertEquals("<pick xmlns=\"urn:test\"><e>low</e></pick>", flat(both, context));
    }

    @Test
    public void allGroupReadsAnyOrderAndReportsMissingMembers() throws Exception {
        XmlSerializationContext context = XmlSerializationContext.Default;
        // The children are given in reverse order and still read, but they are written in the
        // declared order, width then height.
        Dims dims = read(new Dims(), "<dims xmlns='urn:test'><height>2</height><width>1</width></dims>", context);
        assertEquals(1, dims.getWidth());
        assertEquals(Integer.valueOf(2), dims.getHeight());
        assertEquals("<dims xmlns=\"urn:test\"><width>1</width><height>2</height></dims>", flat(dims, context));
        // Leaving out the optional height leaves it null.
        assertNull(read(new Dims(), "<dims xmlns='urn:test'><width>1</width></dims>", context).getHeight());
        // The mandatory width is missing.
        assertInvalid("[width] is missing", new Dims(), "<dims xmlns='urn:test'><height>2</height></dims>", context);
        assertInvalid("unexpected element [depth]", new Dims(), "<dims xmlns='urn:test'><width>1</width><depth/></dims>", context);
    }
}
