/*
 * Adapts the friends filter sheet to a two-argument composable call. The constructor captures
 * every parameter the sheet needs, and invoke forwards them unchanged to
 * FriendsScreens.filterSheet, together with the composer received as the first argument. No field
 * is reassigned, so each invocation redraws with the same captured values.
 */
package ui.friends;

import app.task.n_2;

import j$.time.LocalDate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o2.p_2;

import app.referral.ReferralFilter2;

import app.filter2.DatePickerField;

public final class PeriodDialogContent implements Function2 {
    public final ReferralFilter2 state;
    public final Function1 onSelect;
    public final Function1 onRangeChange;
    public final Function0 onDismiss;
    public final Function0 onClear;
    public final Function0 onReset;
    public final LocalDate startDate;
    public final LocalDate endDate;
    public final List options;
    public final Function1 onFilter;
    public final Function1 onLabel;
    public final boolean showAll;
    public final DatePickerField config;
    public final Function0 onConfirm;
    public final Function0 onCancelAction;
    public final Function0 onOpen;
    public final p_2 dialogState;

    /**
     * The trailing changed argument is accepted but not stored; invoke always passes the value
     * derived from 1 instead.
     */
    public PeriodDialogContent(ReferralFilter2 state, Function1 onSelect, Function1 onRangeChange, Function0 onDismiss, Function0 onClear, Function0 onReset, LocalDate startDate, LocalDate endDate,
            List options, Function1 onFilter, Function1 onLabel, boolean showAll, DatePickerField config, Function0 onConfirm, Function0 onCancelAction, Function0 onOpen, p_2 dialogState, int changed) {
        this.state = state;
        this.onSelect = onSelect;
        this.onRangeChange = onRangeChange;
        this.onDismiss = onDismiss;
        this.onClear = onClear;
        this.onReset = onReset;
        this.startDate = startDate;
        this.endDate = endDate;
        this.options = options;
        this.onFilter = onFilter;
        this.onLabel = onLabel;
        this.showAll = showAll;
        this.config = config;
        this.onConfirm = onConfirm;
        this.onCancelAction = onCancelAction;
        this.onOpen = onOpen;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        ((Integer) obj2).getClass();
        // Argument order must match filterSheet's parameter list exactly, because many neighbours
        // share a type, such as the several Function0 callbacks, and a swap would still compile.
        FriendsScreens.filterSheet(this.state, this.onSelect, this.onRangeChange, this.onDismiss, this.onClear, this.onReset, this.startDate, this.endDate, this.options, this.onFilter, this.onLabel, this.showAll, this.config, this.onConfirm, this.onCancelAction, this.onOpen, this.dialogState, composer, c2.b_2.F(1));
        return Unit.INSTANCE;
    }
}
