/*
 * Intent holder base that passes both constructor values unchanged to MviIntentHolder, so each
 * subclass supplies its own intents through createIntents.
 */
package notification;

import app.coroutine.UiIntentFactory0;

import intents.MviIntentHolder;

public abstract class ScreenIntents extends MviIntentHolder {
    public ScreenIntents(int i, boolean z) {
        super(i, z);
    }

    public abstract UiIntentFactory0 createIntents();
}
