/*
 * Packs three one-argument actions into one Function1, chosen by kind. The two-argument
 * constructor always sets kind 1, which inserts the stored collection into the list argument at
 * offset; the three-argument constructor can pick any kind. Kind 0 takes a nested snapshot and
 * restores it, then announces offset and offset plus one; any other kind asks the focus target to
 * focus at offset and stores the outcome in a JobRef.
 */
package app.lazy.layout;

import app.focus.AccountKind;
import app.lambda.ArityLambda;
import app.lambda.JobRef;
import app.lazy.core.AccessibilityCompat;
import app.state.snapshot.AccountRowLambda;
import app.state.snapshot.FlowStepResult;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListInsertAction extends ArityLambda implements Function1 {
    public final int kind;
    public final int offset;
    public final Object target;

    public ListInsertAction(int offset, Collection collection) {
        super(1);
        this.kind = 1;
        this.offset = offset;
        this.target = collection;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 0 -> {
                AccessibilityCompat visibleProperty = (AccessibilityCompat) value;

                int countdownText = this.offset;
                AccountRowLambda previousSnapshot = FlowStepResult.currentSnapshot();
                Function1 readObserver = previousSnapshot != null ? (Function1) previousSnapshot.readObserver() : null;
                FlowStepResult.restoreSnapshot(previousSnapshot, FlowStepResult.takeNestedSnapshot(previousSnapshot), readObserver);

                // Runs exactly twice, so offset 4 announces 4 and then 5.
                for (int i = 0; i < 2; ++i) {
                    visibleProperty.announce(countdownText + i);
                }

                return Unit.INSTANCE;
            }

            case 1 -> {
                // Returns the boolean from List.addAll, true when the list changed; an offset
                // outside 0 to size throws IndexOutOfBoundsException.
                return ((List) value).addAll(this.offset, (Collection) this.target);
            }

            default -> {
                AccountKind focusTarget = (AccountKind) value;
                JobRef result = (JobRef) this.target;
                boolean focused = focusTarget.requestFocus(this.offset);
                // The outcome is both written into the JobRef and returned.
                result.value = focused;
                return focused;
            }
        }
    }

    public ListInsertAction(Object target, int offset, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.offset = offset;
    }
}
