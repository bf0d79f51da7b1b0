/*
 * Renders a transfer screen as a composable: it gets a TransferViewModel, shows it in a modal
 * bottom sheet whose content is built from that view model, and starts a launched effect tied to
 * the view model and a flow observer. When the caller omits the view model, it is fetched or
 * created in a registry read from the composition and remembered until the registry changes. The
 * effect lambda is also remembered and rebuilt only when the view model or observer instance
 * changes.
 */
package app.formstate2;

import androidx.compose.runtime.Composer;

import app.chart.ChartIcons;

import analytics4.ContentLambda;

import analytics4.DynamicContentLambda;

import app.flow.FlowAnimation;

import app.flow.FlowAnimations;

import app.flow.FlowCache;

import app.flow.FlowObserver;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import launch.ScreenLaunchEffect;

import app.registry.DefaultHolder;

import app.registry.ViewModelRegistry;

import app.util3.ModalBottomSheet;

public abstract class TransferScreenKt {

    public static final k2.b_2 screenStyle;

    static {
        k2.b_2 lambda = new k2.b_2(new ContentLambda(7, (byte) 0), false, -1067602239);
        screenStyle = lambda;
    }

    public static final void TransferScreen(TransferViewModel viewModel, Composer composer, int changed) {
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 0 of changed marks the view model argument as omitted; the passed value is then
        // ignored and replaced below.
        int defaultMask = changed & 1;
        TransferViewModel transferViewModel;

        // The default argument was used: resolve the view model from the registry.
        if (defaultMask != 0) {
            Object[] params = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            FlowAnimation animation = (FlowAnimation) composer.consume(FlowAnimations.codec);
            // The name of the current FlowAnimation becomes the registry key.
            String key = FlowAnimations.animationName(animation);
            boolean registryChanged = composer.changed(registry);
            Object remembered = composer.rememberedValue();
            // Reuses the remembered view model only when the registry is unchanged and a value was
            // stored; otherwise the registry supplies one, with no constructor parameters, and it
            // is remembered.
            if (!registryChanged && remembered != emptyMarker) {
                transferViewModel = (TransferViewModel) remembered;
            } else {
                Class viewModelClass = TransferViewModel.class;
                KClass ref = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(viewModelClass);
                remembered = (TransferViewModel) registry.getOrCreate(key, ref, false, Arrays.copyOf(params, params.length));
                composer.updateRememberedValue(remembered);
                transferViewModel = (TransferViewModel) remembered;
            }
            viewModel = transferViewModel;
        }

        boolean tracked = true;
        k2.b_2 content = k2.c_2.e(-191267408, tracked, new DynamicContentLambda(2, viewModel), composer);
        FlowObserver observer = (FlowObserver) composer.consume(FlowCache.observerLocal);
        // The sheet is enabled only while the ChartIcons.iconSettings local is false.
        boolean enabled = !((Boolean) composer.consume(ChartIcons.iconSettings)).booleanValue();
        ModalBottomSheet.show(viewModel, enabled, content, composer, 384);
        boolean viewModelChanged = composer.changedInstance(viewModel);
        boolean observerChanged = composer.changedInstance(observer);
        boolean anyChanged = viewModelChanged | observerChanged;
        Object effect = composer.rememberedValue();
        // A new ScreenLaunchEffect is made when either instance changed or nothing is remembered
        // yet, and it is stored for later compositions.
        if (anyChanged || effect == emptyMarker) {
            ScreenLaunchEffect launchEffect = new ScreenLaunchEffect(viewModel, observer, null, 17);
            effect = launchEffect;
            composer.updateRememberedValue(effect);
        }

        // Keyed on viewModel: a new view model instance cancels the running effect and starts the
        // remembered one.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(viewModel, (Function2) effect, composer, 0);
    }
}
