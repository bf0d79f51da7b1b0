/*
 * Renders a settings bottom sheet for an AppScope and wires that scope to a flow observer, using
 * composer slots to keep objects across recompositions. renderSection resolves the scope, shows
 * the sheet with iconStyle, then hands a memoised observing lambda to c2.b_2.f. The four styles
 * are built once in the static block.
 */
package analytics5;

import app.chart.ChartIcons;
import app.coroutine.ViewModel;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.pinreset.ScreenLambdas;
import app.registration.form.ObserveFlowLambda;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.util3.ModalBottomSheet;

import app.task.n_2;
import app.task.u0_2;

import f80.j0_2;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import payment.ui.PaymentScreenContent;

public abstract class SettingsSection {

  public static final k2.b_2 wideStyle;
  public static final k2.b_2 iconStyle;
  public static final k2.b_2 defaultStyle;
  public static final k2.b_2 compactStyle;

  public static final void renderSection(boolean enabled, final AppScope model, n_2 composer, int mask) {
    // A slot value equal to this is treated as unset and triggers a rebuild.
    u0_2 empty = c2.j_2.a;
    AppScope scope = model;
    // Bit 2 of the mask: no model was passed, so one is taken from the registry.
    if ((mask & 2) != 0) {
      Object[] constructorArgs = {enabled};
      ViewModelRegistry cache = (ViewModelRegistry) composer.k(DefaultHolder.defaultCache);
      String animationName = FlowAnimations.animationName((FlowAnimation) composer.k(FlowAnimations.codec));
      boolean cacheChanged = composer.g(cache);
      Object cached = composer.O();
      if (cacheChanged || cached == empty) {
        // The registry lookup is keyed by the current animation name and gets a copy of the args
        // array holding enabled. The result is stored with o0, so later passes reuse it until g
        // reports that the registry changed.
        cached = (AppScope) cache.getOrCreate(animationName, j0_2.a.b(AppScope.class), false, Arrays.copyOf(constructorArgs, constructorArgs.length));
        composer.o0(cached);
      }
      scope = (AppScope) ((ViewModel) cached);
    }

    final AppScope source = scope;
    FlowObserver observer = (FlowObserver) composer.k(FlowCache.observer);
    // The sheet's boolean is the inverse of the iconSettings local.
    ModalBottomSheet.show(source, !(Boolean) composer.k(ChartIcons.iconSettings), iconStyle, composer, 384);

    // The non-short-circuit | makes both i calls run on every pass. The lambda is rebuilt when
    // either the scope or the observer changed.
    boolean observerChanged = composer.i(source) | composer.i(observer);
    Object observeScope = composer.O();
    if (observerChanged || observeScope == empty) {
      observeScope = new ObserveFlowLambda(source, observer, null, 12);
      composer.o0(observeScope);
    }
    c2.b_2.f(composer, source, (Function2) observeScope);
  }

  static {
    PaymentScreenContent v24 = new PaymentScreenContent(1);
    defaultStyle = new k2.b_2(v24, false, -957728751);

    PaymentScreenContent v25 = new PaymentScreenContent(3);
    compactStyle = new k2.b_2(v25, false, -42302832);

    PaymentScreenContent v26 = new PaymentScreenContent(4);
    wideStyle = new k2.b_2(v26, false, 1237838576);

    ScreenLambdas v27 = new ScreenLambdas(13);
    iconStyle = new k2.b_2(v27, false, -21344622);
  }
}
