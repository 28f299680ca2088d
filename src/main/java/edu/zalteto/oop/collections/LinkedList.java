/*
 * Keeps elements in singly linked nodes after a head node. Each index operation finds the node
 * before position i with before and relinks from there, so index 0 needs no special case. length
 * is updated by hand on every insert and removal, and an iterator starts from head.next as it is
 * when the iterator is made.
 */
package edu.zalteto.oop.collections;

/**
 * A list on linked nodes, behind a head node that holds no element.
 */
public class LinkedList implements IList {
    static class Node {
        Object element;
        Node next;

        Node(Object element, Node next) {
            this.element = element;
            this.next = next;
        }
    }

    Node head = new Node(null, null);
    int length;

    class Iterator implements ICollection.Iterator {
        Node node = head.next;

        public boolean hasNext() {
            return node != null;
        }

        public Object next() {
            Object e = node.element;
            node = node.next;
            return e;
        }
    }

    public ICollection.Iterator iterator() {
        return new Iterator();
    }

    public int length() {
        return length;
    }

    // The node before index i.
    Node before(int i) {
        Node n = head;
        // Walks i links, so before(0) is the head itself.
        while (i-- > 0) {
            n = n.next;
        }
        return n;
    }

    public Object elementAt(int i) {
        return before(i).next.element;
    }

    public Object updateAt(int i, Object e) {
        Node n = before(i).next;
        Object old = n.element;
        n.element = e;
        return old;
    }

    public void insertAt(int i, Object e) {
        // Pads the end with nulls first: on an empty list, insertAt(2, "x") adds null at 0 and 1,
        // then "x" at 2, for a length of 3.
        while (length < i) {
            insertAt(length, null);
        }
        Node n = before(i);
        n.next = new Node(e, n.next);
        length++;
    }

    public Object removeAt(int i) {
        Node n = before(i);
        Object old = n.next.element;
        n.next = n.next.next;
        length--;
        return old;
    }

    public boolean remove(Object e) {
        // Looks one node ahead so a match can be unlinked from n; null is matched by identity,
        // anything else by equals.
        for (Node n = head; n.next != null; n = n.next) {
            if (e == null ? n.next.element == null : e.equals(n.next.element)) {
                n.next = n.next.next;
                length--;
                return true;
            }
        }
        return false;
    }
}
