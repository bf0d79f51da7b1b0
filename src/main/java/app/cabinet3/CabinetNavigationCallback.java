/*
 * Closes the cabinet activity when the flow it observes ends: on any back event whatever its int
 * argument, and on a result only when the status is FlowDismissal.Dismissed.
 */
package app.cabinet3;

import app.coroutine.ResultWrapper;
import app.flow.FlowObserver;
import app.onboarding3.FlowDismissal;

public final class CabinetNavigationCallback implements FlowObserver {
    public final CabinetActivity2 activity;

    public CabinetNavigationCallback(CabinetActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onBack(int i) {
        activity.finish();
    }

    @Override
    public final void onResult(ResultWrapper resultWrapper) {
        if (resultWrapper.status == FlowDismissal.Dismissed) {
            activity.finish();
        }
    }
}
