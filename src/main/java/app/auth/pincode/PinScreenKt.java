/*
 * Provides the composables for the PIN screen and its animated step title, plus shared slots built
 * once in the static initializer. PinScreen takes its PinViewModel from the registry when the
 * caller sets the default flag. It then renders the modal sheet with keyboardStyle and launches a
 * remembered effect tied to the view model and the local FlowObserver. StepTitle animates between
 * PinInputStep values with titleStyle and registers itself to restart with the same arguments.
 */
package app.auth.pincode;

import androidx.compose.animation.AnimatedContentKt;

import app.details.ScreenLambda;

import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;

import app.chart.ChartIcons;

import app.recompose.RecomposeLambda;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.sessions.DialogFactory;

import app.compose4.ComposeSlotLambda;
import app.compose4.ValueMapper;

import app.util3.ModalBottomSheet;

import app.widgets.WidgetStateLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Arrays;

public abstract class PinScreenKt {

    /**
     * ResetPinSuspendLambda passes this factory to the view model's q when the resetPin intent
     * fires.
     */
    public static final DialogFactory pinFieldStyle;
    public static final k2.b_2 digitButtonStyle;
    public static final k2.b_2 errorTextStyle;
    public static final k2.b_2 keyboardStyle;
    public static final k2.b_2 titleStyle;

    public static final void PinScreen(PinViewModel viewModel, Composer composer, int changed) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 0 of changed marks viewModel as defaulted; the caller's value is then replaced by
        // one from the ViewModelRegistry, keyed by the current FlowAnimation's name.
        if ((changed & 1) != 0) {
            Object[] arguments = new Object[0];
            ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String key = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean invalid = composer.changed(viewModelRegistry);
            Object cached = composer.rememberedValue();
            // The cached view model is reused until the registry instance changes; on first
            // composition the remembered slot is empty, so getOrCreate runs.
            if (invalid || cached == empty) {
                cached = (PinViewModel) viewModelRegistry.getOrCreate(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PinViewModel.class), false, Arrays.copyOf(arguments, 0));
                composer.updateRememberedValue(cached);
            }
            viewModel = (PinViewModel) (jd0.e_2) cached;
        }
        FlowObserver store = (FlowObserver) composer.consume(FlowCache.localObserver);
        // The flag passed to render is the inverse of the iconSettings value.
        boolean black = !(Boolean) composer.consume(ChartIcons.iconSettings);
        ModalBottomSheet.render(viewModel, black, keyboardStyle, composer, 384);
        // The effect lambda is rebuilt when either viewModel or store changes instance, but
        // LaunchedEffect is keyed on viewModel alone, so the running effect restarts only when the
        // view model changes.
        boolean invalid2 = composer.changedInstance(viewModel) | composer.changedInstance(store);
        Object effect = composer.rememberedValue();
        if (invalid2 || effect == empty) {
            effect = new WidgetStateLambda(viewModel, store, null, 23);
            composer.updateRememberedValue(effect);
        }
        androidx.compose.runtime.EffectsKt.LaunchedEffect(viewModel, (Function2) effect, composer, 0);
    }

    public static final void StepTitle(PinInputStep step, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(698383054);
        // dirty gets 4 when the step's ordinal differs from the last composition and 2 otherwise,
        // merged with the caller's bits.
        int dirty = (composer.changed(step.ordinal()) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object transitionSpec = composer.rememberedValue();
            // The transition spec is created once and then remembered; unlike PinScreen's cache,
            // it has no invalidation check.
            if (transitionSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                transitionSpec = new ValueMapper(8);
                composer.updateRememberedValue(transitionSpec);
            }
            // step drives the animation, so a new PinInputStep value swaps the title content.
            AnimatedContentKt.AnimatedContent(step, modifier, (Function1) transitionSpec, null, "title", null, titleStyle, composer, dirty & 0xe | 0x1861b0, 40);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the original changed value, so a recomposition replays
            // StepTitle with the same inputs.
            scope.updateScope(new RecomposeLambda(step, modifier, changed, 26));
        }
    }

    static {

        // These slots are built once at class load and shared by every composition of the screen.
        digitButtonStyle = new k2.b_2(new ComposeSlotLambda(13), false, -1071584614);
        errorTextStyle = new k2.b_2(new ComposeSlotLambda(14), false, 324176561);
        keyboardStyle = new k2.b_2(new ScreenLambda(23), false, 637198634);
        titleStyle = new k2.b_2(new ScreenLambda(24), false, 743340667);
        pinFieldStyle = new DialogFactory(12);
    }

}
