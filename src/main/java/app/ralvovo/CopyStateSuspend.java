package app.ralvovo;

import app.ralvovo.model.TradeRecord;

import kotlin.Unit;

/**
 * A three-argument suspend lambda that returns a copy of the given ViewState. The kind value
 * chooses which copy is made, and the second argument is never read.
 */
public final class CopyStateSuspend extends x70.i_2 implements e80.l {
    public ViewState state;
    public final int kind;

    /**
     * The kind is stored before the superclass constructor runs, so both invoke and invokeSuspend
     * can rely on it.
     */
    public CopyStateSuspend(int arity, v70.a_2 completion, int kind) {
        this.kind = kind;
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ViewState viewState = (ViewState) p1;
        switch (this.kind) {
            case 0: {
                Unit unit = (Unit) p2;
                v70.a_2 continuation = (v70.a_2) p3;
                // Each call gets a fresh instance, so one call's state never leaks into another.
                CopyStateSuspend copyStateSuspend = new CopyStateSuspend(3, continuation, 0);
                copyStateSuspend.state = viewState;
                return copyStateSuspend.invokeSuspend(Unit.a);
            }
            case 1: {
                Unit unit = (Unit) p2;
                v70.a_2 continuation = (v70.a_2) p3;
                CopyStateSuspend copyStateSuspend = new CopyStateSuspend(3, continuation, 1);
                copyStateSuspend.state = viewState;
                return copyStateSuspend.invokeSuspend(Unit.a);
            }
            default: {
                TradeRecord tradeRecord = (TradeRecord) p2;
                v70.a_2 continuation = (v70.a_2) p3;
                CopyStateSuspend copyStateSuspend = new CopyStateSuspend(3, continuation, 2);
                copyStateSuspend.state = viewState;
                return copyStateSuspend.invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewState viewState = this.state;
        switch (this.kind) {
            case 0:
                r70.p_2.a(result);
                // Kinds 0 and 1 pass the same arguments and differ only in the default mask.
                return ViewState.copy$default(viewState, null, null, null, null, null, null, null, null, null, null, null, 0.0F, null, null, null, null, null, null, false, false, null, null, 7864319);
            case 1:
                r70.p_2.a(result);
                return ViewState.copy$default(viewState, null, null, null, null, null, null, null, null, null, null, null, 0.0F, null, null, null, null, null, null, false, false, null, null, 4194303);
            default:
                r70.p_2.a(result);
                // Only kind 2 passes true for the first boolean, so it is the one kind that turns
                // that flag on.
                return ViewState.copy$default(viewState, null, null, null, null, null, null, null, null, null, null, null, 0.0F, null, null, null, null, null, null, true, false, null, null, 3670015);
        }
    }
}
