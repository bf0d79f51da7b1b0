/*
 * Coroutine body for the requestNextPage (mode 0) and refresh (mode 1) handlers registered in
 * SettingsFeature. invoke receives the current AnalyticsViewState, a second state, a Unit payload
 * and the continuation. It builds a fresh SuspendAction in the same mode with the first state
 * stored, then runs invokeSuspend at once. invokeSuspend rethrows a failed resume value, maps
 * state.tab through LayoutUtils.toCategory and hands the category on: mode 0 sends it to
 * deps.dialogState, and any other mode sends it to deps.screenState with CacheMode.SkipCache. Both
 * return Unit.INSTANCE.
 */
package analytics4;

import androidx.glance.appwidget.protobuf.g1_2;

import app.ui2.CabinetComposables;
import app.ui2.LayoutUtils;

import cache.model.CacheMode;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

public final class SuspendAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements m_2 {
    /**
     * Picks the branch in both invoke and invokeSuspend; any value other than 0 behaves as
     * refresh.
     */
    public final int mode;
    public final SettingsFeature feature;
    /**
     * Written by invoke on the fresh instance just before invokeSuspend reads it.
     */
    public AnalyticsViewState state;

    public SuspendAction(SettingsFeature settingsFeature, kotlin.coroutines.Continuation continuation, int mode) {
        this.mode = mode;
        this.feature = settingsFeature;
        super(4, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object other, Object p2, Object p3) {
        int mode = this.mode;
        AnalyticsViewState analyticsViewState = (AnalyticsViewState) obj;
        AnalyticsViewState newState = (AnalyticsViewState) other;
        Unit unit = (Unit) p2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
        switch (mode) {
            case 0: {
                // A new instance per call, so each run has its own state field instead of
                // overwriting this one's.
                SuspendAction suspendAction = new SuspendAction(this.feature, continuation, 0);
                suspendAction.state = analyticsViewState;
                return suspendAction.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                SuspendAction suspendAction = new SuspendAction(this.feature, continuation, 1);
                suspendAction.state = analyticsViewState;
                return suspendAction.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        SettingsFeature settingsFeature = this.feature;
        switch (mode) {
            case 0: {
                AnalyticsViewState analyticsViewState = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when obj is a failed Result, before any work is done.
                kotlin.ResultKt.throwOnFailure(obj);
                // Sends the category of the current tab to deps.dialogState.
                g1_2.c(settingsFeature.deps.dialogState, LayoutUtils.toCategory(analyticsViewState.tab), null, 6);
                return Unit.INSTANCE;
            }
            default: {
                AnalyticsViewState analyticsViewState = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Sends the same category to deps.screenState with CacheMode.SkipCache.
                CabinetComposables.dispatchAction(settingsFeature.deps.screenState, LayoutUtils.toCategory(analyticsViewState.tab), CacheMode.SkipCache, null, 12);
                return Unit.INSTANCE;
            }
        }
    }
}
