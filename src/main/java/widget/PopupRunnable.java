/*
 * Deferred action on a PopupController, chosen by kind. Kind 0 hides the list selection and
 * requests a new layout. Any other kind shows the popup again only when its list is attached,
 * holds more items than it has child views, and has no more child views than the controller's
 * threshold.
 */
package widget;

import android.view.View;

public final class PopupRunnable implements Runnable {

    public final int kind;
    public final PopupController owner;

    public PopupRunnable(PopupController controller, int kind) {
        this.kind = kind;
        this.owner = controller;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DropDownListView view = this.owner.list;
                if (view != null) {
                    view.setListSelectionHidden(true);
                    view.requestLayout();
                    break;
                }
                break;
            default:
                PopupController controller = this.owner;
                View list = controller.list;
                // Example: 20 items, 6 child views and threshold 8 passes the check. 6 items with
                // 6 child views fails, because every item already has a view.
                if (list != null && list.isAttachedToWindow() && controller.list.getCount() > controller.list.getChildCount() && controller.list.getChildCount() <= controller.threshold) {
                    controller.popup.setInputMethodMode(2);
                    controller.show();
                    break;
                }
                break;
        }
    }
}
