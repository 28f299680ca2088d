/*
 * Provides the checks a test program makes: ensure for a condition, and reflective checks that a
 * constructor or method is declared in the class itself with given parameter types, return type
 * and modifiers. Every failing check goes through failed, which prints one report to out and
 * throws FailedException. The first failure therefore ends the test, and the harness, on seeing
 * that exception, adds nothing more.
 */
package cursus.tests;

import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * The checks that the test programs make. A failed check is reported
 * here, once, then a FailedException ends the test.
 */
public class TestUtils {
    // Where reports go; the harness points it at its own output.
    static PrintStream out = System.out;

    public static class FailedException extends RuntimeException {
        public FailedException(String msg) {
            super(msg);
        }
    }

    public static void ensure(boolean cond) {
        if (!cond) {
            // The caller's place in the test program.
            StackTraceElement at = new Throwable().getStackTrace()[1];
            failed(null, "check is false at " + at.getClassName() + "."
                    + at.getMethodName() + " line " + at.getLineNumber());
        }
    }

    public static void failed(Throwable th, String msg) {
        out.println("failed: " + msg);
        if (th != null) {
            th.printStackTrace(out);
        }
        throw new FailedException(msg);
    }

    public static void passed() {
        out.println("passed");
    }

    public static void checkConstructor(Class cls, Class[] params, int mods, int nmods) {
        String what = "constructor " + cls.getName() + signature(params);
        Constructor c = null;
        try {
            c = cls.getDeclaredConstructor(params);
        } catch (NoSuchMethodException ex) {
            failed(null, "missing " + what);
        }
        // c is never null here, because failed throws when the constructor is missing.
        checkModifiers(what, c.getModifiers(), mods, nmods);
    }

    public static void checkMethod(Class cls, String name, Class[] params, Class type, int mods, int nmods) {
        String what = "method " + cls.getName() + "." + name + signature(params);
        Method m = null;
        try {
            m = cls.getDeclaredMethod(name, params);
        } catch (NoSuchMethodException ex) {
            failed(null, "missing " + what);
        }
        // Class objects are compared by identity, so a method that returns String fails a check
        // for Object.
        if (m.getReturnType() != type) {
            failed(null, what + " returns " + m.getReturnType().getName()
                    + ", not " + type.getName());
        }
        checkModifiers(what, m.getModifiers(), mods, nmods);
    }

    static void checkModifiers(String what, int actual, int mods, int nmods) {
        // Every bit of mods must be set and no bit of nmods; with mods PUBLIC and nmods STATIC, a
        // public static method fails.
        if ((actual & mods) != mods || (actual & nmods) != 0) {
            failed(null, what + " is \"" + Modifier.toString(actual)
                    + "\", wanted \"" + Modifier.toString(mods)
                    + "\" and not \"" + Modifier.toString(nmods) + "\"");
        }
    }

    static String signature(Class[] params) {
        String s = "(";
        for (int i = 0; i < params.length; i++) {
            // For {int.class, String.class} this builds "(int, java.lang.String)".
            s += (i > 0 ? ", " : "") + params[i].getName();
        }
        return s + ")";
    }
}
