/*
 * Presents a read-only window onto a PersistentListBase. Each slice index is turned into a source
 * index by adding a fixed offset, and sub-slices are built directly over the same source.
 */
package app.collections.view;

import app.collections.base.AbstractListBase;
import app.collections.persistent.PersistentListBase;

import app.util3.RangeChecks;

import java.util.List;

public final class ListSlice extends AbstractListBase {
    public final PersistentListBase source;
    public final int offset;
    public final int length;

    public ListSlice(PersistentListBase source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.offset = fromIndex;
        // fromIndex and toIndex are checked against source.size() when the slice is built, so a
        // bad range throws from the constructor.
        RangeChecks.checkRange(fromIndex, toIndex, source.size());
        this.length = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        RangeChecks.checkIndex(index, this.length);
        // For example, with offset 3, slice index 0 reads source index 3.
        return this.source.get(index + this.offset);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        RangeChecks.checkRange(fromIndex, toIndex, this.length);
        // Example: a slice with offset 2 and length 5, asked for subList(1, 3), creates
        // ListSlice(source, 3, 5), so a slice never wraps another slice.
        return new ListSlice(this.source, fromIndex + this.offset, toIndex + this.offset);
    }
}
