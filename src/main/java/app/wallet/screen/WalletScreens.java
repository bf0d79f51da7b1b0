/*
 * Composable entry for the wallet screen, plus four static composable button lambdas. WalletScreen
 * resolves a WalletViewModel, either from its argument or from the ViewModelRegistry under the
 * current animation name. It then passes the view model with errorButton to ModalBottomSheet.show,
 * and hands an ObserverEffect built from the view model and the current FlowObserver to
 * ComposeUtils.observe. Both the registry lookup and the effect object are remembered in composer
 * slots, so they are rebuilt only when their inputs change.
 */
package app.wallet.screen;

import androidx.compose.runtime.Composer;

import app.task.ComposeUtils;

import app.ui.lambda.ComposableLambdaImpl;

import payment.ui.PaymentScreenContent;

import app.pinreset.ScreenLambdas;

import app.registry.ViewModelRegistry;

import app.registry.DefaultHolder;

import app.flow.FlowAnimations;

import app.flow.FlowAnimation;

import app.flow.FlowObserver;

import app.flow.FlowCache;

import app.coroutine.ViewModel;

import kotlin.jvm.internal.Reflection;

import app.chart.ChartIcons;

import app.util3.ModalBottomSheet;

import app.registration.form.ObserverEffect;

import kotlin.jvm.functions.Function2;

public abstract class WalletScreens {
    /**
     * Each button lambda wraps a PaymentScreenContent or ScreenLambdas kind under its own fixed
     * key.
     */
    public static final ComposableLambdaImpl backButton = new ComposableLambdaImpl(new PaymentScreenContent(27), false, -1789459017);
    public static final ComposableLambdaImpl selectButton = new ComposableLambdaImpl(new PaymentScreenContent(28), false, -1920707026);
    public static final ComposableLambdaImpl refreshButton = new ComposableLambdaImpl(new PaymentScreenContent(29), false, 1795681106);
    public static final ComposableLambdaImpl errorButton = new ComposableLambdaImpl(new ScreenLambdas(23), false, -1585645001);

    public static final void WalletScreen(WalletViewModel walletViewModel, Composer composer, int i) {
        final WalletViewModel walletViewModel2;
        // nextSlot returns this marker for a slot that has never been written, so comparing
        // against it detects the first composition.
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // bit 0 set: the view model was not passed in and is taken from the registry
        if ((i & 1) != 0) {
            ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String animationName = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean zChanged = composer.changed(viewModelRegistry);
            Object nextSlot = composer.nextSlot();
            // The view model is looked up again only when the registry instance changed or on
            // first composition. updateValue then stores it for later recompositions.
            if (zChanged || nextSlot == emptyMarker) {
                nextSlot = (WalletViewModel) viewModelRegistry.getOrCreate(animationName, Reflection.factory.getOrCreateKotlinClass(WalletViewModel.class), false, new Object[0]);
                composer.updateValue(nextSlot);
            }
            walletViewModel2 = (WalletViewModel) ((ViewModel) nextSlot);
        } else {
            walletViewModel2 = walletViewModel;
        }
        FlowObserver flowObserver2 = (FlowObserver) composer.consume(FlowCache.key);
        // The second argument is the negation of the current iconSettings value read from the
        // composer.
        ModalBottomSheet.show(walletViewModel2, !((Boolean) composer.consume(ChartIcons.iconSettings)).booleanValue(), errorButton, composer, 384);
        // The non-short-circuit | makes both changedInstance calls run every time, since each call
        // also records its input in the composer's slots.
        boolean zChangedInstance = composer.changedInstance(walletViewModel2) | composer.changedInstance(flowObserver2);
        Object nextSlot2 = composer.nextSlot();
        if (zChangedInstance || nextSlot2 == emptyMarker) {
            nextSlot2 = new ObserverEffect(walletViewModel2, flowObserver2, null, 22);
            composer.updateValue(nextSlot2);
        }
        // observe receives the remembered effect, so a recomposition with the same view model and
        // observer reuses one ObserverEffect.
        ComposeUtils.observe(composer, walletViewModel2, (Function2) nextSlot2);
    }
}
