/*
 * Holds the locale screen's intents: six named intent factories created through the
 * MviIntentHolder helpers, which the module subscribes to through property references.
 */
package app.locale.select;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

import app.mvi.MviIntentHolder;

public final class LocaleState extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intent("navigateBack");
    /**
     * selectLocale and changeSearchQuery are UiIntentFactory1 values made by intentWithArg, unlike
     * the four UiIntentFactory0 fields made by intent.
     */
    public final UiIntentFactory1 selectLocale = intentWithArg("selectLocale");
    public final UiIntentFactory0 searchLocales = intent("searchLocales");
    public final UiIntentFactory0 cancelLocalesSearch = intent("cancelLocalesSearch");
    public final UiIntentFactory0 selectSystemLocale = intent("selectSystemLocale");
    public final UiIntentFactory1 changeSearchQuery = intentWithArg("changeSearchQuery");

    public LocaleState() {
        super(1, false);
    }
}
