/*
 * Confirms a picked date: invoke reads the LocalDate held in the mutable state, passes it to
 * onSelect, then calls onConfirm and returns Unit. The base class receives an arity of 0, the
 * owner class, the name confirm and a method signature, so the object also describes the helper
 * function it is bound to.
 */
package ui.friends;

import app.task.z0_2;

import f80.o_2;
import f80.q_2;

import j$.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PeriodConfirmAction extends o_2 implements Function0 {
    public final int variant;
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final z0_2 visibleState;

    public PeriodConfirmAction(Function1 onSelect, Function0 onConfirm, z0_2 visibleState, int i) {
        // Variant 1 references the plain confirm helper, every other variant its numbered twin
        super(0, q_2.class, "confirm", i != 1 ? "Period$lambda$0$confirm$15(Landroidx/compose/foundation/layout/ColumnScope;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;)V" : "Period$lambda$0$confirm(Landroidx/compose/foundation/layout/ColumnScope;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;)V", 0);
        this.variant = i;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same work, so variant only changes the signature string handed to
        // the base. The state must hold a LocalDate or null, or the cast throws.
        switch (this.variant) {
            case 0: {
                LocalDate selected = (LocalDate) this.visibleState.getValue();
                this.onSelect.invoke(selected);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            }
            default: {
                LocalDate selected = (LocalDate) this.visibleState.getValue();
                this.onSelect.invoke(selected);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
