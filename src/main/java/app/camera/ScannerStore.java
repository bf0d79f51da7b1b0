/*
 * Builds the scanner screen's state machine. A spec keyed by the ViewState class starts at zero
 * progress, false, DormantOption and IDLE status. It then gets one handler for each of eight
 * intents: navigate back, torch, scan state, progress, two module-install intents, complete and
 * failed. Each handler wraps the flow obtained for its intent reference, and the handlers are
 * added in this order under ViewState in the spec's handler map. The finished spec becomes the
 * graph inside the returned object, and f exposes the ScanIntents created in the constructor.
 */
package app.camera;

import app.ui2.ng_2;

import app.cabinet.copying.ProcessingContinuation;
import app.cabinet.ui2.BranchSuspendLambda;
import app.feature.ReducerCoroutine;
import app.finance.history.SharedStateHolder;
import app.navigation.NavigationFlow;
import app.trading.SwitchingSuspendLambda;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class ScannerStore extends jd0.e_2 {
  public final SharedStateHolder sessionHolder;
  public final AppDelegateHolder inputSource;
  /**
   * The intent definitions that the property references read from. It is created once in the
   * constructor and returned by f.
   */
  public final ScanIntents store;

  public ScannerStore(SharedStateHolder sessionHolder, AppDelegateHolder inputSource) {
    this.sessionHolder = sessionHolder;
    this.inputSource = inputSource;
    this.store = new ScanIntents();
  }

  @Override
  public final fd0.a_2 b() {
    KClass stateClass;
    k8.m_2 spec = new k8.m_2(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewState.class));
    ViewState initialState = new ViewState(0.0F, false, DormantOption.INSTANCE, ScreenStatus.IDLE);
    spec.c = new Pair<>(initialState, null);
    n1_2 navigateBackFlow = this.i(NavigateBackRef.NAVIGATE_BACK);
    fd0.h_2 navigateBackHandler = new fd0.h_2(navigateBackFlow);
    // The navigate-back and complete-scan handlers set c with a lambda bound to this store. Every
    // other handler sets b with a lambda that holds no store reference.
    navigateBackHandler.c = new ProcessingContinuation(this, null, 13);
    LinkedHashMap handlers = (LinkedHashMap) spec.d;
    // When this lookup returns null, the list comes from m6.n0.s(handlers, stateClass) instead.
    // The same lookup is repeated before each add below.
    Object navigateBackList = handlers.get(stateClass);
    ((Collection) (List) (navigateBackList == null ? m6.n0.s(handlers, stateClass) : navigateBackList))
            .add(navigateBackHandler);
    n1_2 toggleTorchFlow = this.i(ToggleTorchRef.TOGGLE_TORCH);
    fd0.h_2 toggleTorchHandler = new fd0.h_2(toggleTorchFlow);
    toggleTorchHandler.b = new ScanStateSuspend(3, null, 2);
    Object toggleTorchList = handlers.get(stateClass);
    ((Collection) (List) (toggleTorchList == null ? m6.n0.s(handlers, stateClass) : toggleTorchList))
            .add(toggleTorchHandler);
    n1_2 updateScanStateFlow = this.i(UpdateScanStateRef.UPDATE_SCAN_STATE);
    fd0.h_2 updateScanStateHandler = new fd0.h_2(updateScanStateFlow);
    updateScanStateHandler.b = new ReducerCoroutine(3, null, 3);
    Object updateScanStateList = handlers.get(stateClass);
    ((Collection) (List) (updateScanStateList == null ? m6.n0.s(handlers, stateClass) : updateScanStateList))
            .add(updateScanStateHandler);
    n1_2 setProgressFlow = this.i(SetProgressReference.INSTANCE);
    fd0.h_2 setProgressHandler = new fd0.h_2(setProgressFlow);
    // Progress values are clamped to 0..1 by UpdateProgressSuspendLambda before they replace the
    // state's progress.
    setProgressHandler.b = new UpdateProgressSuspendLambda(3, null);
    Object setProgressList = handlers.get(stateClass);
    ((Collection) (List) (setProgressList == null ? m6.n0.s(handlers, stateClass) : setProgressList))
            .add(setProgressHandler);
    n1_2 retryInstallFlow = this.i(RetryModuleInstallReference.INSTANCE);
    NavigationFlow startAction = new NavigationFlow(2, null, 4);
    // The retry-install handler does not wrap its intent flow directly. It pairs NavigationFlow
    // with that flow in jb0.x_2, passes both through jb0.u_2.J with a SwitchingSuspendLambda bound
    // to this store, and uses the result as its source.
    kb0.j_2 retryInstallResults = jb0.u_2.J(new jb0.x_2(startAction, retryInstallFlow),
            new SwitchingSuspendLambda(null, this, 18));
    fd0.h_2 retryInstallHandler = new fd0.h_2(retryInstallResults);
    retryInstallHandler.b = new ReducerCoroutine(3, null, 4);
    Object retryInstallList = handlers.get(stateClass);
    ((Collection) (List) (retryInstallList == null ? m6.n0.s(handlers, stateClass) : retryInstallList))
            .add(retryInstallHandler);
    // RetryModuleInstallRef is a separate reference from RetryModuleInstallReference above, so
    // each gets its own handler.
    n1_2 moduleInstallFlow = this.i(RetryModuleInstallRef.RETRY_MODULE_INSTALL);
    fd0.h_2 moduleInstallHandler = new fd0.h_2(moduleInstallFlow);
    moduleInstallHandler.b = new ScanStateSuspend(3, null, 0);
    Object moduleInstallList = handlers.get(stateClass);
    ((Collection) (List) (moduleInstallList == null ? m6.n0.s(handlers, stateClass) : moduleInstallList))
            .add(moduleInstallHandler);
    n1_2 completeScanFlow = this.i(CompleteScanRef.COMPLETE_SCAN);
    fd0.h_2 completeScanHandler = new fd0.h_2(completeScanFlow);
    completeScanHandler.c = new BranchSuspendLambda(this, null, 12);
    Object completeScanList = handlers.get(stateClass);
    ((Collection) (List) (completeScanList == null ? m6.n0.s(handlers, stateClass) : completeScanList))
            .add(completeScanHandler);
    n1_2 scanFailedFlow = this.i(ScanFailedRef.SCAN_FAILED);
    fd0.h_2 scanFailedHandler = new fd0.h_2(scanFailedFlow);
    scanFailedHandler.b = new ScanStateSuspend(3, null, 1);
    Object scanFailedList = handlers.get(stateClass);
    ((Collection) (List) (scanFailedList == null ? m6.n0.s(handlers, stateClass) : scanFailedList))
            .add(scanFailedHandler);
    fd0.f_2 graph = ng_2.c(spec);
    return new fd0.a_2(graph);
  }

  @Override
  public final de.l f() {
    return this.store;
  }
}
