package edu.zalteto.oop.collections;

/**
 * A collection of elements that can be walked with an Iterator.
 */
public interface ICollection {
    /**
     * Callers check hasNext() before each next(). next() past the end is not guarded here.
     */
    public interface Iterator {
        boolean hasNext();

        Object next();
    }
}
