/*
 * Composes a section by placing a SectionContent lambda in bh.b_2.a, picking the title and label
 * alignment values from LocaleUtils.isRtl. It then registers a SectionWrapper that calls
 * showLayout again with the same arguments.
 */
package app.ui.widgets;

import app.task.q1_2;

import kotlin.jvm.functions.Function2;

public abstract class SectionLayout {
    public static final float smallGap = 4;
    public static final float iconSize = 16;

    public static final void showLayout(String str, k6.o_2 modifier, String str2, String str3, x6.a_2 contentColor, Function2 function2, k6.r_2 painter, x6.a_2 contentColor2, float f, c2.n_2 composer, int i) {
        composer.f0(810198974);
        // There are ten flag pairs, from 4/2 for the title up to 67108864/33554432 for f. 38347922
        // is the sum of every lower flag and 38347923 adds bit 0, so the body is skipped only when
        // every argument produced its lower flag and bit 0 is clear.
        int iChanged = (composer.g(str) ? 4 : 2) | i | (composer.g(modifier) ? 32 : 16) | (composer.g(str2) ? 256 : 128) | (composer.g(str3) ? 2048 : 1024) | (composer.i(contentColor) ? 16384 : 8192) | (composer.i(function2) ? 131072 : 65536) | (composer.i(painter) ? 1048576 : 524288) | (composer.i(contentColor2) ? 8388608 : 4194304) | (composer.d(f) ? 67108864 : 33554432);
        if (composer.T(iChanged & 1, (iChanged & 38347923) != 38347922)) {
            composer.Y();
            if ((i & 1) != 0 && !composer.B()) {
                composer.W();
            }
            composer.r();
            boolean zIsRtl = LocaleUtils.isRtl(composer);
            // Text alignment is mirrored for right-to-left layouts
            bh.b_2.a(b8.g0_2.e(c8.u_2.d(modifier), 12, smallGap), 1, k2.c_2.e(1873724634, true, new SectionContent(function2, f, str3, contentColor, zIsRtl ? 1 : 2, painter, contentColor2, str, zIsRtl ? 2 : 1, str2), composer), composer, 3072, 2);
        } else {
            composer.W();
        }
        q1_2 scopeUpdateEndRestartGroup = composer.u();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new SectionWrapper(str, modifier, str2, str3, contentColor, function2, painter, contentColor2, f, i);
        }
    }
}
