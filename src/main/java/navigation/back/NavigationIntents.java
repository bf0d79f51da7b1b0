/*
 * Holds the single no-argument navigateBack intent factory that NavigateBackRefProperty reads.
 */
package navigation.back;

import app.coroutine.UiIntentFactory0;
import app.mvi.MviIntentHolder;

public final class NavigationIntents extends MviIntentHolder {
	public final UiIntentFactory0 navigateBack = intent("navigateBack");

	public NavigationIntents() {
		super(1, false);
	}
}
