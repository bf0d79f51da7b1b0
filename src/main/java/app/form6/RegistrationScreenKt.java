package app.form6;

import app.task.j_2;
import app.task.n_2;
import app.task.u0_2;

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

/**
 * Compose entry point for the registration screen, plus the content slots it shares.
 */
public abstract class RegistrationScreenKt {
    /**
     * Built once when the class loads. contentLambdaOne supplies the skip button label in
     * ScreenContentLambda.
     */
    public static final k2.b_2 contentLambdaOne;
    public static final k2.b_2 contentLambdaTwo;

    static {
        ComposeSlotLambda composeSlotLambda = new ComposeSlotLambda(26);
        contentLambdaOne = new k2.b_2(composeSlotLambda, false, -848027662);
        contentLambdaTwo = new k2.b_2(new ComposeSlotLambda(27), false, -1654596093);
    }

    public static final void RegistrationScreen(RegistrationFeature registrationFeature, n_2 composer, int mask) {
        u0_2 empty = j_2.a;
        // Bit 1 set: no feature was passed, take the one held by the registry
        if ((mask & 1) != 0) {
            Object[] objArr = new Object[0];
            ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.k(DefaultHolder.defaultCache);
            String animationName = FlowAnimations.animationName((FlowAnimation) composer.k(FlowAnimations.codec));
            boolean changed = composer.g(viewModelRegistry);
            Object remembered = composer.O();
            // The registry is queried again only when g reports a change or the slot holds the
            // empty marker. Otherwise the remembered feature is reused.
            if (changed || remembered == empty) {
                remembered = (RegistrationFeature) viewModelRegistry.getOrCreate(animationName, f80.j0_2.a.b(RegistrationFeature.class), false, Arrays.copyOf(objArr, 0));
                composer.o0(remembered);
            }
            registrationFeature = (RegistrationFeature) remembered;
        }
        k2.b_2 sheetContent = k2.c_2.e(-126146005, true, new DynamicContentLambda(6, registrationFeature), composer);
        FlowObserver flowObserver = (FlowObserver) composer.k(FlowCache.local);
        // The value read from ChartIcons.flagLocal is passed to show negated.
        ModalBottomSheet.show(registrationFeature, !((Boolean) composer.k(ChartIcons.flagLocal)).booleanValue(), sheetContent, composer, 384);
        // The non-short-circuit | makes both i calls always run, whatever the first returns.
        boolean changedInstance = composer.i(registrationFeature) | composer.i(flowObserver);
        Object effect = composer.O();
        // The effect is rebuilt only when the feature or the observer instance changes, or when
        // nothing is stored yet.
        if (changedInstance || effect == empty) {
            effect = new AppContainer(registrationFeature, flowObserver, null, 27);
            composer.o0(effect);
        }
        c2.b_2.f(composer, registrationFeature, (Function2) effect);
    }
}
