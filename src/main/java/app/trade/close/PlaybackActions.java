/*
 * Declares the intents for closing a position's volume: navigateBack, close and closePartially
 * carry no value, while changeVolume carries the new volume text.
 */
package app.trade.close;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;
import mvi.MviIntentHolder;

public final class PlaybackActions extends MviIntentHolder {
    public final UiIntentFactory0 close;
    public final UiIntentFactory0 closePartially;
    public final UiIntentFactory0 navigateBack = createIntent("navigateBack");
    public final UiIntentFactory1 changeVolume = createValueIntent("changeVolume");

    public PlaybackActions() {
        super(1, false);
        this.closePartially = createIntent("closePartially");
        this.close = createIntent("close");
    }
}
