package cursus.tests;

import java.io.PrintStream;

/**
 * A self-checking test program, run by the TestHarness.
 */
public interface ITest {
    /**
     * Returning normally counts as a pass; any exception counts as a failure.
     */
    void run(PrintStream ps) throws Exception;
}
