/*
 * Holds the single declared UI intent of the proceed screen, created by intent under the name
 * proceed.
 */
package app.proceed;

import intents.MviIntentHolder;

import ru.evlarex.mvi.UiIntentFactory0;

public final class ProceedIntentFactory extends MviIntentHolder {

    public final UiIntentFactory0 proceed = intent("proceed");

    public ProceedIntentFactory() {
        super(1, false);
    }
}
