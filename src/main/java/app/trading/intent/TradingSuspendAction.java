/*
 * Four-argument suspend step on AccountDetailsViewModel that ignores its inputs and performs one
 * of five side effects chosen by classId. invoke creates a fresh instance for the same classId and
 * runs invokeSuspend at once; no branch suspends, and each returns Unit.a. Branch 0 and any
 * classId other than 0 to 3 rewrite the shared banner state, 1 calls j, 2 starts activation from
 * the AccountDetails screen, and 3 launches the dependencies' target.
 */
package app.trading.intent;

import app.account4.BannerState;
import app.launcher.Launcher;
import app.trader2.TraderScreen;

import jb0.z1_2;

import kotlin.Unit;

public final class TradingSuspendAction extends x70.i_2 implements e80.m_2 {
    public final int classId;
    public final AccountDetailsViewModel viewModel;

    public TradingSuspendAction(AccountDetailsViewModel accountDetailsViewModel, v70.a_2 continuation, int i) {
        super(4, continuation);
        this.classId = i;
        this.viewModel = accountDetailsViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        int i = this.classId;
        // The three inputs are cast but never used; a wrong type still throws ClassCastException,
        // while null passes.
        ViewState viewState = (ViewState) p0;
        ViewState viewState2 = (ViewState) p1;
        Unit unit = (Unit) p2;
        v70.a_2 continuation = (v70.a_2) p3;
        switch (i) {
            case 0:
                return new TradingSuspendAction(this.viewModel, continuation, 0).invokeSuspend(Unit.a);
            case 1:
                return new TradingSuspendAction(this.viewModel, continuation, 1).invokeSuspend(Unit.a);
            case 2:
                return new TradingSuspendAction(this.viewModel, continuation, 2).invokeSuspend(Unit.a);
            case 3:
                return new TradingSuspendAction(this.viewModel, continuation, 3).invokeSuspend(Unit.a);
            // Every classId outside 0 to 3, including negatives, is normalised to 4, which
            // invokeSuspend handles in its default branch.
            default:
                return new TradingSuspendAction(this.viewModel, continuation, 4).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int i = this.classId;
        AccountDetailsViewModel accountDetailsViewModel = this.viewModel;
        switch (i) {
            case 0:
                w70.a_2 coroutineSingletons = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a($result);
                z1_2 mutableStateFlow = accountDetailsViewModel.dependencies.bannerState;
                // Reads the current BannerState and calls n with it and its copy, looping until n
                // returns true; each retry re-reads, so the copy is always built from the value
                // just read.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    BannerState bannerState = (BannerState) value;
                    if (mutableStateFlow.n(bannerState, BannerState.copy$default(bannerState, null, null, 11))) {
                        return Unit.a;
                    }
                }
            case 1:
                w70.a_2 coroutineSingletons2 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a($result);
                accountDetailsViewModel.j();
                return Unit.a;
            case 2:
                w70.a_2 coroutineSingletons3 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a($result);
                accountDetailsViewModel.e(new ActivateTradingIntent(TraderScreen.AccountDetails));
                return Unit.a;
            case 3:
                w70.a_2 coroutineSingletons4 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a($result);
                Launcher.launch(accountDetailsViewModel.dependencies.launchTarget, null, 3);
                return Unit.a;
            default:
                w70.a_2 coroutineSingletons5 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a($result);
                z1_2 mutableStateFlow2 = accountDetailsViewModel.dependencies.bannerState;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    BannerState bannerState2 = (BannerState) value2;
                    // Uses the same retry loop as branch 0 but passes 13 as the copy$default mask
                    // instead of 11.
                    if (mutableStateFlow2.n(bannerState2, BannerState.copy$default(bannerState2, null, null, 13))) {
                        return Unit.a;
                    }
                }
        }
    }
}
