/*
 * Helpers that turn an Iterable into a List or a typed array, and build a lazy Iterable whose
 * elements are computed from consecutive integer positions.
 */
package com.ixvevio.core.utility;

import com.ixvevio.core.common.Func1;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IterableUtil {

    /**
     * The componentType argument is needed because T is erased at runtime; a List input is used
     * directly instead of being copied first.
     */
    public static <T> T[] toArray(Iterable<T> iterable, Class<T> componentType){
        final List<T> list = iterable instanceof List ? (List<T>)iterable : IterableUtil.<T>toList(iterable);
        // Sizing the array exactly lets list.toArray fill and return this same array rather than
        // allocating another.
        final T[] array = (T[]) Array.newInstance(componentType, list.size());
        return list.toArray(array);
    }

    public static <T> List<T> toList(Iterable<T> iterable) {
        final List<T> list = new ArrayList<T>();
        for (T t : iterable) {
            list.add(t);
        }

        return list;
    }

    /**
     * Nothing is computed up front: func runs once per next() call, and each iterator() call
     * starts over from start, e.g. start 3, count 2 yields func(3) then func(4). A count of zero
     * or less gives no elements.
     */
    public static <T> Iterable<T> range(final int start, final int count, final Func1<Integer, T> func) {
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                // iterates from start to start + count positions
                return new Iterator<T>() {
                    private int position = start;

                    public boolean hasNext() {
                        return position < start + count;
                    }

                    public T next() {
                        // Post-increment passes the current position to func and then advances for
                        // the following call.
                        return func.func(position++);
                    }

                    public void remove() {
                        throw new UnsupportedOperationException("remove");
                    }
                };
            }
        };
    }
}
