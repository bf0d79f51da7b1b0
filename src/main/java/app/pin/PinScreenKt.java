/*
 * Compose entry points for the PIN screen. pinScreen resolves a PinPresenter, either the one
 * passed in or one from the view-model registry, shows it in a modal bottom sheet with pinStyle as
 * content, and launches an effect that links the presenter to the flow observer. inputStageTitle
 * renders the title keyed by the current InputStage. The static block builds the composable
 * lambdas used as content, each with a fixed key.
 */
package app.pin;

import app.chart.ChartIcons;
import app.coroutine.ViewModel;
import app.compose4.ValueMapper;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.instrument.detail.DispatchingLambda;
import app.login.DispatchFunction;
import payment.ui.PaymentScreenContent;
import app.pinreset.ScreenLambdas;
import registration.PresenterObserverEffect;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import androidx.compose.runtime.Composer;
import app.task.ComposeUtils;
import app.task.ScopeUpdate;
import app.ui.lambda.ComposableLambdaImpl;
import app.util3.ModalBottomSheet;
import kotlin.jvm.internal.Reflection;
import androidx.compose.ui.Modifier;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class PinScreenKt {

    public static final ComposableLambdaImpl pinStyle;
    public static final ComposableLambdaImpl titleStyle;
    public static final ComposableLambdaImpl addDigitStyle;
    public static final ComposableLambdaImpl deleteDigitStyle;
    public static final ComposableLambdaImpl dismissStyle;

    public static final void pinScreen(PinPresenter presenter, Composer composer, int changed) {
        PinPresenter pinPresenter;
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 1 of changed asks for the default presenter: it is fetched or created from the
        // ViewModelRegistry under the current animation name and remembered, and is looked up
        // again only when the registry changes or nothing is remembered yet.
        if ((changed & 1) != 0) {
            Object[] args = new Object[0];
            ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String animationName = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean changedRegistry = composer.changed(viewModelRegistry);
            Object value = composer.rememberedValue();
            if (changedRegistry || value == emptyMarker) {
                value = (PinPresenter) viewModelRegistry.getOrCreate(animationName, Reflection.factory.getOrCreateKotlinClass(PinPresenter.class), false, Arrays.copyOf(args, 0));
                composer.updateRememberedValue(value);
            }
            pinPresenter = (PinPresenter) ((ViewModel) value);
        } else {
            pinPresenter = presenter;
        }
        FlowObserver flowObserver = (FlowObserver) composer.consume(FlowCache.local);
        // The sheet is enabled only when the iconSettings value is false.
        boolean enabled = !((Boolean) composer.consume(ChartIcons.iconSettings)).booleanValue();
        ComposableLambdaImpl content = pinStyle;
        ModalBottomSheet.show(pinPresenter, enabled, content, composer, 384);
        // The effect is rebuilt when either the presenter or the observer instance changes, and
        // launched keyed on the presenter.
        boolean changedObservers = composer.changedInstance(pinPresenter) | composer.changedInstance(flowObserver);
        Object value2 = composer.rememberedValue();
        if (changedObservers || value2 == emptyMarker) {
            value2 = new PresenterObserverEffect(pinPresenter, flowObserver, null, 14);
            composer.updateRememberedValue(value2);
        }
        ComposeUtils.launchedEffect(composer, pinPresenter, (Function2) value2);
    }

    public static final void inputStageTitle(Modifier modifier, InputStage stage, Composer composer, int changed) {
        composer.startRestartGroup(-203979158);
        // The stage's change bits go in slot 1: 32 when its ordinal changed, 16 when it is the
        // same.
        int dirty = changed | (composer.changedInt(stage.ordinal()) ? 32 : 16);
        // 19 masks the force bit plus the low bits of both slots; the body is skipped only when
        // the result is 18, e.g. modifier same (2) and stage same (16) with no force bit.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Object value = composer.rememberedValue();
            if (value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // The ValueMapper is created once and remembered, so the mapping function keeps
                // its identity across recompositions.
                value = new ValueMapper(28);
                composer.updateRememberedValue(value);
            }
            // dirty >> 3 & 14 moves the stage's bits into the first slot because stage is the
            // first argument here; the rest of the mask is fixed.
            androidx.compose.animation.a_2.b(stage, modifier, (Function1) value, null, "title", null, titleStyle, composer, dirty >> 3 & 14 | 0x1861b0, 40);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a restart lambda so this group can recompose by itself with the same
            // modifier, stage and changed mask.
            scope.updateScope = new DispatchingLambda(modifier, stage, changed, 16);
        }
    }

    static {
        // Each lambda gets a fixed key, which lets the runtime match it to the same slot across
        // recompositions.
        ScreenLambdas pinLambdas = new ScreenLambdas(15);
        pinStyle = new ComposableLambdaImpl(pinLambdas, false, -845068750);
        ScreenLambdas titleLambdas = new ScreenLambdas(16);
        titleStyle = new ComposableLambdaImpl(titleLambdas, false, -1841951785);
        DispatchFunction addDigitFunction = new DispatchFunction(23);
        addDigitStyle = new ComposableLambdaImpl(addDigitFunction, false, -2000046528);
        PaymentScreenContent deleteDigitContent = new PaymentScreenContent(9);
        deleteDigitStyle = new ComposableLambdaImpl(deleteDigitContent, false, -1503327224);
        PaymentScreenContent dismissContent = new PaymentScreenContent(10);
        dismissStyle = new ComposableLambdaImpl(dismissContent, false, -496257466);
    }
}
