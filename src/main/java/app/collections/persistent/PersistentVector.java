/*
 * Immutable list that keeps all its elements in one flat array and is used while the list fits in
 * 32 slots. Every update copies the array and returns a new vector, so existing instances are
 * never changed. When an update would take a full 32-element array past 32, it switches to
 * PersistentVectorWithTail: the 32 elements become the trie part and a new 32-slot tail holds the
 * overflow. Bulk appends that would exceed 32 go through a VectorBuilder seeded from this vector.
 * Reads, searches and iteration work directly on the array.
 */
package app.collections.persistent;

import androidx.fragment.app.r_2;
import app.collections.view.PersistentList;
import app.util3.IndexChecks;
import arrays.ArrayCopies;
import arrays.ArrayUtils;
import arrays.SizeChecks;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class PersistentVector extends AbstractPersistentList {
    /**
     * Shared zero-length instance. remove and removeAt return it instead of allocating an empty
     * vector.
     */
    public static final PersistentVector EMPTY = new PersistentVector(new Object[0]);
    /**
     * Backing array, whose length is the list size. Methods here only write into fresh copies,
     * never into this array.
     */
    public final Object[] elements;

    public PersistentVector(Object[] elements) {
        this.elements = elements;
        int length = elements.length;
    }

    /**
     * The index may equal the size, which is treated as an append. Below 32 elements, the result
     * is a new array one slot longer with obj placed at i.
     */
    @Override
    public final PersistentList addAt(int i, Object obj) {
        Object[] elements = this.elements;
        IndexChecks.checkPositionIndex(i, elements.length);
        if (i == elements.length) {
            return append(obj);
        }
        if (elements.length < 32) {
            Object[] result = new Object[elements.length + 1];
            ArrayCopies.copyInto(0, i, 6, elements, result);
            ArrayCopies.copyRange(i + 1, i, elements.length, elements, result);
            result[i] = obj;
            return new PersistentVector(result);
        }
        // Full-array case: the copy keeps 32 slots and shifts the slots from i onward right by
        // one, which drops the old last slot. That last element (index 31) becomes tail[0]. For
        // example, inserting at 5 into 32 elements moves slots 5..30 to 6..31 and moves element 31
        // to the tail, giving size 33.
        Object[] copyOf = Arrays.copyOf(elements, elements.length);
        ArrayCopies.copyRange(i + 1, i, elements.length - 1, elements, copyOf);
        copyOf[i] = obj;
        Object last = elements[31];
        Object[] tail = new Object[32];
        tail[0] = last;
        return new PersistentVectorWithTail(copyOf, tail, elements.length + 1, 0);
    }

    /**
     * Example: 30 elements plus 2 gives a flat 32-element array, while 30 plus 3 goes through the
     * builder. An empty collection still produces a new instance holding a copy of the same
     * elements.
     */
    @Override
    public final PersistentList appendAll(Collection collection) {
        Object[] elements = this.elements;
        if (collection.size() + elements.length <= 32) {
            Object[] copyOf = Arrays.copyOf(elements, collection.size() + elements.length);
            int position = elements.length;
            Iterator it = collection.iterator();
            // Fills the new slots in the collection's iteration order, starting right after the
            // existing elements.
            while (it.hasNext()) {
                copyOf[position] = it.next();
                position++;
            }
            return new PersistentVector(copyOf);
        }
        VectorBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    /**
     * Seeds the builder with this vector, no root, this array and a zero shift, so later additions
     * start from the current contents.
     */
    @Override
    public final VectorBuilder builder() {
        return new VectorBuilder(this, null, this.elements, 0);
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, getSize());
        return this.elements[i];
    }

    @Override
    public final int indexOf(Object obj) {
        return ArrayUtils.indexOf(obj, this.elements);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return ArrayUtils.lastIndexOf(obj, this.elements);
    }

    /**
     * The start index may equal the size, so the iterator can start after the last element.
     */
    @Override
    public final ListIterator listIterator(int i) {
        Object[] elements = this.elements;
        IndexChecks.checkPositionIndex(i, elements.length);
        return new PersistentVectorIterator(i, elements.length, elements);
    }

    /**
     * Copies the whole array even when obj is already the stored value, so a new instance is
     * always returned.
     */
    @Override
    public final PersistentList setAt(int i, Object obj) {
        IndexChecks.checkElementIndex(i, getSize());
        Object[] elements = this.elements;
        Object[] copyOf = Arrays.copyOf(elements, elements.length);
        copyOf[i] = obj;
        return new PersistentVector(copyOf);
    }

    /**
     * Calls the predicate once per element in order and keeps the elements for which it returns
     * false. Example [a,b,c,d] removing b and d: at i=1 the array is copied and newSize becomes 1,
     * c is written to result[1] giving newSize 2, d is skipped, and the result is trimmed to
     * [a,c].
     */
    @Override
    public final PersistentList remove(r_2 predicate) {
        Object[] elements = this.elements;
        int newSize = elements.length;
        int length = elements.length;
        Object[] result = elements;
        int copied = 0;
        // The array is copied on the first removed element; later kept elements are compacted into the copy.
        for (int i = 0; i < length; i++) {
            Object obj = elements[i];
            if ((Boolean) predicate.invoke(obj)) {
                if (copied == 0) {
                    result = Arrays.copyOf(elements, elements.length);
                    copied = 1;
                    newSize = i;
                }
            } else if (copied != 0) {
                result[newSize] = obj;
                newSize++;
            }
        }
        // Any match sets newSize to an index below the length, and newSize only grows for later
        // kept elements, so this equality holds only when nothing matched. In that case the same
        // instance is returned.
        if (newSize == elements.length) {
            return this;
        }
        if (newSize == 0) {
            return EMPTY;
        }
        SizeChecks.checkBounds(newSize, result.length);
        return new PersistentVector(Arrays.copyOfRange(result, 0, newSize));
    }

    /**
     * Removing the only element gives EMPTY. Otherwise, copying to length-1 keeps the prefix and
     * copyRange moves the later elements left. Example: [a,b,c] with removeAt(1) copies [a,b],
     * then moves c into slot 1, giving [a,c].
     */
    @Override
    public final PersistentList removeAt(int i) {
        Object[] elements = this.elements;
        IndexChecks.checkElementIndex(i, elements.length);
        if (elements.length == 1) {
            return EMPTY;
        }
        Object[] copyOf = Arrays.copyOf(elements, elements.length - 1);
        ArrayCopies.copyRange(i, i + 1, elements.length, elements, copyOf);
        return new PersistentVector(copyOf);
    }

    /**
     * Below 32, the result is a copy one slot longer with obj last.
     */
    @Override
    public final PersistentList append(Object obj) {
        Object[] elements = this.elements;
        if (elements.length < 32) {
            Object[] copyOf = Arrays.copyOf(elements, elements.length + 1);
            copyOf[elements.length] = obj;
            return new PersistentVector(copyOf);
        }
        // At 32 or more, this array is shared unchanged as the trie part and obj starts a new
        // tail. Appending to 32 elements gives size 33.
        Object[] tail = new Object[32];
        tail[0] = obj;
        return new PersistentVectorWithTail(elements, tail, elements.length + 1, 0);
    }
}
