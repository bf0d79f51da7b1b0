/*
 * Stores the arguments of one SettingsComponentsKt.SettingsRow call so the row can be re-run later
 * with a supplied Composer. Invoking it forwards the value, modifier, leading and trailing icons
 * and colours, and the default mask, all as stored.
 */
package compose2;

import app.ui2.SettingsComponentsKt;

import app.task.Composer;

import app.task.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.modifier.Modifier;

public final class ItemLambda implements Function2<Composer, Integer, Unit> {
    public final int $value;
    public final Modifier $modifier;
    public final Integer $leading;
    public final long $leadingColor;
    public final Integer $trailing;
    public final long $trailingColor;
    public final int $$changed;
    public final int $$default;

    public ItemLambda(int value, Modifier modifier, Integer leading, long leadingColor, Integer trailing, long trailingColor, int $changed, int $default) {
        this.$value = value;
        this.$modifier = modifier;
        this.$leading = leading;
        this.$leadingColor = leadingColor;
        this.$trailing = trailing;
        this.$trailingColor = trailingColor;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // OR-ing in 1 sets the lowest bit of the stored changed flags before
        // ComposeUtils.updateChangedFlags adjusts them; for example, a stored value of 4 becomes 5
        // and a stored 5 stays 5.
        int i = ComposeUtils.updateChangedFlags(this.$$changed | 1);


        SettingsComponentsKt.SettingsRow(this.$value, this.$modifier, this.$leading, this.$leadingColor, this.$trailing, this.$trailingColor, composer, i, this.$$default);

        return Unit.INSTANCE;
    }
}
