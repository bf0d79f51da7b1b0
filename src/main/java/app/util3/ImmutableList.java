/*
 * Read-only List base whose queries all run on size() and get(i) from subclasses, while every
 * mutator throws UnsupportedOperationException. Iteration goes through IndexedListIterator, with
 * one shared EMPTY_ITERATOR for empty lists. subList returns this, the shared
 * RegularImmutableList.EMPTY, or a SubListView over the same list, and equals and hashCode use the
 * java.util.List formulas so they agree with other List types.
 */
package app.util3;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollectionBase implements List, RandomAccess {
    /**
     * One iterator over RegularImmutableList.EMPTY is shared by every empty list, so listIterator
     * never allocates for them.
     */
    public static final IndexedListIterator EMPTY_ITERATOR = new IndexedListIterator(RegularImmutableList.EMPTY, 0);

    @Override // java.util.List
    public final void add(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // app.util3.ImmutableCollectionBase
    public int copyIntoArray(Object[] array) {
        // Elements are written from index 0 and the count is returned; the array must hold at
        // least size() slots, or ArrayIndexOutOfBoundsException is thrown partway through.
        int size = size();
        for (int i = 0; i < size; i++) {
            array[i] = get(i);
        }
        return size;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        // Because indexOf returns -1 for null, contains(null) is always false.
        return indexOf(obj) >= 0;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            // Lists of different sizes are unequal without comparing any element.
            if (size == list.size()) {
                // Random-access lists are compared by index; others are walked with both iterators
                // in step.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        Object obj1 = get(i);
                        Object obj2 = list.get(i);
                        // Elements match when they are the same reference or obj1.equals(obj2)
                        // holds.
                        if (obj1 != obj2 && (obj1 == null || !obj1.equals(obj2))) {
                            return false;
                        }
                    }
                    return true;
                }
                IndexedListIterator listIter = listIterator(0);
                Iterator it = list.iterator();
                while (listIter.hasNext()) {
                    if (!it.hasNext()) {
                        return false;
                    }
                    Object next = listIter.next();
                    Object otherNext = it.next();
                    if (next != otherNext && (next == null || !next.equals(otherNext))) {
                        return false;
                    }
                }
                // After this list runs out, the other iterator must be exhausted too, or the lists
                // differ.
                return !it.hasNext();
            }
        }
        return false;
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int index = 0; index < size; index++) {
            // Uses the List contract formula h = 31 * h + e.hashCode() starting from 1, so [a]
            // gives 31 + a.hashCode(), equal to any List holding the same elements; overflow wraps
            // silently.
            i = (i * 31) + get(index).hashCode();
        }
        return i;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        // A null argument returns -1 without scanning the list.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // app.util3.ImmutableCollectionBase, java.util.Collection, java.util.List
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // The scan runs from the end, so the first match it finds is the last occurrence.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final IndexedListIterator listIterator(int index) {
        int size = size();
        // index may equal size, the position after the last element: for size 3, values 0 to 3
        // pass and 4 throws IndexOutOfBoundsException.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(LogoHeader.badPositionIndex("index", index, size));
        } else if (isEmpty()) {
            // An empty list can only reach here with index 0, and it gets the shared iterator.
            return EMPTY_ITERATOR;
        } else {
            return new IndexedListIterator(this, index);
        }
    }

    @Override // java.util.List
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final Object set(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Requires 0 <= fromIndex <= toIndex <= size() before anything else.
        LogoHeader.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        // For size 5, subList(1, 3) gives a view starting at offset 1 with length 2.
        return new SubListView(this, fromIndex, length);
    }
}
