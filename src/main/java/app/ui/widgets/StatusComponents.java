/*
 * Provides four widget pieces: a message, a header strip around a caller's lambda, an empty state
 * and a card with defaultable arguments. Each checks composer.T and either runs its body or calls
 * composer.W(). It then stores, on the scope from composer.u(), a restart lambda that calls the
 * same method again.
 */
package app.ui.widgets;

import app.ui2.ma_2;

import app.ui.compose2.ComposeNavigationFunction;
import app.contest2.StateReducerLambda;
import app.ui.restart.ComposableRestartLambda;
import app.widget.balance.BalanceSlotContent;
import app.widget.openpositions.PositionWidgetLambda;

import app.task.q1_2;

import app.util3.f9_2;

public abstract class StatusComponents {
    public static final float paddingSmall = 4;
    public static final float paddingLarge = 16;

    public static final void showMessage(final String str, final x6.a_2 contentColor, final k6.r_2 painter, boolean z, c2.n_2 composer, int i) {
        composer.f0(-54257836);
        // z gets no flag here, so the 1024 bit that the 1171 mask expects can come only from the
        // caller's i.
        int iChanged = (composer.g(str) ? 4 : 2) | i | (composer.i(contentColor) ? 32 : 16) | (composer.i(painter) ? 256 : 128);
        if (composer.T(iChanged & 1, (iChanged & 1171) != 1170)) {
            bh.b_2.a(null, 1, k2.c_2.e(-691379856, true, new PositionWidgetLambda(z, painter, str, contentColor), composer), composer, 3072, 3);
        } else {
            composer.W();
        }
        q1_2 scopeUpdateEndRestartGroup = composer.u();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new ComposableRestartLambda(str, contentColor, painter, z, i, 11);
        }
    }

    public static final void showHeader(k2.b_2 composableLambdaImpl, c2.n_2 composer, int i) {
        composer.f0(541422303);
        if (composer.T(i & 1, (i & 3) != 2)) {
            s6.u_2 widthSpec = new s6.u_2(x6.e_2.a);
            float f = 12;
            // The modifier chain is the fill s6.u_2, then ma_2.a with 12, then f9_2.a with the
            // theme backgroundColor, and finally b8.g0_2.e with 12 and 8.
            k6.o_2 modifier = ma_2.a(widthSpec, f);
            WidgetTheme.INSTANCE.getClass();
            android.support.v4.media.session.a_2.a(b8.g0_2.e(f9_2.a(modifier, WidgetColors.backgroundColor), f, 8), 0, 0, k2.c_2.e(-897339479, true, new BalanceSlotContent(2, composableLambdaImpl), composer), composer, 3072, 6);
        } else {
            composer.W();
        }
        q1_2 scopeUpdateEndRestartGroup = composer.u();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new ComposeNavigationFunction(composableLambdaImpl, i, 7);
        }
    }

    public static final void showEmptyState(int i, c2.n_2 composer) {
        composer.f0(-2054900101);
        // The body runs only when i is non-zero; with i of 0, both arguments to T are false.
        if (composer.T(i & 1, i != 0)) {
            android.support.v4.media.session.a_2.a(new s6.u_2(x6.e_2.a), 0, 0, ServiceLocator.emptyStateContent, composer, 3072, 6);
        } else {
            composer.W();
        }
        q1_2 scopeUpdateEndRestartGroup = composer.u();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new StateReducerLambda(i);
        }
    }

    public static final void showCard(final String str, final String str2, k6.o_2 modifier, x6.a_2 contentColor, k6.r_2 painter, float f, c2.n_2 composer, final int i, final int i2) {
        composer.f0(648870627);
        // For each slot, flags the caller already set in i are kept, and the composer is asked
        // only when they are zero; for str, i & 6 covers its 4/2 pair.
        int iChanged = (i & 6) == 0 ? (composer.g(str) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            iChanged |= composer.g(str2) ? 32 : 16;
        }
        int i3 = i2 & 4;
        // Bits of i2 mark left-out arguments: 4 for modifier, 16 for contentColor, 32 for painter
        // and 64 for f. A left-out slot gets both of its flags without asking the composer, for
        // example 384 = 256 + 128.
        if (i3 != 0) {
            iChanged |= 384;
        } else if ((i & 384) == 0) {
            iChanged |= composer.g(modifier) ? 256 : 128;
        }
        iChanged |= 3072;
        if ((i & 24576) == 0) {
            iChanged |= (i2 & 16) == 0 && composer.i(contentColor) ? 16384 : 8192;
        }
        int i5 = i2 & 32;
        if (i5 != 0) {
            iChanged |= 196608;
        } else if ((i & 196608) == 0) {
            iChanged |= composer.i(painter) ? 131072 : 65536;
        }
        int i6 = i2 & 64;
        if (i6 != 0) {
            iChanged |= 1572864;
        } else if ((i & 1572864) == 0) {
            iChanged |= composer.d(f) ? 1048576 : 524288;
        }
        // 599186 is 2+16+128+1024+8192+65536+524288 and 599187 adds bit 0; the 1024 bit is always
        // present because of the 3072 added above.
        if (composer.T(iChanged & 1, (iChanged & 599187) != 599186)) {
            composer.Y();
            if ((i & 1) != 0 && !composer.B()) {
                composer.W();
            } else {
                // Apply defaults for the parameters that were left out
                if (i3 != 0) {
                    // For example, i2 = 36 sets bits 4 and 32, so modifier becomes k6.m_2.a and
                    // painter becomes null, while contentColor and f keep the caller's values.
                    modifier = k6.m_2.a;
                }
                if ((i2 & 16) != 0) {
                    WidgetTheme.INSTANCE.getClass();
                    contentColor = WidgetColors.defaultColor;
                }
                if (i5 != 0) {
                    painter = null;
                }
                if (i6 != 0) {
                    f = 0;
                }
            }
            composer.r();
            boolean zIsRtl = LocaleUtils.isRtl(composer);
            WidgetTheme.INSTANCE.getClass();
            r6.b_2 e = WidgetColors.textColor;
            bh.b_2.a(c8.u_2.d(modifier), 1, k2.c_2.e(-1897548217, true, new InternalTransferOption(zIsRtl, str2, contentColor, painter, f, str, e), composer), composer, 3072, 2);
        } else {
            composer.W();
        }
        q1_2 scopeUpdateEndRestartGroup = composer.u();
        if (scopeUpdateEndRestartGroup != null) {
            // The restart lambda receives the arguments after defaults were applied, together with
            // the original i and i2, so the same defaults apply again on the next call.
            scopeUpdateEndRestartGroup.d = new CentOption(str, str2, modifier, contentColor, painter, f, i, i2);
        }
    }
}
