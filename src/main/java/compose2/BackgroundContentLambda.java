/*
 * Stores the arguments of one call to ContestMapper.showContestSection so that call can be re-run
 * later with a supplied Composer. Invoking it passes the stored message, modifier, alpha and
 * padding values on unchanged.
 */
package compose2;

import app.ui2.ContestMapper;

import app.task.Composer;

import app.menu.UiMessage;

import app.layout.PaddingValues;

import app.task.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.modifier.Modifier;

public final class BackgroundContentLambda implements Function2<Composer, Integer, Unit> {
    public final UiMessage $message;
    public final Modifier $modifier;
    public final float $alpha;
    public final PaddingValues $shape;

    public BackgroundContentLambda(UiMessage message, Modifier modifier, float alpha, PaddingValues shape, int changed) {
        this.$message = message;
        this.$modifier = modifier;
        this.$alpha = alpha;
        this.$shape = shape;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // The flags passed on come from the constant 3073, not from any stored field, so every
        // invocation sends the same value.
        int i = ComposeUtils.updateChangedFlags(3073);


        ContestMapper.showContestSection(this.$message, this.$modifier, this.$alpha, this.$shape, composer, i);

        return Unit.INSTANCE;
    }
}
