/*
 * Exercises a HashTable through put, get, remove, length, keys and values, reporting through the
 * cursus test harness. The static arrays are shared by test1 to test3, and each of those calls
 * seed() first, so every test starts from fresh data. Checks use ==, so they pass only when the
 * table hands back the very objects it was given.
 */
package edu.zalteto.oop.collections;

import cursus.tests.ITest;
import cursus.tests.TestHarness;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.util.Random;

public class MapTest implements ITest {
    /**
     * Decimal-string forms of the seeded ints; keys[i] maps to values[i].
     */
    static String[] keys;
    static Integer[] values;
    /**
     * Integers equal in value to values but created separately, so an identity check tells an
     * updated entry from the original.
     */
    static Integer[] uvalues;

    /**
     * Draws a random int not already among values[0..idx-1], retrying by recursion on a clash;
     * since each key is the string of its value, this keeps all 1000 keys distinct.
     */
    private static int nextValue(int idx)  {
        int val = rand.nextInt();
        for(int i = 0; i < idx; i++) {
            if(values[i].intValue() == val) {
                return nextValue(idx);
            }
        }
        return val;
    }

    /**
     * values[i] must be stored before nextValue(i + 1) runs, because the uniqueness scan reads it.
     */
    private static void seed() {
        keys = new String[1000];
        values = new Integer[keys.length];
        uvalues = new Integer[keys.length];
        for(int i = 0; i < keys.length; i++) {
            int val = nextValue(i);
            keys[i] = Integer.toString(val);
            values[i] = new Integer(val);
            uvalues[i] = new Integer(val);
        }
    }

    public static void main(String[] args) {
        ITest test = new MapTest();
        TestHarness.run(test);
    }

    static Random rand = new Random();

    /**
     * A FailedException is rethrown as is, while any other throwable goes to TestUtils.failed with
     * a generic message.
     */
    public void run(PrintStream ps) {
        try {
            test0();
            test1();
            test2();
            test3();
        } catch (TestUtils.FailedException ex) {
            throw ex;
        } catch (Throwable th) {
            TestUtils.failed(th, "Something went wrong:");
        }
        TestUtils.passed();
    }

    /**
     * Looks up with a separate but equal String, so the check passes only if keys are matched by
     * content, not by reference.
     */
    public static void test0() {
        HashTable ac = new HashTable();

        Object key = new String("One");
        Object value = "toto";
        ac.put(key, value);

        Object key2 = new String("One");
        Object value2 = ac.get(key2);

        TestUtils.ensure(value == value2);
    }

    /**
     * The first put of each key must return null and the second must return the old values entry.
     * Removing each key returns its current value, makes get return null, and leaves length 0.
     */
    public static void test1() {
        seed();

        HashTable ac = new HashTable();

        for(int i=0; i < keys.length; i++) {
            Object value = ac.put(keys[i], values[i]);
            TestUtils.ensure(null == value);
        }

        for(int i=0; i < keys.length; i++) {
            Object value = ac.get(keys[i]);
            TestUtils.ensure(values[i] == value);
        }

        for(int i=0; i < keys.length; i++) {
            Object value = ac.put(keys[i], uvalues[i]);
            TestUtils.ensure(values[i] == value);
        }

        for(int i=0; i < keys.length; i++) {
            Object value = ac.get(keys[i]);
            TestUtils.ensure(uvalues[i] == value);
        }

        for(int i=0; i < keys.length; i++) {
            Object value = ac.remove(keys[i]);
            TestUtils.ensure(uvalues[i] == value);

            value = ac.get(keys[i]);
            TestUtils.ensure(null == value);
        }

        TestUtils.ensure(0 == ac.length());
    }

    /**
     * Nulls each matched slot so a key yielded twice cannot match again; keys.length stays 1000,
     * so the count demands exactly one yield per key.
     */
    public static void test2() {
        seed();

        HashTable ac = new HashTable();

        for(int i=0; i < keys.length; i++) {
            TestUtils.ensure(null == ac.put(keys[i], values[i]));
        }

        ICollection.Iterator iter = ac.keys();
        int nfound = 0;
        while(iter.hasNext()) {
            String key = (String)iter.next();

            boolean found = false;
            for(int i = 0; i < keys.length; i++) {
                if(keys[i] == key) {
                    found = true;
                    keys[i] = null;
                    break;
                }
            }
            TestUtils.ensure(found);
            nfound++;
        }
        TestUtils.ensure(nfound == keys.length);
    }

    /**
     * Same scheme as test2, applied to the value iterator and the values array.
     */
    public static void test3() {
        seed();

        HashTable ac = new HashTable();

        for(int i=0; i < keys.length; i++) {
            TestUtils.ensure(null == ac.put(keys[i], values[i]));
        }

        ICollection.Iterator iter = ac.values();
        int nfound = 0;
        while(iter.hasNext()) {
            Integer value = (Integer)iter.next();

            boolean found = false;
            for(int i = 0; i < keys.length; i++) {
                if(values[i] == value) {
                    found = true;
                    values[i] = null;
                    break;
                }
            }
            TestUtils.ensure(found);
            nfound++;
        }
        TestUtils.ensure(nfound == keys.length);
    }
}
