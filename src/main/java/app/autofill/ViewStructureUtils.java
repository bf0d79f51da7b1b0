/*
 * Static wrappers that each forward their arguments to one Android autofill call on ViewStructure
 * or AutofillValue.
 */
package app.autofill;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

public final class ViewStructureUtils {
    public static AutofillValue createTextValue(String str) {
        return AutofillValue.forText(str);
    }

    /**
     * Flags the node's data as sensitive.
     */
    public static void markSensitive(ViewStructure viewStructure) {
        viewStructure.setDataIsSensitive(true);
    }

    public static void setAutofillHints(ViewStructure viewStructure, String[] strArr) {
        viewStructure.setAutofillHints(strArr);
    }

    /**
     * Gives the node the id of virtual child i under the parent AutofillId.
     */
    public static void setAutofillId(ViewStructure viewStructure, AutofillId autofillId, int i) {
        viewStructure.setAutofillId(autofillId, i);
    }

    /**
     * i is expected to be one of the View.AUTOFILL_TYPE_* values.
     */
    public static void setAutofillType(ViewStructure viewStructure, int i) {
        viewStructure.setAutofillType(i);
    }

    public static void setAutofillValue(ViewStructure viewStructure, AutofillValue autofillValue) {
        viewStructure.setAutofillValue(autofillValue);
    }

    public static void setTextInputType(ViewStructure viewStructure) {
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
        viewStructure.setInputType(129);
    }
}
