/*
 * Wraps an array and a separate element count as an indexed list, and exposes the raw array with
 * offset zero so callers can read slots directly. Bounds come from size, not from the array
 * length. get hands index and size to checkIndex before reading, and throws on a null slot.
 */
package app.ui2;

import java.util.Objects;

public final class ArrayBackedList extends AccountMode {
    /**
     * Shared empty instance: count zero over a zero-length array.
     */
    public static final ArrayBackedList EMPTY = new ArrayBackedList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int size;

    public ArrayBackedList(int size, Object[] elements) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        TradingUpdateCreditNetworkModelCompanion.checkIndex(index, this.size);
        return Objects.requireNonNull(this.elements[index]);
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        Object[] objArr = this.elements;
        int i = this.size;
        // Copies only the first size slots to the start of dst and returns that count, so dst must
        // hold at least size elements.
        System.arraycopy(objArr, 0, dst, 0, i);
        return i;
    }

    @Override
    public final int internalSize() {
        return this.size;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
