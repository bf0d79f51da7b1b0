/*
 * Hands off work when invoked. It builds a t0_2 from the host, the message and the two state
 * holders, passes it with the scope to e0_2.u, and returns Unit.
 */
package ui.state2;

import androidx.lifecycle.t0_2;

import app.task.e1_2;
import app.task.z0_2;

import app.coroutine.state.b0_2;
import app.coroutine.state.e0_2;

import o3.h1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitAction implements Function0 {
    public final b0_2 scope;
    public final h1_2 host;
    public final String message;
    public final z0_2 visibleState;
    public final e1_2 dialogState;

    public SubmitAction(b0_2 scope, h1_2 host, String message, z0_2 visibleState, e1_2 dialogState) {
        this.scope = scope;
        this.host = host;
        this.message = message;
        this.visibleState = visibleState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        // Launches the suspend block in the given scope
        e0_2.u(this.scope, null, null, new t0_2(this.host, this.message, this.visibleState, this.dialogState, null, 28), 3);
        return Unit.INSTANCE;
    }
}
