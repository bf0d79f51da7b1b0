/*
 * Declares the six intents of the mock screen. Fields typed UiIntentFactory0 come from j, and the
 * two typed UiIntentFactory1 come from k.
 */
package app.fendemex;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

/**
 * Intent holder for NewYear mock feature.
 */
public final class NewYearMockIntents extends de.l {
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory0 toggleMock;
    public final UiIntentFactory0 toggleActive;
    public final UiIntentFactory1 setTicketCount;
    public final UiIntentFactory1 setWinningTicketCount;
    public final UiIntentFactory0 toggleException;

    public NewYearMockIntents() {
        super(1, false);
        // Each name string matches the field it fills, which is the same name the property
        // reference classes in this package use, so renames must change both.
        this.navigateBack = j("navigateBack");
        this.toggleMock = j("toggleMock");
        this.toggleActive = j("toggleActive");
        this.setTicketCount = k("setTicketCount");
        this.setWinningTicketCount = k("setWinningTicketCount");
        this.toggleException = j("toggleException");
    }
}
