/*
 * Read-only list with exactly one element, read from a shared array starting at a given offset.
 */
package app.util3;

public final class SingletonImmutableList extends ImmutableList {
    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    public SingletonImmutableList(int offset, Object[] elements) {
        this.elements = elements;
        this.offset = offset;
        // Length is fixed at 1, whatever size the array has.
        this.length = 1;
    }

    @Override
    public final Object get(int i) {
        // With length 1, only i = 0 passes this check, so the read is elements[offset].
        LogoHeader.checkElementIndex(i, this.length);
        // Entries are stored two slots apart in the backing array.
        Object obj = this.elements[i + i + this.offset];
        // A null slot throws here instead of being returned.
        obj.getClass();
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
