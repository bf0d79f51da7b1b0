/*
 * Composes a prize banner. Unless the runtime lets it skip, it draws a chats section and then
 * places prizeContent in a flow container for the given controller.
 */
package app.contest.ui;

import app.account.flow.FlowController;

import app.ui2.FlowContainer;

import app.state.ChatsSection;

import app.wallet.screen.ActionButtons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class ContestComposables {

public static final k2.b_2 prizeContent;

static {
    ActionButtons content = new ActionButtons(7);
    prizeContent = new k2.b_2(content, false, 1680620946);
}

public static final void prizeBanner(final FlowController target, Composer composer, final int changed) {
    composer.startRestartGroup(698462600);
    // Compose change bits: 4 if target differs from the previous call and 2 if it does not, merged
    // with the caller's flags.
    int $dirty = (composer.changed(target) ? 4 : 2) | changed;
    // The body runs unless the low bits equal 2, meaning nothing changed, and skipping is allowed.
    if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
        ChatsSection.ChatsContent(6, composer, false);
        FlowContainer.content(target, prizeContent, composer, $dirty & 14 | 48);
    } else {
        composer.skipToGroupEnd();
    }
    // Lets the runtime re-run this composable on recomposition.
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
        scope.updateScope(new PrizeBannerRestart(target, changed));
    }
}
}
