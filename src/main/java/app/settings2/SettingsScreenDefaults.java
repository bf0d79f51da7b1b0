/*
 * Composable settings screen plus the composable lambdas it shares. SettingsScreen resolves a
 * component, taken from the view model registry when bit 2 of defaultFlags is set, shows it in a
 * modal bottom sheet with the content lambda, and launches a remembered effect tied to that
 * component and the current flow observer. The static block builds the header, footer and content
 * lambdas once, each under its own fixed key.
 */
package app.settings2;

import app.chart.ChartIcons;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.ui.screens.ScreenLambda;
import app.util3.ModalBottomSheet;
import app.widget.state.StateEffectLambda;

import androidx.compose.runtime.Composer;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function2;

public abstract class SettingsScreenDefaults {
    public static final k2.b_2 contentLambda;
    public static final k2.b_2 footerLambda;
    public static final k2.b_2 headerLambda;

    public static final void SettingsScreen(List list, SettingsComponent settingsComponent, Composer composer, int changedFlags, int defaultFlags) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Without a component passed in, one is obtained from the registry and remembered
        if ((defaultFlags & 2) != 0) {
            // The list is the only creation argument; copyOf with length 1 passes it through
            // unchanged as the vararg.
            Object[] args = {list};
            final ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.consume(DefaultHolder.localRegistry);
            String animationName = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean registryChanged = composer.changed(viewModelRegistry);
            Object remembered = composer.rememberedValue();
            // A component is obtained again when the registry instance changes or on first
            // composition, when the slot still holds the empty marker; the animation name is the
            // key given to obtain.
            if (registryChanged || remembered == empty) {
                remembered = (SettingsComponent) viewModelRegistry.obtain(animationName, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsComponent.class), false, Arrays.copyOf(args, 1));
                composer.updateRememberedValue(remembered);
            }
            settingsComponent = (SettingsComponent) ((jd0.e_2) remembered);
        }
        FlowObserver flowObserver = (FlowObserver) composer.consume(FlowCache.localObserver);
        // The sheet gets the inverse of the iconSettings composition local.
        ModalBottomSheet.show(settingsComponent, !((Boolean) composer.consume(ChartIcons.iconSettings)).booleanValue(), contentLambda, composer, 384);
        // The non-short-circuit | evaluates both changedInstance calls, so the composer checks
        // both inputs on every recomposition.
        boolean changed = composer.changedInstance(settingsComponent) | composer.changedInstance(flowObserver);
        Object effect = composer.rememberedValue();
        if (changed || effect == empty) {
            effect = new StateEffectLambda(settingsComponent, flowObserver, null, 5);
            composer.updateRememberedValue(effect);
        }
        // Keyed on the component alone, the effect restarts only when a different component
        // arrives; a new observer replaces the remembered lambda but does not restart the running
        // effect.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(settingsComponent, (Function2) effect, composer, 0);
    }

    static {
        ComposeSlotRenderer composeSlotRenderer = new ComposeSlotRenderer(0);
        headerLambda = new k2.b_2(composeSlotRenderer, false, -1032183603);
        ComposeSlotRenderer composeSlotRenderer2 = new ComposeSlotRenderer(1);
        footerLambda = new k2.b_2(composeSlotRenderer2, false, -406415918);
        ScreenLambda screenLambda = new ScreenLambda(12);
        contentLambda = new k2.b_2(screenLambda, false, 74344271);
    }
}
