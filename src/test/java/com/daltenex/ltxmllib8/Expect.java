package com.daltenex.ltxmllib8;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.Callable;

/** The one failure assertion the tests share. */
final class Expect {
    /** The call must throw type with part in its message. */
    static void fails(Class<? extends Exception> type, String part, Callable<?> call) {
        try {
            call.call();
            fail("no " + type.getSimpleName() + " with " + part);
        } catch (Exception ex) {
            assertTrue(ex.toString(), type.isInstance(ex) && ex.getMessage().contains(part));
        }
    }
}
