/*
 * Entry composable for the trade screen, plus a helper that turns price steps into amounts.
 * TradeScreen resolves a TradeViewModel and shows it in a modal bottom sheet whose body is the
 * shared tradeScreenLambda. It then binds a remembered ObserveViewModelContent to that model.
 * Remembered values are rebuilt only when their inputs change or nothing is stored yet, so
 * recomposition keeps the same model and content object.
 */
package app.trading3;

import app.chart.ChartIcons;
import app.chart.model.PriceSteps;
import app.collections.CollectionHelpers;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import kotlin.jvm.internal.Reflection;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui.screens.ScreenLambda;
import app.util3.ModalBottomSheet;
import app.widget.state.ObserveViewModelContent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

import markets.AnalyticsTab;
import markets.Exchange;

public abstract class TradeScreenKt {

    /**
     * Built once in the static initializer and passed to every ModalBottomSheet.show call from
     * TradeScreen.
     */
    public static final ComposableLambdaImpl tradeScreenLambda;

    static {
        ScreenLambda lambda = new ScreenLambda(21);
        tradeScreenLambda = new ComposableLambdaImpl(lambda, false, -1817138766);
    }

    public static final void TradeScreen(final AnalyticsTab analyticsTab, final Exchange exchange,
                                         final TradeViewModel viewModel, final Composer composer, final int changed) {
        TradeViewModel viewModel2 = viewModel;
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Модель не передана: берём её из реестра и запоминаем в композиции
        if ((changed & 4) != 0) {
            // With changed = 6 bit 4 is set and this block runs; with changed = 2 the caller's
            // viewModel is used as given. The animation name serves as the registry key, and a
            // two-element copy of analyticsTab and exchange goes to getOrCreate.
            Object[] args = {analyticsTab, exchange};
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            FlowAnimation defaultAnimation = (FlowAnimation) composer.consume(FlowAnimations.codec);
            String name = FlowAnimations.animationName(defaultAnimation);
            boolean changedCache = composer.changed(registry);
            Object remembered = composer.rememberedValue();
            // Looks the model up again only when the registry instance changed or nothing was
            // remembered yet; otherwise the stored model is reused.
            if (changedCache || remembered == emptyMarker) {
                remembered = (TradeViewModel) registry.getOrCreate(name,
                        Reflection.INSTANCE.getOrCreateKotlinClass(TradeViewModel.class), false, Arrays.copyOf(args, 2));
                composer.updateRememberedValue(remembered);
            }
            viewModel2 = (TradeViewModel) remembered;
        }
        FlowObserver observer = (FlowObserver) composer.consume(FlowCache.observer);
        // The sheet receives the inverse of the iconSettings flag read from the composer.
        ModalBottomSheet.show(viewModel2, !(Boolean) composer.consume(ChartIcons.iconSettings), tradeScreenLambda, composer, 384);
        // Uses | rather than ||, so both changedInstance calls run even when the first already
        // reports a change.
        boolean changed1 = composer.changedInstance(viewModel2) | composer.changedInstance(observer);
        Object remembered = composer.rememberedValue();
        if (changed1 || remembered == emptyMarker) {
            remembered = new ObserveViewModelContent(viewModel2, observer, null, 19);
            composer.updateRememberedValue(remembered);
        }
        // The remembered content is bound as a Function2, and it is the same instance across
        // recompositions until the model or observer changes.
        ComposeUtils.bindContent(composer, viewModel2, (Function2) remembered);
    }

    /**
     * Builds one amount per entry of PriceSteps.pointSteps, in the same order, by moving each
     * step's decimal point left by the reference price's scale, capped at 2. For a reference of
     * 12.345 (scale 3), a step of 5 becomes 0.05; for 12.3 (scale 1) it becomes 0.5; for 12 (scale
     * 0) it stays 5.
     */
    public static final ArrayList scaleAmounts(BigDecimal referencePrice) {
        Iterable items = (Iterable) PriceSteps.pointSteps;
        // sizeOrDefault only sets the initial capacity; the list still grows to hold every step.
        ArrayList amounts = new ArrayList<>(CollectionHelpers.sizeOrDefault(items, 10));
        Iterator<BigDecimal> iterator = items.iterator();
        while (iterator.hasNext()) {
            BigDecimal step = iterator.next();
            BigDecimal amount;
            if (referencePrice.scale() > 1) {
                amount = step.movePointLeft(2);
            } else {
                // A negative scale, as in 1E+2 (scale -2), moves the point right, so a step of 5
                // becomes 500.
                amount = step.movePointLeft(referencePrice.scale());
            }
            amounts.add(amount);
        }
        return amounts;
    }
}
