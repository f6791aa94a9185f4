package com.daltenex.ltxmllib8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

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
import java.util.concurrent.Callable;

import org.junit.Test;

/** The collection base and the reflection helpers generated classes are built with. */
public class HelpersTest {
    static void assertFails(Class<? extends Exception> type, String part, Callable<?> call) {
        try {
            call.call();
            fail("no " + type.getSimpleName());
        } catch (Exception ex) {
            assertTrue(ex.toString(), type.isInstance(ex) && ex.getMessage().contains(part));
        }
    }

    /** A listener, as a generated class overrides the event. */
    static class Listener extends Circle {
        final List<Integer> counts = new ArrayList<Integer>();

        protected void onCollectionChange(XmlCollectionBase coll) {
            counts.add(coll.count());
        }
    }

    @Test
    public void collectionCountsRemovesValidatesNotifiesAndClones() throws Exception {
        final ItemCol coll = new ItemCol("tag", 1, 2);
        Listener listener = new Listener();
        coll.addEventListener(listener);
        coll.add("a");
        coll.add("b");
        coll.add("c");
        assertEquals(3, coll.count());
        assertEquals("b", coll.get(1));
        final XmlSerializationContext context = new XmlSerializationContext();
        assertFails(LtValidationException.class, "Maximum number of [tag]", new Callable<Object>() {
            public Object call() throws Exception {
                coll.validateCount(context);
                return null;
            }
        });
        context.setIgnoreInvalidCollectionCounts(true);
        coll.validateCount(context);

        ItemCol copy = (ItemCol) coll.clone();
        coll.remove(0);
        assertFails(LtInvalidParamException.class, "index 2", new Callable<Object>() {
            public Object call() throws Exception {
                coll.remove(2);
                return null;
            }
        });
        Iterator items = coll.getIterator();
        assertEquals("b", items.next());
        assertEquals("c", items.next());
        coll.removeEventListener(listener);
        coll.clear();
        assertEquals(0, coll.count());
        assertEquals("[1, 2, 3, 2]", listener.counts.toString());
        assertEquals(3, copy.count());
        assertEquals("tag", copy.getElementName());
        context.setIgnoreInvalidCollectionCounts(false);
        assertFails(LtValidationException.class, "Minimum number of [tag]", new Callable<Object>() {
            public Object call() throws Exception {
                coll.validateCount(context);
                return null;
            }
        });
    }

    @Test
    public void reflectionHelpersFindMethodsOrNameTheMissingOne() throws Exception {
        String circle = Circle.class.getName();
        assertEquals(double.class, XmlGeneratedClass.findSetterMethod(circle, "setRadius", "double").getParameterTypes()[0]);
        assertEquals("getRadius", XmlGeneratedClass.findGetterMethod(circle, "getRadius").getName());
        assertEquals(Level.LOW, XmlGeneratedClass.getEnumFromString(Level.class.getName()).invoke(null, "low"));
        assertEquals("createFromXml", XmlGeneratedClass.getClassFactoryCreateMethod(Shape.class.getName(), "createFromXml").getName());

        assertFails(LtException.class, circle + ".setRadius(int)", new Callable<Object>() {
            public Object call() throws Exception {
                return XmlGeneratedClass.findSetterMethod(Circle.class.getName(), "setRadius", "int");
            }
        });
        assertFails(LtException.class, circle + ".getSize()", new Callable<Object>() {
            public Object call() throws Exception {
                return XmlGeneratedClass.findGetterMethod(Circle.class.getName(), "getSize");
            }
        });
        assertFails(LtException.class, "java.lang.String.fromString(String)", new Callable<Object>() {
            public Object call() throws Exception {
                return XmlGeneratedClass.getEnumFromString("java.lang.String");
            }
        });
        assertFails(LtException.class, circle + ".make(com.daltenex.ltxmllib8.dom.XmlElement)", new Callable<Object>() {
            public Object call() throws Exception {
                return XmlGeneratedClass.getClassFactoryCreateMethod(Circle.class.getName(), "make");
            }
        });
    }
}
