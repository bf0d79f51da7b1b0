/*
 * Listener whose click handler ignores the item and does nothing.
 */
package app.menu;

public final class NoOpMenuActionListener implements MenuActionListener {
    @Override
    public final void onItemClick(MenuItem2 item) {
    }
}
