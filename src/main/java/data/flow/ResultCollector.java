/*
 * Serves as a one-argument callback that stores the visited value in the target Presenter's value
 * field, with switchCase choosing the expected type and the return value. Cases 0 and 1 keep a
 * value only when a condition holds. Cases 2, 3, 5 and the default overwrite the field
 * unconditionally. Case 4 accumulates nodes into a list.
 */
package data.flow;

import runtime.ArityLambda;
import runtime.Presenter;

import focus.Focusable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonElement;

import app.layout.core.Placeable;

import layout.LayoutMeasurable;
import layout.LayoutNode;

import traversal.EventEmitter;
import traversal.TraversalAction;

import modifier.ModifierNode;

import collections.CollectionIndexKt;

import focusstate.FocusState;

// Stores the visited value in the target holder; the case selects what is kept.
public final class ResultCollector extends ArityLambda implements Function1 {
    /**
     * Fixed at construction; any number outside 0 to 5 falls into the JsonElement branch.
     */
    public final int switchCase;
    public final Presenter target;

    public ResultCollector(Presenter target, int switchCase) {
        super(1);
        this.switchCase = switchCase;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        switch (this.switchCase) {
            case 0:
                Presenter presenter = (Presenter) this.target;
                EventEmitter emitter = (EventEmitter) obj;
                // An emitter is stored only if its node is active, and the callback then returns
                // false; an inactive emitter leaves the value untouched and yields true.
                if (((ModifierNode) emitter).node.active) {
                    presenter.value = emitter;
                    z = false;
                } else {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 1:
                Presenter presenter2 = (Presenter) this.target;
                Focusable focusable = (Focusable) obj;
                // Only the first in-progress focusable is kept, because later calls see a non-null
                // value; true is returned either way.
                if (presenter2.value == null && focusable.inProgress) {
                    presenter2.value = focusable;
                }
                return Boolean.TRUE;
            case 2:
                ((Presenter) this.target).value = (Placeable) obj;
                return Unit.INSTANCE;
            case 3:
                ((Presenter) this.target).value = (Placeable) obj;
                return Unit.INSTANCE;
            case 4:
                Presenter presenter3 = (Presenter) this.target;
                LayoutNode layoutNode = ((LayoutMeasurable) ((EventEmitter) obj)).layoutNode;
                // Each call appends the node's layout node, so after visiting nodes A then B the
                // value holds the list [A, B].
                List list = (List) presenter3.value;
                if (list != null) {
                    list.add(layoutNode);
                } else {
                    // listOf is copied into an ArrayList so later calls can add to the stored
                    // list.
                    list = new ArrayList(CollectionIndexKt.listOf(new LayoutNode[]{layoutNode}));
                }
                presenter3.value = list;
                // Case 4 returns a TraversalAction instead of a Boolean or Unit, so its caller
                // must expect that type.
                return TraversalAction.SkipSubtreeAndContinueTraversal;
            case 5:
                ((Presenter) this.target).value = (FocusState) obj;
                return Boolean.TRUE;
            default:
                ((Presenter) this.target).value = (JsonElement) obj;
                return Unit.INSTANCE;
        }
    }
}
