package edu.zalteto.oop.collections;

import object.collections.step1.Vector;

/**
 * The array-backed list: step1's Vector as an IList.
 */
public class ArrayList extends Vector implements IList {
}
