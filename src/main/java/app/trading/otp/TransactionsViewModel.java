/*
 * View model built around verifyWallet, a state flow seeded with an OtpState of three nulls.
 * walletFlow and transactionsFlow both derive from it through flatTransform, each with a different
 * SwitchingSuspendLambda case. requestNextTransactionsPage and dismiss are built by h0_2.O, and
 * accountState by h0_2.N, each from a coroutine that holds this model.
 */
package app.trading.otp;

import b8.h0_2;

import app.auth.remote.DispatchingSuspendLambda;
import app.auth.remote.MultiStateSuspendLambda;

import app.auth.otp.OtpRegistrationRepository;

import app.zalmevik.ui.SwitchingSuspendLambda;

import app.flowutil.FlowUtilsKt;

import app.coroutine.state.b0_2;

import jb0.i_2;
import jb0.u_2;
import jb0.z1_2;

import ld0.j_2;

public final class TransactionsViewModel extends h0_2 {
    public final OtpRegistrationRepository args;

    public final z1_2 verifyWallet;


    public final i_2 walletFlow;
    public final i_2 transactionsFlow;
    public final j_2 requestNextTransactionsPage;
    public final j_2 dismiss;
    public final ld0.i_2 accountState;
    public final IntentHandler repository;

    public TransactionsViewModel(final IntentHandler intentHandler, final OtpRegistrationRepository otpRegistrationRepository, final b0_2 coroutineScope) {
        super(coroutineScope);

        this.repository = intentHandler;
        this.args = otpRegistrationRepository;
        this.verifyWallet = u_2.c(new OtpState(null, null, null));

        // verifyWallet must already be assigned here; moving these lines above its assignment
        // would pass null to flatTransform.
        this.walletFlow = FlowUtilsKt.flatTransform(this.verifyWallet, new SwitchingSuspendLambda(2, null, 17));
        this.transactionsFlow = FlowUtilsKt.flatTransform(this.verifyWallet, new SwitchingSuspendLambda(2, null, 16));

        this.requestNextTransactionsPage = h0_2.O(this, new FavoriteToggleCoroutine(this, null,0));

        this.dismiss = h0_2.O(this, new MultiStateSuspendLambda(this,null, 1));

        this.accountState = h0_2.N(this, new DispatchingSuspendLambda(this, null, 8));
    }
}
