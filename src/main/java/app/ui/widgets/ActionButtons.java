/*
 * Draws one of three icon layouts from two optional painters and a fallback icon. With neither
 * painter set, it draws the fallback tinted with contentColor. With only the first set, it draws
 * that painter untinted. When painter2 is set, it hands both painters to an ActionButtonsContent
 * lambda laid out by jh_2.a. On every exit path, if composer.u() returns a scope, that scope gets
 * an ActionButtonsContent whose classId (0, 1 or 3) makes it call showActions again with the same
 * arguments.
 */
package app.ui.widgets;

import app.ui2.jh_2;
import app.ui2.ma_2;

import app.task.q1_2;

import app.util3.g9_2;

public abstract class ActionButtons {
    public static final float largeSpacing = 24.0f;
    public static final float mediumSpacing = 16.0f;
    public static final float smallSpacing = 12.0f;
    public static final float tinySpacing = 8.0f;

    public static final void showActions(k6.r_2 painter, k6.r_2 painter2, k6.a_2 defaultIcon, x6.a_2 contentColor, c2.n_2 composer, int i) {
        composer.f0(-875635279);
        // One flag pair per argument is ORed into the caller's flags i, from 4 or 2 for painter up
        // to 2048 or 1024 for contentColor.
        int iChanged = i | (composer.i(painter) ? 4 : 2) | (composer.i(painter2) ? 32 : 16) | (composer.i(defaultIcon) ? 256 : 128) | (composer.i(contentColor) ? 2048 : 1024);
        // 1171 is 1170 plus bit 0, and 1170 is 2+16+128+1024, so the else branch runs only when
        // all four arguments produced their lower flag and bit 0 is clear.
        if (composer.T(iChanged & 1, (iChanged & 1171) != 1170)) {
            float f = largeSpacing;
            // Neither icon given: show the tinted default icon
            if (painter == null && painter2 == null) {
                composer.d0(1580941962);
                k6.e_2 colorFilter = new k6.e_2(new k6.s_2(contentColor));
                g9_2.a(defaultIcon, null, c8.u_2.f(f), 0, colorFilter, composer, (iChanged >> 6 & 14) | 32816, 8);
                composer.q(false);
                q1_2 scopeUpdateEndRestartGroup = composer.u();
                if (scopeUpdateEndRestartGroup != null) {
                    scopeUpdateEndRestartGroup.d = new ActionButtonsContent(painter, painter2, defaultIcon, contentColor, i, 0);
                    return;
                }
                return;
            }
            composer.d0(1579687857);
            composer.q(false);
            if (painter2 == null) {
                composer.d0(1581164790);
                // The both-null case returned above, so painter is non-null here and these
                // ternaries pick painter with a null filter.
                k6.r_2 image = painter == null ? defaultIcon : painter;
                k6.e_2 colorFilter = painter == null ? new k6.e_2(new k6.s_2(contentColor)) : null;
                g9_2.a(image, null, ma_2.a(c8.u_2.f(f), smallSpacing), 0, colorFilter, composer, 32816, 8);
                composer.q(false);
                q1_2 scopeUpdateEndRestartGroup = composer.u();
                if (scopeUpdateEndRestartGroup != null) {
                    scopeUpdateEndRestartGroup.d = new ActionButtonsContent(painter, painter2, defaultIcon, contentColor, i, 1);
                    return;
                }
                return;
            }
            composer.d0(1579687857);
            composer.q(false);
            k6.o_2 modifierSizeOf = c8.u_2.f(f);
            // painter2 and painter are passed in swapped order, so inside ActionButtonsContent
            // $primaryIcon holds painter2.
            k2.b_2 composableLambdaImplRememberLambdaValue = k2.c_2.e(-1092284145, true, new ActionButtonsContent(painter2, painter, defaultIcon, contentColor), composer);
            jh_2.a(modifierSizeOf, s6.c_2.g, composableLambdaImplRememberLambdaValue, composer, 384, 0);
        } else {
            composer.W();
        }
        q1_2 scopeUpdateEndRestartGroup = composer.u();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new ActionButtonsContent(painter, painter2, defaultIcon, contentColor, i, 3);
        }
    }
}
