package app.calendar2;

import cache.model.Symbol;
import kotlin.Unit;

/**
 * A four-argument lambda: two view states, the selected Symbol and the continuation. Only the
 * symbol is used.
 */
public final class TabIntentLambda extends x70.i_2 implements e80.m_2 {
    public String tabId;
    /* Selects the intent sent: 0 sends SymbolIntent, anything else sends SignalsSymbol. */
    public final int variant;
    public final CalendarModel intentChannel;

    public TabIntentLambda(CalendarModel calendarModel, v70.a_2 continuation, int variant) {
        super(4, continuation);
        this.variant = variant;
        this.intentChannel = calendarModel;
    }

    @Override
    public final Object invoke(Object viewState, Object viewState2, Object symbol, Object continuation) {
        int variant = this.variant;
        // The third argument must be a Symbol, or the cast throws. Its value becomes the tabId
        // sent with the intent.
        Symbol selected = (Symbol) symbol;
        switch (variant) {
            case 0: {
                String value = selected.value;
                v70.a_2 completion = (v70.a_2) continuation;
                TabIntentLambda tabIntentLambda = new TabIntentLambda(this.intentChannel, completion, 0);
                tabIntentLambda.tabId = value;
                return tabIntentLambda.invokeSuspend(Unit.a);
            }
            default: {
                String value = selected.value;
                v70.a_2 completion = (v70.a_2) continuation;
                TabIntentLambda tabIntentLambda = new TabIntentLambda(this.intentChannel, completion, 1);
                tabIntentLambda.tabId = value;
                return tabIntentLambda.invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The branch is picked by variant alone, so instances created from invoke keep the intent
        // type of their parent.
        int variant = this.variant;
        CalendarModel intentChannel = this.intentChannel;
        switch (variant) {
            case 0: {
                String tabId = this.tabId;
                w70.a_2 coroutineSingletons = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                intentChannel.e(new SymbolIntent(tabId));
                return Unit.a;
            }
            default: {
                String tabId = this.tabId;
                w70.a_2 coroutineSingletons = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                intentChannel.e(new SignalsSymbol(tabId));
                return Unit.a;
            }
        }
    }
}
