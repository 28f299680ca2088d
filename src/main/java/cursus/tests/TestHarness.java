/*
 * Runs ITest programs and prints one line per test, starting with its class name, to a given
 * stream. exec loads each class by name and hands an instance to run, which first points
 * TestUtils.out at that stream so the test's own reports land on the same line.
 */
package cursus.tests;

import java.io.PrintStream;

/**
 * Runs the test programs and says which passed.
 */
public class TestHarness {
    public static boolean run(ITest test) {
        return run(test, System.out);
    }

    // Runs the named tests in turn; true when all that ran passed.
    public static boolean exec(String name, String[] classNames, PrintStream out) {
        out.println(name);
        boolean ok = true;
        for (int i = 0; i < classNames.length; i++) {
            Class cls;
            try {
                cls = Class.forName(classNames[i]);
            } catch (ClassNotFoundException ex) {
                // A class that is not found is only reported, and ok keeps its value.
                out.println(classNames[i] + ": not found");
                continue;
            }
            try {
                // &= still makes the call, so later tests run even after a failure.
                ok &= run((ITest) cls.newInstance(), out);
            } catch (Exception ex) {
                out.println(classNames[i] + ": cannot be created: " + ex);
                ok = false;
            }
        }
        return ok;
    }

    static boolean run(ITest test, PrintStream out) {
        out.print(test.getClass().getName() + ": ");
        TestUtils.out = out;
        try {
            test.run(out);
            // Returning normally counts as a pass, and the harness prints no "passed" of its own.
            return true;
        } catch (TestUtils.FailedException ex) {
            // Already been reported.
        } catch (Throwable th) {
            try {
                // Any other throwable, Errors included, gets one report with its stack trace, and
                // failed's throw is caught just below.
                TestUtils.failed(th, "the test let an exception through:");
            } catch (TestUtils.FailedException ex) {
                // Just reported.
            }
        }
        return false;
    }
}
