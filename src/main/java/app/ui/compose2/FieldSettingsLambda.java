/*
 * Replays a TitleSubtitle call on a stored CabinetComposables owner with the captured text,
 * modifier, hint, alignment and two text styles. The same title block can then be composed again.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import app.text3.TextStyle2;
import app.ui.modifier.HorizontalAlignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldSettingsLambda implements Function2 {
    public final CabinetComposables owner;
    public final String text;
    public final Modifier modifier;
    public final String hint;
    /**
     * Holds a HorizontalAlignment and is passed to TitleSubtitle as its fourth argument.
     */
    public final HorizontalAlignment keyboard;
    public final TextStyle2 leadingColor;
    public final TextStyle2 trailingColor;
    public final int changed;
    public final int defaultBits;

    public FieldSettingsLambda(CabinetComposables owner, String text, Modifier modifier, String hint, HorizontalAlignment keyboard, TextStyle2 leadingColor, TextStyle2 trailingColor, int changed, int defaultBits) {
        this.owner = owner;
        this.text = text;
        this.modifier = modifier;
        this.hint = hint;
        this.keyboard = keyboard;
        this.leadingColor = leadingColor;
        this.trailingColor = trailingColor;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming mask is discarded and the stored one is forwarded with bit 0 set after
        // updateChangedFlags. defaultBits tells the callee which of these arguments still take
        // their defaults.
        this.owner.TitleSubtitle(this.text, this.modifier, this.hint, this.keyboard, this.leadingColor, this.trailingColor, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
