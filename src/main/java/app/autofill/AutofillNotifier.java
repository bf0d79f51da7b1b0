/*
 * Static helper that forwards a visibility change of one virtual child of a view to the
 * AutofillManager.
 */
package app.autofill;

import android.view.View;
import android.view.autofill.AutofillManager;

public abstract class AutofillNotifier {
    public static void notifyVisibilityChanged(View view, AutofillManager autofillManager, int virtualId, boolean isVisible) {
        autofillManager.notifyViewVisibilityChanged(view, virtualId, isVisible);
    }
}
