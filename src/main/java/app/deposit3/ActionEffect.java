/*
 * Suspend handler shared by several wallet intents, where step picks the effect: a full data
 * refresh, going back, emitting a screen effect, logging an analytics event before an effect, or
 * acting on specific loaders. invoke ignores its first three arguments, builds a fresh instance
 * with the same step and the fourth argument as continuation, and runs invokeSuspend at once. No
 * branch suspends, so each call finishes and returns Unit in the caller's frame.
 */
package app.deposit3;

import analytics.events.VisitDeposit;
import analytics.events.VisitWithdrawal;

import app.loader.ListLoader;
import app.ui2.ActionSender;

import androidx.glance.appwidget.protobuf.g1_2;

import cache.model.CacheMode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class ActionEffect extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Branch selector; WalletFeature.createStore creates one instance for each step from 0 through
     * 8, each bound to a different intent.
     */
    public final int step;
    public final WalletFeature owner;

    public ActionEffect(WalletFeature walletFeature, Continuation continuation, int i) {
        super(4, continuation);
        this.step = i;
        this.owner = walletFeature;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A fresh instance per call gives each run its own continuation instead of the null one
        // stored at registration; any step above 7 is rebuilt as 8.
        switch (this.step) {
            case 0:
                return new ActionEffect(this.owner, (Continuation) obj4, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new ActionEffect(this.owner, (Continuation) obj4, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new ActionEffect(this.owner, (Continuation) obj4, 2).invokeSuspend(Unit.INSTANCE);
            case 3:
                return new ActionEffect(this.owner, (Continuation) obj4, 3).invokeSuspend(Unit.INSTANCE);
            case 4:
                return new ActionEffect(this.owner, (Continuation) obj4, 4).invokeSuspend(Unit.INSTANCE);
            case 5:
                return new ActionEffect(this.owner, (Continuation) obj4, 5).invokeSuspend(Unit.INSTANCE);
            case 6:
                return new ActionEffect(this.owner, (Continuation) obj4, 6).invokeSuspend(Unit.INSTANCE);
            case 7:
                return new ActionEffect(this.owner, (Continuation) obj4, 7).invokeSuspend(Unit.INSTANCE);
            default:
                return new ActionEffect(this.owner, (Continuation) obj4, 8).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.step) {
            case 0:
                // throwOnFailure rethrows when obj is a failed Result; the Unit passed from invoke
                // goes straight through.
                ResultKt.throwOnFailure(obj);
                // Step 0 backs the refresh intent and runs refreshData across all sources with
                // SkipCache.
                WalletFeature.refreshData(this.owner, CacheMode.SkipCache);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                this.owner.navigateBack();
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                this.owner.emitEffect(BaseOption.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                // The analytics event is sent before the effect, so it is logged even if emitting
                // the effect throws.
                this.owner.eventSink.handleEvent(VisitDeposit.INSTANCE);
                this.owner.emitEffect(AmountLabelLambda.INSTANCE);
                return Unit.INSTANCE;
            case 4: {
                ResultKt.throwOnFailure(obj);
                ListLoader formState = this.owner.withdrawalConfig.formState;
                CacheMode cacheMode = CacheMode.SkipCache;
                // Steps 4 and 7 both act on the withdrawal form loader first, then on checkout
                // here or on balance in step 7.
                g1_2.c(formState, cacheMode, null, 6);
                g1_2.c(this.owner.walletConfig.checkoutState, cacheMode, null, 6);
                return Unit.INSTANCE;
            }
            case 5:
                ResultKt.throwOnFailure(obj);
                // VisitWithdrawal carries the owner's accountType.
                this.owner.eventSink.handleEvent(new VisitWithdrawal(this.owner.accountType));
                this.owner.emitEffect(ApplicationModule.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                this.owner.emitEffect(AccountRowLambda.INSTANCE);
                return Unit.INSTANCE;
            case 7: {
                ResultKt.throwOnFailure(obj);
                ListLoader formState = this.owner.withdrawalConfig.formState;
                CacheMode cacheMode = CacheMode.SkipCache;
                g1_2.c(formState, cacheMode, null, 6);
                g1_2.c(this.owner.depositConfig.balanceState, cacheMode, null, 6);
                return Unit.INSTANCE;
            }
            default:
                ResultKt.throwOnFailure(obj);
                // Default covers step 8 and any larger value; the retry-amounts intent uses it.
                ActionSender.send(this.owner.walletState.pendingAction, null, 3);
                return Unit.INSTANCE;
        }
    }
}
