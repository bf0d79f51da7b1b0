/*
 * Provides three composable functions and the sizes they share. sectionItem resolves its defaults,
 * picks an alignment from LocaleUtils.isRtl and hands a SectionContentLambda to
 * HandlerRegistry.RenderContent. That lambda calls contentCard and labelBlock, which draw through
 * PanelLambda and TitleLambda. Each function packs its arguments into a dirty bit mask, draws only
 * when composer.T returns true, and stores in its scope's d field a lambda that repeats the same
 * call.
 */
package app.ui.widgets;

import app.ui2.jh_2;

import app.task.q1_2;

import kotlin.jvm.functions.Function2;

import app.text3.o0_2;

public abstract class WidgetComposables {
    public static final float iconSize;
    public static final float iconOffset;
    public static final float rowHeight;
    public static final float spacingSmall;
    public static final float spacingTiny;
    public static final float spacingLarge;

    static {
        float densityPixels = (float) 16;
        spacingLarge = densityPixels;
        float densityPixels2 = (float) 2;
        spacingSmall = densityPixels2;
        float rowValue = (float) 44;
        rowHeight = rowValue;
        float iconValue = (float) 20;
        iconSize = iconValue;
        spacingTiny = (float) 4;
        // (44 - 20) / 2 gives 12, half of rowHeight minus iconSize; SectionContentLambda uses it
        // for the expanded label.
        iconOffset = (rowValue - iconValue) / densityPixels2;
    }

    public static final void contentCard(boolean isEnabled, String text, n6.d_2 colors, String label, boolean isSelected, c2.n_2 composer, int changed) {
        composer.f0(-2128936656);
        // Each parameter owns one 3-bit slot, from 4/2 for isEnabled up to 16384/8192 for
        // isSelected. The slot gets the higher value when composer's check on that parameter
        // returns true and the lower value when it returns false. Bits already set in changed are
        // kept.
        int dirty = changed | (composer.h(isEnabled) ? 4 : 2) | (composer.g(text) ? 32 : 16) | (composer.i(colors) ? 256 : 128) | (composer.g(label) ? 2048 : 1024) | (composer.h(isSelected) ? 16384 : 8192);
        // 9362 is the sum of the five lower values (2+16+128+1024+8192), and the mask 9363 adds
        // bit 1. So the second argument is false only when every lower bit is set and bit 1 is
        // clear.
        if (composer.T(dirty & 1, (dirty & 9363) != 9362)) {
            // The outer modifier is built from rowHeight (44) alone, whatever the arguments.
            s6.u_2 modifier = new s6.u_2(new x6.c_2(rowHeight));
            k2.b_2 content = k2.c_2.e(-1581498990, true, new PanelLambda(isEnabled, colors, text, isSelected, label), composer);
            jh_2.a(modifier, s6.c_2.d, content, composer, 384, 0);
        } else {
            composer.W();
        }
        // u() may return null, and then nothing is stored. The stored PanelLambda has kind 1 and
        // keeps the caller's changed, not dirty.
        q1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new PanelLambda(isEnabled, text, colors, label, isSelected, changed);
        }
    }

    public static final void labelBlock(String title, String subtitle, o0_2 style, float spacing, int alignment, k6.o_2 modifier, c2.n_2 composer, int changed) {
        composer.f0(1338912158);
        // Same slot scheme with six parameters; modifier takes 131072/65536.
        int dirty = changed | (composer.g(title) ? 4 : 2) | (composer.g(subtitle) ? 32 : 16) | (composer.g(style) ? 256 : 128) | (composer.d(spacing) ? 2048 : 1024) | (composer.e(alignment) ? 16384 : 8192) | (composer.g(modifier) ? 131072 : 65536);
        // 74898 equals 9362 + 65536, the six lower values; the check follows the same rule as in
        // contentCard.
        if (composer.T(dirty & 1, (74899 & dirty) != 74898)) {
            // (dirty >> 15) & 14 shifts the modifier slot down, mapping 131072 to 4 and 65536 to
            // 2. That result is ORed with 3072 for the call.
            android.support.v4.media.session.a_2.a(modifier, 0, 0, k2.c_2.e(1816594452, true, new TitleLambda(title, alignment, subtitle, spacing, style), composer), composer, ((dirty >> 15) & 14) | 3072, 6);
        } else {
            composer.W();
        }
        q1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ItemLambda(title, subtitle, style, spacing, alignment, modifier, changed);
        }
    }

    public static final void sectionItem(String title, String subtitle, boolean isEnabled, n6.d_2 colors, String text, k6.o_2 modifier, String label, o0_2 style, float padding, float extra, Function2 content, boolean isVisible, boolean elevated, c2.n_2 composer, int changed, int changed1, int defaults) {
        composer.f0(452894097);
        int dirty = changed | (composer.g(title) ? 4 : 2) | (composer.g(subtitle) ? 32 : 16) | (composer.h(isEnabled) ? 256 : 128) | (composer.i(colors) ? 2048 : 1024) | (composer.g(text) ? 16384 : 8192);
        // Set bits of defaults mark parameters that fall back to their default values.
        if ((defaults & 32) != 0) {
            // A defaulted parameter gets both bits of its slot (196608 = 65536 + 131072) and skips
            // the composer check.
            dirty |= 196608;
        } else {
            dirty |= composer.g(modifier) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else {
            dirty |= composer.g(label) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 4194304;
        } else {
            dirty |= composer.g(style) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= composer.d(padding) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= composer.d(extra) ? 536870912 : 268435456;
        }
        int dirty1;
        // The last three parameters use a second mask, dirty1, whose slots start again at 2/4.
        if ((defaults & 1024) != 0) {
            dirty1 = changed1 | 6;
        } else {
            dirty1 = changed1 | (composer.i(content) ? 4 : 2);
        }
        if ((defaults & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= composer.h(isVisible) ? 32 : 16;
        }
        if ((defaults & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= composer.h(elevated) ? 256 : 128;
        }
        // 306783378 sums the ten lower slot values of dirty, and 146 sums the three of dirty1. If
        // either mask differs from its all-lower pattern, the second argument is true.
        if (composer.T(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 147) != 146)) {
            composer.Y();
            // Defaults are applied when bit 1 of changed is clear or composer.B() returns true;
            // otherwise W runs and the arguments stay as passed. For example, defaults = 32 with
            // changed = 0 replaces modifier with k6.m_2.a.
            if ((changed & 1) == 0 || composer.B()) {
                modifier = (defaults & 32) != 0 ? k6.m_2.a : modifier;
                label = (defaults & 64) != 0 ? null : label;
                style = (defaults & 128) != 0 ? MetaTraderOption.typography.defaultTextStyle : style;
                padding = (defaults & 256) != 0 ? spacingLarge : padding;
                extra = (defaults & 512) != 0 ? (float) 0 : extra;
                if ((defaults & 1024) != 0) {
                    content = null;
                }
                if ((defaults & 2048) != 0) {
                    isVisible = false;
                }
                if ((defaults & 4096) != 0) {
                    elevated = false;
                }
            } else {
                composer.W();
            }
            composer.r();
            // isRtl becomes textAlign 2 (1 otherwise) and is also passed as SectionContentLambda's
            // selected flag, which puts the card first.
            boolean isRtl = LocaleUtils.isRtl(composer);
            int textAlign = isRtl ? 2 : 1;
            k6.o_2 rowModifier = c8.u_2.d(modifier);
            // When elevated, b8.g0_2.g wraps the row modifier with spacingLarge (16), spacingSmall
            // (2), 16 and 0.
            if (elevated) {
                float large = spacingLarge;
                rowModifier = b8.g0_2.g(rowModifier, large, spacingSmall, large, 0.0f, 8);
            }
            // The second argument is true when isVisible or elevated is true, so it is false when
            // both are defaulted.
            lorlato.HandlerRegistry.RenderContent(rowModifier, isVisible || elevated, k2.c_2.e(-468266251, true, new SectionContentLambda(isRtl, isEnabled, subtitle, colors, text, elevated, content, title, label, style, extra, textAlign, padding), composer), composer, 3072, 2);
        } else {
            composer.W();
        }
        q1_2 scope = composer.u();
        if (scope != null) {
            // This lambda is built after defaults were applied, so it carries the resolved values
            // along with the original changed, changed1 and defaults.
            scope.d = new SectionLayoutLambda(title, subtitle, isEnabled, colors, text, modifier, label, style, padding, extra, content, isVisible, elevated, changed, changed1, defaults);
        }
    }
}
