/*
 * Holds the six intent factories of the two-factor setup screen, each registered under its own
 * name. handleQrResult is built with intent1 and the rest with intent0. NavViewModel returns this
 * holder, and the Property classes read its fields.
 */
package app.navigation7;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;
import de.MviIntentHolder;

public final class NavIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory1 handleQrResult;
    public final UiIntentFactory0 closeQr;
    public final UiIntentFactory0 next;
    public final UiIntentFactory0 copyKey;
    public final UiIntentFactory0 downloadApp;

    public NavIntents() {
        super(1, false);
        this.navigateBack = intent0("navigateBack");
        this.handleQrResult = intent1("handleQrResult");
        this.closeQr = intent0("closeQr");
        this.next = intent0("next");
        this.copyKey = intent0("copyKey");
        this.downloadApp = intent0("downloadApp");
    }
}
