/*
 * Read-only Map of a single entry, with the key in data[0] and the value in data[1]. Lookups
 * compare against data[0]. The entry set, key set and values views are built on first use from the
 * same array and cached in transient fields; equals, hashCode and toString go through the cached
 * entry set. Every direct mutator throws UnsupportedOperationException, while the default Map
 * methods are routed to the Map$_CC helpers.
 */
package app.ui2;

import java.util.Map$_CC;
import java.util.Objects;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/* Immutable map holding exactly one key/value pair. */
public final class SingletonMap implements Map, Serializable, j$.util.Map {

    /**
     * The constructor stores the array as given; callers must supply a non-null key at index 0 and
     * a non-null value at index 1.
     */
    public final transient Object[] data;
    public transient ImmutableEntrySet entrySetCache;
    public transient DeletedMessageCompanion keySetCache;
    public transient DeletedTradeNetworkModelCompanion valuesCache;

    public SingletonMap(Object[] data) {
        this.data = data;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object compute(Object key, BiFunction function) {
        return Map$_CC.$default$compute(this, key, function);
    }

    @Override
    public Object computeIfAbsent(Object key, Function function) {
        return Map$_CC.$default$computeIfAbsent(this, key, function);
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction function) {
        return Map$_CC.$default$computeIfPresent(this, key, function);
    }

    @Override
    public final boolean containsKey(Object key) {
        // Equivalent to matching the key, since get returns null only for a null or non-matching
        // key; containsKey(null) is false.
        return this.get(key) != null;
    }

    @Override
    public final boolean containsValue(Object value) {
        // The values view is built with 1 over the data array and shared with values(), so both
        // calls use the same cached object.
        DeletedTradeNetworkModelCompanion values = this.valuesCache;
        if (values == null) {
            Object[] objectArray = this.data;
            values = new DeletedTradeNetworkModelCompanion(1, objectArray);
            this.valuesCache = values;
        }
        return values.contains(value);
    }

    @Override
    public final Set entrySet() {
        ImmutableEntrySet entrySetCache = this.entrySetCache;
        if (entrySetCache == null) {
            Object[] objectArray = this.data;
            entrySetCache = new ImmutableEntrySet(this, objectArray);
            this.entrySetCache = entrySetCache;
        }
        return entrySetCache;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any Map with an equal entry set is equal, so a HashMap holding only the same pair
        // compares equal.
        if (other instanceof Map) {
            Map map = (Map)other;
            Set entrySet = this.entrySet();
            Set set = map.entrySet();
            if (entrySet.equals(set)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void forEach(BiConsumer consumer) {
        Map$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final Object get(Object object) {
        Object object3;
        Object[] objectArray;
        // With data {"a", 1}: get("a") returns 1, while get("b") and get(null) return null. A null
        // in data[1] makes a matching get throw NullPointerException.
        if (object != null && (objectArray = this.data)[0].equals(object)) {
            Object value = objectArray[1];
            Objects.requireNonNull(value);
            object3 = value;
        } else {
            object3 = null;
        }
        if (object3 == null) {
            return null;
        }
        return object3;
    }

    @Override
    public final Object getOrDefault(Object key, Object v) {
        // The default is returned only when the key doesn't match, because a matching get never
        // returns null.
        Object value = this.get(key);
        if (value != null) {
            return value;
        }
        return v;
    }

    @Override
    public final int hashCode() {
        // Sums the entries' hash codes as the Map contract requires, so with one entry it equals
        // that entry's hash code; the entry set is cached here too.
        ImmutableEntrySet entrySetCache = this.entrySetCache;
        if (entrySetCache == null) {
            Object[] objectArray = this.data;
            entrySetCache = new ImmutableEntrySet(this, objectArray);
            this.entrySetCache = entrySetCache;
        }
        Iterator iterator = entrySetCache.iterator();
        int n = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int n2 = next != null ? next.hashCode() : 0;
            n += n2;
        }
        return n;
    }

    @Override
    public final boolean isEmpty() {
        // Always false, just as size is always 1, because the map holds exactly its one entry.
        return false;
    }

    @Override
    public final Set keySet() {
        DeletedTradeNetworkModelCompanion keys;
        DeletedMessageCompanion keySetCache = this.keySetCache;
        if (keySetCache == null) {
            Object[] objectArray = this.data;
            // The key view is a DeletedTradeNetworkModelCompanion built with 0 over the data
            // array, wrapped in a DeletedMessageCompanion with this map and cached.
            keys = new DeletedTradeNetworkModelCompanion(0, objectArray);
            this.keySetCache = keySetCache = new DeletedMessageCompanion(this, keys);
        }
        return keySetCache;
    }

    @Override
    public Object merge(Object key, Object value, BiFunction function) {
        return Map$_CC.$default$merge(this, key, value, function);
    }

    @Override
    public final Object put(Object k, Object v) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        return Map$_CC.$default$putIfAbsent(this, key, value);
    }

    @Override
    public boolean remove(Object key, Object value) {
        return Map$_CC.$default$remove(this, key, value);
    }

    @Override
    public Object replace(Object key, Object value) {
        return Map$_CC.$default$replace(this, key, value);
    }

    @Override
    public void replaceAll(BiFunction function) {
        Map$_CC.$default$replaceAll(this, function);
    }

    @Override
    public final Object remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        // With data {"a", 1} this gives "{a=1}"; the flag n keeps a separator from being written
        // before the first entry.
        StringBuilder sb = new StringBuilder(1 * 8);
        sb.append('{');
        Iterator iterator = ((ImmutableEntrySet)this.entrySet()).iterator();
        int n = 1;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Map.Entry entry = (Map.Entry)next;
            if (n == 0) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            Object[] objectArray = new Object[]{entry.getValue()};
            Object object = objectArray[0];
            sb.append(object);
            n = 0;
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Collection values() {
        DeletedTradeNetworkModelCompanion values = this.valuesCache;
        if (values == null) {
            Object[] objectArray = this.data;
            values = new DeletedTradeNetworkModelCompanion(1, objectArray);
            this.valuesCache = values;
        }
        return values;
    }

    @Override
    public boolean replace(Object key, Object oldValue, Object newValue) {
        return Map$_CC.$default$replace(this, key, oldValue, newValue);
    }

}
