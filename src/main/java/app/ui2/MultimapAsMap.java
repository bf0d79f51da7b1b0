/*
 * Presents a multimap's key-to-collection storage as a java.util.Map tied to an owning
 * ConcreteMapView. Lookups and size delegate to backingMap. get wraps the stored collection in a
 * list view bound to the owner and key, while remove returns a copy and empties the stored
 * collection. entrySet and values are built lazily and cached on this instance, but keySet is
 * cached on the owner.
 */
package app.ui2;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public final class MultimapAsMap extends AbstractMap {
    /**
     * Compared by identity with owner.backing in clear to choose the fast path.
     */
    public final transient Map backingMap;
    public transient MapKeyView entrySetView;
    public final ConcreteMapView owner;
    public transient CountryCodeFormatter valuesView;

    public MultimapAsMap(ConcreteMapView owner, Map backingMap) {
        super();
        this.owner = owner;
        this.backingMap = backingMap;
    }

    @Override // java.util.AbstractMap
    public final void clear() {
        CompactHashMap compactHashMap = this.owner.backing;
        // When this map is the owner's whole store, each value collection is emptied before the
        // map is cleared, so anyone still holding one of those collections sees it empty.
        if (this.backingMap == compactHashMap) {
            for (Collection collection : (Collection<Collection>) compactHashMap.values()) {
                collection.clear();
            }
            compactHashMap.clear();
            return;
        }
        // Otherwise entries are dropped one at a time through the iterator's remove, rather than
        // by clearing backingMap directly.
        NestedMultiMapIterator nestedMultiMapIterator = new NestedMultiMapIterator(this);
        while (nestedMultiMapIterator.hasNext()) {
            nestedMultiMapIterator.next();
            nestedMultiMapIterator.remove();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object key) {
        // A ClassCastException or NullPointerException from the backing map becomes false, just as
        // get treats such keys as absent.
        try {
            return this.backingMap.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        MapKeyView set = this.entrySetView;
        if (set == null) {
            set = new MapKeyView(this);
            this.entrySetView = set;
        }
        return set;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        // Equality and hashCode both defer to backingMap, so this map equals any map holding the
        // same key-to-collection pairs.
        return this == obj || this.backingMap.equals(obj);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object key) {
        Object value = null;
        try {
            value = this.backingMap.get(key);
        } catch (ClassCastException | NullPointerException e) {
            // A key the backing map cannot handle is treated as absent.
        }
        Collection collection = (Collection) value;
        // Null covers both an absent key and a key the backing map rejected.
        if (collection == null) {
            return null;
        }
        ConcreteMapView concreteMapView = this.owner;
        boolean z = collection instanceof RandomAccess;
        List list = (List) collection;
        // RandomAccess collections get a BaseOption wrapper and others a ContentLambdaTwo. The
        // cast above assumes every stored collection is a List.
        if (z) {
            return new BaseOption(concreteMapView, key, list, null);
        }
        return new ContentLambdaTwo(concreteMapView, key, list, null);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        return this.backingMap.hashCode();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set keySet() {
        ConcreteMapView concreteMapView = this.owner;
        MapKeyView keySet = concreteMapView.keySetCache;
        if (keySet == null) {
            // Built over owner.backing rather than this instance's backingMap, and cached in
            // owner.keySetCache so repeated calls share one view.
            keySet = new MapKeyView(concreteMapView, concreteMapView.backing);
            concreteMapView.keySetCache = keySet;
        }
        return keySet;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object key) {
        Collection collection = (Collection) this.backingMap.remove(key);
        if (collection == null) {
            return null;
        }
        // The values are copied out before the stored collection is cleared, so the caller keeps
        // the removed values while the collection, which others may still reference, ends empty.
        ArrayList arrayList = new ArrayList(3);
        arrayList.addAll(collection);
        collection.size();
        collection.clear();
        return arrayList;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.backingMap.size();
    }

    @Override // java.util.AbstractMap
    public final String toString() {
        return this.backingMap.toString();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection values() {
        CountryCodeFormatter countryCodeFormatter = this.valuesView;
        if (countryCodeFormatter == null) {
            countryCodeFormatter = new CountryCodeFormatter(this);
            this.valuesView = countryCodeFormatter;
        }
        return countryCodeFormatter;
    }
}
