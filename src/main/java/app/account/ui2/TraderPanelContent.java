/*
 * Composable content for the account mode banners: kind 0 shows the copy-mode banner and any other
 * kind shows the demo-mode banner. Each branch remembers two callbacks in the composition, a
 * BalanceModeAction and a TradeActions, and rebuilds them only when their inputs change. Because
 * of that, the banner receives the same callback instances across recompositions unless the scope,
 * the enabled flag or the view model differs.
 */
package app.account.ui2;

import app.account.ui.AccountModeBanners;
import app.account4.AccountViewModel;
import app.animation.ImageItem;
import app.flow.transform.CoroutineScopeHolder;
import app.functions.ComposableContent;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TraderPanelContent implements ComposableContent {
    public final int kind;
    public final CoroutineScopeHolder scope;
    public final boolean enabled;
    public final AccountViewModel viewModel;

    public TraderPanelContent(CoroutineScopeHolder scope, boolean enabled, AccountViewModel viewModel, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.enabled = enabled;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int kind = this.kind;
        ImageItem item = (ImageItem) p0;
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (kind) {
            case 0: {
                CoroutineScopeHolder scopeHolder = this.scope;
                // The changed checks are joined with a plain | rather than ||, so every check runs
                // and records its value in the slot table. Short-circuiting would skip those
                // records on some runs and shift the slots read afterwards.
                boolean scopeChanged = $composer.changed(scopeHolder);
                boolean autoEnabled = this.enabled;
                boolean invalid = scopeChanged | $composer.changed(autoEnabled);
                AccountViewModel accountViewModel = this.viewModel;
                boolean invalidAll = invalid | $composer.changed(accountViewModel);
                // The two rememberedValue reads must happen in the same order on every
                // composition, since each read takes the next slot.
                Object remembered = $composer.rememberedValue();
                Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                // The action is rebuilt when any input differs or when the slot is still empty on
                // the first composition.
                if (invalidAll || remembered == empty) {
                    // BalanceModeAction kind 1 leads, through BalanceModeSetter kind 1, to adding
                    // AccountMode.Demo when enabled is true.
                    remembered = new BalanceModeAction(scopeHolder, autoEnabled, accountViewModel, 1);
                    $composer.updateRememberedValue(remembered);
                }
                Function0 modeAction = (Function0) remembered;
                boolean viewModelChanged = $composer.changed(accountViewModel);
                Object remembered2 = $composer.rememberedValue();
                if (viewModelChanged || remembered2 == empty) {
                    // TradeActions kind 2 launches AccountCoroutine variant 1. It depends only on
                    // the view model, so only a change to the view model rebuilds it.
                    remembered2 = new TradeActions(accountViewModel, 2);
                    $composer.updateRememberedValue(remembered2);
                }
                AccountModeBanners.copyModeBanner(modeAction, (Function0) remembered2, $composer, 384);
                return Unit.INSTANCE;
            }
            // This branch mirrors case 0 but uses different kinds: BalanceModeAction kind 0 leads
            // to AccountMode.Copy, and TradeActions kind 1 launches AccountCoroutine variant 0.
            default: {
                CoroutineScopeHolder scopeHolder = this.scope;
                boolean scopeChanged = $composer.changed(scopeHolder);
                boolean autoEnabled = this.enabled;
                boolean invalid = scopeChanged | $composer.changed(autoEnabled);
                AccountViewModel accountViewModel = this.viewModel;
                boolean invalidAll = invalid | $composer.changed(accountViewModel);
                Object remembered = $composer.rememberedValue();
                Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                if (invalidAll || remembered == empty) {
                    remembered = new BalanceModeAction(scopeHolder, autoEnabled, accountViewModel, 0);
                    $composer.updateRememberedValue(remembered);
                }
                Function0 modeAction = (Function0) remembered;
                boolean viewModelChanged = $composer.changed(accountViewModel);
                Object remembered2 = $composer.rememberedValue();
                if (viewModelChanged || remembered2 == empty) {
                    remembered2 = new TradeActions(accountViewModel, 1);
                    $composer.updateRememberedValue(remembered2);
                }
                AccountModeBanners.demoModeBanner(modeAction, (Function0) remembered2, $composer, 384);
                return Unit.INSTANCE;
            }
        }
    }
}
