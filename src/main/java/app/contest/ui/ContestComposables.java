package app.contest.ui;

import app.account.flow.FlowController;

import app.ui2.FlowContainer;

import app.state.ChatsSection;

import app.wallet.screen.ActionButtons;

import app.task.n_2;
import app.task.q1_2;

public abstract class ContestComposables {

public static final k2.b_2 prizeContent;

static {
    ActionButtons content = new ActionButtons(7);
    prizeContent = new k2.b_2(content, false, 1680620946);
}

public static final void prizeBanner(final FlowController target, n_2 composer, final int changed) {
    composer.f0(698462600);
    // Low bits record whether target changed (4) or is the same (2), merged with the caller's
    // flags.
    int $dirty = (composer.g(target) ? 4 : 2) | changed;
    // The body runs unless target is unchanged and the composer allows skipping.
    if (composer.T($dirty & 1, ($dirty & 3) != 2)) {
        ChatsSection.ChatsContent(6, composer, false);
        // Masking with 14 passes on only target's change bits.
        FlowContainer.content(target, prizeContent, composer, $dirty & 14 | 48);
    } else {
        composer.W();
    }
    // Lets the runtime re-run this composable on recomposition.
    q1_2 scope = composer.u();
    if (scope != null) {
        scope.d = new PrizeBannerRestart(target, changed);
    }
}
}
