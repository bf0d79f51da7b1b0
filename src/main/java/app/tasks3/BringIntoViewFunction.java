/*
 * A zero-argument function reference that serves two call sites; kind is fixed by the constructor
 * used. Kind 1 confirms a date choice: it passes the current value of one MutableState to a
 * callback and then flips a Boolean MutableState. Kind 0 computes a child's bounds by delegating
 * to BringIntoViewResponderNode.localRectOf with the stored node, coordinates and bounds provider.
 * The three Object fields hold different types per kind and are cast back in invoke.
 */
package app.tasks3;

import app.task.MutableState;
import app.task.MutableState2;

import app.util.DispatchLambda;

import reflection.DateFieldKt;
import reflection.FunctionReference;

import j$.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import node.NodeCoordinatorHolder;

public final class BringIntoViewFunction extends FunctionReference implements Function0 {
    public final int kind;
    public final Object subject;
    public final Object state;
    public final Object extra;

    /**
     * Kind 1 stores the callback, the date state and the toggle state, in that order.
     */
    public BringIntoViewFunction(final Function1 function1, final MutableState mutableState, final MutableState mutableState2) {
        super(0, DateFieldKt.class, "confirm", "DateField$confirm(Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = 1;
        this.subject = function1;
        this.state = mutableState;
        this.extra = mutableState2;
    }

    /**
     * Kind 0 stores the responder node, the target coordinates and the bounds provider.
     */
    public BringIntoViewFunction(final BringIntoViewResponderNode bringIntoViewResponderNode, final NodeCoordinatorHolder nodeCoordinatorHolder, final DispatchLambda dispatchLambda) {
        super(0, DateFieldKt.class, "localRect", "bringIntoView$localRect(Landroidx/compose/foundation/relocation/BringIntoViewResponderNode;Landroidx/compose/ui/layout/LayoutCoordinates;Lkotlin/jvm/functions/Function0;)Landroidx/compose/ui/geometry/Rect;", 0);
        this.kind = 0;
        this.subject = bringIntoViewResponderNode;
        this.state = nodeCoordinatorHolder;
        this.extra = dispatchLambda;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Any kind other than 0 runs this date branch. The callback sees the date before the
            // toggle flips, and a null toggle value throws NullPointerException on unboxing.
            default: {
                Function1 callback = (Function1) this.subject;
                MutableState2 dateState = (MutableState) this.state;
                MutableState toggleState = (MutableState) this.extra;
                callback.invoke((LocalDate) dateState.getValue());
                toggleState.setValue(Boolean.valueOf(!((Boolean) toggleState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 0: {
                return BringIntoViewResponderNode.localRectOf((BringIntoViewResponderNode) this.subject, (NodeCoordinatorHolder) this.state, (DispatchLambda) this.extra);
            }
        }
    }
}
