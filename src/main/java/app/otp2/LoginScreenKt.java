/*
 * Composes the login screen. It obtains a LoginViewModel, from the registry when the caller passes
 * none, and shows the screen content in a modal bottom sheet. It also launches an effect that
 * observes the view model with the local FlowObserver. Remembered values keep the view model and
 * the observing lambda across recompositions until their inputs change.
 */
package app.otp2;

import app.chart.ChartIcons;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.form.ComposeLambda;
import app.history.ObserveSuspendLambda;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.ui8.ScreenContent;
import app.util3.ModalBottomSheet;

import androidx.compose.runtime.Composer;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class LoginScreenKt {
    public static final k2.b_2 stableKeyA = new k2.b_2(new ScreenContent(14), false, 1080855624);
    public static final k2.b_2 stableKeyB = new k2.b_2(new ScreenContent(15), false, 1567150633);

    public static final void LoginScreen(LoginViewModel loginViewModel, Composer composer, int i) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 0 set: no view model passed in, resolve it from the registry
        if ((i & 1) != 0) {
            Object[] params = new Object[0];
            ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String animationName = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean changed = composer.changed(viewModelRegistry);
            Object rememberedValue = composer.rememberedValue();
            // The view model is looked up again only if the registry instance changed or nothing
            // is remembered yet. The lookup uses the current animation name and the LoginViewModel
            // class, with no constructor arguments.
            if (changed || rememberedValue == empty) {
                rememberedValue = (LoginViewModel) viewModelRegistry.getOrCreate(animationName, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoginViewModel.class), false, Arrays.copyOf(params, 0));
                composer.updateRememberedValue(rememberedValue);
            }
            loginViewModel = (LoginViewModel) (jd0.e_2) rememberedValue;
        }
        k2.b_2 content = k2.c_2.e(-40428944, true, new ComposeLambda(17, loginViewModel), composer);
        FlowObserver observer = (FlowObserver) composer.consume(FlowCache.localObserver);
        // The sheet is shown on every composition with the content lambda built just above. Its
        // boolean argument is the negation of the iconSettings composition local.
        ModalBottomSheet.show(loginViewModel, !((Boolean) composer.consume(ChartIcons.iconSettings)).booleanValue(), content, composer, 384);
        boolean changed2 = composer.changedInstance(loginViewModel) | composer.changedInstance(observer);
        Object rememberedValue2 = composer.rememberedValue();
        // The observing lambda is rebuilt when either the view model or the observer instance
        // changes, so the remembered value is bound to the current pair.
        if (changed2 || rememberedValue2 == empty) {
            rememberedValue2 = new ObserveSuspendLambda(loginViewModel, observer, null, 9);
            composer.updateRememberedValue(rememberedValue2);
        }
        // LaunchedEffect is keyed only on the view model. A new observer alone does not restart a
        // running effect, even though a new lambda is remembered.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(loginViewModel, (Function2) rememberedValue2, composer, 0);
    }
}
