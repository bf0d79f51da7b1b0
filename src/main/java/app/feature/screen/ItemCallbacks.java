/*
 * Immutable holder of three optional one-argument callbacks. The constructor's mask clears each
 * callback by its own bit: 0x1 for onSelect, 0x10 for onLongPress and 0x20 for onDismiss. DEFAULT,
 * built with 63, therefore holds three nulls. Equality compares the callbacks by reference, and
 * hashCode mixes their hashes, counting null as 0.
 */
package app.feature.screen;

import kotlin.jvm.functions.Function1;

public final class ItemCallbacks {
    /**
     * 63 is 0x3F, which covers all three bits in use; bits 0x2, 0x4 and 0x8 have no effect.
     */
    public static final ItemCallbacks DEFAULT = new ItemCallbacks(null, null, null, 63);
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final Function1 onDismiss;

    // each set bit of the mask falls back to null for the matching callback
    public ItemCallbacks(
            final Function1 onSelect,
            final Function1 onLongPress,
            final Function1 onDismiss,
            final int mask
    ) {
        Function1 select;
        if ((mask & 0x1) != 0x0) {
            select = null;
        } else {
            select = onSelect;
        }
        Function1 longPress;
        if ((mask & 0x10) != 0x0) {
            longPress = null;
        } else {
            longPress = onLongPress;
        }
        Function1 dismiss;
        if ((mask & 0x20) != 0x0) {
            dismiss = null;
        } else {
            dismiss = onDismiss;
        }
        this.onSelect = select;
        this.onLongPress = longPress;
        this.onDismiss = dismiss;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ItemCallbacks)) {
            return false;
        } else {
            // Reference comparison: two holders with distinct but equivalent lambda objects are
            // unequal.
            if (this.onSelect != ((ItemCallbacks) o).onSelect) {
                return false;
            } else if (this.onLongPress != ((ItemCallbacks) o).onLongPress) {
                return false;
            } else if (this.onDismiss != ((ItemCallbacks) o).onDismiss) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        final Function1 onSelect = this.onSelect;
        int dismissHash = 0;
        int selectHash;
        if (onSelect != null) {
            selectHash = onSelect.hashCode();
        } else {
            selectHash = 0;
        }
        // 923521 is 31 to the fourth power. Example: if all three hashes are 1, partialHash is
        // (923521 + 1) * 31 = 28629182 and the result is 28629183. Larger hashes wrap silently in
        // int arithmetic.
        final int selectTerm = selectHash * 923521;
        final Function1 onLongPress = this.onLongPress;
        int longPressHash;
        if (onLongPress != null) {
            longPressHash = onLongPress.hashCode();
        } else {
            longPressHash = 0;
        }
        final int partialHash = (selectTerm + longPressHash) * 31;
        final Function1 onDismiss = this.onDismiss;
        if (onDismiss != null) {
            dismissHash = onDismiss.hashCode();
        }
        return partialHash + dismissHash;
    }
}
