/*
 * Routes Android drag events from one View into a tree of drop targets rooted at dragEvents. On
 * start it visits the root with an AccountKind visitor, walks the descendants only if that visit
 * asks to continue, and lets the visitor set a shared flag; it then notifies every entry in
 * dragTargets. Location, drop, enter and exit go straight to the root. On end it walks the tree
 * the same way with an AuthRepository visitor and empties dragTargets. The method returns true
 * only for a start the flag accepts or for a drop the root reports as handled.
 */
package app.dragdrop;

import android.view.DragEvent;
import android.view.View;

import androidx.compose.ui.draganddrop.AndroidDragAndDropManager$modifier$1;

import app.layout.AccountKind;

import app.state.snapshot.AuthRepository;

import collections.BaseOption;

import collections.SetIterator;

import dragevents.DragEventHolder;

import nodes.LayoutNodeUtils;

import nodes.TraversalAction;

import runtime.FlagHolder;

public final class DragListener implements View.OnDragListener, BarCompanion {
    /**
     * Root node: it receives the location, drop, enter and exit events directly, and both the
     * start and end walks begin here.
     */
    public final MetaTraderOption dragEvents;
    /**
     * Cleared at the end of every drag, so targets from one drag do not carry into the next.
     */
    public final BaseOption dragTargets;
    public final AndroidDragAndDropManager$modifier$1 dragManager;

    public DragListener() {
        MetaTraderOption mutableVector = new MetaTraderOption();
        mutableVector.position = 0L;
        this.dragEvents = mutableVector;
        this.dragTargets = new BaseOption(0);
        // Built with this listener, so it can reach both fields above.
        this.dragManager = new AndroidDragAndDropManager$modifier$1(this);
    }

    @Override
    public final boolean onDrag(View v9, DragEvent event) {
        boolean l;
        // The platform event is wrapped once, so every target in this call sees the same wrapper.
        DragEventHolder dragEvent = new DragEventHolder(25, event);
        switch (event.getAction()) {
            case 1: // ACTION_DRAG_STARTED
                // A new flag is made for each start. The visitor may set it, and its value becomes
                // the answer to ACTION_DRAG_STARTED, which Android uses to decide whether this
                // view keeps getting events for the drag.
                FlagHolder flagHolder = new FlagHolder(0);
                AccountKind accountKind = new AccountKind(dragEvent, this.dragEvents, flagHolder);
                // The root is tried first; its descendants are walked only when that visit returns
                // ContinueTraversal.
                if (accountKind.invoke(this.dragEvents) == TraversalAction.ContinueTraversal) {
                    LayoutNodeUtils.traverseDescendants(this.dragEvents, accountKind);
                }
                l = flagHolder.flag;
                // The registered targets are told about the start after the walk, within the same
                // call.
                SetIterator iterator = new SetIterator(this.dragTargets);
                while (iterator.hasNext()) {
                    ((MetaTraderOption) iterator.next()).onStarted(dragEvent);
                }
                break;
            case 2: // ACTION_DRAG_LOCATION
                this.dragEvents.onMoved(dragEvent);
                l = false;
                break;
            case 3: // ACTION_DROP
                l = this.dragEvents.onDrop(dragEvent);
                break;
            case 4: // ACTION_DRAG_ENDED
                // End goes through the same root-then-descendants walk as start, and then the
                // target set is emptied.
                AuthRepository repository = new AuthRepository(13, dragEvent);
                if (repository.invoke(this.dragEvents) == TraversalAction.ContinueTraversal) {
                    LayoutNodeUtils.traverseDescendants(this.dragEvents, repository);
                }
                this.dragTargets.clear();
                l = false;
                break;
            case 5: // ACTION_DRAG_ENTERED
                this.dragEvents.onEntered(dragEvent);
                l = false;
                break;
            case 6: // ACTION_DRAG_EXITED
                this.dragEvents.onExited(dragEvent);
                l = false;
                break;
            // Any other action code is ignored and reports false.
            default:
                l = false;
                break;
        }
        return l;
    }
}
