/*
 * Restart block for two date composables: invoking it with a Composer calls showDatePicker when
 * kind is 0 and FilterComposablesKt.DateFilterField otherwise, each time with changed flags
 * updateChangedFlags(1) and the stored date, callback and modifier. The constructor used decides
 * the kind, and the trailing int argument is not stored.
 */
package app.datepicker;

import androidx.compose.runtime.Composer;
import app.ui.filter.FilterComposablesKt;
import androidx.compose.ui.Modifier;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerLambda implements Function2 {
    public final int kind;
    public final LocalDate date;
    public final Function1 onSelected;
    public final Modifier modifier;

    /**
     * This parameter order selects kind 1, the filter-field call.
     */
    public DatePickerLambda(LocalDate localDate, Function1 function1, Modifier modifier, int i) {
        this.kind = 1;
        this.date = localDate;
        this.onSelected = function1;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                DateComposables.showDatePicker(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, date, onSelected, modifier);
                return Unit.INSTANCE;
            default:
                FilterComposablesKt.DateFilterField(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, date, onSelected, modifier);
                return Unit.INSTANCE;
        }
    }

    /**
     * This parameter order, used by showDatePicker's restart scope, selects kind 0.
     */
    public DatePickerLambda(Function1 function1, Modifier modifier, LocalDate localDate, int i) {
        this.kind = 0;
        this.onSelected = function1;
        this.modifier = modifier;
        this.date = localDate;
    }
}
