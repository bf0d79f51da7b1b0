/*
 * Entry-set view backed by a lookup object (index) plus an entries array. contains succeeds only
 * for a Map.Entry whose non-null value equals what index returns for its key. size is fixed at 1
 * by the constructor. iterator and copyInto delegate to a list view that is created on first use
 * and cached in the inherited asList field.
 */
package app.ui2;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ComponentHolder {
    public final transient Presenter index;
    public final transient Object[] entries;
    public final transient int count;

    public ImmutableEntrySet(Presenter index, Object[] entries) {
        this.index = index;
        this.entries = entries;
        this.count = 1;
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object k = entry.getKey();
            Object v = entry.getValue();
            if (v != null && v.equals(this.index.get(k))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        AccountMode asList = this.asList;
        if (asList == null) {
            asList = new CloseTradeResponseCompanion(this);
            this.asList = asList;
        }
        return asList.listIterator(0);
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final int copyInto(Object[] dst) {
        AccountMode asList = this.asList;
        if (asList == null) {
            asList = new CloseTradeResponseCompanion(this);
            this.asList = asList;
        }
        return asList.copyInto(dst);
    }
}
