/*
 * Parcelable saved state that adds a selected index and a hidden flag to the data kept by
 * ViewState.
 */
package widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.list.ParcelCreator;
import app.ui.state.ViewState;

public final class SavedState2 extends ViewState {

    public static final Parcelable.Creator<SavedState2> CREATOR = new ParcelCreator(7);
    public boolean hidden;
    public int selectedIndex;

    public SavedState2(Parcel parcel, ClassLoader cl) {
        super(parcel, cl);
        // Read order matches the write order in writeToParcel: index first, then the flag.
        // Changing only one side would restore the wrong values.
        this.selectedIndex = parcel.readInt();
        this.hidden = parcel.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.selectedIndex);
        // The boolean is written as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(this.hidden ? 1 : 0);
    }

    /**
     * Used when saving. selectedIndex and hidden keep their defaults of 0 and false until they are
     * set.
     */
    public SavedState2(Parcelable parcelable) {
        super(parcelable);
    }
}
