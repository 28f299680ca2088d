package edu.zalteto.oop.collections;

/**
 * A list of elements by index. Inserting past the end fills the gap
 * with nulls.
 */
public interface IList extends ICollection {
    int length();

    /**
     * Indexes run from 0 to length() - 1.
     */
    Object elementAt(int i);

    // Returns the element replaced.
    Object updateAt(int i, Object e);

    /**
     * i may be past length(); the gap up to i becomes nulls.
     */
    void insertAt(int i, Object e);

    // Returns the element removed.
    Object removeAt(int i);

    // Removes the first element equal to e, if there is one.
    boolean remove(Object e);

    ICollection.Iterator iterator();
}
