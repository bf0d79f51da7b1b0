package app.collections;

import java.util.NoSuchElementException;

/**
 * Static helpers over primitive arrays. The EMPTY_* arrays have length zero, so sharing them
 * cannot expose mutable contents.
 */
public abstract class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    // Returns the index of key among the first size elements, or the complement of its insertion point.
    public static final int binarySearchInts(int size, int key, int[] array) {
        // The first size elements must be sorted ascending. If size is 0, the loop never runs and
        // the result is ~0, which is -1.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps mid non-negative even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < key) {
                low = mid + 1;
            } else if (midValue <= key) {
                // This branch is reached only when midValue equals key. With duplicate keys, any
                // matching index may be returned.
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // ~low is negative even when low is 0. For example, key 5 in {1, 3, 7} ends with low 2 and
        // returns -3.
        return ~low;
    }

    // Returns the index of key among the first size elements, or the complement of its insertion point.
    public static final int binarySearchLongs(long[] array, int size, long key) {
        // Same contract as binarySearchInts, but the array comes first in the argument list.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < key) {
                low = mid + 1;
            } else if (midValue <= key) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Always throws. The void return type only lets callers use it as a statement.
     */
    public static final void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    public static final void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }
}
