/*
 * No-argument callback that closes the stored presenter and then reports SupportMenuItem.INSTANCE
 * to the stored listener.
 */
package app.trading.ui;

import app.flow.transform.AccountModePresenter;
import app.menu.MenuActionListener;
import app.menu.SupportMenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallback implements Function0 {
    public final int kind;
    public final AccountModePresenter presenter;
    public final MenuActionListener listener;

    public DismissCallback(AccountModePresenter accountModePresenter, MenuActionListener menuActionListener, int i) {
        this.kind = i;
        this.presenter = accountModePresenter;
        this.listener = menuActionListener;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same two steps, so kind does not change behaviour. close runs
        // before onItemClick, so the listener is told about the item after the presenter is
        // closed.
        switch (this.kind) {
            case 0:
                this.presenter.close();
                this.listener.onItemClick(SupportMenuItem.INSTANCE);
                return Unit.a;
            default:
                this.presenter.close();
                this.listener.onItemClick(SupportMenuItem.INSTANCE);
                return Unit.a;
        }
    }
}
