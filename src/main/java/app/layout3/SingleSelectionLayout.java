/*
 * Presenter for a selection that lives in a single selectable. It stores both handle offsets, the
 * selection and one CentOption, and getInfo, getInfoSnapshot, getCurrentInfo and getLayoutInfo all
 * return that same object. getCrossed decides from the offsets and asks info only on a tie.
 * createSelection yields a new map keyed by info.selectableId. getSize is fixed at 1 and observe
 * registers nothing.
 */
package app.layout3;

import kotlin.jvm.functions.Function1;

public final class SingleSelectionLayout implements Presenter {
    public final boolean isStartHandle;
    public final int startOffset;
    public final int endOffset;
    public final AppScope selection;
    public final CentOption info;

    public SingleSelectionLayout(boolean isStartHandle, int startOffset, int endOffset, AppScope selection, CentOption info) {
        this.isStartHandle = isStartHandle;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.selection = selection;
        this.info = info;
    }

    @Override
    public final boolean isStartHandle() {
        return this.isStartHandle;
    }

    @Override
    public final CentOption getInfo() {
        return this.info;
    }

    @Override
    public final AppScope getSelection() {
        return this.selection;
    }

    @Override
    public final CentOption getInfoSnapshot() {
        return this.info;
    }

    // Returns false only when other is an equivalent single layout with the same info.
    @Override
    public final boolean isSameLayout(Presenter other) {
        // Any cheap mismatch gives true before info is consulted: a null selection, a null or
        // differently typed other, different offsets, or a different handle side.
        if (this.selection == null || other == null || !(other instanceof SingleSelectionLayout) || this.startOffset != other.getStartOffset() || this.endOffset != other.getEndOffset() || this.isStartHandle != other.isStartHandle()) {
            return true;
        }
        CentOption otherInfo = ((SingleSelectionLayout) other).info;
        // Only the selectable id and the two raw offsets are compared; other CentOption fields
        // don't count.
        return (this.info.selectableId == otherInfo.selectableId && this.info.rawStartOffset == otherInfo.rawStartOffset && this.info.rawEndOffset == otherInfo.rawEndOffset) ? false : true;
    }

    @Override
    public final int getEndOffset() {
        return this.endOffset;
    }

    @Override
    public final CentOption getCurrentInfo() {
        return this.info;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final CacheEntry getCrossed() {
        // For example, offsets 3 and 7 give NOT_CROSSED and 7 and 3 give CROSSED. With 5 and 5,
        // info.getCrossStatus decides.
        if (this.startOffset < this.endOffset) {
            return CacheEntry.NOT_CROSSED;
        }
        if (this.startOffset > this.endOffset) {
            return CacheEntry.CROSSED;
        }
        return this.info.getCrossStatus();
    }

    @Override
    public final void observe(Function1 function) {
    }

    @Override
    public final y0.z_2 createSelection(AppScope selectionMode) {
        AppScope mode;
        // Flip the crossed flag when it disagrees with the anchor offsets.
        if ((!selectionMode.handlesCrossed && selectionMode.start.offset > selectionMode.end.offset) || (selectionMode.handlesCrossed && selectionMode.start.offset <= selectionMode.end.offset)) {
            // For example, handlesCrossed false with start 8 and end 2 becomes true. Equal offsets
            // count as not crossed, so handlesCrossed true with start 4 and end 4 becomes false.
            mode = AppScope.copy(selectionMode, null, null, !selectionMode.handlesCrossed, 3);
        } else {
            mode = selectionMode;
        }
        long id = this.info.selectableId;
        y0.z_2 emptyMap = y0.o_2.a;
        // A new y0.z_2 is built on every call, and mode is passed to h under info.selectableId.
        y0.z_2 selectionMap = new y0.z_2();
        selectionMap.h(id, mode);
        return selectionMap;
    }

    @Override
    public final CentOption getLayoutInfo() {
        return this.info;
    }

    @Override
    public final int getStartOffset() {
        return this.startOffset;
    }

    @Override
    public final String toString() {
        // Uses getCrossed, so the printed value reflects the offsets, and info is printed on a new
        // tab-indented line.
        return "SingleSelectionLayout(isStartHandle=" + this.isStartHandle + ", crossed=" + getCrossed() + ", info=\n\t" + this.info + ")";
    }
}
