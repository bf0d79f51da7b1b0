/*
 * Holds two composable factories and a dialog factory, and composes a modal bottom sheet for a
 * PinComponent. showResetSession takes the component from the caller or from the view-model
 * registry and remembers it across recompositions. It then shows the component in a bottom sheet
 * with secondaryFactory as content. Finally it launches an ObserverEffect bound to the component
 * and the current flow observer. Each remembered value is rebuilt only when its inputs change or
 * on first composition.
 */
package app.login;

import app.chart.ChartIcons;
import app.ui.lambda.ComposableLambdaImpl;
import effects.ObserverEffect;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.instrument.detail.OrderActionsLambda;
import app.pinreset.ScreenLambdas;
import kotlin.jvm.internal.Reflection;
import registry.ViewModelCaches;
import app.registry.ViewModelRegistry;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.sessions.DialogFactory;
import app.util3.ModalBottomSheet;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class SessionScreens {
    public static final ComposableLambdaImpl primaryFactory;
    public static final ComposableLambdaImpl secondaryFactory;
    public static final DialogFactory sideEffectHandler;

    static {
        // Built once when the class loads: two composable lambdas with their integer keys, and a
        // dialog factory that every caller shares.
        OrderActionsLambda orderActionsLambda = new OrderActionsLambda(22);
        primaryFactory = new ComposableLambdaImpl(orderActionsLambda, false, 200791030);
        ScreenLambdas screenLambdas = new ScreenLambdas(8);
        secondaryFactory = new ComposableLambdaImpl(screenLambdas, false, 87004637);
        sideEffectHandler = new DialogFactory(14);
    }

    /**
     * Bit 0 of the last parameter is the only flag checked; when it is clear, the passed component
     * is used as is.
     */
    public static final void showResetSession(PinComponent pinComponent, Composer composer, int i) {
        // The composer returns this sentinel for a slot where nothing has been remembered yet,
        // which marks the first composition.
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // the component is created from the registry when the caller did not pass one
        if ((i & 1) != 0) {
            Object[] args = new Object[0];
            ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.consume(ViewModelCaches.defaultCache);
            final String animationName = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean registryChanged = composer.changed(viewModelRegistry);
            Object remembered = composer.rememberedValue();
            // The registry is asked again only when its instance changes or nothing is remembered
            // yet; otherwise the remembered component is reused. The lookup key is the name
            // derived from the current FlowAnimation.
            if (registryChanged || remembered == emptyMarker) {
                remembered = (PinComponent) viewModelRegistry.getOrCreate(animationName, Reflection.factory.kotlinClass(PinComponent.class), false, Arrays.copyOf(args, 0));
                composer.updateRememberedValue(remembered);
            }
            pinComponent = (PinComponent) remembered;
        }
        FlowObserver flowObserver = (FlowObserver) composer.consume(FlowCache.observer);
        boolean booleanValue = ((Boolean) composer.consume(ChartIcons.iconSettings)).booleanValue();
        ComposableLambdaImpl composableLambdaImpl = secondaryFactory;
        // The sheet's boolean argument is the negated iconSettings value.
        ModalBottomSheet.show(pinComponent, !booleanValue, composableLambdaImpl, composer, 384);
        // The single | evaluates both changedInstance calls every time, and a new ObserverEffect
        // is built when either instance changed or on first composition.
        boolean instancesChanged = composer.changedInstance(pinComponent) | composer.changedInstance(flowObserver);
        Object effect = composer.rememberedValue();
        if (instancesChanged || effect == emptyMarker) {
            effect = new ObserverEffect(pinComponent, flowObserver, null, 6);
            composer.updateRememberedValue(effect);
        }
        // The effect is launched keyed on the component, with the remembered ObserverEffect as its
        // body.
        ComposeUtils.launchedEffect(composer, pinComponent, (Function2) effect);
    }
}
