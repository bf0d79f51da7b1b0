/*
 * Immutable list view over a range of a parent list that shares the parent's backing array instead
 * of copying it. Indices are checked against the view's own length and then shifted by offset into
 * the parent.
 */
package app.util3;

public final class SubListView extends BaseImmutableList {
    public final BaseImmutableList parent;
    public final transient int offset;
    public final transient int length;

    public SubListView(BaseImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int arrayEnd() {
        return this.parent.arrayStart() + this.offset + this.length;
    }

    @Override
    public final Object get(int index) {
        LogoHeader.checkElementIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override
    public final int arrayStart() {
        return this.parent.arrayStart() + this.offset;
    }

    @Override
    public final Object[] backingArray() {
        return this.parent.backingArray();
    }

    @Override
    public final BaseImmutableList subList(int fromIndex, int toIndex) {
        // Nested ranges are re-based onto the parent so views do not stack; with offset 2,
        // subList(1, 3) returns parent.subList(3, 5).
        LogoHeader.checkPositionIndexes(fromIndex, toIndex, this.length);
        int start = this.offset;
        return this.parent.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
