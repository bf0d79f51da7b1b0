/*
 * Runs one of three side effects on the owner view model, chosen by kind, as a four-argument
 * suspend lambda whose state and Unit arguments are ignored. invoke builds a fresh instance with
 * the same owner and kind and calls invokeSuspend straight away. Kind 0 hands CardStatus.INSTANCE
 * to handle, kind 1 calls refresh, and any other kind sends a bottom sheet built from
 * CreateAccountContent.sheetContent. Every branch returns Unit.
 */
package app.account2;

import app.feedback2.BottomSheetContent;

import kotlin.Unit;

public final class TradingFlowSuspend extends x70.i_2 implements e80.m_2 {
    public final int kind;
    public final CreateAccountViewModel owner;

    public TradingFlowSuspend(CreateAccountViewModel owner, v70.a_2 completion, int kind) {
        super(4, completion);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        int kind = this.kind;
        TradingViewState state = (TradingViewState) first;
        TradingViewState otherState = (TradingViewState) second;
        Unit unit = (Unit) third;
        v70.a_2 continuation = (v70.a_2) fourth;
        // Neither state is stored on the new instance, because no branch of invokeSuspend reads
        // one. Kinds outside 0 and 1 are rebuilt as kind 2.
        switch (kind) {
            case 0: {
                TradingFlowSuspend suspendLambda = new TradingFlowSuspend(this.owner, continuation, 0);
                return suspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                TradingFlowSuspend suspendLambda = new TradingFlowSuspend(this.owner, continuation, 1);
                return suspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                TradingFlowSuspend suspendLambda = new TradingFlowSuspend(this.owner, continuation, 2);
                return suspendLambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        CreateAccountViewModel viewModel = this.owner;
        Unit unit;
        switch (kind) {
            case 0: {
                w70.a_2 coroutine = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                viewModel.handle(CardStatus.INSTANCE);
                unit = Unit.INSTANCE;
                break;
            }
            case 1: {
                w70.a_2 coroutine = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                viewModel.refresh();
                unit = Unit.INSTANCE;
                break;
            }
            default: {
                w70.a_2 coroutine = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                // The sheet is built with true as its first argument and the shared sheet content,
                // then sent as a one-off effect.
                BottomSheetContent sheet = new BottomSheetContent(true, CreateAccountContent.sheetContent);
                viewModel.sendEffect(sheet);
                unit = Unit.INSTANCE;
            }
        }
        return unit;
    }
}
