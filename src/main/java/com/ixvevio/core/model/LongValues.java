/*
 * A growable list of primitive longs, kept as a backing array plus a count of used slots. Single
 * and bulk adds call ensureCapacity, which doubles the array (starting at 4) or jumps straight to
 * the demand. remove, clear and setSize work only by shifting items or changing the count, so the
 * array never shrinks. disposeItems resets both the count and the array.
 */
package com.ixvevio.core.model;

public final class LongValues implements IValues<Long> {
    private long[] items;
    private int count;

    public LongValues() {
        this.items = new long[0];
    }

    public void add(long value) {
        this.ensureCapacity(this.count + 1);

        this.items[this.count++] = value;
    }

    /**
     * For example, length 4 with demand 5 becomes 8, and an empty array with demand 1 becomes 4.
     */
    private void ensureCapacity(final int demand) {
        final long[] items = this.items;
        if (items.length < demand) {
            int newCapacity = items.length == 0 ? 4 : items.length * 2;
            setCapacity(newCapacity >= demand ? newCapacity : demand);
        }
    }

    /**
     * A capacity below count throws; a capacity equal to count keeps the array as it is.
     */
    private void setCapacity(final int newCapacity) {
        final int count = this.count;
        if (newCapacity < count) {
            throw new IllegalArgumentException("capacity");
        }
        if (newCapacity != count) {
            if (newCapacity > 0) {
                long[] newItems = new long[newCapacity];
                if (count > 0) {
                    System.arraycopy(this.items, 0, newItems, 0, count);
                }
                this.items = newItems;
            } else {
                this.items = new long[0];
            }
        }
    }

    public void disposeItems() {
        clear();
        items = new long[0];
    }

    /**
     * Only the upper bound is checked; a negative index is left to the array access, which throws
     * the same exception type.
     */
    public long get(int index) {
        if (index >= this.count) {
            throw new ArrayIndexOutOfBoundsException("index");
        }
        return this.items[index];
    }

    /**
     * With count 5 and location 2, items 3..4 move to 2..3 and count becomes 4. The old last slot
     * keeps its value.
     */
    public void remove(int location) {
        if (location >= this.count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }
        this.count--;
        System.arraycopy(this.items, location + 1, this.items, location, this.count - location);
    }

    public void set(int location, long value) {
        if (location >= this.count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }
        items[location] = value;
    }

    /**
     * Growing exposes whatever lies past the old count, which is zero only in newly allocated
     * slots.
     */
    public void setSize(int size) {
        ensureCapacity(size);
        this.count = size;
    }

    /**
     * Sets the starting capacity only; count stays 0.
     */
    public LongValues(int size) {
        if (size < 0) {
            throw new IllegalArgumentException("capacity < 0");
        }
        this.items = new long[size];
    }

    /**
     * location may equal count to append. The shift happens after growth so it has room for one
     * more item.
     */
    public void add(int location, long value) {
        final int size = this.count;
        if (location > size) {
            throw new ArrayIndexOutOfBoundsException("location");
        }
        this.ensureCapacity(size + 1);
        if (location < this.count) {
            System.arraycopy(this.items, location, this.items, location + 1, this.count - location);
        }
        this.items[location] = value;
        this.count++;
    }

    /**
     * Wraps the given array without copying, so outside writes to it show up here until growth
     * replaces it.
     */
    public LongValues(long[] data) {
        this.items = data;
        this.count = data.length;
    }

    public void add(long[] values) {
        this.add(values, 0, values.length);
    }

    /**
     * Copies length items from data[start] onward to just after the current end, then raises count
     * by length.
     */
    public void add(long[] data, int start, int length) {
        final int size = this.count + length;
        ensureCapacity(size);
        System.arraycopy(data, start, this.items, this.count, length);
        this.count = size;
    }

    @Override
    public Class<Long> getValuesType() {
        return Long.class;
    }

    @Override
    public void clear() {
        this.count = 0;
    }

    @Override
    public int size() {
        return this.count;
    }

    /**
     * Returns the live backing array rather than a copy, and its length can exceed size().
     */
    public long[] getItemsArray() {
        return items;
    }
}
