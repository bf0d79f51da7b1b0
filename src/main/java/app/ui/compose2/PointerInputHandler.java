/*
 * Runs pointer input for a piece of linked text by handing a new LinkClickHandler, together with
 * the pointer scope and the continuation, to e1.v1_2.f. The two kinds differ only in how data is
 * cast, Spanned for kind 0 and TextBlock otherwise, and in the int passed last to the handler.
 */
package app.ui.compose2;

import android.text.Spanned;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int kind;
    public final c2.z0_2 scope;
    public final Object data;
    public final o3.x0_2 layoutState;

    public PointerInputHandler(c2.z0_2 scope, Object data, o3.x0_2 layoutState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.layoutState = layoutState;
        this.data = data;
    }

    @Override
    public final Object invoke(h3.t_2 pointerScope, kotlin.coroutines.Continuation continuation) {
        Object withScope;
        switch (this.kind) {
            case 0:
                withScope = e1.v1_2.f(pointerScope, new LinkClickHandler(this.scope, (Spanned) this.data, this.layoutState, null, 0), continuation);
                // A suspended result is handed straight back so the coroutine machinery can resume
                // later. Any completed result is replaced by Unit.
                if (withScope == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return withScope;
                }
                break;
            default:
                withScope = e1.v1_2.f(pointerScope, new LinkClickHandler(this.scope, (TextBlock) this.data, this.layoutState, null, 1), continuation);
                if (withScope == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return withScope;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
