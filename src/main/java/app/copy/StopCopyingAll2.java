/*
 * Screen event for stopping copying on a group of ids, with the CabinetModule as its root
 * component. Equality and hash cover the id list and the view model together.
 */
package app.copy;

import app.cabinet.amount.CabinetModule;
import app.coroutine.ViewModel;
import app.navigation9.ScreenComponent;

import java.util.ArrayList;

public final class StopCopyingAll2 implements CopyingEvent, ScreenComponent {
    /**
     * The constructor keeps the caller's list reference. Changing that list later changes equals,
     * hashCode and toString.
     */
    public final ArrayList ids;
    public final CabinetModule viewModel;

    public StopCopyingAll2(ArrayList arrayList, CabinetModule cabinetModule) {
        this.ids = arrayList;
        this.viewModel = cabinetModule;
    }

    @Override // app.navigation9.ScreenComponent
    public final ViewModel getRootComponent() {
        return this.viewModel;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StopCopyingAll2) {
                StopCopyingAll2 stopCopyingAll2 = (StopCopyingAll2) obj;
                // ArrayList equality compares elements in order, so the same ids in another order
                // are unequal.
                if (this.ids.equals(stopCopyingAll2.ids) && this.viewModel.equals(stopCopyingAll2.viewModel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The result is the view model's hash plus 31 times the list's hash.
        return this.viewModel.hashCode() + (this.ids.hashCode() * 31);
    }

    public final String toString() {
        return "StopCopyingAll(ids=" + this.ids + ", viewModel=" + this.viewModel + ")";
    }
}
