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

import app.task.n_2;
import app.task.u0_2;

import f80.j0_2;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function2;

public abstract class MethodSelectionScreenKt {
    public static final k2.b_2 contentLambda = new k2.b_2(new ScreenLambdas(21), false, 1719980721);

    /**
     * Shows method selection in a modal bottom sheet. The module argument is used only when (i &
     * 2) is zero.
     */
    public static final void Content(List list, MethodFeatureModule methodFeatureModule, n_2 composer, int i) {
        MethodFeatureModule methodFeatureModule2 = methodFeatureModule;
        u0_2 emptyMarker = c2.j_2.a;
        // When (i & 2) is set, the passed module is replaced by one from the registry, created
        // with list as its only argument.
        if ((i & 2) != 0) {
            Object[] objArr = {list};
            ViewModelRegistry registry = (ViewModelRegistry) composer.k(DefaultHolder.defaultCache);
            String key = FlowAnimations.animationName((FlowAnimation) composer.k(FlowAnimations.codec));
            boolean changed = composer.g(registry);
            Object remembered = composer.O();
            // The registry is asked again only when it changed or nothing is remembered yet.
            // Otherwise recomposition keeps the same module.
            if (changed || remembered == emptyMarker) {
                remembered = (MethodFeatureModule) registry.getOrCreate(key, j0_2.a.b(MethodFeatureModule.class), false, Arrays.copyOf(objArr, 1));
                composer.o0(remembered);
            }
            methodFeatureModule2 = (MethodFeatureModule) remembered;
        }
        FlowObserver flowObserver = (FlowObserver) composer.k(FlowCache.cache);
        // The sheet flag is the inverse of the iconSettings value.
        ModalBottomSheet.show(methodFeatureModule2, !((Boolean) composer.k(ChartIcons.iconSettings)).booleanValue(), contentLambda, composer, 384);
        boolean i2 = composer.i(methodFeatureModule2) | composer.i(flowObserver);
        Object O = composer.O();
        // A new content lambda is built only when the module or the flow observer changed, or on
        // first composition.
        if (i2 || O == emptyMarker) {
            O = new FinanceScreenContent(methodFeatureModule2, flowObserver, null, 28);
            composer.o0(O);
        }
        c2.b_2.f(composer, methodFeatureModule2, (Function2) O);
    }
}
