/*
 * Composable entry point for a DashboardScreen. It resolves the model, passes it to
 * ModelScreenHost.show with an inverted icon flag and a shared key object, then launches
 * FinanceScreenContent as an effect keyed on the model. The content object is rebuilt only when
 * its change flags are true or the stored value is the Compose empty sentinel.
 */
package app.actions;

import base.BaseModel;
import app.chart.ChartIcons;
import factory.ModelFactory;
import factory.ModelFactoryLocal;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import app.flow.FlowCache;
import scope.ScopeKeys;
import scope.ScopeOwner;
import scope.StateHolder;
import screens.ModelScreenHost;

public abstract class FinanceScreenKt {

    /**
     * Built once when the class loads and passed to every show call, so the host receives the same
     * instance on each recomposition.
     */
    public static final k2.b_2 defaultKey = new k2.b_2(new AboutModelCompanion(0), false, 281044538);

    public static final void FinanceScreen(
            DashboardScreen model,
            c2.n_2 composer,
            int changed
    ) {
        final int i = changed;
        final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();

        // Without a passed model, one is created through the factory and remembered.
        if ((i & 1) != 0) {
            Object[] params = new Object[0];
            ModelFactory factory = (ModelFactory) composer.k(ModelFactoryLocal.current);
            String key = ScopeKeys.keyOf((ScopeOwner) composer.k(ScopeKeys.localOwner));
            boolean factoryChanged = composer.g(factory);
            Object model2 = composer.O();
            // The Compose empty sentinel means nothing is stored yet, so a model is created in
            // that case.
            if (factoryChanged || model2 == empty) {
                model2 = (DashboardScreen) factory.create(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DashboardScreen.class), false, Arrays.copyOf(params, 0));
                composer.o0(model2);
            }
            model = (DashboardScreen) (BaseModel) model2;
        }

        final StateHolder states = (StateHolder) composer.k(FlowCache.key);

        // Inverted setting: z is true when the icon setting is false.
        final boolean z = !((Boolean) composer.k(ChartIcons.iconSettings)).booleanValue();

        final k2.b_2 lambdaImpl =
                defaultKey;

        ModelScreenHost.show(
                model,
                z,
                lambdaImpl,
                composer,
                384);

        boolean z2 = composer.i(model) | composer.i(states);
        Object obj = composer.O();
        if (z2 || obj == empty) {
            obj = new FinanceScreenContent(model, states, null, 0);
            composer.o0(obj);
        }

        // Keyed on the model alone, so a new model restarts the effect. A change in states alone
        // rebuilds obj but does not restart the running effect.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(model, (Function2) obj, composer, 0);

    }
}
