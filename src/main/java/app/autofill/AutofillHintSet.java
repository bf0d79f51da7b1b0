/*
 * Autofill content type holding a set of hints; the constructor keeps the passed set itself.
 */
package app.autofill;

import java.util.Set;

public final class AutofillHintSet implements AutofillContentType {
    public final Set hints;

    public AutofillHintSet(Set set) {
        this.hints = set;
    }
}
