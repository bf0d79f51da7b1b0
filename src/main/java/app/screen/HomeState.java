/*
 * Resumption frame for ScreenFlows.submitConfig. Its fields keep the owner store, a name, an
 * InfoProvider, a count and an enabled flag across suspensions, and invokeSuspend re-enters
 * submitConfig with itself.
 */
package app.screen;

import app.finance.InfoProvider;
import app.state2.DelegatingStore;
import app.ui2.ScreenFlows;
import continuations.ContinuationFrame;
import kotlin.coroutines.Continuation;

public final class HomeState extends ContinuationFrame {

    public HomeState(Continuation completion) { super(completion); }

    public DelegatingStore owner;

    public String name;

    public InfoProvider config;

    public Object result;

    public int state;

    public int count;

    public boolean enabled;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resumed before re-entering the suspended call.
        this.state |= Integer.MIN_VALUE;
        // submitConfig resumes from this frame's state and saved fields.
        return ScreenFlows.submitConfig(null, null, null, null, false, this);
    }

}
