/*
 * Base parcelable saved state that carries a parent state. Inside the object, a missing parent
 * state is held as null, while EMPTY_STATE stands for it at the edges. Construction from a
 * Parcelable maps EMPTY_STATE back to null. Reading from a parcel maps null to EMPTY_STATE.
 */
package app.ui.state;

import app.ui.list.CountryCodeFormatter;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewState implements Parcelable {

    public final Parcelable superState;
    // Sentinel that stands in for a missing super state.
    public static final AboutModelCompanion EMPTY_STATE = new AboutModelCompanion();
    public static final Parcelable.Creator<ViewState> CREATOR = new CountryCodeFormatter(9);

    public ViewState() {
        this.superState = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Subclasses that add fields must call this before writing them, so the parcel constructor
        // reads the parent state first in matching order.
        parcel.writeParcelable(this.superState, i);
    }

    public ViewState(Parcelable parcelable) {
        if (parcelable == null) {
            // Callers pass EMPTY_STATE, not null, when there is no parent state.
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }

    public ViewState(Parcel parcel, ClassLoader classLoader) {
        Parcelable parcelable = parcel.readParcelable(classLoader);
        this.superState = parcelable == null ? EMPTY_STATE : parcelable;
    }
}
