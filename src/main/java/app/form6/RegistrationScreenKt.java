/*
 * Composable entry point for the registration screen. It resolves a RegistrationFeature, shows it
 * in ModalBottomSheet with a body built from DynamicContentLambda, and launches an effect tied to
 * the feature. Values remembered in the composer keep the registry lookup and the effect object
 * from being rebuilt on every recomposition; each is recreated only when its inputs change. The
 * two static slots are built once from ComposeSlotLambda 26 and 27, and ScreenContentLambda passes
 * contentLambdaOne to styledButton as button content.
 */
package app.form6;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeSlotLambda;

import app.chart.ChartIcons;

import effects.AppContainer;

import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import analytics4.DynamicContentLambda;

import app.util3.ModalBottomSheet;

public abstract class RegistrationScreenKt {
    public static final k2.b_2 contentLambdaOne;
    public static final k2.b_2 contentLambdaTwo;

    static {
        ComposeSlotLambda composeSlotLambda = new ComposeSlotLambda(26);
        contentLambdaOne = new k2.b_2(composeSlotLambda, false, -848027662);
        contentLambdaTwo = new k2.b_2(new ComposeSlotLambda(27), false, -1654596093);
    }

    public static final void RegistrationScreen(RegistrationFeature registrationFeature, Composer composer, int mask) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 1 set: no feature was passed, take the one held by the registry
        if ((mask & 1) != 0) {
            Object[] objArr = new Object[0];
            ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String animationName = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean changed = composer.changed(viewModelRegistry);
            Object remembered = composer.rememberedValue();
            // The lookup reruns only when the registry instance changed or nothing has been
            // remembered yet; otherwise the earlier feature is reused. The current animation name
            // is the first argument of getOrCreate.
            if (changed || remembered == empty) {
                remembered = (RegistrationFeature) viewModelRegistry.getOrCreate(animationName, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RegistrationFeature.class), false, Arrays.copyOf(objArr, 0));
                composer.updateRememberedValue(remembered);
            }
            registrationFeature = (RegistrationFeature) remembered;
        }
        k2.b_2 sheetContent = k2.c_2.e(-126146005, true, new DynamicContentLambda(6, registrationFeature), composer);
        FlowObserver flowObserver = (FlowObserver) composer.consume(FlowCache.local);
        ModalBottomSheet.show(registrationFeature, !((Boolean) composer.consume(ChartIcons.flagLocal)).booleanValue(), sheetContent, composer, 384);
        // The bitwise | makes both changedInstance calls run every time, as Compose needs, so the
        // composer's record of each input stays current.
        boolean changedInstance = composer.changedInstance(registrationFeature) | composer.changedInstance(flowObserver);
        Object effect = composer.rememberedValue();
        if (changedInstance || effect == empty) {
            effect = new AppContainer(registrationFeature, flowObserver, null, 27);
            composer.updateRememberedValue(effect);
        }
        // LaunchedEffect restarts its coroutine only when its key, registrationFeature, changes; a
        // new flowObserver alone rebuilds the effect object but does not restart a running effect.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(registrationFeature, (Function2) effect, composer, 0);
    }
}
