/*
 * A modifier node that keeps itself in its TaskRunner's tasks while attached. onAttach registers
 * it and onDetach removes it, and both do nothing when no handler is set.
 */
package app.tasks3;

import modifier.ModifierNode;

public final class RelocationObserverNode extends ModifierNode {
    /**
     * Detach does not reset this field, so a later attach registers with the same runner again.
     */
    public TaskRunner observedHandler;

    @Override
    public final void onAttach() {
        final TaskRunner observedHandler = this.observedHandler;
        // Re-register so the handler holds this node exactly once.
        if (observedHandler != null) {
            observedHandler.tasks.remove(this);
        }
        if (observedHandler != null) {
            observedHandler.tasks.add(this);
        }
        this.observedHandler = observedHandler;
    }

    @Override
    public final void onDetach() {
        final TaskRunner observedHandler = this.observedHandler;
        if (observedHandler != null) {
            observedHandler.tasks.remove(this);
        }
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }
}
