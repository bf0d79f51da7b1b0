/*
 * Shows an author's about text inside a BoxWithConstraints: it measures the text against the
 * available width and, if the text overflows, searches for the longest prefix that still fits once
 * a localized suffix string is appended. The result is remembered as a CollapsedAbout, keyed on
 * the text, the width, both span values and the suffix. Measuring therefore runs again only when
 * one of those keys changes. If a suffix was appended, the text becomes clickable, and a click
 * runs a toggle built over the shared clickState.
 */
package app.authorprofile;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import app.screen3.TextKt;
import androidx.compose.runtime.Composer;
import app.task.MutableState2;
import app.ui.content.StateToggleAction;

import com.litefinance.cabinet.R;

import functions.ComposableContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import resources.StringResources;

import app.text3.ModifierOwner;
import text.TextMeasurer;
import app.text3.TextStyle2;

import androidx.compose.ui.Modifier;
import app.density.ConstraintPacker;
import unit.ConstraintValues;

/**
 * The fields are captured at construction and read on every invoke. spanStart and spanEnd go into
 * every truncation call, and spanStart is also the third argument of the final Text call.
 */
public final class AuthorAboutContent implements ComposableContent {
    public final String text;
    public final long spanStart;
    public final long spanEnd;
    public final TextStyle2 textStyle;
    public final TextMeasurer textMeasurer;
    public final MutableState2 clickState;

    public AuthorAboutContent(String str, long j, long j2, TextStyle2 textStyle2, TextMeasurer textMeasurer, MutableState2 mutableState2) {
        this.text = str;
        this.spanStart = j;
        this.spanEnd = j2;
        this.textStyle = textStyle2;
        this.textMeasurer = textMeasurer;
        this.clickState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // When the caller has not yet recorded whether the scope changed, the composer is asked,
        // and the mask stores 4 for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        // The body runs unless the mask says the inputs are unchanged and the composer allows
        // skipping; in that case skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
            int maxWidth = ConstraintValues.maxWidth(scope.getConstraints());
            String string = StringResources.getString(R.string.instrumentDetails_authorScreen_about_textButton, composer);
            String text = this.text;
            boolean changed = composer.changed(text) | composer.changed(maxWidth);
            long spanStart = this.spanStart;
            boolean changed2 = changed | composer.changed(spanStart);
            long spanEnd = this.spanEnd;
            boolean changed3 = changed2 | composer.changed(spanEnd) | composer.changed(string);
            Object rememberedValue = composer.rememberedValue();
            TextStyle2 textStyle = this.textStyle;
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (changed3 || rememberedValue == empty) {
                // A width of zero or less gives nothing to measure against, so the full text is
                // kept and no suffix is added.
                if (maxWidth <= 0) {
                    rememberedValue = new CollapsedAbout(new ModifierOwner(text), false);
                } else {
                    long pack = ConstraintPacker.pack(maxWidth, 0, 13);
                    ModifierOwner fullText = new ModifierOwner(text);
                    TextMeasurer textMeasurer = this.textMeasurer;
                    // If the whole text fits without truncation, no suffix is needed and
                    // hasReadMore stays false.
                    if (!TextMeasurer.measure$default(textMeasurer, fullText, textStyle, 4, pack, null, null, null, 1960).hasVisualOverflow()) {
                        rememberedValue = new CollapsedAbout(new ModifierOwner(text), false);
                    } else {
                        // Binary search for the longest prefix that still fits together with the "read more" suffix
                        int length = text.length();
                        int i3 = 0;
                        while (i3 < length) {
                            // The midpoint rounds up so that every step moves a bound. With i3 = 4
                            // and length = 5 the probe is 5, which either raises i3 to 5 or drops
                            // length to 4, and both end the loop; rounding down would probe 4
                            // again forever. For a 10-character text the first probe is (0 + 10 +
                            // 1) / 2 = 5.
                            int i4 = (i3 + length + 1) / 2;
                            if (!TextMeasurer.measure$default(textMeasurer, AboutScreenContent.truncatedAnnotatedText(i4, spanStart, spanEnd, text, string), textStyle, 4, pack, null, null, null, 1960).hasVisualOverflow()) {
                                i3 = i4;
                            } else {
                                // A prefix of length i4 overflows, so every longer prefix is ruled
                                // out as well.
                                length = i4 - 1;
                            }
                        }
                        // i3 is now the longest prefix length that fit. If no probe fit, it stays
                        // 0 and the truncation is built from an empty prefix plus the suffix.
                        rememberedValue = new CollapsedAbout(AboutScreenContent.truncatedAnnotatedText(i3, spanStart, spanEnd, text, string), true);
                    }
                }
                composer.updateRememberedValue(rememberedValue);
            }
            CollapsedAbout collapsedAbout = (CollapsedAbout) rememberedValue;
            boolean hasReadMore = collapsedAbout.hasReadMore;
            Modifier modifier = androidx.compose.ui.Modifier.Companion;
            if (hasReadMore) {
                // Each branch opens its own replace group with a distinct key, so the remembered
                // click action in this branch has a slot of its own and does not shift the slots
                // of the branch without a suffix.
                composer.startReplaceGroup(-1491134637);
                Object rememberedValue2 = composer.rememberedValue();
                if (rememberedValue2 == empty) {
                    // The toggle is created only while the slot is empty, so one instance is
                    // reused across recompositions.
                    rememberedValue2 = new StateToggleAction(this.clickState, 27);
                    composer.updateRememberedValue(rememberedValue2);
                }
                modifier = ClickableKt.clickable$default(modifier, false, null, null, (Function0) rememberedValue2, 7);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1491066127);
                composer.endReplaceGroup(false);
            }
            TextKt.Text(collapsedAbout.text, modifier, spanStart, 0L, 0L, null, 0L, 2, false, 4, 0, null, null, textStyle, composer, 0, 3120, 120824);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
