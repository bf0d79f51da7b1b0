/*
 * Packs two unrelated one-argument callbacks into a single Function1. The final kind field, set by
 * whichever constructor is used, chooses the branch that invoke runs. Kind 0 treats its argument
 * as a DrawScope and draws a rectangle whose alpha comes from a supplier evaluated at call time.
 * Kind 1 treats its argument as an ActionSheet and binds a new tab state built from the stored
 * event. In kind 0 the long field is the first value passed to drawRect, in kind 1 it is wrapped
 * in an ActionTarget, and both branches return Unit.
 */
package app.ui.content;

import app.zalmevik.state.AgentFilterLambda;
import app.zalmevik.state.NoOpPairLambda;
import app.zalmevik.state.StatisticsTabState;
import app.dashboard.StatisticsEvent;
import app.dashboard.StatisticsTabSelected;
import app.drawing.DrawScope;
import app.sheet.ActionSheet;
import app.target.ActionTarget;
import glance.GlanceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker2 implements Function1 {
    /**
     * Set only by the constructors, 0 for the drawing variant and 1 for the sheet variant; invoke
     * sends every value other than 0 to the sheet branch.
     */
    public final int kind;

    public final long timeoutMillis;

    /**
     * Holds a Function0 when kind is 0 and a StatisticsEvent when kind is 1; invoke casts it back
     * according to kind.
     */
    public final Object callback;

    public CallbackInvoker2(long timeoutMillis, Function0 callback) {
        this.kind = 0;
        this.timeoutMillis = timeoutMillis;
        this.callback = callback;
    }

    public CallbackInvoker2(StatisticsEvent callback, long timeoutMillis) {
        this.kind = 1;
        this.callback = callback;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(Object value) {
        Function0 action;
        ActionSheet host;
        StatisticsTabSelected tabSelected;
        StatisticsTabState nextState;
        switch (this.kind) {
            case 0: {
                // The argument must be a DrawScope here; anything else fails the cast before begin
                // runs.
                DrawScope $this$Canvas = (DrawScope) value;
                action = (Function0) this.callback;
                $this$Canvas.begin();
                // The supplier runs on every invoke, so the alpha follows its current result; that
                // result must be a Number or the cast throws.
                float alpha = ((Number) action.invoke()).floatValue();
                GlanceUtils.drawRect($this$Canvas, this.timeoutMillis, 0L, 0L, alpha, 0, 118);
                return Unit.INSTANCE;
            }
            default: {
                host = (ActionSheet) value;
                StatisticsEvent event = (StatisticsEvent) this.callback;
                // The stored event is narrowed to StatisticsTabSelected, so an event of any other
                // subtype throws ClassCastException at this point.
                tabSelected = (StatisticsTabSelected) event;
                nextState = new StatisticsTabState(tabSelected.tab, new ActionTarget(this.timeoutMillis));
                // The new state carries the selected tab and the long field, and it is handed to
                // the sheet inside an AgentFilterLambda of kind 1.
                host.bind(new AgentFilterLambda(nextState, 1), new NoOpPairLambda(9));
                return Unit.INSTANCE;
            }
        }
    }
}
