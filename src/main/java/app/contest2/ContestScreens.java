/*
 * Composable entry point for the contest details screen. It resolves a ContestDetailsModel, taking
 * it from the registry when none is passed, and shows it in a modal bottom sheet with a shared
 * content lambda. It then runs an observing effect keyed on that model.
 */
package app.contest2;

import app.chart.ChartIcons;
import app.coroutine.ViewModel;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui.screens.ScreenLambda;
import app.util3.ModalBottomSheet;

import history.ObserveLambda;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

public abstract class ContestScreens {

   public static final ComposableLambdaImpl contentLambda;

   static {
      // Built once at class initialization and shared by every ContestScreen call.
      contentLambda = new ComposableLambdaImpl(new ScreenLambda(6), false, -1993908692);
   }

   public static final void ContestScreen(ContestDetailsModel model, Composer composer, int changed) {
      Composer composerRef = composer;
      // Compose's marker for a slot that holds no remembered value yet.
      Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();

      ContestDetailsModel resolvedModel = model;
      // bit 1 set: the model argument was left at its default and is resolved from the registry
      if ((changed & 1) != 0) {
         Object[] keys = new Object[0];

         ViewModelRegistry registry = (ViewModelRegistry) composerRef.consume(DefaultHolder.defaultCache);
         String animation = FlowAnimations.animationName((FlowAnimation) composerRef.consume(FlowAnimations.codec));

         // The model is remembered and reused across recompositions. It is fetched again only when
         // the registry instance has changed or nothing is remembered yet.
         boolean changedKey = composerRef.changed(registry);
         Object cached = composerRef.rememberedValue();

         if (changedKey || cached == emptyMarker) {
            ContestDetailsModel newModel = (ContestDetailsModel) registry.getOrCreate(
                    animation,
                    Reflection.factory.getOrCreateKotlinClass(ContestDetailsModel.class),
                    false,
                    Arrays.copyOf(keys, keys.length)
            );
            cached = newModel;
            composerRef.updateRememberedValue(cached);
         }

         resolvedModel = (ContestDetailsModel) (ViewModel) cached;
      }

      FlowObserver observer = (FlowObserver) composerRef.consume(FlowCache.observer);

      // The sheet is shown when the consumed iconSettings flag is false and hidden when that flag
      // is true.
      boolean isBottomSheetVisible = !(Boolean) composerRef.consume(ChartIcons.iconSettings);

      ModalBottomSheet.show(
              resolvedModel,
              isBottomSheetVisible,
              contentLambda,
              composerRef,
              384
      );

      // The non-short-circuit | makes both changedInstance calls run every time, so Compose
      // records both instances in each composition. With ||, a changed model would skip recording
      // the observer.
      boolean shouldUpdateEffect = composerRef.changedInstance(resolvedModel) | composerRef.changedInstance(observer);
      Object effectLambda = composerRef.rememberedValue();

      if (shouldUpdateEffect || effectLambda == emptyMarker) {
         effectLambda = new ObserveLambda(resolvedModel, observer, null, 27);
         composerRef.updateRememberedValue(effectLambda);
      }

      ComposeUtils.runEffect(composerRef, resolvedModel, (Function2) effectLambda);
   }
}
