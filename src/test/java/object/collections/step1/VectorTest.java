/*
 * Runs the Vector test programs through the harness and checks lookup, removal and gap filling
 * directly.
 */
package object.collections.step1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cursus.tests.TestHarness;

public class VectorTest {
    @Test
    public void testVectorPasses() {
        assertTrue(TestHarness.run(new TestVector()));
    }

    @Test
    public void testVectorIteratorPasses() {
        assertTrue(TestHarness.run(new TestVectorIterator()));
    }

    @Test
    public void absentElementIsNotFoundNorRemoved() {
        Vector v = new Vector(new Object[] { "a", "b" });
        assertFalse(v.contains("x"));
        assertFalse(v.remove("x"));
        // Index 5 is past length 2, so slots 2 to 4 stay null and the length becomes 6.
        v.insertAt(5, "c");
        assertFalse(v.contains("x"));
        assertFalse(v.remove("x"));
        assertEquals(6, v.length());
    }
}
