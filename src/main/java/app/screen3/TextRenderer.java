/*
 * Text call stored for a composer to invoke, built by one of two constructors: the String one sets
 * kind 0 and leads to a6_2.b, the y3.g_2 one sets kind 1 and leads to a6_2.c. Both replay the
 * stored arguments with the given composer, passing flags with bit 0 set and mask through
 * updateChangedFlags and flagsLast as is. content and extra hold different types per kind, so kind
 * must match the constructor that filled them.
 */
package app.screen3;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.screen3.a6_2;

public final class TextRenderer extends f80.r_2 implements Function2 {
    /**
     * 0 from the String constructor, 1 from the y3.g_2 one; fixed at construction and used by
     * invoke to pick the casts.
     */
    public final int kind;
    /**
     * A String for kind 0, a y3.g_2 for kind 1; invoke casts accordingly.
     */
    public final CharSequence text;
    public final Modifier style;
    public final long color;
    public final long background;
    /**
     * A c4.u_2 for kind 0 or a Map for kind 1.
     */
    public final Object content;
    public final long letterSpacing;
    /**
     * A j4.l for kind 0 or a Function1 for kind 1.
     */
    public final Object extra;
    public final j4.k_2 fontFamily;
    public final long lineHeight;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final int minLines;
    public final y3.o0_2 textAlign;
    /**
     * OR-ed with 1 before updateChangedFlags on every invoke.
     */
    public final int flags;
    public final int mask;
    public final int flagsLast;

    /**
     * Kind 1 constructor: the map goes into content and function1 into extra, slots that hold a
     * font descriptor and decoration for kind 0.
     */
    public TextRenderer(y3.g_2 annotatedText, Modifier modifier, long color, long background, long letterSpacing, j4.k_2 fontFamily, long lineHeight, int maxLines, boolean softWrap, int overflow, int minLines, Map map, Function1 function1, y3.o0_2 textAlign, int flags, int mask, int flagsLast) {
        super(2);
        this.kind = 1;
        this.text = annotatedText;
        this.style = modifier;
        this.color = color;
        this.background = background;
        this.letterSpacing = letterSpacing;
        this.fontFamily = fontFamily;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.content = map;
        this.extra = function1;
        this.textAlign = textAlign;
        this.flags = flags;
        this.mask = mask;
        this.flagsLast = flagsLast;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        c2.n_2 composer = (c2.n_2) composerArg;
        switch (kind) {
            case 0:
                ((Number) changedArg).intValue();
                // Argument order differs from kind 1: content and extra sit beside letterSpacing
                // here.
                a6_2.b((String) this.text, this.style, this.color, this.background, (c4.u_2) this.content, this.letterSpacing, (j4.l) this.extra, this.fontFamily, this.lineHeight, this.maxLines, this.softWrap, this.overflow, this.minLines, this.textAlign, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask), this.flagsLast);
                return Unit.INSTANCE;
            default:
                ((Number) changedArg).intValue();
                // Here content and extra come after minLines, cast back to Map and Function1.
                a6_2.c((y3.g_2) this.text, this.style, this.color, this.background, this.letterSpacing, this.fontFamily, this.lineHeight, this.maxLines, this.softWrap, this.overflow, this.minLines, (Map) this.content, (Function1) this.extra, this.textAlign, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask), this.flagsLast);
                return Unit.INSTANCE;
        }
    }
    /**
     * Kind 0 constructor for a plain String; fontDescriptor and textDecoration go into content and
     * extra.
     */
    public TextRenderer(String str, Modifier modifier, long color, long background, c4.u_2 fontDescriptor, long letterSpacing, j4.l textDecoration, j4.k_2 fontFamily, long lineHeight, int maxLines, boolean softWrap, int overflow, int minLines, y3.o0_2 textAlign, int flags, int mask, int flagsLast) {
        super(2);
        this.kind = 0;
        this.text = str;
        this.style = modifier;
        this.color = color;
        this.background = background;
        this.content = fontDescriptor;
        this.letterSpacing = letterSpacing;
        this.extra = textDecoration;
        this.fontFamily = fontFamily;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.textAlign = textAlign;
        this.flags = flags;
        this.mask = mask;
        this.flagsLast = flagsLast;
    }
}
