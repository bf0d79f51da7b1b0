/*
 * Composable entry for the trader copying screen. It obtains a ZalmeVikViewModel for the trader id
 * and shows the bottom sheet host with the static sheetContent. It then launches a
 * ViewModelEffectCollector that joins the view model with the local FlowObserver. The static
 * content holders are created once, when the class is loaded.
 */
package app.pelrario;

import app.chart.ChartIcons;
import app.coroutine.MviViewModel;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import payment.ui.PaymentScreenContent;
import app.pinreset.ScreenLambdas;
import app.registration.form.ViewModelEffectCollector;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.util3.BottomSheetHost;
import cache.model.UserId;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class ZalmeVikComposablesKt {

    public static final k2.b_2 paymentContent21 = new k2.b_2(new PaymentScreenContent(21), false, 1580492891);

    public static final k2.b_2 paymentContent22 = new k2.b_2(new PaymentScreenContent(22), false, 1835689268);

    public static final k2.b_2 paymentContent23 = new k2.b_2(new PaymentScreenContent(23), false, -1961586688);

    public static final k2.b_2 sheetContent = new k2.b_2(new ScreenLambdas(21), false, -1377378806);


    /**
     * Bit 2 of flags marks zalmeVikViewModel as not supplied. In that case the value passed in is
     * replaced before use.
     */
    public static final void ZalmeVikScreen(long traderId, ZalmeVikViewModel zalmeVikViewModel, c2.n_2 composer, int flags) {
        // Compose's empty sentinel. Both cached lookups below build a fresh object when the stored
        // value is this marker.
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Without an explicitly passed view model, one is resolved from the registry keyed by the trader id
        if ((flags & 2) != 0) {
            Object[] args = {new UserId(traderId)};
            ViewModelRegistry defaultCache = (ViewModelRegistry) composer.k(DefaultHolder.defaultCache);
            String animationName = FlowAnimations.animationName((FlowAnimation) composer.k(FlowAnimations.codec));
            boolean registryChanged = composer.g(defaultCache);
            Object cached = composer.O();
            if (registryChanged || cached == emptyMarker) {
                // The registry is asked for a ZalmeVikViewModel keyed by animationName and class,
                // with the trader id wrapped in UserId as the only extra argument.
                cached = (ZalmeVikViewModel) defaultCache.getOrCreate(animationName, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ZalmeVikViewModel.class), false, Arrays.copyOf(args, 1));
                composer.o0(cached);
            }
            // When bit 2 is clear, the caller's view model is used as passed.
            zalmeVikViewModel = (ZalmeVikViewModel) ((MviViewModel) cached);
        }
        FlowObserver flowObserver = (FlowObserver) composer.k(FlowCache.localObserver);
        BottomSheetHost.show(zalmeVikViewModel, !((Boolean) composer.k(ChartIcons.iconSettings)).booleanValue(), sheetContent, composer, 384);
        // The non-short-circuit | evaluates both calls on every composition. The collector is
        // rebuilt when either reports a change or nothing is stored yet.
        boolean changed = composer.i(zalmeVikViewModel) | composer.i(flowObserver);
        Object effect = composer.O();
        if (changed || effect == emptyMarker) {
            effect = new ViewModelEffectCollector(zalmeVikViewModel, flowObserver, null, 20);
            composer.o0(effect);
        }
        // LaunchedEffect is keyed on the view model alone, so its coroutine restarts only when
        // that instance changes, not when a new collector object is built.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(zalmeVikViewModel, (Function2) effect, composer, 0);
    }

}
