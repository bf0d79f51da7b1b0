/*
 * Maps three integer commands to actions. Commands 6 and 5 call f(1) and f(2) on the navigator,
 * which must already be set and be a t2.k_2. Command 7 calls a() on the listener, cast to m1_2,
 * only when the listener is non-null. Any other command does nothing.
 */
package app.feature.screen;

import o3.m1_2;
import o3.s2_2;

public final class KeyEventHandler {
    public final s2_2 listener;
    public ItemCallbacks callbacks;
    public t2.j_2 navigator;

    public KeyEventHandler(s2_2 listener) {
        this.listener = listener;
    }

    public final void handleCommand(int command) {
        if (command == 6) {
            t2.j_2 c = this.navigator;
            ((t2.k_2) c).f(1);
        } else if (command == 5) {
            t2.j_2 c2 = this.navigator;
            ((t2.k_2) c2).f(2);
        } else if (command == 7) {
            s2_2 c3 = this.listener;
            if (c3 != null) {
                ((m1_2) c3).a();
            }
        }
    }
}
