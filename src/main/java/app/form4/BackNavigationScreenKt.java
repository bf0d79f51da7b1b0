/*
 * Renders a modal bottom sheet driven by a NavigateBackFlow model and starts a launched effect
 * tied to that model. When the caller passes no model, content resolves one from the view model
 * registry under the key of the current navigation entry and remembers it across recompositions.
 * The sheet body is a remembered composable lambda around AlertAction. The effect body is a
 * GlideAppObserver built from the model and the current navigator.
 */
package app.form4;

import alert.AlertAction;

import app.ui.lambda.ComposableLambdaImpl;
import environment.CompositionSettings;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import modal.ModalUtils;

import navigation.NavigationEntry;
import navigation.NavigationKeys;
import navigation.Navigator;
import navigation.NavigatorLocals;

import observers.GlideAppObserver;

import kotlin.jvm.internal.Reflection;

import registry.RegistryLocals;
import app.registry.ViewModelRegistry;

import androidx.compose.runtime.Composer;
import runtime.Effects;
import singletons.SingletonHolders;

public abstract class BackNavigationScreenKt {
    public static final ComposableLambdaImpl cache;

    static {
        SingletonHolders singletonHolders = new SingletonHolders(17);
        cache = new ComposableLambdaImpl(singletonHolders, false, 1546250625);
    }

    public static final void content(NavigateBackFlow navigateBackFlow, Composer composer, int i) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 0 of the mask: no model passed, so get or create one for the current entry.
        if ((i & 1) != 0) {
            Object[] args = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(RegistryLocals.LocalViewModelRegistry);
            String key = NavigationKeys.keyOf((NavigationEntry) composer.consume(NavigationKeys.LocalEntry));
            boolean registryChanged = composer.changed(registry);
            Object remembered = composer.rememberedValue();
            // The model is looked up again only when the registry instance changes or on the first
            // composition, when the slot still holds the empty sentinel. Otherwise the remembered
            // model is reused, so recomposition does not request a second one.
            if (registryChanged || remembered == empty) {
                remembered = (NavigateBackFlow) registry.getOrCreate(key, Reflection.factory.getOrCreateKotlinClass(NavigateBackFlow.class), false, Arrays.copyOf(args, 0));
                composer.updateRememberedValue(remembered);
            }
            navigateBackFlow = (NavigateBackFlow) remembered;
        }
        ComposableLambdaImpl sheetContent = ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1736214858, true, new AlertAction(23, navigateBackFlow), composer, 0));
        Navigator navigator = (Navigator) composer.consume(NavigatorLocals.LocalNavigator);
        // Standalone mode is inverted before it is passed, so the flag the sheet receives is true
        // only when LocalStandaloneMode is false.
        ModalUtils.ModalBottomSheet(navigateBackFlow, !((Boolean) composer.consume(CompositionSettings.LocalStandaloneMode)), sheetContent, composer, 384);
        // The non-short-circuit | evaluates both changedInstance calls every time, so both keys
        // are compared on each composition even when the first has already changed.
        boolean changed = composer.changedInstance(navigateBackFlow) | composer.changedInstance(navigator);
        Object effect = composer.rememberedValue();
        if (changed || effect == empty) {
            effect = new GlideAppObserver(navigateBackFlow, navigator, null, 22);
            composer.updateRememberedValue(effect);
        }
        Effects.launchedEffect(composer, navigateBackFlow, (Function2) effect);
    }
}
