/*
 * A no-argument click action that forwards one fixed menu item singleton to the listener's
 * onItemClick, chosen by kind: 0 gives SupportMenuItem, 1 gives MoreMenuItem and 2 gives
 * RegistrationMenuItem.
 */
package app.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.menu.MenuActionListener;
import app.menu.MoreMenuItem;
import app.menu.RegistrationMenuItem;
import app.menu.SupportMenuItem;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final MenuActionListener navigator;

    public NavigationAction(MenuActionListener menuActionListener, int i) {
        this.kind = i;
        this.navigator = menuActionListener;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.navigator.onItemClick(SupportMenuItem.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.navigator.onItemClick(MoreMenuItem.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.navigator.onItemClick(RegistrationMenuItem.INSTANCE);
                return Unit.INSTANCE;
            // Any kind outside 0 to 2, negative ones included, also sends MoreMenuItem, so an
            // unexpected kind still reports a click.
            default:
                this.navigator.onItemClick(MoreMenuItem.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
