/*
 * Sets up autofill for a HostView in its constructor. It looks up the system AutofillManager from
 * the view's context, marks the view important for autofill, and resolves the view's AutofillId
 * through PriceFormatter.autofillIdOf. Construction fails when either the manager or the id cannot
 * be found.
 */
package app.autofill;

import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;

import app.bridge.PlatformBridge;
import app.coroutine2.MapUtils;
import app.platform.HostView;
import app.ui2.PriceFormatter;

public final class AutofillHelper implements AutofillHandler {
    public final AutofillManager autofillManager;
    public final FieldValueMap fieldMap;
    public final AutofillId autofillId;
    public final HostView view;

    public AutofillHelper(HostView androidComposeView, FieldValueMap fieldValueMap) {
        this.view = androidComposeView;
        this.fieldMap = fieldValueMap;
        // getSystemService(Class) returns null when no such service is available, which is turned
        // into the exception below.
        AutofillManager autofillManager = androidComposeView.getContext().getSystemService(AutofillManager.class);
        if (autofillManager == null) {
            throw new IllegalStateException("Autofill service could not be located.");
        }
        this.autofillManager = autofillManager;
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        androidComposeView.setImportantForAutofill(1);
        PlatformBridge idHolder = PriceFormatter.autofillIdOf(androidComposeView);
        // A null holder and a null value inside it both lead to the exception below.
        AutofillId autofillId = idHolder != null ? (AutofillId) idHolder.value : null;
        if (autofillId == null) {
            throw MapUtils.stateException("Required value was null.");
        }
        this.autofillId = autofillId;
    }
}
