/*
 * Callback interface that receives the MenuItem2 that was clicked.
 */
package app.menu;

public interface MenuActionListener {
    void onItemClick(MenuItem2 menuItem);
}
