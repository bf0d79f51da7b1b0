/*
 * Wraps an ItemHandler and an ActionTarget as a Runnable, so handing the target to the handler can
 * run later through the Runnable interface.
 */
package app.action;

import app.process.ItemHandler;
import app.target.ActionTarget;

public final class ItemAction implements Runnable {
    public final int kind;
    public final ItemHandler handler;
    public final ActionTarget target;

    public ItemAction(ItemHandler handler, ActionTarget target, int i) {
        this.kind = i;
        this.handler = handler;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 and every other kind take the same path, so kind never changes what run does.
        switch (this.kind) {
            case 0:
                this.handler.handle(this.target);
                return;
            default:
                this.handler.handle(this.target);
                return;
        }
    }
}
