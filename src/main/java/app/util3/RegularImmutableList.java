/*
 * Array-backed ImmutableList over the first length slots of elements, with EMPTY as the shared
 * zero-length instance. The constructor keeps the caller's array by reference, and internalArray
 * hands out that same array, so later writes to it show through the list.
 */
package app.util3;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    /**
     * length should not exceed elements.length; slots beyond length are never read.
     */
    public RegularImmutableList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override // app.util3.ImmutableList, app.util3.ImmutableCollectionBase
    public final int copyIntoArray(Object[] target) {
        Object[] source = this.elements;
        int count = this.length;
        // Copies length slots from the start of the backing array into target from index 0; target
        // must hold at least length slots.
        System.arraycopy(source, 0, target, 0, count);
        return count;
    }

    @Override // app.util3.ImmutableCollectionBase
    public final int internalLength() {
        return this.length;
    }

    @Override // java.util.List, app.util3.ImmutableList
    public final Object get(int index) {
        // The index is checked against length, not the array size, so a larger array's trailing
        // slots stay unreachable; a null slot throws NullPointerException.
        LogoHeader.checkElementIndex(index, this.length);
        Object[] array = this.elements;
        Objects.requireNonNull(array[index]);
        return array[index];
    }

    @Override // app.util3.ImmutableCollectionBase
    public final int internalOffset() {
        // The list always starts at the start of the backing array, so offset 0 and internalLength
        // give its range within internalArray.
        return 0;
    }

    @Override // app.util3.ImmutableCollectionBase
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.length;
    }
}
