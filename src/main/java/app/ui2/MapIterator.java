/*
 * Walks a CompactHashMap by slot index and yields keys, entry views or values depending on kind.
 * It takes a snapshot of the map's modCount and refuses next or remove once the map has changed by
 * any other path. remove deletes through the map and then moves its own position back one slot, so
 * iteration can go on over the following slots.
 */
package app.ui2;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MapIterator implements Iterator {
    // 0 iterates keys, 1 entries, anything else values
    public final int kind;
    public final CompactHashMap map;
    public final CompactHashMap mapRef;
    public int modCount;
    /**
     * Index of the next slot to read, or -1 when none remain. An empty map starts at -1.
     */
    public int nextIndex;
    /**
     * Slot returned by the last next(). remove() resets it to -1, so a second remove() without a
     * next() in between is refused.
     */
    public int lastReturned = -1;

    public MapIterator(CompactHashMap compactHashMap, int mapKind) {
        this.kind = mapKind;
        this.map = compactHashMap;
        this.mapRef = compactHashMap;
        this.modCount = compactHashMap.modCount;
        this.nextIndex = compactHashMap.isEmpty() ? -1 : 0;
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public final Object next() {
        CompactHashMap compactHashMap = this.mapRef;
        if (compactHashMap.modCount != this.modCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int index = this.nextIndex;
        this.lastReturned = index;
        int i = this.kind;
        CompactHashMap backing = this.map;
        Object obj = switch (i) {
            case 0 -> {
                Object sentinel = CompactHashMap.NOT_FOUND_SENTINEL;
                yield backing.keyArray()[index];
            }
            case 1 -> new Composer(backing, index);
            default -> {
                Object sentinel = CompactHashMap.NOT_FOUND_SENTINEL;
                yield backing.valueArray()[index];
            }
        };
        this.nextIndex = this.nextIndex + 1;
        // Example: with size 3 the slots read are 0, 1 and 2, and after that nextIndex becomes -1.
        this.nextIndex = this.nextIndex < compactHashMap.size ? this.nextIndex : -1;
        return obj;
    }

    @Override
    public final void remove() {
        CompactHashMap compactHashMap = this.mapRef;
        if (compactHashMap.modCount != this.modCount) {
            throw new ConcurrentModificationException();
        }
        if (!(this.lastReturned >= 0)) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        // expected modification count after the removal below
        this.modCount += 32;
        int i = this.lastReturned;
        compactHashMap.remove(compactHashMap.keyArray()[i]);
        // The next call reads the removed slot's index again. If the removed entry was the last
        // one, nextIndex goes from -1 to -2 and hasNext stays false.
        this.nextIndex--;
        this.lastReturned = -1;
    }
}
