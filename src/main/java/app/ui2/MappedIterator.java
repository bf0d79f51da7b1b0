/*
 * Iterator adapter: next passes each element of the source iterator through the abstract
 * transform, while hasNext and remove act on the source directly.
 */
package app.ui2;

import java.util.Iterator;

public abstract class MappedIterator implements Iterator {
    public final Iterator source;

    public MappedIterator(
            Iterator fromIterator) {
        super();
        // A null source is rejected at construction instead of failing on first use.
        if (fromIterator == null) {
        throw new NullPointerException();
        } else {
            source = fromIterator;
            return;
        }
    }

    @Override
    public final boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public final Object next() {
        return transform(source.next());
    }

    @Override
    public final void remove() {
        source.remove();
    }

    public abstract Object transform(Object value);
}
