/*
 * Tests XmlCollectionBase through ItemCol, and the static reflection helpers of XmlGeneratedClass.
 * One collection with bounds 1 and 2 goes through adding, count checks, cloning, removal,
 * iteration and clearing. A Listener records the count at each change event, so the recorded list
 * depends on when it is added and removed. The reflection test checks that each helper finds a
 * method, and that a missing method is named in the exception message by class, name and parameter
 * types.
 */
package com.daltenex.ltxmllib8;

import static org.junit.Assert.assertEquals;
import static com.daltenex.ltxmllib8.Expect.fails;

import com.daltenex.ltxmllib8.exceptions.LtException;
import com.daltenex.ltxmllib8.exceptions.LtInvalidParamException;
import com.daltenex.ltxmllib8.exceptions.LtValidationException;
import com.daltenex.ltxmllib8.sample.Circle;
import com.daltenex.ltxmllib8.sample.ItemCol;
import com.daltenex.ltxmllib8.sample.Level;
import com.daltenex.ltxmllib8.sample.Shape;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/** The collection base and the reflection helpers generated classes are built with. */
public class HelpersTest {
    /** A listener, as a generated class overrides the event. */
    static class Listener extends Circle {
        /**
         * Count of the collection at each change event, in order.
         */
        final List<Integer> counts = new ArrayList<Integer>();

        protected void onCollectionChange(XmlCollectionBase coll) {
            counts.add(coll.count());
        }
    }

    @Test
    public void collectionCountsRemovesValidatesNotifiesAndClones() throws Exception {
        ItemCol coll = new ItemCol("tag", 1, 2);
        Listener listener = new Listener();
        coll.addEventListener(listener);
        coll.add("a");
        coll.add("b");
        coll.add("c");
        assertEquals(3, coll.count());
        assertEquals("b", coll.get(1));
        XmlSerializationContext context = new XmlSerializationContext();
        // Three items exceed the maximum of 2.
        fails(LtValidationException.class, "Maximum number of [tag]", () -> {
            coll.validateCount(context);
            return null;
        });
        context.setIgnoreInvalidCollectionCounts(true);
        coll.validateCount(context);

        // The copy is taken with three items and still has 3 after the original changes.
        ItemCol copy = (ItemCol) coll.clone();
        coll.remove(0);
        // After removing index 0 two items remain, so index 2 is out of range.
        fails(LtInvalidParamException.class, "index 2", () -> {
            coll.remove(2);
            return null;
        });
        Iterator items = coll.getIterator();
        assertEquals("b", items.next());
        assertEquals("c", items.next());
        coll.removeEventListener(listener);
        coll.clear();
        assertEquals(0, coll.count());
        // Three adds give 1, 2, 3 and the removal gives 2; the failed remove and the clear after
        // removeEventListener add nothing.
        assertEquals("[1, 2, 3, 2]", listener.counts.toString());
        assertEquals(3, copy.count());
        assertEquals("tag", copy.getElementName());
        context.setIgnoreInvalidCollectionCounts(false);
        // The cleared collection is below the minimum of 1 now that counts are checked again.
        fails(LtValidationException.class, "Minimum number of [tag]", () -> {
            coll.validateCount(context);
            return null;
        });
    }

    @Test
    public void reflectionHelpersFindMethodsOrNameTheMissingOne() throws Exception {
        String circle = Circle.class.getName();
        // The setter's parameter type is given by name, here the primitive double.
        assertEquals(double.class, XmlGeneratedClass.findSetterMethod(circle, "setRadius", "double").getParameterTypes()[0]);
        assertEquals("getRadius", XmlGeneratedClass.findGetterMethod(circle, "getRadius").getName());
        // getEnumFromString returns the enum's static fromString, so it is invoked with a null
        // target.
        assertEquals(Level.LOW, XmlGeneratedClass.getEnumFromString(Level.class.getName()).invoke(null, "low"));
        assertEquals("createFromXml", XmlGeneratedClass.getClassFactoryCreateMethod(Shape.class.getName(), "createFromXml").getName());

        fails(LtException.class, circle + ".setRadius(int)", () -> XmlGeneratedClass.findSetterMethod(Circle.class.getName(), "setRadius", "int"));
        fails(LtException.class, circle + ".getSize()", () -> XmlGeneratedClass.findGetterMethod(Circle.class.getName(), "getSize"));
        fails(LtException.class, "java.lang.String.fromString(String)", () -> XmlGeneratedClass.getEnumFromString("java.lang.String"));
        // Factory methods are looked up with one XmlElement parameter, as the message for the
        // missing make shows.
        fails(LtException.class, circle + ".make(com.daltenex.ltxmllib8.dom.XmlElement)", () -> XmlGeneratedClass.getClassFactoryCreateMethod(Circle.class.getName(), "make"));
    }
}
