/*
 * Runs a fixed list of test classes, named by fully qualified class name, through TestHarness.exec
 * and ends the process with an exit status reporting the outcome.
 */
package tests;

import cursus.tests.TestHarness;

public class AllTests {
	public static void main(String[] args) {
		String[] tests1 = { "object.collections.step1.Test1",
				"object.collections.step1.TestVector",
				"object.collections.step1.TestVectorIterator",
				"object.collections.step2.TestList",
				"object.collections.step2.TestList2",
				"object.collections.step3.TestList",
				"object.collections.step4.TestHashTable",
				"edu.zalteto.oop.collections.MultiListTest",
				"edu.zalteto.oop.collections.MapTest" };
		// A false result exits with status -1 and anything else with 0, so a calling script can
		// detect failure.
		if (!TestHarness.exec("object.collections", tests1, System.out))
			System.exit(-1);
		System.exit(0);
	}
}
