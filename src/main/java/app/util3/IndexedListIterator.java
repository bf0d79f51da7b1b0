/*
 * Walks an ImmutableList in both directions from a start index, with size fixed when the iterator
 * is built. next reads at the cursor and then advances, while previous steps back and then reads,
 * so a next followed by a previous returns the same element. add and set always throw.
 */
package app.util3;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import app.iteration.IteratorBase;

/**
 * A list iterator over an immutable list that moves forward and backward from a
 * given start index. {@code add()} and {@code set()} are not supported.
 */
public final class IndexedListIterator extends IteratorBase implements ListIterator {
    public final ImmutableList list;
    public final int size;
    public int cursor;

    public final Object getElement(int position) {
        return list.get(position);
    }

    public IndexedListIterator(ImmutableList list, int index) {
        super(4);
        int size = list.size();

        // The index may equal size, which starts the iterator past the last element, so a
        // 3-element list accepts 0 to 3 and rejects 4.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(LogoHeader.badPositionIndex("index", index, size));
        }
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // With cursor 2 this returns element 2 and leaves cursor at 3.
        return getElement(cursor++);
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // From cursor 3 the cursor first drops to 2, then element 2 is returned.
        return getElement(--cursor);
    }

    @Override
    public final int previousIndex() {
        // At the start this gives -1.
        return cursor - 1;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
