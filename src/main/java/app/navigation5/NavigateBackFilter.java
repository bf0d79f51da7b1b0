/*
 * Intent holder that exposes one intent factory, created under the name "navigateBack" when the
 * filter is constructed.
 */
package app.navigation5;

import ru.evlarex.mvi.UiIntentFactory0;

import de.MviIntentHolder;

public final class NavigateBackFilter extends MviIntentHolder {
    public final UiIntentFactory0 navigateBackKey;

    public NavigateBackFilter() {
        super(1, false);
        this.navigateBackKey = createIntentFactory("navigateBack");
    }
}
