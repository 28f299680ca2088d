/*
 * Checks the harness and TestUtils with small nested fixtures loaded by name through exec. The
 * output is captured in a byte buffer so the tests can inspect the exact report text. The member
 * checks are expected to end with FailedException for each wrong constructor or method asked of
 * Fixture.
 */
package cursus.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Modifier;

import org.junit.Test;

public class TestHarnessTest {
    public static class Failing implements ITest {
        public void run(PrintStream ps) {
            // ensure throws here, so the passed call after it never prints.
            TestUtils.ensure(false);
            TestUtils.passed();
        }
    }

    public static class Throwing implements ITest {
        public void run(PrintStream ps) {
            throw new IllegalStateException("boom");
        }
    }

    @Test
    public void failuresAreReportedOnceAndExecFails() {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        String failing = Failing.class.getName();
        String throwing = Throwing.class.getName();
        boolean ok = TestHarness.exec("suite", new String[] { failing }, new PrintStream(buf, true));
        String out = buf.toString();
        assertFalse(out, ok);
        // The harness prints the class name and ": ", and ensure names Failing.run as its caller.
        assertTrue(out, out.contains(failing + ": failed: check is false at " + failing + ".run line "));
        // "failed" must appear exactly once, so the harness must not report the failure a second
        // time.
        assertEquals(out, out.indexOf("failed"), out.lastIndexOf("failed"));
        assertFalse(out, out.contains("passed"));

        buf.reset();
        ok = TestHarness.exec("suite", new String[] { throwing }, new PrintStream(buf, true));
        out = buf.toString();
        assertFalse(out, ok);
        assertTrue(out, out.contains(throwing + ": failed"));
        // The stack trace the harness prints carries the exception's class and message.
        assertTrue(out, out.contains("IllegalStateException: boom"));
    }

    public static class Fixture {
        public Fixture() {
        }

        public static int counted() {
            return 0;
        }

        public String name() {
            return "";
        }
    }

    static void checkFails(Class[] params, String method, Class type) {
        try {
            if (method == null) {
                TestUtils.checkConstructor(Fixture.class, params, Modifier.PUBLIC, Modifier.STATIC);
            } else {
                TestUtils.checkMethod(Fixture.class, method, params, type, Modifier.PUBLIC, Modifier.STATIC);
            }
        } catch (TestUtils.FailedException ex) {
            // This is the expected outcome: the check reported a failure.
            return;
        }
        fail(method + " passed the check");
    }

    @Test
    public void memberChecksFailForWrongMembers() {
        Class[] none = new Class[0];
        // No constructor takes an int, no method is named missing, counted is static, which nmods
        // forbids, and name returns String, not Object.
        checkFails(new Class[] { int.class }, null, null);
        checkFails(none, "missing", int.class);
        checkFails(none, "counted", int.class);
        checkFails(none, "name", Object.class);
    }
}
