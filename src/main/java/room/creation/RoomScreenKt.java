/*
 * Composable entry for the room creation screen. When the caller did not supply a RoomViewModel,
 * it looks one up in the view model registry. It then shows a modal bottom sheet bound to that
 * view model and launches an effect that runs RoomStateContent against the post-effect flow. The
 * view model and the effect lambda are kept in composer slots and rebuilt only when their inputs
 * change.
 */
package room.creation;

import app.chat3.ChatScope;

import composable.ComposableLambdaHolder;

import app.task.ComposeUtils;
import compose.Composer;
import app.task.ComposerEmpty;
import app.task.EmptyMarker;

import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;

import app.chart.ChartIcons;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import app.coroutine.ViewModel;

import reflection.Reflections;

import roomstate.RoomStateContent;

import screens.ScreenContentLambda;

import sheetcontent.SheetContentLambda;

import viewmodels.ViewModelLocals;
import app.registry.ViewModelRegistry;

import app.util3.ModalBottomSheet;

public abstract class RoomScreenKt {
    public static final ComposableLambdaHolder smallCache;
    public static final ComposableLambdaHolder largeCache;

    static {
        // The lambda holders are built once at class load, so every composition reuses the same
        // instances; largeCache is handed to the bottom sheet below.
        ScreenContentLambda smallContent = new ScreenContentLambda(16);
        smallCache = new ComposableLambdaHolder(smallContent, false, 978198417);
        SheetContentLambda largeContent = new SheetContentLambda(25);
        largeCache = new ComposableLambdaHolder(largeContent, false, 1220432750);
    }

    public static final void RoomContent(ChatScope chatScope, RoomViewModel store, Composer composer, int n) {
        EmptyMarker empty = ComposerEmpty.empty;

        // Bit 2 of the mask means the view model was not passed and has to be obtained from the registry
        if ((n & 2) != 0) {
            // The chat scope is the only key; Arrays.copyOf(keys, 1) hands getOrCreate a
            // one-element copy as its varargs.
            Object[] keys = {chatScope};
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(ViewModelLocals.localViewModelRegistry);
            String name = FlowAnimations.getAnimationName((FlowAnimation) composer.consume(FlowAnimations.localAnimationCodec));
            boolean changed = composer.changed(registry);
            Object remembered = composer.rememberedValue();
            // The view model is fetched again only when the registry instance changed or the slot
            // still holds the empty marker, as on first composition. Otherwise the remembered one
            // is reused.
            if (changed || remembered == empty) {
                remembered = registry.getOrCreate(name, Reflections.factory.kotlinClass(RoomViewModel.class), false, Arrays.copyOf(keys, 1));
                composer.updateRememberedValue(remembered);
            }
            // This overwrites the parameter, so the code below always works with a
            // non-registry-less store once bit 2 is set.
            store = (RoomViewModel) (ViewModel) remembered;
        }

        FlowObserver postEffectFlow = (FlowObserver) composer.consume(FlowCache.localPostEffectFlow);
        // The sheet's second argument is the negation of the local icon setting, so the sheet gets
        // true when that setting is false.
        ModalBottomSheet.show(
            store,
            !((Boolean) composer.consume(ChartIcons.localIconSettings)).booleanValue(),
            largeCache,
            composer,
            384);

        // The non-short-circuit | makes both changedInstance checks run every time. The effect
        // lambda is rebuilt when either the store or the post-effect flow instance changed.
        boolean s1 = composer.changedInstance(store) | composer.changedInstance(postEffectFlow);
        Object O = composer.rememberedValue();
        if (s1 || O == empty) {
            // RoomStateContent captures the current store and flow, which is why it has to be
            // recreated when either changes.
            O = new RoomStateContent(store, postEffectFlow, null, 24);
            composer.updateRememberedValue(O);
        }

        // Starts the remembered RoomStateContent as an effect, with store passed as its key.
        ComposeUtils.launchedEffect(composer, store, (Function2) O);
    }
}
