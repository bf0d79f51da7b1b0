/*
 * A growable list of dates, stored as epoch milliseconds in a long array with a count of used
 * slots. The Date-based methods convert through getTime() and delegate to the matching *Time
 * methods. As a result, get builds a new Date on each call, and later changes to a Date that was
 * passed in are not seen. Capacity doubles from 4 or jumps straight to the demand. remove and
 * clear only shift items or lower the count, and disposeItems also drops the backing array.
 */
package com.ixvevio.core.model;

import java.util.Date;

public final class DateValues implements IValues<Date> {
    /**
     * Converts every element, so a null entry throws NullPointerException before anything is
     * added.
     */
    private static long[] toTimes(Date[] dates) {
        long[] result = new long[dates.length];
        for (int i = 0; i < dates.length; i++) {
            result[i] = dates[i].getTime();
        }
        return result;
    }

    private long[] items;
    private int count;

    public DateValues() {
        this.items = new long[0];
    }

    public void add(Date value) {
        this.addTime(value.getTime());
    }

    public void addTime(long time) {
        this.ensureCapacity(this.count + 1);

        this.items[this.count++] = time;
    }

    /**
     * For example, capacity 8 with demand 9 grows to 16, and capacity 0 with demand 10 grows to
     * 10.
     */
    private void ensureCapacity(final int demand) {
        final long[] items = this.items;
        if (items.length < demand) {
            int newCapacity = items.length == 0 ? 4 : items.length * 2;
            setCapacity(newCapacity >= demand ? newCapacity : demand);
        }
    }

    /**
     * A capacity below count throws; a capacity equal to count keeps the current array.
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
     * Returns a new Date on each call, so changing it does not change the stored time.
     */
    public Date get(int index) {
        final long time = getTime(index);
        return new Date(time);
    }

    public long getTime(int index) {
        if (index >= this.count) {
            throw new ArrayIndexOutOfBoundsException("index");
        }
        return this.items[index];
    }

    /**
     * Shifts later times one slot left. With count 4 and location 0, items 1..3 move to 0..2.
     */
    public void remove(int location) {
        if (location >= this.count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }
        this.count--;
        System.arraycopy(this.items, location + 1, this.items, location, this.count - location);
    }

    public void set(int location, Date value) {
        setTime(location, value.getTime());
    }

    /**
     * Slots exposed by growing keep whatever the array held, which is zero only in newly allocated
     * slots.
     */
    public void setSize(int size) {
        ensureCapacity(size);
        this.count = size;
    }

    public void setTime(int location, long time) {
        if (location >= this.count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }
        items[location] = time;
    }

    /**
     * Preallocates size slots while count stays 0.
     */
    public DateValues(int size) {
        if (size < 0) {
            throw new IllegalArgumentException("capacity < 0");
        }
        this.items = new long[size];
    }

    public void add(int location, Date value) {
        addTime(location, value.getTime());
    }

    public void add(Date[] values) {
        addTime(toTimes(values));
    }

    /**
     * With count 3 and location 1, items 1..2 move to 2..3, time lands at 1 and count becomes 4.
     * location equal to count appends.
     */
    public void addTime(int location, long time) {
        final int size = this.count;
        if (location > size) {
            throw new ArrayIndexOutOfBoundsException("location");
        }
        this.ensureCapacity(size + 1);
        if (location < this.count) {
            System.arraycopy(this.items, location, this.items, location + 1, this.count - location);
        }
        this.items[location] = time;
        this.count++;
    }

    /**
     * Converts all of data first and then copies only length entries from start, so a null outside
     * that range still throws.
     */
    public void add(Date[] data, int start, int length) {
        addTime(toTimes(data), start, length);
    }

    /**
     * Wraps the given array without copying it; the caller and this list share it until growth
     * replaces it.
     */
    public DateValues(long[] times) {
        this.items = times;
        this.count = times.length;
    }

    public void addTime(long[] data) {
        this.addTime(data, 0, data.length);
    }

    public void addTime(long[] data, int start, int length) {
        final int size = this.count + length;
        ensureCapacity(size);
        System.arraycopy(data, start, this.items, this.count, length);
        this.count = size;
    }

    @Override
    public Class<Date> getValuesType() {
        return Date.class;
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
     * Returns the live backing array, which may be longer than size() and holds stale values past
     * count.
     */
    public long[] getItemsArray() {
        return items;
    }
}
