/*
 * A growable list of primitive bytes, kept as a backing array plus a separate count of used slots.
 * Adds grow the array through ensureCapacity, which doubles the capacity (starting at 4), or jumps
 * straight to the demand if doubling is not enough. remove and clear only shift items or lower the
 * count, so the array never shrinks and slots past count keep old values. disposeItems also swaps
 * in an empty array. getItemsArray returns the live backing array, whose length can exceed size().
 */
package com.ixvevio.core.model;

public final class ByteValues implements IValues<Byte> {
	private byte[] items;
    private int count;

	public ByteValues()
	{		
		this.items = new byte[0];
	}
	
    public void add(byte value) {
        this.ensureCapacity(this.count + 1);

        this.items[this.count++] = value;
    }

    /**
     * For example, length 4 with demand 5 doubles to 8, and length 4 with demand 20 goes straight
     * to 20.
     */
    private void ensureCapacity(final int demand) {
        final byte[] items = this.items;
        if (items.length < demand) {
            int newCapacity = items.length == 0 ? 4 : items.length * 2;
            setCapacity(newCapacity >= demand ? newCapacity : demand);
        }
    }

    /**
     * A capacity equal to count leaves the array untouched; a smaller one throws.
     */
    private void setCapacity(final int newCapacity) {
        final int count = this.count;
        if (newCapacity < count) {
            throw new IllegalArgumentException("capacity");
        }
        if (newCapacity != count) {
            if (newCapacity > 0) {
                byte[] newItems = new byte[newCapacity];
                if (count > 0) {
                    System.arraycopy(this.items, 0, newItems, 0, count);
                }
                this.items = newItems;
            } else {
                this.items = new byte[0];
            }
        }
    }

	public void disposeItems()
	{
		clear();
		items = new byte[0];
	}
	
    /**
     * Only the upper bound is checked against count; a negative index reaches the array access,
     * which throws the same exception type.
     */
    public byte get(int index) {
        if (index >= this.count) {
            throw new ArrayIndexOutOfBoundsException("index");
        }
        return this.items[index];
    }

	/**
	 * Shifts later items one slot left. With count 5 and location 1, items 2..4 move to 1..3 and
	 * count becomes 4.
	 */
	public void remove(int location)
	{
        if (location >= this.count)
        {
            throw new ArrayIndexOutOfBoundsException("location");
        }
        this.count--;
        System.arraycopy(this.items, location + 1, this.items, location, this.count - location);
	}

	public void set(int location, byte value)
	{
        if (location >= this.count)
        {
            throw new ArrayIndexOutOfBoundsException("location");
        }
        items[location] = value;
	}
    
	/**
	 * Growing exposes what the array holds past the old count, which is zero only in newly
	 * allocated slots. Shrinking just lowers count.
	 */
	public void setSize(int size)
	{
		ensureCapacity(size);
		this.count = size;
	}

	/**
	 * Preallocates size slots but leaves count at 0, so the list starts empty.
	 */
	public ByteValues(int size)
	{
		if (size < 0) {
            throw new IllegalArgumentException("capacity < 0");
        }
        this.items = new byte[size];
	}
    
    /**
     * location may equal count, which appends. Items from location onward shift one slot right
     * before the new value is written.
     */
    public void add(int location, byte value) {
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
	 * Wraps the given array without copying it, so writes through either reference are seen by the
	 * other until growth replaces the array.
	 */
	public ByteValues(byte[] data)
	{
	    this.items = data;
	    this.count = data.length;
	}
	
	public void add(byte[] values) {
		this.add(values, 0, values.length);
	}
	
	/**
	 * Copies length items starting at data[start] to just after the current end.
	 */
	public void add(byte[] data, int start, int length)
	{
		final int size = this.count + length;
        ensureCapacity(size);
        System.arraycopy(data, start, this.items, this.count, length);
        this.count = size;
	}

	@Override
	public Class<Byte> getValuesType() {
		return Byte.class;
	}

	@Override
	public void clear() {
		this.count = 0;
	}

	@Override
	public int size() {
		return this.count;
	}

	public byte[] getItemsArray() {
		return items;
	}
}
