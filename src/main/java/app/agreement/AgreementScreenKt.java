/*
 * Composable entry for an agreement screen. It resolves an ApplicationFeature, either from the
 * caller or from a view-model registry keyed by the current animation name. It shows the feature
 * through ModalBottomSheet.show, then launches a remembered effect lambda that pairs the feature
 * with the FlowObserver read from the composition.
 */
package app.agreement;

import app.chart.ChartIcons;
import app.coroutine.ViewModel;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.pinreset.ScreenLambdas;
import app.registration.form.RegistrationEffectLambda;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.util3.ModalBottomSheet;

import androidx.compose.runtime.Composer;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class AgreementScreenKt {
    /**
     * Built once when the class loads, so every composition hands ModalBottomSheet.show the same
     * instance.
     */
    public static final k2.b_2 screenLambda = new k2.b_2(new ScreenLambdas(11), false, -791075179);

    public static final void AgreementScreen(ApplicationFeature feature, Composer composer, int i) {
        // The composer's empty marker; rememberedValue returns it when nothing has been stored in
        // this slot yet.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // bit 0 set: no feature was passed in, so take it from the registry
        if ((i & 1) != 0) {
            Object[] objArr = new Object[0];
            ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String animationName = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean changed = composer.changed(viewModelRegistry);
            Object value = composer.rememberedValue();
            // The feature is fetched again only on first composition or when the registry instance
            // changed; otherwise the stored feature is reused across recompositions.
            if (changed || value == empty) {
                value = (ApplicationFeature) viewModelRegistry.getOrCreate(animationName, Reflection.getOrCreateKotlinClass(ApplicationFeature.class), false, Arrays.copyOf(objArr, 0));
                composer.updateRememberedValue(value);
            }
            feature = (ApplicationFeature) ((ViewModel) value);
        }
        FlowObserver observer = (FlowObserver) composer.consume(FlowCache.key);
        ModalBottomSheet.show(feature, !((Boolean) composer.consume(ChartIcons.iconSettings)), screenLambda, composer, 384);
        boolean changed2 = composer.changedInstance(feature) | composer.changedInstance(observer);
        Object value2 = composer.rememberedValue();
        // Rebuilt whenever the feature or the observer instance changes, so the stored lambda
        // matches the current pair.
        if (changed2 || value2 == empty) {
            value2 = new RegistrationEffectLambda(feature, observer, null, 10);
            composer.updateRememberedValue(value2);
        }
        // Keyed on the feature alone: a new feature cancels and relaunches the effect, while a new
        // observer only replaces the remembered lambda without restarting the running one.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(feature, (Function2) value2, composer, 0);
    }
}
