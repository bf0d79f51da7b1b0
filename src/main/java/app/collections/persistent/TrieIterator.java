/*
 * List iterator over the leaf slots of a trie made of 32-wide Object[] nodes with height levels.
 * path holds the node at each level, from the root at path[0] to the current leaf at
 * path[height-1], and currentElement reads the leaf slot chosen by the low five bits of index.
 * next and previous move the index and then refill only the levels whose index bits changed, using
 * popPath and fillPath. reachedLeafEnd marks that the index equals size; in that state path still
 * points at the leaf holding the last element.
 */
package app.collections.persistent;

import app.telemetry.TypeUtilsKt;
import iterators.AbstractListIterator;

import java.util.NoSuchElementException;

public final class TrieIterator extends AbstractListIterator {
    /**
     * Number of levels, counting the leaf level. path must have at least this many slots.
     */
    public int height;
    public Object[] path;
    /**
     * True while the index is at size. previous uses it to skip refilling, because path already
     * holds the last leaf.
     */
    public boolean reachedLeafEnd;

    /**
     * At the end position, the path is filled for index-1, so the leaf of the last element is
     * loaded without any slot past the end being looked up.
     */
    public TrieIterator(Object[] root, int index, int size, int height) {
        super(index, size, 1);
        this.height = height;
        this.path = new Object[height];
        boolean atEnd = index == size;
        this.reachedLeafEnd = atEnd;
        Object[] path = this.path;
        path[0] = root;
        fillPath(index - (atEnd ? 1 : 0), 1);
    }

    /**
     * Masking with 31 picks the slot inside the leaf. For example, index 70 reads slot 6.
     */
    public final Object currentElement() {
        return ((Object[]) this.path[this.height - 1])[this.index & 31];
    }

    /**
     * Walks from the given level down to the leaf. Each child is chosen in its parent by the index
     * bits that extractBits returns at the current shift, and the shift drops by 5 per level. For
     * example, with height 3 and level 1, the walk uses shift 10 to pick a node from the root,
     * then shift 5 to pick the leaf.
     */
    public final void fillPath(int index, int level) {
        int height = this.height;
        int shift = (height - level) * 5;
        Object[] path = this.path;
        while (level < height) {
            int parent = level - 1;
            path[level] = ((Object[]) path[parent])[TypeUtilsKt.extractBits(index, shift)];
            shift -= 5;
            level++;
        }
    }

    // Finds how many trailing levels hold the given bits and refills the path from the first level that differs.
    public final void popPath(int value) {
        // The value is 0 after next and 31 after previous: low bit groups equal to it have just
        // wrapped. Each matching group moves the refill start one level up from the leaf. If the
        // lowest group differs, shift stays 0 and the path is kept, because the same leaf still
        // holds the element.
        int index;
        int shift = 0;
        while (true) {
            index = this.index;
            if (TypeUtilsKt.extractBits(index, shift) != value) {
                break;
            } else {
                shift += 5;
            }
        }
        if (shift > 0) {
            fillPath(index, ((this.height - 1) - (shift / 5)) + 1);
        }
    }

    /**
     * The element is read before the index advances. At size, the path is left on the last leaf
     * rather than refilled, since no slot exists beyond it.
     */
    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object currentElement = currentElement();
        int nextIndex = this.index + 1;
        this.index = nextIndex;
        if (nextIndex == this.size) {
            this.reachedLeafEnd = true;
        } else {
            popPath(0);
        }
        return currentElement;
    }

    /**
     * Coming back from the end position, the path already holds the last leaf, so only the index
     * moves.
     */
    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        this.index--;
        if (this.reachedLeafEnd) {
            this.reachedLeafEnd = false;
            return currentElement();
        }
        popPath(31);
        return currentElement();
    }
}
