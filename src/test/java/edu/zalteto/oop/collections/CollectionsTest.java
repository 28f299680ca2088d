/*
 * Runs two self-checking programs through the harness, each of which must return true, and checks
 * one HashTable case directly.
 */
package edu.zalteto.oop.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cursus.tests.TestHarness;

public class CollectionsTest {
    @Test
    public void multiListTestPasses() {
        assertTrue(TestHarness.run(new MultiListTest()));
    }

    @Test
    public void mapTestPasses() {
        assertTrue(TestHarness.run(new MapTest()));
    }

    @Test
    public void removeOfAbsentKeyGivesNull() {
        HashTable t = new HashTable();
        t.put("a", "1");
        // Removing a key that is not there returns null and leaves the count at 1.
        assertNull(t.remove("b"));
        assertEquals(1, t.length());
    }
}
