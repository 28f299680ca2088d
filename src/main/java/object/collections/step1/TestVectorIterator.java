/*
 * Appends 100 Integers to a Vector, then walks Vector.Iterator. It checks that each element comes
 * back in index order, matches elementAt at the same position, and that iteration stops after
 * exactly 100.
 */
package object.collections.step1;

import cursus.tests.ITest;
import cursus.tests.TestHarness;
import cursus.tests.TestUtils;

import java.io.PrintStream;

public class TestVectorIterator implements ITest {
    public static void main(String[] args) {
        ITest test = new TestVectorIterator();
        TestHarness.run(test);
    }

    public void run(PrintStream ps) {
        try {
            test0(ps);
        } catch (TestUtils.FailedException ex) {
            // Already been reported.
            throw ex;
        } catch (RuntimeException ex) {
            // Exceptions thrown by the tested code get their own message; other throwables fall
            // through to the generic one.
            TestUtils.failed(ex, "Your code raised an exception.");
        } catch (Throwable th) {
            TestUtils.failed(th, "Something went wrong:");
        }
        TestUtils.passed();
    }

    static void test0(PrintStream ps) throws Exception {
        Object[] elements = new Object[100];
        for(int i = 0; i < 100; i++) {
            elements[i] = new Integer(i);
        }

        Vector v = new Vector();
        for(int i = 0; i < 100; i++) {
            v.insertAt(v.length(), elements[i]);
        }
        TestUtils.ensure(v.length() == 100);

        // Use our iterator to check the elements
        Vector.Iterator iter = v.iterator();
        int i = 0;
        while(iter.hasNext()) {
            Object elem = iter.next();
            TestUtils.ensure(elements[i] == elem);
            TestUtils.ensure(elem == v.elementAt(i));
            i++;
        }
        TestUtils.ensure(i == elements.length);
    }

}
