/*
 * Query helpers over lists with index-based loops: all/any/count tests, first and single lookups,
 * filtering with where, and mapping with select. The plain "OrDefault" variants return null when
 * nothing is found; the variants without the suffix call them and turn null into an
 * UnsupportedOperationException.
 */
package com.ixvevio.core.utility;

import com.ixvevio.core.common.Func1;
import com.ixvevio.core.common.Predicate;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {

    /**
     * Stops at the first element that fails the predicate; an empty list returns true.
     */
    public static <T> boolean all(List<T> list, Predicate<T> predicate) {
        for (int i = 0, count = list.size(); i < count; i++) {
            if (!predicate.select(list.get(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Stops at the first element that passes the predicate; an empty list returns false.
     */
    public static <T> boolean any(List<T> list, Predicate<T> predicate) {
        for (int i = 0, count = list.size(); i < count; i++) {
            if (predicate.select(list.get(i))) {
                return true;
            }
        }
        return false;
    }

    public static <T> int count(List<T> list, Predicate<T> predicate) {
        int count = 0;

        for (int i = 0, size = list.size(); i < size; i++) {
            if (predicate.select(list.get(i))) {
                count++;
            }
        }

        return count;
    }

    /**
     * Throws both for an empty list and for a list whose first element is null, because both make
     * firstOrDefault return null.
     */
    public static <T> T first(List<T> list) {
        T t = firstOrDefault(list);
        if (t == null) {
            throw new UnsupportedOperationException("There is no match");
        }
        return t;
    }

    public static <T> T firstOrDefault(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> boolean isNullOrEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Uses contains, so equality follows equals and each add scans the whole list first.
     */
    public static <T> void safeAdd(List<T> list, T item) {
        if (!list.contains(item)) {
            list.add(item);
        }
    }

    /**
     * The result keeps the input order and is presized to the input length, so it never grows
     * while filling.
     */
    public static <T, TResult> List<TResult> select(List<T> list, Func1<T, TResult> func) {
        int size = list.size();
        final List<TResult> result = new ArrayList<TResult>(size);

        for (int i = 0; i < size; ++i) {
            result.add(func.func(list.get(i)));
        }

        return result;
    }

    public static <T> T single(List<T> list, Predicate<T> predicate) {
        T t = singleOrDefault(list, predicate);
        if (t == null) {
            throw new UnsupportedOperationException("There is no match");
        }

        return t;
    }

    /**
     * Scans the whole list even after a match, so a second match can be detected, e.g. [1, 2, 3]
     * with "is even" returns 2, but with "greater than 1" it throws on reaching 3. No match
     * returns null.
     */
    public static <T> T singleOrDefault(List<T> list, Predicate<T> predicate) {
        T result = null;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            T t = list.get(i);
            if (predicate.select(t)) {
                if (result != null) {
                    throw new UnsupportedOperationException("There is more than on element");
                }

                result = t;
            }
        }

        return result;
    }

    /**
     * Returns a new list in input order; the source list is not changed.
     */
    public static <T> List<T> where(List<T> list, Predicate<T> predicate) {
        final List<T> results = new ArrayList<T>();
        for (int i = 0, count = list.size(); i < count; i++) {
            final T element = list.get(i);

            if (predicate.select(element)) {
                results.add(element);
            }
        }

        return results;
    }

    public static <T> T first(List<T> list, Predicate<T> predicate) {
        T t = firstOrDefault(list, predicate);
        if (t == null) {
            throw new UnsupportedOperationException("There is no match");
        }
        return t;
    }

    /**
     * Returns at the first match, so later matches are never tested.
     */
    public static <T> T firstOrDefault(List<T> list, Predicate<T> predicate) {
        for (int i = 0, count = list.size(); i < count; i++) {
            T t = list.get(i);

            if (predicate.select(t)) {
                return t;
            }
        }

        return null;
    }
}
