/*
 * Presents the keys of an ArrayBackedMap as a set. Membership is answered by the map, while
 * iteration and array copying go through a one-element key list.
 */
package app.util3;

import java.util.Iterator;

public final class ImmutableKeySet extends ImmutableSet {
    public final transient ArrayBackedMap map;
    public final transient SingletonImmutableList keyList;

    public ImmutableKeySet(ArrayBackedMap map, SingletonImmutableList keyList) {
        this.map = map;
        this.keyList = keyList;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        return keyList.copyIntoArray(array);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key counts as present only when the map returns a non-null value for it.
        return map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return keyList.listIterator(0);
    }

    @Override
    public final int size() {
        // The getClass call only makes a null map throw; the size is fixed at 1, matching the
        // one-element key list.
        this.map.getClass();
        return 1;
    }
}
