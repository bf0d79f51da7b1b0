/*
 * Declares the scan screen's seven intent factories on an MviIntentHolder, each built during
 * construction by intent0 or intent1 under its own name. The property-reference classes such as
 * NAVIGATE_BACK and TOGGLE_TORCH read these fields.
 */
package app.camera;

import mvi.MviIntentHolder;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

public final class ScanIntents extends MviIntentHolder {

    public final UiIntentFactory0 navigateBackIntent = intent0("navigateBack");
    public final UiIntentFactory0 toggleTorchIntent = intent0("toggleTorch");
    public final UiIntentFactory1 updateScanStateIntent = intent1("updateScanState");
    public final UiIntentFactory1 setProgressIntent = intent1("setProgress");
    public final UiIntentFactory1 openAccountReplenishmentIntent = intent1("openAccountReplenishment");
    public final UiIntentFactory0 scanFailedIntent = intent0("scanFailed");
    public final UiIntentFactory0 retryModuleInstallIntent = intent0("retryModuleInstall");

    public ScanIntents() {
        super(1, false);
    }
}
