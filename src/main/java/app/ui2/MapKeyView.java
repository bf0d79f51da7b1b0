/*
 * Implements a set view with two modes chosen by the constructor: mode 0 wraps a MultimapAsMap and
 * acts as its entry set, and mode 1 wraps a plain map and acts as its key set. Each operation
 * switches on mode and delegates to the wrapped map, its key set, or AbstractSet. Removals write
 * through to the backing storage, so shrinking the view shrinks the multimap. The mode-0 retainAll
 * fallback uses a mode-1 view that the owning ConcreteMapView caches in keySetCache, creating it
 * there on first use.
 */
package app.ui2;

import java.util.Objects;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import app.strings.StringConcat;

public final class MapKeyView extends AbstractSet {

    /**
     * 0 selects the entry-set view over a MultimapAsMap, 1 the key-set view over a plain map; it
     * is fixed at construction.
     */
    public final int mode;
    public final Map backing;

    /**
     * Entry-set mode: the MultimapAsMap itself is the backing map.
     */
    public MapKeyView(MultimapAsMap entriesView) {
        mode = 0;
        backing = entriesView;
    }

    @Override
    public final void clear() {
        switch (mode) {
            case 0:
                ((MultimapAsMap) backing).clear();
                break;
            default:
                // Key mode clears by removing through the iterator, so each key goes through
                // MetaTraderOption's remove; the cast relies on iterator returning a
                // MetaTraderOption in this mode.
                Iterator iterator = iterator();
                MetaTraderOption entryIterator = (MetaTraderOption) iterator;
                while (entryIterator.hasNext()) {
                    entryIterator.next();
                    entryIterator.remove();
                }
                break;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (mode) {
            case 0:
                Collection entries = ((MultimapAsMap) backing).backingMap.entrySet();
                entries.getClass();
                boolean found = false;
                // A ClassCastException or NullPointerException from an unusual argument yields
                // false instead of propagating.
                try {
                    found = entries.contains(obj);
                } catch (ClassCastException | NullPointerException unused) {
                }
                return found;
            default:
                // In key mode, membership means the object is a key of the backing map.
                return backing.containsKey(obj);
        }
    }

    public boolean containsAll(Collection collection) {
        switch (mode) {
            case 0:
                return super.containsAll(collection);
            default:
                return backing.keySet().containsAll(collection);
        }
    }

    public final boolean removeAllImpl(Collection collection) {
        return ObserverRegistry.removeAllHelper(this, collection);
    }

    public final boolean retainAllImpl(Collection collection) {
        collection.getClass();
        // collection.getClass() throws NullPointerException for a null argument before any element
        // is touched.
        return super.retainAll(collection);
    }

    public boolean equals(Object obj) {
        switch (mode) {
            case 0:
                return super.equals(obj);
            default:
                if (this == obj) {
                    return true;
                }
                // Key mode equals any set holding the same keys, which matches hashCode using the
                // key set's hash.
                return backing.keySet().equals(obj);
        }
    }

    public int hashCode() {
        switch (mode) {
            case 0:
                return super.hashCode();
            default:
                return backing.keySet().hashCode();
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (mode) {
            case 0:
                return ((MultimapAsMap) backing).isEmpty();
            default:
                return backing.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0:
                // Entry mode walks the MultimapAsMap with NestedMultiMapIterator.
                return new NestedMultiMapIterator((MultimapAsMap) backing);
            default:
                Iterator iterator = backing.entrySet().iterator();
                // Key mode wraps the backing map's entry iterator and hands this view to
                // MetaTraderOption as well.
                return new MetaTraderOption(this, iterator);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (mode) {
            case 0:
                // Only objects that contains accepts reach the Map.Entry cast below.
                if (!contains(obj)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Objects.requireNonNull(entry);
                MultimapAsMap multimapAsMap = (MultimapAsMap) backing;
                Object key = entry.getKey();
                ((CompactHashMap) multimapAsMap.owner.backing).getClass();
                Collection collection = null;
                try {
                    // Removes the whole key from the owner's CompactHashMap; a ClassCastException
                    // or NullPointerException in the lookup leaves collection null.
                    collection = (Collection) ((CompactHashMap) multimapAsMap.owner.backing).remove(key);
                } catch (ClassCastException | NullPointerException unused) {
                }
                if (collection != null) {
                    collection.size();
                    // The removed value collection is cleared, and true is returned even if it was
                    // already empty or null.
                    collection.clear();
                }
                return true;
            default:
                // Key mode removes the key but reports true only when its collection held at least
                // one value; a key mapped to an empty collection is removed yet yields false.
                Collection collection2 = (Collection) backing.remove(obj);
                if (collection2 != null) {
                    int size2 = collection2.size();
                    collection2.clear();
                    if (size2 > 0) {
                        return true;
                    }
                }
                return false;
        }
    }

    public boolean removeAll(Collection collection) {
        switch (mode) {
            case 0:
                // Tries the shared removeAll helper first; on UnsupportedOperationException it
                // removes each element one at a time and ORs the results.
                try {
                    collection.getClass();
                    return removeAllImpl(collection);
                } catch (UnsupportedOperationException unused) {
                    Iterator it = collection.iterator();
                    boolean z = false;
                    while (it.hasNext()) {
                        z |= remove(it.next());
                    }
                    return z;
                }
            default:
                return removeAllImpl(collection);
        }
    }

    public boolean retainAll(Collection c) {
        switch (this.mode) {
            case 0:
                int i;
                try {
                    c.getClass();
                    // Entry mode first tries AbstractSet.retainAll; on
                    // UnsupportedOperationException it collects the keys of the entries to keep
                    // and retains those keys in the key-set view.
                    return super.retainAll(c);
                } catch (UnsupportedOperationException unused) {
                    // Sizes the key set the way a hash set with the expected size would be sized.
                    i = c.size();
                    // For example, 2 expected elements give capacity 3, 12 give ceil(12 / 0.75) =
                    // 16, and sizes of 2^30 or more give Integer.MAX_VALUE.
                    if (i < 3) {
                        if (i < 0) {
                            throw new IllegalArgumentException(StringConcat.join(i, "expectedSize cannot be negative but was: "));
                        }
                        i++;
                    } else {
                        i = i < 1073741824 ? (int) Math.ceil(i / 0.75) : Integer.MAX_VALUE;
                    }
                    HashSet n = new HashSet(i);
                    Iterator it = c.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            // Only elements that are entries of this view contribute their keys.
                            if (contains(next) && (next instanceof Map.Entry)) {
                                n.add(((Map.Entry) next).getKey());
                            }
                        } else {
                            MultimapAsMap multimapAsMap = (MultimapAsMap) this.backing;
                            ConcreteMapView multimap = multimapAsMap.owner;
                            MapKeyView keySet = multimap.keySetCache;
                            // Reuses the owner's cached key set, or creates a key-mode view over
                            // the owner's backing map and caches it on first use.
                            if (keySet == null) {
                                ConcreteMapView abstractMapBasedMultimap = multimap;
                                CompactHashMap compactHashMap = abstractMapBasedMultimap.backing;
                                MapKeyView mapKeyView = new MapKeyView(abstractMapBasedMultimap, compactHashMap);
                                keySet = mapKeyView;
                                multimap.keySetCache = keySet;
                            }
                            // Retaining by key removes every key that was not collected from c.
                            return keySet.retainAll(n);
                        }
                    }
                }
            default:
                return retainAllImpl(c);
        }
    }

    public final int size() {
        switch (mode) {
            case 0:
                // Entry mode reports the number of entries in the multimap's backing map.
                return ((MultimapAsMap) backing).backingMap.size();
            default:
                return backing.size();
        }
    }

    /**
     * Key-set mode; the first argument is not stored, and map.getClass() throws
     * NullPointerException for a null map.
     */
    public MapKeyView(ConcreteMapView abstractMapBasedMultimap, Map map) {
        mode = 1;
        map.getClass();
        backing = (Map) map;
    }
}
