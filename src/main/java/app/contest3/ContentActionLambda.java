/*
 * Captures every argument of one ContestCardsKt.ContestCard call so the card can be drawn again
 * later. The constructor stores the values in fields. When the Compose runtime calls invoke with a
 * Composer and an Integer, invoke passes the values back to ContestCard in the order the
 * constructor took them.
 */
package app.contest3;

import androidx.compose.runtime.Composer;
import app.competition.BestOfTheBest;
import app.competition.MyRating;
import app.competition.ContestInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ContentActionLambda implements Function2 {
    public final ContestInfo $info;
    public final MyRating $myRating;
    public final List participants;
    public final BestOfTheBest bestOfTheBest;
    public final Function1 onSelect;
    public final String str;
    public final Boolean $active;
    public final Long $time;
    public final Function0 $join;
    public final Function0 $details;
    public final Function0 $onSecondary;
    public final Function0 $onTertiary;
    public final Function0 $onExtra;
    public final Modifier modifier;

    /**
     * Parameters arrive in ContestCard's own argument order, not in the field declaration order.
     */
    public ContentActionLambda(List list, BestOfTheBest bestOfTheBest, MyRating myRating, String str, Boolean bool, ContestInfo contestInfo, Long l, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, Function0 function05, Modifier modifier, int i) {
        this.participants = list;
        this.bestOfTheBest = bestOfTheBest;
        this.$myRating = myRating;
        this.str = str;
        this.$active = bool;
        this.$info = contestInfo;
        this.$time = l;
        this.$join = function0;
        this.$details = function02;
        this.$onSecondary = function03;
        this.$onTertiary = function04;
        this.onSelect = function1;
        this.$onExtra = function05;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the Composer. The Integer second argument is only touched by
        // getClass, so a null value throws NullPointerException before anything is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the constant 1 is fed to updateChangedFlags, so no per-parameter changed bits from
        // an earlier call are carried into this one.
        int F = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // Fields go back in the constructor's order, not their declaration order. Reordering
        // either side would hand callbacks such as $join and $details to the wrong slots.
        ContestCardsKt.ContestCard(this.participants, this.bestOfTheBest, this.$myRating, this.str, this.$active, this.$info, this.$time, this.$join, this.$details, this.$onSecondary, this.$onTertiary, this.onSelect, this.$onExtra, this.modifier, composer, F);
        return Unit.INSTANCE;
    }
}
