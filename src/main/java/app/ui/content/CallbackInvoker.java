/*
 * Wraps one of four composable calls as a two-argument function that takes a composer and a
 * changed-flags value. Each constructor fixes `variant` and spreads its arguments over shared
 * generic slots. `invoke` switches on `variant`, casts the slots back and calls the matching
 * composable, returning `Unit.INSTANCE` in every branch. What a slot holds depends on the variant,
 * so a slot must only be read with the casts of the branch that matches the constructor that
 * filled it.
 */
package app.ui.content;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.ChangeStyleOption;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.compose2.Magnitude;
import app.ui.compose2.Marker;

import app.common.model.ChartData;

import content.ComposableContent;

import app.market2.AnalyticsScreensKt;

import trade.history.ui.TradeHistoryEmptyStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chart.model.Comment;
import app.chart.model.TradeHistory;

public final class CallbackInvoker implements Function2 {

    /** Selects which composable call {@link #invoke} performs. */
    public final int variant;

    /**
     * Generic slot: `TradeHistory` (variant 3), first text (2), `Magnitude` (1) or `ChartData`
     * (0).
     */
    public final Object firstArg;

    /**
     * Generic slot: `ComposeComponentsKt` (3), `Marker` (2), `ComposableContent` (1) or `Comment`
     * (0).
     */
    public final Object fourthArg;

    /**
     * `enabled`, `action` and `modifier` are typed directly because every variant passes them,
     * though at different argument positions.
     */
    public final boolean enabled;

    public final Function0 action;

    public final androidx.compose.ui.Modifier modifier;

    /**
     * Generic slot: `onValue` `Function1` (variants 3 and 0), second text (2) or
     * `ChangeStyleOption` (1).
     */
    public final Object secondArg;

    /**
     * Generic slot: secondary `Function0` (variants 3 and 0), third text (2) or the padding
     * argument (1).
     */
    public final Object thirdArg;

    /**
     * Fills the slots for variant 3, which `invoke` handles in its default branch by calling
     * `HistoryList`.
     */
    public CallbackInvoker(TradeHistory tradeHistory, ComposeComponentsKt composeComponents, boolean enabled, Function1 onValue, Function0 action, Function0 secondaryAction, androidx.compose.ui.Modifier modifier, int changed) {
        this.variant = 3;
        this.firstArg = tradeHistory;
        this.fourthArg = composeComponents;
        this.enabled = enabled;
        this.secondArg = onValue;
        this.action = action;
        this.thirdArg = secondaryAction;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The constructor fixes `variant`, so an instance takes the same branch on every call.
        switch (this.variant) {
            case 0: {
                c2.n_2 composer = (c2.n_2) obj;
                // Null check on the changed flags argument
                ((Integer) obj2).getClass();
                // The flags come from a fixed value passed through `updateChangedFlags`, not from
                // `obj2`, whose value is only checked for null and then discarded.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CommentComposables.CommentBlock((ChartData) this.firstArg, (Function1) this.secondArg, this.action, this.enabled, (Comment) this.fourthArg, (Function0) this.thirdArg, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                c2.n_2 composer = (c2.n_2) obj;
                ((Integer) obj2).getClass();
                // `DropdownButton` gets a different fixed flag value from the other three
                // branches.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196609);
                ButtonKt.DropdownButton(this.action, this.modifier, this.enabled, (Magnitude) this.firstArg, (ChangeStyleOption) this.secondArg, (i1.d1_2) this.thirdArg, (ComposableContent) this.fourthArg, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                c2.n_2 composer = (c2.n_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // The three strings and the marker go first, then `enabled`, `action` and
                // `modifier`, in the order the variant 2 constructor stored them.
                AnalyticsScreensKt.metricRow((String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (Marker) this.fourthArg, this.enabled, this.action, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // Any `variant` other than 0, 1 or 2 ends up here; only the variant 3 constructor
                // produces such a value.
                c2.n_2 composer = (c2.n_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                TradeHistoryEmptyStateKt.HistoryList((TradeHistory) this.firstArg, (ComposeComponentsKt) this.fourthArg, this.enabled, (Function1) this.secondArg, this.action, (Function0) this.thirdArg, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Variant 2: the three texts fill the first to third slots in order, and the marker fills the
     * fourth.
     */
    public CallbackInvoker(String firstText, String secondText, String thirdText, Marker marker, boolean enabled, Function0 action, androidx.compose.ui.Modifier modifier, int changed) {
        this.variant = 2;
        this.firstArg = firstText;
        this.secondArg = secondText;
        this.thirdArg = thirdText;
        this.fourthArg = marker;
        this.enabled = enabled;
        this.action = action;
        this.modifier = modifier;
    }

    /**
     * Variant 1: the `Magnitude`, style option, padding and content fill the first to fourth slots
     * in order.
     */
    public CallbackInvoker(Function0 action, androidx.compose.ui.Modifier modifier, boolean enabled, Magnitude magnitude, ChangeStyleOption changeStyleOption, i1.d1_2 padding, ComposableContent content, int changed) {
        this.variant = 1;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.firstArg = magnitude;
        this.secondArg = changeStyleOption;
        this.thirdArg = padding;
        this.fourthArg = content;
    }

    /**
     * Variant 0: the secondary action goes into the third slot and the comment into the fourth,
     * matching the casts in branch 0.
     */
    public CallbackInvoker(ChartData chartData, Function1 onValue, Function0 action, boolean enabled, Comment comment, Function0 secondaryAction, androidx.compose.ui.Modifier modifier, int changed) {
        this.variant = 0;
        this.firstArg = chartData;
        this.secondArg = onValue;
        this.action = action;
        this.enabled = enabled;
        this.fourthArg = comment;
        this.thirdArg = secondaryAction;
        this.modifier = modifier;
    }
}
