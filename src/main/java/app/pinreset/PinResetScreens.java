/*
 * Composable entry point for the PIN reset screen, plus the static lambdas it shares. Content
 * resolves the view model from a registry when bit 0 of flags is set. It then shows a modal bottom
 * sheet with the body lambda and starts a launched effect that runs an AppContainer built from the
 * model and the current flow observer. Remembered values are rebuilt only when their inputs change
 * or nothing has been stored yet.
 */
package app.pinreset;

import app.chart.ChartIcons;
import app.coroutine.ViewModel;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.instrument.detail.OrderActionsLambda;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.sessions.DialogFactory;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui.lambda.ComposableLambdaImpl;
import app.util3.ModalBottomSheet;
import app.widget.state.AppContainer;
import java.util.Arrays;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class PinResetScreens {
    public static final ComposableLambdaImpl topBarLambda = new ComposableLambdaImpl(
            new OrderActionsLambda(10), false, -302855567);
    public static final ComposableLambdaImpl bodyLambda = new ComposableLambdaImpl(
            new ScreenLambdas(0), false, -745891944);
    /**
     * Dialog factory that kind 0 of PinEffectLambda passes to showDialog.
     */
    public static final DialogFactory previewLambda = new DialogFactory(13);

    public static final void Content(PinResetViewModel model, Composer composer, int flags) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Default argument: resolve the view model from the registry.
        if ((flags & 1) != 0) {
            Object[] args = new Object[0];
            // Both the registry and the animation name come from composition locals; the name is
            // the key for the registry lookup.
            Object reg = composer.consume(DefaultHolder.defaultCache);
            ViewModelRegistry registry = (ViewModelRegistry) reg;
            String anim = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean changed = composer.changed(registry);
            Object s = composer.rememberedValue();
            // Rebuilds only when the registry changed or nothing was remembered yet; otherwise the
            // same view model is reused across recompositions.
            if (changed || s == empty) {
                s = (PinResetViewModel) registry.getOrCreate(anim,
                        Reflection.factory.getOrCreateKotlinClass(PinResetViewModel.class), false,
                        Arrays.copyOf(args, 0));

                composer.updateRememberedValue(s);
            }

            model = (PinResetViewModel) ((ViewModel) s);
        }

        FlowObserver flow = (FlowObserver) composer.consume(FlowCache.current);
        Object dismissOnClickOutside = composer.consume(ChartIcons.iconSettings);

        // The consumed local is cast to Boolean, so it must hold one, or this throws. The sheet
        // gets its negation.
        boolean dismissOnClick = !(Boolean) dismissOnClickOutside;
        ModalBottomSheet.show(model, dismissOnClick, bodyLambda, composer, 384);

        // Uses | rather than || so both changedInstance calls always run and the composer records
        // both inputs.
        boolean changed = composer.changedInstance(model) | composer.changedInstance(flow);


        Object s = composer.rememberedValue();
        if (changed || s == empty) {
            // The container is rebuilt whenever the model or the flow observer instance changes.
            s = new AppContainer(model, flow, null, 28);

            composer.updateRememberedValue(s);
        }

        // The effect runs with the model as its key and the remembered container as its body.
        ComposeUtils.launchedEffect(composer, model, (Function2) s);
    }
}
