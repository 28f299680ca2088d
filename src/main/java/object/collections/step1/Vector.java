/*
 * Stores elements in an array that may be longer than length, and keeps every slot past length
 * null so that insertAt can jump past the end without clearing a gap. Reads and iteration use the
 * array and length directly, growth replaces the array, and the copying constructors clone the
 * array they are given. ArrayList in this package takes all of this as its IList.
 */
package object.collections.step1;

import edu.zalteto.oop.collections.ICollection;

/**
 * A growable array of elements. Inserting past the end fills the
 * gap with nulls. The slots past the length are always null.
 */
public class Vector {
    protected Object[] elements;
    protected int length;

    public Vector() {
        // Starts with room for 10 elements.
        elements = new Object[10];
    }

    public Vector(Object[] elements) {
        this.elements = (Object[]) elements.clone();
        length = elements.length;
    }

    public Vector(Vector v) {
        elements = (Object[]) v.elements.clone();
        length = v.length;
    }

    public class Iterator implements ICollection.Iterator {
        int index;

        public boolean hasNext() {
            return index < length;
        }

        public Object next() {
            return elements[index++];
        }
    }

    public Iterator iterator() {
        return new Iterator();
    }

    public int length() {
        return length;
    }

    public Object elementAt(int i) {
        return elements[i];
    }

    public Object updateAt(int i, Object e) {
        Object old = elements[i];
        elements[i] = e;
        return old;
    }

    public void insertAt(int i, Object e) {
        if (i > length) {
            // The gap is already null.
            length = i;
        }
        if (length >= elements.length) {
            // Grows to 2 * length + 1, so a full array of 10 becomes 21; the + 1 lets an empty
            // array, as from new Vector(new Object[0]), grow as well.
            Object[] bigger = new Object[2 * length + 1];
            System.arraycopy(elements, 0, bigger, 0, elements.length);
            elements = bigger;
        }
        // Shifts elements i through length - 1 one slot to the right; nothing moves when i equals
        // length.
        System.arraycopy(elements, i, elements, i + 1, length - i);
        elements[i] = e;
        length++;
    }

    public Object removeAt(int i) {
        Object old = elements[i];
        System.arraycopy(elements, i + 1, elements, i, length - i - 1);
        // Clears the vacated last slot so the tail past length stays null.
        elements[--length] = null;
        return old;
    }

    public boolean remove(Object e) {
        int i = indexOf(e);
        if (i < 0) {
            return false;
        }
        removeAt(i);
        return true;
    }

    public boolean contains(Object e) {
        return indexOf(e) >= 0;
    }

    private int indexOf(Object e) {
        for (int i = 0; i < length; i++) {
            if (e == null ? elements[i] == null : e.equals(elements[i])) {
                return i;
            }
        }
        return -1;
    }
}
