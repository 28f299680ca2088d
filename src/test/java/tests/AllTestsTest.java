/*
 * Runs tests.AllTests as a separate process with the current JVM and class path, then checks its
 * combined output. The process must exit with zero, and its output must begin with
 * object.collections, report four programs as passed and report five class names as not found.
 */
package tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.junit.Test;

public class AllTestsTest {
    // Starts AllTests in its own JVM, as a user does.
    @Test
    public void allTestsPassesAndExitsZero() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        ProcessBuilder pb = new ProcessBuilder(new String[] { java, "-cp",
                System.getProperty("java.class.path"), "tests.AllTests" });
        // Merges error output in, so stack traces printed by the child are captured too.
        pb.redirectErrorStream(true);
        Process p = pb.start();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = p.getInputStream();
        int c;
        // Reads to the end of the stream before waitFor, so the child never blocks on a full
        // output pipe.
        while ((c = in.read()) != -1) {
            buf.write(c);
        }
        String out = buf.toString();
        assertEquals(out, 0, p.waitFor());
        assertTrue(out, out.startsWith("object.collections"));
        String[] present = { "object.collections.step1.TestVector",
                "object.collections.step1.TestVectorIterator",
                "edu.zalteto.oop.collections.MultiListTest",
                "edu.zalteto.oop.collections.MapTest" };
        for (int i = 0; i < present.length; i++) {
            assertTrue(out, out.contains(present[i] + ": passed"));
        }
        String[] absent = { "object.collections.step1.Test1",
                "object.collections.step2.TestList",
                "object.collections.step2.TestList2",
                "object.collections.step3.TestList",
                "object.collections.step4.TestHashTable" };
        // These classes must be reported as not found while the run still exits with zero.
        for (int i = 0; i < absent.length; i++) {
            assertTrue(out, out.contains(absent[i] + ": not found"));
        }
    }
}
