/*
 * A suspend lambda over a ViewState and a List that returns a new ViewState derived from them,
 * with kind picking one of two derivations. invoke makes a fresh instance with the same kind,
 * stores the two inputs in state and values, and runs invokeSuspend at once, so one shared
 * instance can serve many calls. Kind 0 puts the Account2 that d0_2.G gives for the list into the
 * state, and any other kind rebuilds the chart slot from the card settings in the list.
 */
package app.trading3;

import app.accounttypes.CardPart;
import app.accounttypes.CardSize;
import app.accounttypes.CardType;
import app.accounttypes.LabeledValue;
import app.account5.Account2;
import app.chartui.ChartFullState;
import app.chartui.ChartPlaceholder;
import app.ui2.CopyingHelper;
import kotlin.jvm.functions.Function3;
import java.util.List;
import kotlin.Unit;
import r70.p_2;
import s70.d0_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InstrumentsStateContinuation extends SuspendLambda implements l {
    /**
     * 0 selects the account update; every other value takes the chart branch in both invoke and
     * invokeSuspend.
     */
    public final int kind;
    public ViewState state;
    public List values;

    public InstrumentsStateContinuation(int arity, Continuation continuation, int i) {
        super(arity, continuation);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        ViewState viewState = (ViewState) obj;
        List list = (List) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                InstrumentsStateContinuation instrumentsStateContinuation = new InstrumentsStateContinuation(3, continuation, 0);
                instrumentsStateContinuation.state = viewState;
                instrumentsStateContinuation.values = list;
                return instrumentsStateContinuation.invokeSuspend(Unit.a);
            default:
                InstrumentsStateContinuation instrumentsStateContinuation2 = new InstrumentsStateContinuation(3, continuation, 1);
                instrumentsStateContinuation2.state = viewState;
                instrumentsStateContinuation2.values = list;
                return instrumentsStateContinuation2.invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.kind;
        ViewState viewState = this.state;
        switch (i) {
            case 0:
                List list = this.values;
                p_2.a(object);
                // The Account2 goes in as the fourth argument of copy$default. The trailing
                // constant is the mask that tells copy$default which arguments to apply, so it has
                // to change along with them.
                return ViewState.copy$default(viewState, null, null, null, (Account2) d0_2.G(list), false, false, null, null, null, null, false, null, false, null, null, null, 1048447);
            default:
                List list2 = this.values;
                p_2.a(object);
                // If the trading-cards mode found in the list is Minified, the chart becomes
                // ChartPlaceholder. If it is Full, the chart becomes a ChartFullState built from
                // the chart, indicator and control parts. Any other result puts null in that slot.
                // Both checks compare by identity (==), so the mode has to be the same enum
                // constant.
                LabeledValue labeledValue = CopyingHelper.findMode(list2, CardType.TradingCardsMode);
                return ViewState.copy$default(viewState, labeledValue == CardSize.Minified ? ChartPlaceholder.INSTANCE : labeledValue == CardSize.Full ? new ChartFullState(CopyingHelper.findPart(list2, CardPart.TradingChart), CopyingHelper.findPart(list2, CardPart.TradingIndicators), CopyingHelper.findPart(list2, CardPart.TradingControls)) : null, null, null, null, false, false, null, null, null, null, false, null, false, null, null, null, 1048559);
        }
    }
}
