/*
 * Declares the page list section: three shared composable lambdas built once in the static
 * initializer, and a composable that wires a PageListFeature into a modal bottom sheet and an
 * effect. The section resolves the feature, shows the sheet with contentLambda, and then runs
 * renderWithEffect with an observer remembered for the current feature and flow cache key.
 */
package app.pagelist;

import app.camera.ScreenLambdas;
import app.chart.ChartIcons;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.flow3.ComposableLambda;
import kotlin.jvm.internal.Reflection;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.trade.ui2.ObserverLambda;
import app.ui.lambda.ComposableLambdaImpl;
import app.util3.ModalBottomSheet;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class SectionComposablesKt {

  static {
    emptyStateLambda = new ComposableLambdaImpl(new ComposableLambda(9), false, 354986365);
    errorStateLambda = new ComposableLambdaImpl(new ComposableLambda(10), false, 1315104571);
    contentLambda = new ComposableLambdaImpl(new ScreenLambdas(8), false, 401959148);
  }

  public static final void pageListSection(
      PageListFeature feature, final Composer composer, final int flags) {
    // The composer returns this marker for a slot that was never written, so comparing against it
    // detects the first composition.
    final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
    // Bit 0 set: no feature was passed, so it is taken from the view model registry.
    if ((flags & 0x1) != 0) {
      final Object[] keys = new Object[0];
      final ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer
          .consume(DefaultHolder.defaultCache);
      final String key = FlowAnimations.animationName((FlowAnimation) composer
          .consume(FlowAnimations.codec));
      final boolean changed = composer.changed(viewModelRegistry);
      Object o = composer.rememberedValue();
      // The registry lookup is keyed by the current animation name and runs on first composition
      // or when a different registry is provided; otherwise the remembered feature is reused.
      if (changed || o == empty) {
        o = (PageListFeature) viewModelRegistry
            .getOrCreate(key, Reflection.factory
                .kotlinClass(PageListFeature.class), false, Arrays.copyOf(keys, 0));
        composer.updateRememberedValue(o);
      }
      feature = (PageListFeature) o;
    }
    final FlowObserver flowCacheKey = (FlowObserver) composer
        .consume(FlowCache.cacheKey);

    // The second argument is the negation of the iconSettings value, which must be a Boolean for
    // the cast to succeed.
    ModalBottomSheet.show(
        feature, !(Boolean) composer.consume(ChartIcons.iconSettings), contentLambda, composer, 384);
    // Both instances are checked on every pass, and a change in either one replaces the remembered
    // observer.
    final boolean changedInstance4 = composer.changedInstance(feature);
    final boolean changedInstance5 = composer.changedInstance(flowCacheKey);
    final boolean b2 = changedInstance4 | changedInstance5;
    Object o2 = composer.rememberedValue();
    if (b2 || o2 == empty) {
      o2 = new ObserverLambda(feature, flowCacheKey, null, 21);
      composer.updateRememberedValue(o2);
    }
    ComposeUtils.renderWithEffect(composer, feature, (Function2) o2);
  }

  public static final ComposableLambdaImpl emptyStateLambda;
  public static final ComposableLambdaImpl errorStateLambda;
  public static final ComposableLambdaImpl contentLambda;
}
