/*
 * Checks a Vector class in two stages: its shape by reflection, then its behaviour.
 * checkVectorClass has TestUtils confirm each constructor and method signature with its parameter
 * and return types. checkVector then runs five behaviour tests in order, each on a fresh vector. A
 * FailedException is passed on, and any other throwable is reported as a general failure.
 */
package object.collections.step1;

import cursus.tests.ITest;
import cursus.tests.TestHarness;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.lang.reflect.Modifier;
import java.util.Random;

public class TestVector implements ITest {
    public static void main(String[] args) {
        ITest test = new TestVector();
        TestHarness.run(test);
    }

    static Random rand = new Random();

    public void run(PrintStream ps) {
        try {
            checkVectorClass(ps);
            checkVector(ps);
        } catch (TestUtils.FailedException ex) {
            // Already been reported.
            throw ex;
        } catch (Throwable th) {
            TestUtils.failed(th, "Something went wrong:");
        }
        TestUtils.passed();
    }

    /**
     * Each check passes the parameter types, and for methods the name and expected return type,
     * with PUBLIC as mods and STATIC as nmods; type is reassigned before each method check.
     */
    static void checkVectorClass(PrintStream ps) throws Exception {
        Class cls = Vector.class;
        TestUtils.ensure(cls != null);

        Class[] params;
        Class type = int.class;
        int nmods = Modifier.STATIC;
        int mods = Modifier.PUBLIC;

        // Three constructors are checked: no arguments, an Object array, and another Vector.
        params = new Class[0];
        TestUtils.checkConstructor(cls, params, mods, nmods);

        mods = Modifier.PUBLIC;
        params = new Class[1];
        params[0] = Object[].class;
        TestUtils.checkConstructor(cls, params, mods, nmods);

        mods = Modifier.PUBLIC;
        params = new Class[1];
        params[0] = Vector.class;
        TestUtils.checkConstructor(cls, params, mods, nmods);

        mods = Modifier.PUBLIC;
        params = new Class[0];
        String name = "iterator";
        // iterator must return the nested Vector.Iterator type.
        type = Vector.Iterator.class;
        TestUtils.checkMethod(cls, name, params, type, mods, nmods);

        mods = Modifier.PUBLIC;
        params = new Class[0];
        name = "length";
        type = int.class;
        TestUtils.checkMethod(cls, name, params, type, mods, nmods);

        mods = Modifier.PUBLIC;
        params = new Class[1];
        params[0] = int.class;
        name = "elementAt";
        type = Object.class;
        TestUtils.checkMethod(cls, name, params, type, mods, nmods);

        mods = Modifier.PUBLIC;
        params = new Class[2];
        params[0] = int.class;
        params[1] = Object.class;
        name = "updateAt";
        type = Object.class;
        TestUtils.checkMethod(cls, name, params, type, mods, nmods);

        mods = Modifier.PUBLIC;
        params = new Class[2];
        params[0] = int.class;
        params[1] = Object.class;
        name = "insertAt";
        type = void.class;
        TestUtils.checkMethod(cls, name, params, type, mods, nmods);

        mods = Modifier.PUBLIC;
        params = new Class[1];
        params[0] = int.class;
        name = "removeAt";
        type = Object.class;
        TestUtils.checkMethod(cls, name, params, type, mods, nmods);

        mods = Modifier.PUBLIC;
        params = new Class[1];
        params[0] = Object.class;
        name = "remove";
        type = boolean.class;
        TestUtils.checkMethod(cls, name, params, type, mods, nmods);

        mods = Modifier.PUBLIC;
        params = new Class[1];
        params[0] = Object.class;
        name = "contains";
        type = boolean.class;
        TestUtils.checkMethod(cls, name, params, type, mods, nmods);
    }

    static void test0(PrintStream ps) throws Exception {
        // Fills 10 to 109 elements by appending, checks indexed reads, then checks that updateAt
        // returns the replaced element while it reverses the order.
        int length = 10+rand.nextInt(100);
        Object[] elements = new Object[length];
        for(int i = 0; i < length; i++) {
            elements[i] = new Integer(i);
        }

        Vector v = new Vector();
        for(int i = 0; i < length; i++) {
            v.insertAt(v.length(), elements[i]);
        }
        TestUtils.ensure(v.length() == length);

        for(int i=0; i < length; i++) {
            TestUtils.ensure(elements[i] == v.elementAt(i));
        }

        for(int i=0; i < length; i++) {
            TestUtils.ensure(elements[i] == v.updateAt(i, elements[length-i-1]));
        }

        for(int i=0; i < length; i++) {
            TestUtils.ensure(elements[length-i-1] == v.elementAt(i));
        }
    }

    static void test1(PrintStream ps) throws Exception {
        Object[] elements = new Object[1000];
        // Entries 100 to 999 stay null, so the vector holds nulls after the first 100 Integers.
        for(int i = 0; i < 100; i++) {
            elements[i] = new Integer(i);
        }

        Vector v = new Vector();
        for(int i = 0; i < 1000; i++) {
            v.insertAt(v.length(), elements[i]);
        }
        TestUtils.ensure(v.length() == 1000);

        for(int i=0; i < 1000; i++) {
            TestUtils.ensure(elements[i] == v.elementAt(i));
        }

        // Even indexes are removed from the top down, so each removal leaves lower indexes
        // unchanged; the 500 survivors are the odd positions.
        for(int i=998; i >= 0; i-=2) {
            v.removeAt(i);
        }
        TestUtils.ensure(v.length() == 500);

        for(int i=0; i < 500; i++) {
            TestUtils.ensure(elements[2*i+1] == v.elementAt(i));
        }
    }

    static void test2(PrintStream ps) throws Exception {
        Vector v = new Vector();

        // Each insert lands one past the current end, so the skipped odd slot is expected to be
        // padded with null; the last insert at 998 leaves length 999.
        for(int i = 0; i < 1000; i+=2) {
            v.insertAt(i, new Integer(i));
        }
        TestUtils.ensure(v.length() == 999);

        for(int i=0; i < 999; i+=2) {
            TestUtils.ensure(new Integer(i).equals(v.elementAt(i)));
        }
        for(int i=1; i < 999; i+=2) {
            TestUtils.ensure(v.elementAt(i) == null);
        }
    }

    static void test3(PrintStream ps) throws Exception {
        Object[] elements = new Object[1000];
        for(int i = 0; i < 100; i++) {
            elements[i] = new Integer(i);
        }

        Vector v = new Vector();

        // Fill the vector with some values...
        for(int i = 0; i < 1000; i++) {
            v.insertAt(i, elements[i]);
        }

        // Remove the last half...
        for(int i=999; i >= 500; i--) {
            // removeAt must hand back the removed element.
            TestUtils.ensure(elements[i] == v.removeAt(i));
        }
        TestUtils.ensure(v.length() == 500);

        // Add an element back...
        v.insertAt(999, elements[999]);
        // Inserting at 999 into 500 elements is expected to extend the vector to 1000, with slots
        // 500 to 998 null.
        TestUtils.ensure(v.length() == 1000);

        for(int i=0; i < 500; i++) {
            TestUtils.ensure(elements[i] == v.elementAt(i));
        }
        for(int i=500; i < 999; i++) {
            TestUtils.ensure(v.elementAt(i) == null);
        }
        TestUtils.ensure(elements[999] == v.elementAt(999));
    }

    static void test4(PrintStream ps) throws Exception {
        Object[] elements = new Object[100];
        for(int i = 0; i < 100; i++) {
            elements[i] = new Integer(i);
        }

        Vector v = new Vector();
        for(int i = 0; i < 100; i++) {
            v.insertAt(v.length(), elements[i]);
        }
        TestUtils.ensure(v.length() == 100);

        for(int i=0; i < 100; i++) {
            // Every element must be reported present before the removals, and each remove of a
            // present element must return true.
            TestUtils.ensure(v.contains(elements[i]));
        }

        for(int i=0; i < 100; i++) {
            TestUtils.ensure(v.remove(elements[i]));
        }
    }

    static void checkVector(PrintStream ps) throws Exception {
        test0(ps);
        test1(ps);
        test2(ps);
        test3(ps);
        test4(ps);
    }

}
