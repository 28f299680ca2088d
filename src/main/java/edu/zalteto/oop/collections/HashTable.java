/*
 * Maps keys to values by equals and hashCode, chaining entries from an array of buckets. get, put
 * and remove each locate a bucket through indexOf, which depends on the current array length, so
 * rehash installs the larger array before it relinks. keys and values share one iterator, which
 * walks the buckets in order and each chain from its head.
 */
package edu.zalteto.oop.collections;

/**
 * A hash table of key-value entries, chained in buckets by the keys'
 * hashCode. The buckets double when there are as many entries.
 */
public class HashTable {
    static class Entry {
        Object key;
        Object value;
        Entry next;

        Entry(Object key, Object value, Entry next) {
            this.key = key;
            this.value = value;
            this.next = next;
        }
    }

    Entry[] buckets = new Entry[16];
    int length;

    int indexOf(Object key) {
        // Masking the sign bit keeps the index non-negative: a hashCode of -1 becomes 0x7fffffff,
        // which lands in bucket 15 of 16.
        return (key.hashCode() & 0x7fffffff) % buckets.length;
    }

    Entry find(Object key) {
        for (Entry e = buckets[indexOf(key)]; e != null; e = e.next) {
            if (e.key.equals(key)) {
                return e;
            }
        }
        return null;
    }

    public Object get(Object key) {
        Entry e = find(key);
        return e == null ? null : e.value;
    }

    // Returns the value replaced, or null for a new key.
    public Object put(Object key, Object value) {
        Entry e = find(key);
        if (e != null) {
            Object old = e.value;
            e.value = value;
            return old;
        }
        // Reached only for a new key: with 16 buckets and 16 entries, the 17th key doubles the
        // array to 32 before it is placed.
        if (length == buckets.length) {
            rehash();
        }
        int i = indexOf(key);
        // The new entry becomes the head of its chain.
        buckets[i] = new Entry(key, value, buckets[i]);
        length++;
        return null;
    }

    public Object remove(Object key) {
        int i = indexOf(key);
        // prev trails e so a match can be unlinked; a null prev means e heads the chain.
        for (Entry prev = null, e = buckets[i]; e != null; prev = e, e = e.next) {
            if (e.key.equals(key)) {
                if (prev == null) {
                    buckets[i] = e.next;
                } else {
                    prev.next = e.next;
                }
                length--;
                return e.value;
            }
        }
        return null;
    }

    public int length() {
        return length;
    }

    void rehash() {
        Entry[] old = buckets;
        buckets = new Entry[2 * old.length];
        for (int i = 0; i < old.length; i++) {
            Entry e = old[i];
            // The existing entries are relinked rather than copied, each pushed onto the head of
            // its new chain.
            while (e != null) {
                Entry next = e.next;
                int j = indexOf(e.key);
                e.next = buckets[j];
                buckets[j] = e;
                e = next;
            }
        }
    }

    public ICollection.Iterator keys() {
        return new Iterator(true);
    }

    public ICollection.Iterator values() {
        return new Iterator(false);
    }

    class Iterator implements ICollection.Iterator {
        boolean keys;
        /**
         * Starts at -1 so that the first skip examines bucket 0.
         */
        int bucket = -1;
        Entry entry;

        Iterator(boolean keys) {
            this.keys = keys;
            skip();
        }

        // Moves on to the next bucket that holds an entry.
        void skip() {
            while (entry == null && ++bucket < buckets.length) {
                entry = buckets[bucket];
            }
        }

        public boolean hasNext() {
            return entry != null;
        }

        /**
         * Call only while hasNext is true; at the end of a chain, skip finds the next bucket that
         * is not empty.
         */
        public Object next() {
            Entry e = entry;
            entry = e.next;
            skip();
            return keys ? e.key : e.value;
        }
    }
}
