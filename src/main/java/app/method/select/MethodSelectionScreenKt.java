/*
 * Composable entry point for the method sheet. Content resolves a MethodFeatureModule and shows it
 * in a ModalBottomSheet with the static contentLambda. It then starts a LaunchedEffect that runs a
 * FinanceScreenContent built from the module and the current FlowObserver.
 */
package app.method.select;

import app.actions.FinanceScreenContent;

import app.actions.ScreenLambdas;

import app.registry.ViewModelRegistry;
import app.registry.DefaultHolder;

import app.flow.FlowAnimations;
import app.flow.FlowAnimation;
import app.flow.FlowCache;
import app.flow.FlowObserver;

import app.chart.ChartIcons;

import app.util3.ModalBottomSheet;

import androidx.compose.runtime.Composer;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function2;

public abstract class MethodSelectionScreenKt {
    /**
     * Kept in a static field, so the sheet receives the same content instance on every
     * composition.
     */
    public static final k2.b_2 contentLambda = new k2.b_2(new ScreenLambdas(21), false, 1719980721);

    public static final void Content(List list, MethodFeatureModule methodFeatureModule, Composer composer, int i) {
        MethodFeatureModule methodFeatureModule2 = methodFeatureModule;
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // When bit 1 of i is set, the module passed in is ignored and one comes from the registry,
        // with the list as the only element of its argument array.
        if ((i & 2) != 0) {
            Object[] objArr = {list};
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String key = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean changed = composer.changed(registry);
            Object remembered = composer.rememberedValue();
            // Fetched again only on the first composition or when the registry instance changes; a
            // new list alone does not trigger a new fetch.
            if (changed || remembered == emptyMarker) {
                remembered = (MethodFeatureModule) registry.getOrCreate(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MethodFeatureModule.class), false, Arrays.copyOf(objArr, 1));
                composer.updateRememberedValue(remembered);
            }
            methodFeatureModule2 = (MethodFeatureModule) remembered;
        }
        FlowObserver flowObserver = (FlowObserver) composer.consume(FlowCache.cache);
        ModalBottomSheet.show(methodFeatureModule2, !((Boolean) composer.consume(ChartIcons.iconSettings)).booleanValue(), contentLambda, composer, 384);
        boolean i2 = composer.changedInstance(methodFeatureModule2) | composer.changedInstance(flowObserver);
        Object O = composer.rememberedValue();
        // Recreated only when the module or observer instance differs from the last composition.
        if (i2 || O == emptyMarker) {
            O = new FinanceScreenContent(methodFeatureModule2, flowObserver, null, 28);
            composer.updateRememberedValue(O);
        }
        // Restarts only when the module key changes; a new observer updates the remembered block
        // but not an effect that is already running.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(methodFeatureModule2, (Function2) O, composer, 0);
    }
}
