/*
 * Handles two account intents, picked by $r8$classId: selector 0 tries to make an account primary,
 * and any other selector passes the account to config.setPrimaryAction. invoke copies the account
 * argument into the request field of a new instance and then runs invokeSuspend, so request is set
 * before the body reads it. With selector 0, an account whose actions include SetPrimary is sent
 * by id to config.primaryAccountApi. Otherwise a snackbar explains why that account cannot be made
 * primary.
 */
package accountfilter;

import androidx.glance.appwidget.protobuf.g1_2;

import app.account5.Account2;
import app.account5.AccountAction;
import app.account5.OrderPayload;
import app.account5.OrderStatus;

import app.feedback2.SnackbarContent;

import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import kotlin.Unit;

import resource2.Res;

public final class SetPrimaryAccountHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    public final int $r8$classId;
    public final TradeStateFactory $this$intentEffect;
    /**
     * Account for this run. Only invoke sets it, on the fresh instance, before invokeSuspend reads
     * it.
     */
    public Account2 request;

    public SetPrimaryAccountHandler(TradeStateFactory $this$intentEffect, kotlin.coroutines.Continuation continuation, int i) {
        super(4, continuation);
        this.$r8$classId = i;
        this.$this$intentEffect = $this$intentEffect;
    }

    @Override
    public final Object invoke(Object accountsViewState, Object accountsViewState2, Object account, Object continuation) {
        // Both branches differ only in the selector given to the new instance. The account
        // argument must be an Account2, or the cast throws.
        if (this.$r8$classId == 0) {
            SetPrimaryAccountHandler setPrimaryAccountHandler = new SetPrimaryAccountHandler(this.$this$intentEffect, (kotlin.coroutines.Continuation) continuation, 0);
            setPrimaryAccountHandler.request = (Account2) account;
            return setPrimaryAccountHandler.invokeSuspend(Unit.INSTANCE);
        }
        SetPrimaryAccountHandler setPrimaryAccountHandler2 = new SetPrimaryAccountHandler(this.$this$intentEffect, (kotlin.coroutines.Continuation) continuation, 1);
        setPrimaryAccountHandler2.request = (Account2) account;
        return setPrimaryAccountHandler2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Res title;
        switch (this.$r8$classId) {
            default:
                Account2 account = this.request;
                Object unused = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                g1_2.c(this.$this$intentEffect.config.setPrimaryAction, account, null, 6);
                return Unit.INSTANCE;
            case 0:
                Account2 account2 = this.request;
                Object unused2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Only accounts whose actions list contains SetPrimary are sent on, by id. No
                // message is shown on this path.
                if (account2.actions.contains(AccountAction.SetPrimary)) {
                    g1_2.c(this.$this$intentEffect.config.primaryAccountApi, account2.id, null, 6);
                } else {
                    // The first match picks the text, so the platform check wins. A Social account
                    // on CTrader gets the CTrader message, and an account that is neither gets the
                    // generic message.
                    if (account2.platform == OrderStatus.CTrader) {
                        title = StatusFilters.singleFilter(R.string.accounts_setPrimary_ctrader_error_message);
                    } else if (account2.kind == OrderPayload.Social) {
                        title = StatusFilters.singleFilter(R.string.accounts_setPrimary_social_error_message);
                    } else {
                        title = StatusFilters.singleFilter(R.string.accounts_setPrimary_error_message);
                    }
                    // The snackbar carries only the chosen title. Its other two object arguments
                    // are null.
                    this.$this$intentEffect.showSnackbar(new SnackbarContent(title, null, null, 62));
                }
                return Unit.INSTANCE;
        }
    }
}
