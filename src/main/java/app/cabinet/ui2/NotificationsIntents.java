/*
 * Holds the four intents the notifications screen can send. The names given to intent and
 * intentWithArgument match the properties the Ref classes read, and only selectCategory carries an
 * argument.
 */
package app.cabinet.ui2;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;
import app.intents.MviIntentHolder;

public final class NotificationsIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intent("navigateBack");
    public final UiIntentFactory0 checkNotificationsPermission = intent("checkNotificationsPermission");
    public final UiIntentFactory0 openPermissionSettings = intent("openPermissionSettings");
    public final UiIntentFactory1 selectCategory = intentWithArgument("selectCategory");

    public NotificationsIntents() {
        super(1, false);
    }
}
