/*
 * Compose entry point for the trade bottom sheet. TradeScreen obtains a TradeViewModel, shows a
 * modal bottom sheet whose overlay content is built from the trader, and launches an effect tied
 * to the view model. That effect's body also holds the flow observer read from FlowCache.local.
 * The view model and the effect body are stored in the composition and rebuilt only when their
 * inputs change or nothing is stored yet.
 */
package app.mellenix.sheet;

import app.account.flow.ActionContentLambda;

import app.actions.FinanceScreenContent;

import app.chart.ChartIcons;

import app.ralvovo.model.Trader2;

import app.coroutine.ViewModel;

import app.di.DiScope;
import app.di.LocalDiScope;

import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.flow.ScreenKeyOwner;
import app.flow.ScreenKeys;

import app.util3.ModalBottomSheet;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class TradeScreenKt {

    public static final k2.b_2 contentLambda =
            new k2.b_2(new ActionContentLambda(28), false, -520717331);

    public static final k2.b_2 overlayLambda =
            new k2.b_2(new ActionContentLambda(29), false, 2072223748);

    public static final void TradeScreen(final Trader2 trader,
            TradeViewModel viewModel,
            c2.n_2 composer,
            int i) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 2 of i set means no view model was passed in. One is then fetched from the DI scope
        // under the current screen key, with the trader as its only parameter; otherwise the
        // caller's view model is used.
        if ((i & 2) != 0) {
            // Resolve the view model from the DI scope, keyed by the current screen
            Object[] parameters = {trader};
            DiScope scope = (DiScope) composer.k(LocalDiScope.current);
            String key = ScreenKeys.keyOf((ScreenKeyOwner) composer.k(ScreenKeys.localOwner));
            boolean scopeChanged = composer.g(scope);
            Object remembered = composer.O();
            // Fetches again when the scope changed or the stored value is Composer's empty marker,
            // so a new scope never reuses a view model from the old one.
            if (scopeChanged || remembered == empty) {
                remembered = (TradeViewModel) scope.get(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeViewModel.class), false,
                        Arrays.copyOf(parameters, 1));
                composer.o0(remembered);
            }
            viewModel = (TradeViewModel) (ViewModel) remembered;
        }

        k2.b_2 overlay = k2.c_2.e(
                -1226833150,
                true,
                new TradeSheetContent(trader, 0),
                composer
        );

        FlowObserver observer = (FlowObserver) composer.k(FlowCache.local);

        // The second argument is the negation of the iconSettings boolean read from the
        // composition.
        ModalBottomSheet.show(viewModel, !((Boolean) composer.k(ChartIcons.iconSettings)),
                overlay, composer, 384);

        // The effect body is rebuilt when either the view model or the observer differs from last
        // time.
        boolean dirty = composer.i(viewModel) | composer.i(observer);
        Object nextValue = composer.O();
        if (dirty || nextValue == empty) {
            nextValue = new FinanceScreenContent(viewModel,
                    observer,
                    null,
                    8);
            composer.o0(nextValue);
        }
        // Keyed on viewModel, so the effect restarts only when a different view model instance
        // arrives.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(viewModel, (Function2) nextValue, composer, 0);
    }
}
