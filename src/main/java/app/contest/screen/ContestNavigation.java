package app.contest.screen;

import app.mvi.MviIntentHolder;

import ru.evlarex.mvi.UiIntentFactory0;

public final class ContestNavigation extends MviIntentHolder {

/**
 * Intent names match the names in the property references.
 */
public final UiIntentFactory0 navigateBack = intent("navigateBack");

public final UiIntentFactory0 update = intent("update");

public ContestNavigation() {
    super(1, false);
}
}
