/*
 * Iterates in one of two modes, fixed by the constructor. Mode 0 walks a MultimapAsMap's backing
 * map and returns each key in an AppScope, paired with a ContentLambdaTwo or, for RandomAccess
 * lists, a BaseOption built on the entry's list. Mode 1 walks a ContentLambdaTwo's delegate
 * collection. Before each hasNext or next it refreshes the owner and throws
 * ConcurrentModificationException if the owner's delegate is no longer the collection recorded at
 * construction.
 */
package app.ui2;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

public class NestedMultiMapIterator implements Iterator {

    /**
     * 0 when built from a MultimapAsMap, 1 when built from a ContentLambdaTwo; owner is cast to
     * match.
     */
    public final int mode;
    public final Object owner;
    public final Iterator delegate;
    /**
     * In mode 1, the delegate captured at construction, used for the identity check. In mode 0,
     * the value collection of the last entry returned, reset to null by remove.
     */
    public Collection currentCollection;

    /**
     * Iterates with the caller's list iterator instead of opening a new one, but still checks
     * against the owner's delegate.
     */
    public NestedMultiMapIterator(ContentLambdaTwo lambdaTwo, ListIterator iterator) {
        this.mode = 1;
        this.owner = lambdaTwo;
        this.currentCollection = lambdaTwo.delegate;
        this.delegate = iterator;
    }

    public void checkForComodification() {
        ContentLambdaTwo collection = (ContentLambdaTwo) this.owner;
        collection.refresh();
        if (collection.delegate != currentCollection) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return delegate.hasNext();
            default:
                checkForComodification();
                return delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                Map.Entry entry = (Map.Entry) delegate.next();
                // Recorded so that remove can empty this entry's collection afterwards.
                currentCollection = (Collection) entry.getValue();
                Object key = entry.getKey();
                Collection value = (Collection) entry.getValue();
                ConcreteMapView multiMap = ((MultimapAsMap) this.owner).owner;
                // Entry values must be Lists, or this cast fails with ClassCastException.
                List list = (List) value;
                ContentLambdaTwo wrappedCollection = list instanceof RandomAccess
                        ? new BaseOption(multiMap, key, list, null)
                        : new ContentLambdaTwo(multiMap, key, list, null);
                return new AppScope(key, wrappedCollection);
            default:
                checkForComodification();
                return delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                boolean containsCollection = false;
                // A null currentCollection means next has not returned an entry since construction
                // or since the last remove, so removing is illegal.
                if (currentCollection != null) {
                    containsCollection = true;
                }
                if (containsCollection) {
                    delegate.remove();
                    currentCollection.size();
                    // The entry is removed from the map first, and then its value collection is
                    // emptied.
                    currentCollection.clear();
                    this.currentCollection = null;
                    return;
                }
                throw new IllegalStateException("no calls to next() since the last call to remove()");
            default:
                // Unlike hasNext and next, element removal does not run the comodification check
                // first.
                delegate.remove();
                ((ContentLambdaTwo) owner).removeIfEmpty();
                return;
        }
    }

    public NestedMultiMapIterator(MultimapAsMap mapAsMap) {
        this.mode = 0;
        this.owner = mapAsMap;
        this.delegate = mapAsMap.backingMap.entrySet().iterator();
    }

    public NestedMultiMapIterator(ContentLambdaTwo lambdaTwo) {
        this.mode = 1;
        this.owner = lambdaTwo;
        Collection wrapped = lambdaTwo.delegate;
        this.currentCollection = wrapped;
        // A List delegate is walked with a listIterator; any other collection uses its plain
        // iterator.
        this.delegate = wrapped instanceof List ? ((List) wrapped).listIterator() : wrapped.iterator();
    }
}
