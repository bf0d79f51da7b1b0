/*
 * Composable entry for the KYC screen. When no presenter is passed, it resolves one from the
 * ViewModelRegistry and remembers it across recompositions. It then renders the presenter inside a
 * ModalBottomSheet with stateLambda as content. Finally it launches an EffectCoroutine that links
 * the presenter with the current FlowObserver.
 */
package app.kyc;

import app.auth.screen.StateTransforms;

import app.chart.ChartIcons;

import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;

import app.pinreset.ScreenLambdas;

import app.registration.form.EffectCoroutine;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.util3.ModalBottomSheet;

import androidx.compose.runtime.Composer;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class KycScreenHost {

    public static final k2.b_2 screenLambda = new k2.b_2(new StateTransforms(27), false, 953003412);
    public static final k2.b_2 stateLambda = new k2.b_2(new ScreenLambdas(25), false, -132263163);

    public static final void renderScreen(KycPresenter presenter, Composer composer, int i) {
        // Composer's empty sentinel. A remembered value equal to it means nothing was stored yet.
        Object eventEmitter = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 0 of the defaults mask: no presenter was passed, so obtain it from the registry
        if ((i & 1) != 0) {
            Object[] params = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.localRegistry);
            // The registry key comes from the current FlowAnimation.
            String key = FlowAnimations.currencyName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean changed = composer.changed(registry);
            Object O = composer.rememberedValue();
            // A new presenter is fetched only when the registry changed or nothing was remembered.
            // Otherwise the same instance is reused on each recomposition.
            if (changed || O == eventEmitter) {
                O = (KycPresenter) registry.getOrCreate(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(KycPresenter.class), false, Arrays.copyOf(params, 0));
                composer.updateRememberedValue(O);
            }
            presenter = (KycPresenter) (jd0.e_2) O;
        }
        FlowObserver observer = (FlowObserver) composer.consume(FlowCache.localObserver);
        // The sheet gets the negation of the iconSettings flag.
        ModalBottomSheet.render(presenter, !((Boolean) composer.consume(ChartIcons.iconSettings)).booleanValue(), stateLambda, composer, 384);
        // A non-short-circuit `|` is used so both changedInstance calls always run. Compose
        // expects every such check to execute on each composition.
        boolean h = composer.changedInstance(presenter) | composer.changedInstance(observer);
        Object O2 = composer.rememberedValue();
        if (h || O2 == eventEmitter) {
            O2 = new EffectCoroutine(presenter, observer, null, 25);
            composer.updateRememberedValue(O2);
        }
        // Because the effect is keyed on the presenter, it restarts whenever a different presenter
        // instance arrives.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(presenter, (Function2) O2, composer, 0);
    }

}
