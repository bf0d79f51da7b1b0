/*
 * Prebuilt option content values for the chart filter panel and the composable that shows the
 * filter sheet. ChartFilterSheet either uses the ChartViewModel it is given or fetches one from
 * the registry for the current screen. It then shows a modal bottom sheet with defaultOptionKey as
 * its content. Finally it launches a side effect tied to the view model and the current
 * FlowObserver. The lookup result and the effect lambda are remembered, so recomposition reuses
 * them until their inputs change.
 */
package app.chart.ui;

import app.chart.ChartIcons;
import app.flow.FlowObserver;
import app.chart.flow.HomeUiKt;
import app.chart.flow.ScreenEntry;
import app.chart.flow.ScreenKeys;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.ui.screens.ScreenLambda;

import app.util3.ModalBottomSheet;

import androidx.compose.runtime.Composer;
import history.SideEffectLambda;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class ChartPanelDefaults {
    /**
     * All eleven values are assigned once in the static block: ten wrap ContentLambda instances
     * with indices 0 to 9, and defaultOptionKey wraps ScreenLambda(5).
     */
    public static final k2.b_2 periodOptionKey;
    public static final k2.b_2 typeOptionKey;
    public static final k2.b_2 viewOptionKey;
    public static final k2.b_2 filterOptionKey;
    public static final k2.b_2 candlesOptionKey;
    public static final k2.b_2 lineOptionKey;
    public static final k2.b_2 resetOptionKey;
    public static final k2.b_2 applyOptionKey;
    public static final k2.b_2 selectOptionKey;
    public static final k2.b_2 recommendationOptionKey;
    public static final k2.b_2 defaultOptionKey;

    static {
        // Each value pairs one lambda with false and a fixed integer. Index 1 is created last and
        // assigned to recommendationOptionKey, so the indices do not follow field order.
        ContentLambda content0 = new ContentLambda(0);
        periodOptionKey = new k2.b_2(content0, false, 1439346909);
        ContentLambda content2 = new ContentLambda(2);
        typeOptionKey = new k2.b_2(content2, false, 2055698002);
        ContentLambda content3 = new ContentLambda(3);
        viewOptionKey = new k2.b_2(content3, false, -264684101);
        ContentLambda content4 = new ContentLambda(4);
        filterOptionKey = new k2.b_2(content4, false, -1530560486);
        ContentLambda content5 = new ContentLambda(5);
        candlesOptionKey = new k2.b_2(content5, false, 1498530425);
        ContentLambda content6 = new ContentLambda(6);
        lineOptionKey = new k2.b_2(content6, false, 232654040);
        ContentLambda content7 = new ContentLambda(7);
        resetOptionKey = new k2.b_2(content7, false, -1033222345);
        ContentLambda content8 = new ContentLambda(8);
        applyOptionKey = new k2.b_2(content8, false, 1995868566);
        ContentLambda content9 = new ContentLambda(9);
        selectOptionKey = new k2.b_2(content9, false, 729992181);
        ContentLambda content1 = new ContentLambda(1);
        recommendationOptionKey = new k2.b_2(content1, false, 2099245562);
        ScreenLambda screenContent = new ScreenLambda(5);
        defaultOptionKey = new k2.b_2(screenContent, false, -646220221);
    }

    public static final void ChartFilterSheet(ChartViewModel chartViewModel, Composer composer, int defaults) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // no view model passed: obtain it from the registry of the current screen
        if ((defaults & 1) != 0) {
            Object[] params = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.local);
            String key = ScreenKeys.keyOf((ScreenEntry) composer.consume(ScreenKeys.local));
            // The view model is created again only when the registry instance changed or nothing
            // has been remembered yet. Otherwise the one remembered earlier is reused.
            boolean changed = composer.changed(registry);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == empty) {
                // The lookup is keyed by the current screen entry's key and the ChartViewModel
                // class, and an empty parameter array is passed.
                remembered = registry.getOrCreate(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChartViewModel.class), false, Arrays.copyOf(params, 0));
                composer.updateRememberedValue(remembered);
            }
            chartViewModel = (ChartViewModel) remembered;
        }
        FlowObserver flowObserver = (FlowObserver) composer.consume(HomeUiKt.local);
        boolean isTablet = ((Boolean) composer.consume(ChartIcons.localIsTablet)).booleanValue();
        // The second argument is !isTablet, so it is true on phones and false on tablets. The
        // final 384 is passed through as a flag value.
        ModalBottomSheet.show(chartViewModel, !isTablet, defaultOptionKey, composer, 384);
        // The effect lambda is rebuilt when either the view model or the flow observer instance
        // changes, so the remembered lambda always holds the current pair.
        boolean changedInstance = composer.changedInstance(chartViewModel) | composer.changedInstance(flowObserver);
        Object effect = composer.rememberedValue();
        if (changedInstance || effect == empty) {
            effect = new SideEffectLambda(chartViewModel, flowObserver, null, 26);
            composer.updateRememberedValue(effect);
        }
        // The effect is keyed only on the view model. A new flow observer alone replaces the
        // remembered lambda but does not restart an effect that is already running.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(chartViewModel, (Function2) effect, composer, 0);
    }
}
