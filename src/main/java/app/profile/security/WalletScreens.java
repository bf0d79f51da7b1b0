/*
 * Hosts the wallet screen in a modal bottom sheet. WalletHost either uses the
 * ProfileSecurityViewModel it is given or, when bit 1 of its flags is set, resolves one from the
 * ViewModelRegistry under the current FlowOwner key and remembers it. It shows the sheet with
 * fallbackLambda as content, then runs a remembered FlowObserverLambda for the view model and
 * current FlowObserver through launchedEffect. The static lambdas wrap WalletComposableLambda
 * indexes 0 to 2 and a ScreenLambdas body under fixed keys.
 */
package app.profile.security;

import app.camera.ScreenLambdas;
import app.chart.ChartIcons;
import app.coroutine.ViewModel;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.flow.FlowOwner;
import app.flow.FlowOwners;
import kotlin.jvm.internal.Reflection;
import app.registry.ViewModelRegistries;
import app.registry.ViewModelRegistry;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.trade.ui2.FlowObserverLambda;
import app.ui.lambda.ComposableLambdaImpl;
import app.util3.ModalBottomSheet;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class WalletScreens {
    public static final ComposableLambdaImpl walletTitleLambda = new ComposableLambdaImpl(new WalletComposableLambda(0), false, -295911283);
    public static final ComposableLambdaImpl emptyStateLambda = new ComposableLambdaImpl(new WalletComposableLambda(1), false, 1506176182);
    public static final ComposableLambdaImpl newPaymentLambda = new ComposableLambdaImpl(new WalletComposableLambda(2), false, -33061614);
    public static final ComposableLambdaImpl fallbackLambda = new ComposableLambdaImpl(new ScreenLambdas(9), false, 2004317224);

    public static final void WalletHost(ProfileSecurityViewModel viewModel, Composer composer, int i) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 1 set: the view model was not passed and is resolved from the registry
        if ((i & 1) != 0) {
            Object[] inputs = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(ViewModelRegistries.local);
            String key = FlowOwners.keyOf((FlowOwner) composer.consume(FlowOwners.local));
            boolean registryChanged = composer.changed(registry);
            Object value = composer.rememberedValue();
            // The view model is resolved again only when the registry instance changed or nothing
            // was remembered yet, so later recompositions reuse the same instance.
            if (registryChanged || value == empty) {
                value = (ProfileSecurityViewModel) registry.resolve(key, Reflection.factory.classOf(ProfileSecurityViewModel.class), false, Arrays.copyOf(inputs, 0));
                composer.updateRememberedValue(value);
            }
            viewModel = (ProfileSecurityViewModel) (ViewModel) value;
        }
        FlowObserver flowObserver = (FlowObserver) composer.consume(FlowCache.observerLocal);
        ModalBottomSheet.show(viewModel, !(Boolean) composer.consume(ChartIcons.iconSettings), fallbackLambda, composer, 384);
        // Uses | rather than || so both changedInstance calls always run and each records its
        // argument in the composer.
        boolean changed = composer.changedInstance(viewModel) | composer.changedInstance(flowObserver);
        Object effect = composer.rememberedValue();
        // The effect lambda is rebuilt only when the view model or the observer instance changes;
        // otherwise launchedEffect receives the remembered function.
        if (changed || effect == empty) {
            effect = new FlowObserverLambda(viewModel, flowObserver, null, 22);
            composer.updateRememberedValue(effect);
        }
        ComposeUtils.launchedEffect(composer, viewModel, (Function2) effect);
    }
}
