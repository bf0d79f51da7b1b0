/*
 * Implements a map that keeps entries in three parallel arrays in insertion order and finds them
 * through a separate bucket table. The bucket table holds 1-based entry indices, and 0 marks an
 * empty bucket. Each int in entries packs the hash bits above the mask with the 1-based index of
 * the next entry in the same chain, so lookups walk chains without node objects. The modCount
 * field holds two things: its low 5 bits are log2 of the table size and the rest counts changes in
 * steps of 32, and before the first put it holds the expected entry count instead. When a chain
 * reaches nine entries, put moves every entry into a LinkedHashMap, and get, put, remove,
 * containsKey, containsValue, size and clear then delegate to it.
 */
package app.ui2;

import j$.util.Objects;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CompactHashMap extends AbstractMap implements Serializable {
    /**
     * Returned by removeHelper when the key is absent, so a missing key can be told apart from a
     * key mapped to null.
     */
    public static final Object NOT_FOUND_SENTINEL = new Object();
    /**
     * Null before the first put, then a byte[], short[] or int[] bucket table (the three forms
     * clear handles), or a Map once a chain grew too long; isUninitialized and backingMap tell
     * these states apart.
     */
    public transient Object table;
    /**
     * One int per entry: the hash bits above hashMask() OR'd with the 1-based index of the next
     * entry in the same chain, where 0 ends the chain.
     */
    public transient int[] entries;
    /**
     * Keys and values sit at the same index as their entries int; slots 0 to size-1 are filled in
     * insertion order and later slots stay null.
     */
    public transient Object[] keys;
    public transient Object[] values;
    /**
     * Count of entries held in the arrays; it is not updated while a backing map is in use, so
     * size() reads the map instead.
     */
    public transient int size;
    public transient ApplicationModule keySetView;
    public transient ApplicationModule entrySetView;
    public transient CountryCodeFormatter valuesView;
    /**
     * Starts at 12. Before allocation, put reads it as the entry capacity; after allocation its
     * low 5 bits are the table's bit count and each change adds 32, which leaves those bits alone.
     */
    public transient int modCount = Math.min(Math.max(12, 1), 1073741823);

    public int[] entriesArray() {
        int[] result = this.entries;
        Objects.requireNonNull(result);
        return result;
    }

    public Object[] keysArray() {
        Object[] result = this.keys;
        Objects.requireNonNull(result);
        return result;
    }

    public Object[] valuesArray() {
        Object[] result = this.values;
        Objects.requireNonNull(result);
        return result;
    }

    public boolean isUninitialized() {
        return this.table == null;
    }

    public Map backingMap() {
        Object result = this.table;
        return result instanceof Map ? (Map) result : null;
    }

    /**
     * Returns the array index of key or -1. hash & mask gives the bucket, whose value is the
     * 1-based head index; each chain entry is compared first by its stored upper hash bits and
     * then by key equality, and its low bits give the next link. With mask 15 and hash 0x53, the
     * bucket is 3 and the stored prefix must equal 0x50.
     */
    public int indexOf(Object key) {
        if (this.isUninitialized()) {
            return -1;
        }
        int hash = ProfitLossWidgets.hashOf(key);
        int mask = this.hashMask();
        Object table = this.table;
        Objects.requireNonNull(table);
        int next = RateCommissionResponseCompanion.tableGet(hash & mask, table);
        if (next == 0) {
            return -1;
        }
        int hashPrefix = hash & ~mask;
        do {
            int index = next - 1;
            int entry = this.entriesArray()[index];
            if ((entry & (~mask)) == hashPrefix && TradingUpdateBalanceNetworkModelCompanion.equal(key, this.keysArray()[index])) {
                return index;
            }
            next = entry & mask;
        } while (next != 0);

        return -1;
    }

    @Override
    public boolean isEmpty() {
        return this.size() == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        Map backingMap = this.backingMap();
        return backingMap != null ? backingMap.containsKey(key) : this.indexOf(key) != -1;
    }

    @Override
    public boolean containsValue(Object value) {
        Map backingMap = this.backingMap();
        if (backingMap == null) {
            for (int i = 0; i < this.size; ++i) {
                if (TradingUpdateBalanceNetworkModelCompanion.equal(value, this.valuesArray()[i])) {
                    return true;
                }
            }
            return false;
        } else {
            return backingMap.containsValue(value);
        }
    }

    @Override
    public Object get(Object key) {
        Map backingMap = this.backingMap();
        if (backingMap != null) {
            return backingMap.get(key);
        }
        int index = this.indexOf(key);
        return index == -1 ? null : this.valuesArray()[index];
    }

    @Override
    public Object put(Object key, Object value) {
        // The first put allocates from the expected size held in modCount: with the initial 12,
        // newCapacity is 13, highestOneBit gives 8, and 13 > 8 doubles that to 16, so the table
        // gets 16 buckets and the arrays 12 slots.
        if (this.isUninitialized()) {
            if (!this.isUninitialized()) {
                throw new IllegalStateException("Arrays already allocated");
            }

            int buckets = this.modCount;
            int newCapacity = Math.max(buckets + 1, 2);
            int tableSize = Integer.highestOneBit(newCapacity);
            if (newCapacity > (int) (1.0d * (double) tableSize)) {
                tableSize *= 2;
                // Doubling past 2^30 overflows to a non-positive int, so the size is clamped to
                // 2^30.
                if (tableSize <= 0) {
                    tableSize = 1073741824;
                }
            }
            tableSize = Math.max(4, tableSize);
            Object allocatedTable = RateCommissionResponseCompanion.createTable(tableSize);
            this.table = allocatedTable;
            // Replaces the expected size with the table's bit count in the low 5 bits: for 16
            // buckets, 32 - numberOfLeadingZeros(15) = 4, so hashMask() returns 15. The old
            // value's bits above 31 are kept as the counter.
            this.modCount = 32 - Integer.numberOfLeadingZeros(tableSize - 1) & 31 | this.modCount & ~31;
            this.entries = new int[buckets];
            this.keys = new Object[buckets];
            this.values = new Object[buckets];
        }

        Map backingMap = this.backingMap();
        if (backingMap != null) {
            return backingMap.put(key, value);
        } else {
            int[] localEntries = this.entriesArray();
            Object[] localKeys = this.keysArray();
            Object[] localValues = this.valuesArray();
            int prevEntrySize = this.size;
            int newEntrySize = prevEntrySize + 1;
            int hash = ProfitLossWidgets.hashOf(key);
            int localMask = this.hashMask();
            int localIndex = hash & localMask;
            Object allocatedTable = this.table;
            Objects.requireNonNull(allocatedTable);
            int lookahead = RateCommissionResponseCompanion.tableGet(localIndex, allocatedTable);
            // In a nonempty bucket the chain is walked. If the key is present, its value is
            // replaced in place and size and modCount stay unchanged; otherwise the walk stops at
            // the tail with bucketLength equal to the chain length.
            if (lookahead != 0) {
                int hashPrefix = hash & ~localMask;
                int bucketLength = 0;

                while (true) {
                    int entryIndex = lookahead - 1;
                    int entry = localEntries[entryIndex];
                    if ((entry & ~localMask) == hashPrefix && TradingUpdateBalanceNetworkModelCompanion.equal(key, localKeys[entryIndex])) {
                        Object output = localValues[entryIndex];
                        localValues[entryIndex] = value;
                        return output;
                    }

                    int next = entry & localMask;
                    ++bucketLength;
                    if (next == 0) {
                        // Chain is too long: fall back to a linked hash map
                        if (bucketLength >= 9) {
                            // The LinkedHashMap is sized to the bucket count with load factor 1
                            // and filled in array order, so insertion order survives. The arrays
                            // are then dropped, and the new pair goes straight into the map.
                            int cap = this.hashMask() + 1;
                            Map newBackingMap = new LinkedHashMap(cap, 1.0F);
                            int i;
                            if (this.isEmpty()) {
                                i = -1;
                            } else {
                                i = 0;
                            }

                            while (i >= 0) {
                                newBackingMap.put(this.keysArray()[i], this.valuesArray()[i]);
                                ++i;
                                if (i >= this.size) {
                                    i = -1;
                                }
                            }

                            this.table = newBackingMap;
                            this.entries = null;
                            this.keys = null;
                            this.values = null;
                            this.modCount += 32;
                            return newBackingMap.put(key, value);
                        }

                        // If the new 1-based index would exceed the mask, the table grows, four
                        // times while the mask is below 32 and twice after that, and resizeTable
                        // links the new entry. Otherwise the old tail's next link is set to
                        // newEntrySize. With mask 15 and 15 entries, newEntrySize 16 > 15, so 16
                        // buckets become 64.
                        if (newEntrySize > localMask) {
                            int maxSize = localMask < 32 ? 4 : 2;
                            int newCapacity = (localMask + 1) * maxSize;
                            localMask = this.resizeTable(localMask, newCapacity, hash, prevEntrySize);
                        } else {
                            localEntries[entryIndex] = entry & ~localMask | newEntrySize & localMask;
                        }
                        break;
                    }

                    lookahead = next;
                }
            } else {
                // Empty bucket: after a resize, or directly if there is room, the new entry
                // becomes the bucket head.
                if (newEntrySize > localMask) {
                    int maxSize = localMask < 32 ? 4 : 2;
                    int newCapacity = (localMask + 1) * maxSize;
                    localMask = this.resizeTable(localMask, newCapacity, hash, prevEntrySize);
                } else {
                    Object localTable = this.table;
                    Objects.requireNonNull(localTable);
                    RateCommissionResponseCompanion.tableSet(localIndex, newEntrySize, localTable);
                }
            }

            // The entry arrays grow by half (at least 1), with the low bit forced on and a cap of
            // 2^30-1: 12 becomes 19 and 19 becomes 29. All three arrays are copied so they keep
            // the same length.
            int entriesCapacity = this.entriesArray().length;
            if (newEntrySize > entriesCapacity) {
                int newCapacity = Math.max(1, entriesCapacity >>> 1) + entriesCapacity;
                newCapacity |= 1;
                newCapacity = Math.min(1073741823, newCapacity);
                if (newCapacity != entriesCapacity) {
                    this.entries = Arrays.copyOf(this.entriesArray(), newCapacity);
                    this.keys = Arrays.copyOf(this.keysArray(), newCapacity);
                    this.values = Arrays.copyOf(this.valuesArray(), newCapacity);
                }
            }

            // The new entry stores only its upper hash bits. Its next link is 0 because every path
            // above leaves it at the tail of its chain.
            int newEntryIndex = hash & ~localMask;
            this.entriesArray()[prevEntrySize] = newEntryIndex;
            this.keysArray()[prevEntrySize] = key;
            this.valuesArray()[prevEntrySize] = value;
            this.size = newEntrySize;
            // Adding 32 bumps the counter without touching the mask bits.
            this.modCount += 32;
            return null;
        }
    }

    /**
     * With low bits 4 this gives (1 << 4) - 1 = 15.
     */
    public int hashMask() {
        return (1 << (this.modCount & 31)) - 1;
    }

    @Override
    public Object remove(Object key) {
        Map backingMap = this.backingMap();
        if (backingMap != null) {
            return backingMap.remove(key);
        }
        Object result = this.removeHelper(key);
        return result == NOT_FOUND_SENTINEL ? null : result;
    }

    /**
     * Returns the removed value or NOT_FOUND_SENTINEL. The index comes from
     * RateCommissionResponseCompanion.removeFromTable, and -1 means absent. removeEntry must run
     * while size still counts the removed entry, so size is decremented only afterwards.
     */
    public Object removeHelper(Object key) {
        if (this.isUninitialized()) {
            return NOT_FOUND_SENTINEL;
        }
        int hashMask = this.hashMask();
        Object allocatedTable = this.table;
        Objects.requireNonNull(allocatedTable);
        int[] localEntries = this.entriesArray();
        Object[] localKeys = this.keysArray();
        int index = RateCommissionResponseCompanion.removeFromTable(key, null, hashMask, allocatedTable, localEntries, localKeys, null);
        if (index == -1) {
            return NOT_FOUND_SENTINEL;
        }
        Object[] localValues = this.valuesArray();
        Object oldValue = localValues[index];
        this.removeEntry(index, hashMask);
        --this.size;
        this.modCount += 32;
        return oldValue;
    }

    /**
     * Builds a table of newCapacity buckets, relinks every old chain into it and returns the new
     * mask. When targetEntryIndex is nonzero, the entry about to be stored at that array index is
     * set as the head of its new bucket first; relinked entries are pushed in front of existing
     * heads, so it ends up as the tail.
     */
    public int resizeTable(int oldMask, int newCapacity, int targetHash, int targetEntryIndex) {
        int newMask = newCapacity - 1;
        Object newTable = RateCommissionResponseCompanion.createTable(newCapacity);
        if (targetEntryIndex != 0) {
            RateCommissionResponseCompanion.tableSet(targetHash & newMask, targetEntryIndex + 1, newTable);
        }

        Object oldTable = this.table;
        Objects.requireNonNull(oldTable);
        int[] oldEntries = this.entriesArray();

        // Re-link every chain of the old table into the new one
        for (int i = 0; i <= oldMask; i++) {
            int tableEntry = RateCommissionResponseCompanion.tableGet(i, oldTable);
            while (tableEntry != 0) {
                int entryIndex = tableEntry - 1;
                int currentEntry = oldEntries[entryIndex];
                // The low hash bits are rebuilt from the old bucket number i plus the stored upper
                // bits. With old mask 15, bucket 3 and stored 0x50, this gives 0x53, which lands
                // in bucket 0x13 of a 64-bucket table.
                int newHash = ~oldMask & currentEntry | i;
                int newBucket = newHash & newMask;
                int newHead = RateCommissionResponseCompanion.tableGet(newBucket, newTable);
                RateCommissionResponseCompanion.tableSet(newBucket, tableEntry, newTable);
                // The entry keeps the hash bits above the new mask and links to the previous head
                // of its new bucket.
                oldEntries[entryIndex] = ~newMask & newHash | newHead & newMask;
                tableEntry = currentEntry & oldMask;
            }
        }

        this.table = newTable;
        // Stores log2 of the new size in the low bits: newMask 63 has 26 leading zeros, giving 6.
        this.modCount = 32 - Integer.numberOfLeadingZeros(newMask) & 31 | this.modCount & ~31;
        return newMask;
    }

    /**
     * Runs before size is decremented, so oldSize still counts the removed entry and varSize is
     * the last used slot.
     */
    public void removeEntry(int index, int hashMask) {
        Object localTable = this.table;
        Objects.requireNonNull(localTable);
        int[] localEntries = this.entriesArray();
        Object[] localKeys = this.keysArray();
        Object[] localValues = this.valuesArray();
        int oldSize = this.size();
        int varSize = oldSize - 1;
        if (index < varSize) {
            // Move the last entry into the freed slot and fix the link pointing to it
            int entry = index + 1;
            Object lastEntry = localKeys[index] = localKeys[varSize];
            localValues[index] = localValues[varSize];
            localKeys[varSize] = null;
            localValues[varSize] = null;
            localEntries[index] = localEntries[varSize];
            localEntries[varSize] = 0;
            // The moved entry's bucket is found by rehashing its key. The link that held its old
            // 1-based index oldSize is either the bucket head or a chain predecessor, and it is
            // redirected to index + 1.
            int tableIndex = ProfitLossWidgets.hashOf(lastEntry) & hashMask;
            int next = RateCommissionResponseCompanion.tableGet(tableIndex, localTable);
            if (next == oldSize) {
                RateCommissionResponseCompanion.tableSet(tableIndex, entry, localTable);
            } else {
                int chainEntry;
                while (true) {
                    next--;
                    chainEntry = localEntries[next];
                    int chainNext = chainEntry & hashMask;
                    if (chainNext == oldSize) {
                        break;
                    }
                    next = chainNext;
                }
                localEntries[next] = chainEntry & ~hashMask | hashMask & entry;
            }
        } else {
            // The removed slot was the last one, so nothing moves and the slot is just cleared.
            localKeys[index] = null;
            localValues[index] = null;
            localEntries[index] = 0;
        }

    }

    @Override
    public int size() {
        Map backingMpa = this.backingMap();
        return backingMpa != null ? backingMpa.size() : this.size;
    }

    @Override
    public void clear() {
        // Clearing a map with nothing allocated does nothing.
        if (!this.isUninitialized()) {
            this.modCount += 32;
            Map backingMap = this.backingMap();
            if (backingMap != null) {
                // size() is read before the backing map is cleared: modCount becomes that size (at
                // least 3), and the table is set to null, so the next put allocates arrays for
                // that many entries.
                this.modCount = Math.min(Math.max(this.size(), 3), 1073741823);
                backingMap.clear();
                this.table = null;
                this.size = 0;
                return;
            }

            // In array mode the arrays and mask bits are kept; only the used range and every
            // bucket are zeroed, so the table keeps its size.
            Arrays.fill(this.keysArray(), 0, this.size, null);
            Arrays.fill(this.valuesArray(), 0, this.size, null);
            Object localTable = this.table;
            Objects.requireNonNull(localTable);
            if (localTable instanceof byte[]) {
                Arrays.fill((byte[]) localTable, (byte) 0);
            } else if (localTable instanceof short[]) {
                Arrays.fill((short[]) localTable, (short) 0);
            } else {
                Arrays.fill((int[]) localTable, 0);
            }

            Arrays.fill(this.entriesArray(), 0, this.size, 0);
            this.size = 0;
        }
    }

    @Override
    public Set keySet() {
        // The view is created on the first call and cached in its field, so later calls return the
        // same object; keySet passes 1 and entrySet passes 0.
        Object result = this.keySetView;
        if (result == null) {
            result = new ApplicationModule(this, 1);
            this.keySetView = (ApplicationModule) result;
        }
        return (Set) result;
    }

    @Override
    public Set entrySet() {
        Object result = this.entrySetView;
        if (result == null) {
            result = new ApplicationModule(this, 0);
            this.entrySetView = (ApplicationModule) result;
        }

        return (Set) result;
    }

    @Override
    public Collection values() {
        Object result = this.valuesView;
        if (result == null) {
            result = new CountryCodeFormatter(this);
            this.valuesView = (CountryCodeFormatter) result;
        }

        return (Collection) result;
    }
}
