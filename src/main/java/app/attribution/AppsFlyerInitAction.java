/*
 * Holds two suspend blocks in one class, both bound to a CabinetApplicationDelegate and chosen by
 * variant. Variant 0 takes a b_2 value and records this application's AppsFlyer UID on it under
 * AttributionKeys.appsFlyerId. Any other variant takes a LogicResult; only for an ActiveSession
 * does it pass a TokenRegistrar to e0_2.u with the delegate's applicationScope. create builds a
 * new instance with the same variant and stores its argument in value, which invokeSuspend then
 * reads.
 */
package app.attribution;

import app.config3.b_2;
import app.config3.f_2;

import com.appsflyer.AppsFlyerLib;
import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import app.config4.AttributionKeys;

import app.coroutine.state.e0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import push.TokenRegistrar;

import r70.p_2;

import app.auth5.ActiveSession;
import app.auth5.LogicResult;

public final class AppsFlyerInitAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final int variant;
    public final CabinetApplicationDelegate delegate;
    /**
     * Holds the argument given to create: a b_2 for variant 0, a LogicResult otherwise.
     * invokeSuspend casts it to match the variant.
     */
    public Object value;

    public AppsFlyerInitAction(CabinetApplicationDelegate cabinetApplicationDelegate, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.delegate = cabinetApplicationDelegate;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0:
                AppsFlyerInitAction appsFlyerInitAction = new AppsFlyerInitAction(this.delegate, continuation, 0);
                appsFlyerInitAction.value = obj;
                return appsFlyerInitAction;
            default:
                AppsFlyerInitAction appsFlyerInitAction2 = new AppsFlyerInitAction(this.delegate, continuation, 1);
                appsFlyerInitAction2.value = obj;
                return appsFlyerInitAction2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((AppsFlyerInitAction) create((b_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                // Any variant other than 0 casts its argument to LogicResult, so any other type
                // fails with ClassCastException here.
                return ((AppsFlyerInitAction) create((LogicResult) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        CabinetApplicationDelegate cabinetApplicationDelegate = this.delegate;
        switch (i) {
            case 0:
                b_2 analyticsTracker = (b_2) this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                f_2 attributionKeys = AttributionKeys.appsFlyerId;
                String appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(cabinetApplicationDelegate);
                // getAppsFlyerUID can return null. In that case an empty string is passed instead,
                // so c always receives a non-null String on this path.
                analyticsTracker.c(attributionKeys, appsFlyerUID == null ? "" : appsFlyerUID);
                return Unit.INSTANCE;
            default:
                LogicResult logicResult = (LogicResult) this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                // Every other result, including null since instanceof is false for it, skips token
                // registration and returns Unit.
                if (logicResult instanceof ActiveSession) {
                    e0_2.u(cabinetApplicationDelegate.applicationScope, null, null, new TokenRegistrar(cabinetApplicationDelegate, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
