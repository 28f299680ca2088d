/*
 * Runs one suite of list checks against two IList implementations, and newList() picks which one
 * to build from the static kind field. run sets kind to ARRAY_LIST and runs every test, then sets
 * LINKED_LIST and runs them again, so kind must be set before any test calls newList(). The tests
 * cover appending, indexed reads and updates, removal by index and by value, inserting past the
 * end, and iteration, comparing elements by identity.
 */
package edu.zalteto.oop.collections;

import cursus.tests.ITest;
import cursus.tests.TestHarness;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.util.Random;

public class MultiListTest implements ITest {
    static Random rand = new Random();

    static final int ARRAY_LIST = 1;

    static final int LINKED_LIST = 2;

    /**
     * Read by newList(); any value other than the two constants makes it throw.
     */
    static int kind;

    static IList newList() {
        switch(kind) {
        case ARRAY_LIST: return new ArrayList();
        case LINKED_LIST: return new LinkedList();
        default:
            throw new RuntimeException("Unknown kind!");
        }
    }

    public static void main(String[] args) {
        ITest test = new MultiListTest();
        TestHarness.run(test);
    }

    public void run(PrintStream ps) throws Exception {
        kind = ARRAY_LIST;
        tests("Vector");
        kind = LINKED_LIST;
        tests("List");

        TestUtils.passed();
    }

    public static void tests(String classname) throws Exception {
        test0();
        test1();
        test2();
        test3();
        test4();
    }

    static void test0() throws Exception {
        // Length falls between 10 and 109.
        int length = 10+rand.nextInt(100);
        Object[] elements = new Object[length];
        for(int i = 0; i < length; i++) {
            elements[i] = new Integer(i);
        }

        IList l = newList();
        for(int i = 0; i < length; i++) {
            // Inserting at length() appends.
            l.insertAt(l.length(), elements[i]);
        }
        TestUtils.ensure(l.length() == length);

        for(int i=0; i < length; i++) {
            TestUtils.ensure(elements[i] == l.elementAt(i));
        }

        for(int i=0; i < length; i++) {
            // updateAt must return the element it replaced; writing elements[length-i-1] reverses
            // the list, so for length 10 slot 0 receives element 9.
            TestUtils.ensure(elements[i] == l.updateAt(i, elements[length-i-1]));
        }

        for(int i=0; i < length; i++) {
            TestUtils.ensure(elements[length-i-1] == l.elementAt(i));
        }
    }

    static void test1() throws Exception {
        Object[] elements = new Object[1000];
        // Only the first 100 slots get Integer objects; slots 100 to 999 stay null, so the list
        // holds nulls there.
        for(int i = 0; i < 100; i++) {
            elements[i] = new Integer(i);
        }

        IList l = newList();
        for(int i = 0; i < 1000; i++) {
            l.insertAt(l.length(), elements[i]);
        }
        TestUtils.ensure(l.length() == 1000);

        for(int i=0; i < 1000; i++) {
            TestUtils.ensure(elements[i] == l.elementAt(i));
        }

        // Removing even indexes from the top down keeps the lower ones still to be removed in
        // place; removing 998 first does not shift 996. The survivors are the odd positions, so
        // slot i holds elements[2*i+1].
        for(int i=998; i >= 0; i-=2) {
            l.removeAt(i);
        }
        TestUtils.ensure(l.length() == 500);

        for(int i=0; i < 500; i++) {
            TestUtils.ensure(elements[2*i+1] == l.elementAt(i));
        }
    }

    static void test2() throws Exception {
        IList l = newList();

        // Each insert lands one past the current end, so the test expects every odd slot to be
        // padded with null; the last insert at 998 gives length 999.
        for(int i = 0; i < 1000; i+=2) {
            l.insertAt(i, new Integer(i));
        }
        TestUtils.ensure(l.length() == 999);

        for(int i=0; i < 999; i+=2) {
            TestUtils.ensure(new Integer(i).equals(l.elementAt(i)));
        }
        for(int i=1; i < 999; i+=2) {
            TestUtils.ensure(l.elementAt(i) == null);
        }
    }

    static void test3() throws Exception {
        Object[] elements = new Object[1000];
        for(int i = 0; i < 1000; i++) {
            elements[i] = new Integer(i);
        }

        IList l = newList();

        // Fill the array with some values...
        for(int i = 0; i < 1000; i++) {
            l.insertAt(i, elements[i]);
        }

        // Remove the last half...
        for(int i=999; i >= 500; i--) {
            // removeAt must return the removed element.
            TestUtils.ensure(elements[i] == l.removeAt(i));
        }
        TestUtils.ensure(l.length() == 500);

        // Add an element back...
        l.insertAt(999, elements[999]);
        // Inserting at 999 into a 500-element list is expected to give length 1000, with slots 500
        // to 998 reading null.
        TestUtils.ensure(l.length() == 1000);

        for(int i=0; i < 500; i++) {
            TestUtils.ensure(elements[i] == l.elementAt(i));
        }
        for(int i=500; i < 999; i++) {
            TestUtils.ensure(l.elementAt(i) == null);
        }
        TestUtils.ensure(elements[999] == l.elementAt(999));

        // Remove the last half again...
        for(int i=999; i >= 500; i--) {
            l.removeAt(i);
        }
        TestUtils.ensure(l.length() == 500);

        // Remove the first half...
        for(int i=0; i < 500; i++) {
            // Removing index 0 each time drains the list from the front.
            l.removeAt(0);
        }
        TestUtils.ensure(l.length() == 0);

        // Try remove()
        l = newList();
        for(int i = 0; i < 1000; i++) {
            l.insertAt(i, elements[i]);
        }
        // Removes odd-valued elements by value, 999 down to 1, then the even ones; remove must
        // return true every time.
        for(int i=999; i >= 0; i-=2) {
            TestUtils.ensure(l.remove(elements[i]));
        }
        TestUtils.ensure(l.length() == 500);
        for(int i=998; i >= 0; i-=2) {
            TestUtils.ensure(l.remove(elements[i]));
        }
        TestUtils.ensure(l.length() == 0);
    }

    static void test4() throws Exception {
        Object[] elements = new Object[100];
        for(int i = 0; i < 100; i++) {
            elements[i] = new Integer(i);
        }

        IList l = newList();
        for(int i = 0; i < 100; i++) {
            l.insertAt(l.length(), elements[i]);
        }
        TestUtils.ensure(l.length() == 100);

        // Use our iterator to check the elements
        ICollection.Iterator iter = l.iterator();
        int i = 0;
        while(iter.hasNext()) {
            Object elem = iter.next();
            // The iterator must yield elements in index order, matching both the source array and
            // elementAt, and stop after the last one.
            TestUtils.ensure(elements[i] == elem);
            TestUtils.ensure(elem == l.elementAt(i));
            i++;
        }
        TestUtils.ensure(i == elements.length);
    }

}
