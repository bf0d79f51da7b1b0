/*
 * Parcelable saved state that adds the side sheet's state number to the inherited view state.
 * writeToParcel writes the super state and then the int, and the parcel constructor reads them in
 * the same order, so the two must change together.
 */
package sidesheet;

import app.ui.list.CountryCodeFormatter;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends app.ui.state.ViewState {
  public static final Parcelable.Creator<SideSheetSavedState> CREATOR =
      new CountryCodeFormatter(5);
  public final int sheetState;

  public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
    super(parcel, classLoader);
    this.sheetState = parcel.readInt();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);
    parcel.writeInt(this.sheetState);
  }

  public SideSheetSavedState(SideSheetBehavior behavior) {
    // Starts from an empty super state and copies the behavior's i as the saved state.
    super(AbsSavedState.EMPTY_STATE);
    this.sheetState = behavior.i;
  }
}
