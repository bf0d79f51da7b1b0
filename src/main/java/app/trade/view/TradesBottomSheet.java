/*
 * A composable entry that shows the trades bottom sheet for a symbol. When $changed has its 2 flag
 * set, the passed view model is replaced by one from the composition's ViewModelRegistry. That
 * view model is keyed by the current animation name, built with the symbol, and remembered until
 * the registry instance changes. The method then shows the modal sheet with the shared static
 * content. Finally it provides a remembered TradesSheetLambda built from the view model and the
 * current FlowObserver.
 */
package app.trade.view;

import app.chart.ChartIcons;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.registration.form.TradesSheetLambda;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.task.ComposeUtils;
import app.task.ComposerScope;
import app.ui.lambda.ComposableBlock;
import app.util3.ModalBottomSheet;

import cache.model.Symbol;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import lambdas.TradesBottomSheetLambda2;

public abstract class TradesBottomSheet {
    public static final ComposableBlock contentLambda;

    static {
        TradesBottomSheetLambda2 content = new TradesBottomSheetLambda2(14);
        // Built once at class load, so every call shares the same content block.
        contentLambda = new ComposableBlock(content, false, -139487585);
    }

    public static final void showTradesSheet(String symbol, TradingStopsViewModel viewModel, ComposerScope $composer, int $changed) {
        // The sentinel that rememberedValue returns for an unfilled slot, used to detect the first
        // composition.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (($changed & 2) != 0) {
            Object[] inputs = new Object[]{new Symbol(symbol)};
            ViewModelRegistry registry = (ViewModelRegistry) $composer.consume(DefaultHolder.defaultCache);
            String key = FlowAnimations.animationName((FlowAnimation) $composer.consume(FlowAnimations.codec));
            boolean registryChanged = $composer.changedValue(registry);
            Object cached = $composer.rememberedValue();
            // The view model is fetched again only when the registry differs from the last
            // composition or nothing is remembered yet; otherwise the cached one is reused.
            if (registryChanged || cached == empty) {
                cached = (TradingStopsViewModel) registry.getOrCreate(key, Reflection.getOrCreateKotlinClass(TradingStopsViewModel.class), false, Arrays.copyOf(inputs, 1));
                $composer.updateRememberedValue(cached);
            }
            viewModel = (TradingStopsViewModel) cached;
        }
        FlowObserver store = (FlowObserver) $composer.consume(FlowCache.localKey);
        // The second argument is the negation of the Boolean consumed from iconSettings.
        ModalBottomSheet.show(viewModel, !(Boolean) $composer.consume(ChartIcons.iconSettings), contentLambda, $composer, 384);
        final TradingStopsViewModel viewModel2 = viewModel;
        final FlowObserver store2 = store;
        // The non-short-circuit | makes both changed calls run on every composition, so the
        // composer checks both values each time.
        boolean invalid = $composer.changed(viewModel2) | $composer.changed(store2);
        Object localSheet$delegate = $composer.rememberedValue();
        // The sheet lambda is rebuilt when either the view model or the store has changed since
        // the last composition.
        if (invalid || localSheet$delegate == empty) {
            Function2 tradesSheetLambda = new TradesSheetLambda(viewModel2, store2, null, 13);
            $composer.updateRememberedValue(tradesSheetLambda);
            localSheet$delegate = tradesSheetLambda;
        }
        ComposeUtils.provideContent($composer, viewModel, (Function2) localSheet$delegate);
    }
}
