/*
 * Composable entry for the contest screen. It resolves a ContestViewModel, renders it through
 * ScreenHost with the shared routeContent, and launches an effect tied to the view model and the
 * current FlowCache. Compose matches remembered values to slots by call order between
 * compositions, so the rememberedValue and updateRememberedValue calls must keep their order.
 */
package app.contest4;

import app.flow.FlowAnimationCodec;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowCacheLocal;
import app.locals.CompositionFlags;
import kotlin.jvm.internal.Reflection;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui.screens.ScreenLambda;
import app.util3.ScreenHost;
import app.widget.state.EffectLambda;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class ContestRouteKt {

    /**
     * Content lambda built once in the static block and passed to every render call.
     */
    public static final ComposableLambdaImpl routeContent;

    static {
        ScreenLambda content = new ScreenLambda(22);
        routeContent = new ComposableLambdaImpl(content, false, 218865004);
    }

    public static final void contestRoute(ContestViewModel contestViewModel, Composer composer, int i) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 0 of the mask means no view model was passed: take it from the registry.
        if ((i & 1) != 0) {
            Object[] args = new Object[0];
            ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String key = FlowAnimations.keyOf((FlowAnimationCodec) composer.consume(FlowAnimations.codec));
            // The view model is looked up under a key taken from the current FlowAnimationCodec,
            // with no constructor arguments. It is fetched again only when the registry instance
            // changes or on first composition, when the slot is still empty; otherwise the
            // remembered one is reused.
            boolean g = composer.changed(viewModelRegistry);
            Object obj = composer.rememberedValue();
            if (g || obj == empty) {
                obj = (ContestViewModel) viewModelRegistry.getOrCreate(
                        key,
                        Reflection.factory.getOrCreateKotlinClass(ContestViewModel.class),
                        false,
                        Arrays.copyOf(args, 0)
                );
                composer.updateRememberedValue(obj);
            }
            contestViewModel = (ContestViewModel) obj;
        }
        FlowCache flowCache = (FlowCache) composer.consume(FlowCacheLocal.current);
        // The second argument is the inverse of the CompositionFlags.localFlag value read from the
        // composer.
        ScreenHost.render(contestViewModel, !(Boolean) composer.consume(CompositionFlags.localFlag), routeContent,
                composer, 384);
        // The effect lambda is rebuilt only when the view model or flow cache instance changes,
        // and launchedEffect is keyed on the view model, so a new view model restarts the effect.
        boolean changed = composer.changedInstance(contestViewModel) | composer.changedInstance(flowCache);
        Object effect = composer.rememberedValue();
        if (changed || effect == empty) {
            effect = new EffectLambda(contestViewModel, flowCache, null, 20);
            composer.updateRememberedValue(effect);
        }
        ComposeUtils.launchedEffect(composer, contestViewModel, (Function2) effect);
    }
}
