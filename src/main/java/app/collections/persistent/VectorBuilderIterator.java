/*
 * Mutable list iterator over a VectorBuilder whose elements are split between a trie (root and
 * shift) and a tail array. Positions below the trie size are read through an inner TrieIterator,
 * and later positions are read from the tail at index minus trie size. Every operation first
 * compares the builder's modCount with expectedModCount. After its own add, remove or set, the
 * iterator takes the new count and rebuilds the trie iterator through updateTrieIterator, because
 * the builder's root, shift or size may have changed. lastIndex records the element last returned,
 * for remove and set.
 */
package app.collections.persistent;

import iterators.AbstractListIterator;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class VectorBuilderIterator extends AbstractListIterator {
    public final VectorBuilder builder;
    /**
     * Builder modCount seen after this iterator's last own change. A different value means the
     * builder was changed by some other path.
     */
    public int expectedModCount;
    /**
     * Index of the element last returned by next or previous, or -1 when none is available.
     */
    public int lastIndex;
    /**
     * Null when the builder has no root, in which case every element is read from the tail.
     */
    public TrieIterator trieIterator;

    public VectorBuilderIterator(VectorBuilder builder, int i) {
        super(i, builder.count, 1);
        this.builder = builder;
        this.expectedModCount = builder.modCount();
        this.lastIndex = -1;
        updateTrieIterator();
    }

    public final void checkModCount() {
        if (this.expectedModCount != this.builder.modCount()) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Inserts at the cursor and moves the cursor past the new element, so the next call to next
     * returns the element that followed. lastIndex is cleared, so remove or set first needs
     * another next or previous.
     */
    @Override
    public final void add(Object obj) {
        checkModCount();
        VectorBuilder vectorBuilder = this.builder;
        int position = this.index;
        vectorBuilder.add(position, obj);
        this.index++;
        this.size = vectorBuilder.getSize();
        this.expectedModCount = vectorBuilder.modCount();
        this.lastIndex = -1;
        updateTrieIterator();
    }

    /**
     * trieSize rounds count-1 down to a multiple of 32. For example, count 70 gives 64 trie
     * elements and 6 in the tail, and count 64 gives 32 in the trie and a full tail of 32. The
     * trie index is clamped to trieSize, and height comes from the shift (shift 5 gives height 2).
     */
    public final void updateTrieIterator() {
        VectorBuilder vectorBuilder = this.builder;
        Object[] root = vectorBuilder.root;
        if (root == null) {
            this.trieIterator = null;
            return;
        }
        int trieSize = (vectorBuilder.count - 1) & (-32);
        int trieIndex = this.index;
        if (trieIndex > trieSize) {
            trieIndex = trieSize;
        }
        int height = (vectorBuilder.shift / 5) + 1;
        TrieIterator trieIterator = this.trieIterator;
        if (trieIterator == null) {
            this.trieIterator = new TrieIterator(root, trieIndex, trieSize, height);
            return;
        }
        // Reuses the existing trie iterator, allocating a longer path only when the height has
        // grown, then repeats the constructor's initialization.
        trieIterator.index = trieIndex;
        trieIterator.size = trieSize;
        trieIterator.height = height;
        Object[] oldPath = trieIterator.path;
        if (oldPath.length < height) {
            trieIterator.path = new Object[height];
        }
        Object[] path = trieIterator.path;
        path[0] = root;
        boolean atEnd = trieIndex == trieSize;
        trieIterator.reachedLeafEnd = atEnd;
        trieIterator.fillPath(trieIndex - (atEnd ? 1 : 0), 1);
    }

    /**
     * Three cases: with no trie, read tail[index]; if the trie iterator still has elements, step
     * it in lockstep with this index; otherwise read from the tail, offset by the trie size.
     */
    @Override
    public final Object next() {
        checkModCount();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int position = this.index;
        this.lastIndex = position;
        TrieIterator trieIterator = this.trieIterator;
        VectorBuilder vectorBuilder = this.builder;
        if (trieIterator == null) {
            Object[] tail = vectorBuilder.tail;
            this.index = position + 1;
            return tail[position];
        }
        if (trieIterator.hasNext()) {
            this.index++;
            return trieIterator.next();
        }
        Object[] tail = vectorBuilder.tail;
        int current = this.index;
        this.index = current + 1;
        return tail[current - trieIterator.size];
    }

    /**
     * lastIndex becomes the index the cursor moves back to. Positions past trieSize are served
     * from the tail; only positions inside the trie step the trie iterator back.
     */
    @Override
    public final Object previous() {
        checkModCount();
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int position = this.index;
        this.lastIndex = position - 1;
        TrieIterator trieIterator = this.trieIterator;
        VectorBuilder vectorBuilder = this.builder;
        if (trieIterator == null) {
            Object[] tail = vectorBuilder.tail;
            int previousIndex = position - 1;
            this.index = previousIndex;
            return tail[previousIndex];
        }
        int trieSize = trieIterator.size;
        if (position > trieSize) {
            Object[] tail = vectorBuilder.tail;
            int previousIndex = position - 1;
            this.index = previousIndex;
            return tail[previousIndex - trieSize];
        }
        this.index = position - 1;
        return trieIterator.previous();
    }

    /**
     * After next, lastIndex is below the cursor, so the cursor moves back onto the removed slot.
     * After previous, the two are equal and the cursor stays. The size and the trie iterator are
     * refreshed from the builder.
     */
    @Override
    public final void remove() {
        checkModCount();
        if (this.lastIndex == -1) {
            throw new IllegalStateException();
        }
        VectorBuilder vectorBuilder = this.builder;
        vectorBuilder.removeAt(this.lastIndex);
        int removedIndex = this.lastIndex;
        if (removedIndex < this.index) {
            this.index = removedIndex;
        }
        this.size = vectorBuilder.getSize();
        this.expectedModCount = vectorBuilder.modCount();
        this.lastIndex = -1;
        updateTrieIterator();
    }

    /**
     * lastIndex is kept, so set may be called repeatedly. The trie iterator is rebuilt so that it
     * reads from the builder's current root.
     */
    @Override
    public final void set(Object obj) {
        checkModCount();
        if (this.lastIndex == -1) {
            throw new IllegalStateException();
        }
        VectorBuilder vectorBuilder = this.builder;
        vectorBuilder.set(this.lastIndex, obj);
        this.expectedModCount = vectorBuilder.modCount();
        updateTrieIterator();
    }
}
