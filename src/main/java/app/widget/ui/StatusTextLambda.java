package app.widget.ui;

import app.ui2.sf_2;

import app.camera2.PaymentScreens;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.widgets.ServiceLocator;
import app.ui.widgets.WidgetFontWeights;
import app.ui.widgets.WidgetTheme;
import app.widget.common.WidgetSpacing;
import app.widget.openpositions.OpenPositionsWidgets;

import app.task.n_2;

import kotlin.jvm.functions.Function3;

import i1.d1_2;

import kotlin.Unit;

import o2.m_2;
import o2.p_2;

import s6.s_2;
import s6.u_2;

/**
 * Three-argument render function whose kind, fixed at construction, picks one of four layouts of
 * title and message. Kind 0 puts both on one line. Kind 1 stacks them with a column spacer, and
 * kind 2 separates them with a row spacer. Any other kind shows a full-screen message screen. The
 * second argument is cast to n_2, and the third is an Integer.
 */
public final class StatusTextLambda implements l {
    public final int kind;
    public final String title;
    public final String message;

    public StatusTextLambda(String str, String str2, int i) {
        this.kind = i;
        this.title = str;
        this.message = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            // The title gets " - " appended and titleWeight. The message follows with bodyWeight
            // and a u_2 built from x6.d_2.a, both in buttonLabel typography.
            case 0:
                s_2 wrap = (s_2) obj;
                n_2 composer = (n_2) obj2;
                ((Integer) obj3).intValue();
                ServiceLocator.text(this.title + " - ", null, WidgetTheme.typography.buttonLabel, WidgetFontWeights.titleWeight, null, 1, composer, 196608, 18);
                ServiceLocator.text(this.message, new u_2(x6.d_2.a), WidgetTheme.typography.buttonLabel, WidgetFontWeights.bodyWeight, null, 1, composer, 196608, 16);
                return Unit.a;
            // Column layout: title, then a columnSpacer sized by OpenPositionsWidgets.itemSpacer,
            // then the message with a null weight argument.
            case 1:
                s6.h_2 column = (s6.h_2) obj;
                n_2 composer2 = (n_2) obj2;
                ((Integer) obj3).intValue();
                ServiceLocator.text(this.title, null, WidgetTheme.typography.bodyText, WidgetFontWeights.titleWeight, null, 1, composer2, 196608, 18);
                ServiceLocator.columnSpacer(OpenPositionsWidgets.itemSpacer, 6, composer2, null);
                ServiceLocator.text(this.message, null, WidgetTheme.typography.bodyText, null, null, 1, composer2, 196608, 26);
                return Unit.a;
            // Same as kind 1, except that the gap between the texts comes from rowSpacer with
            // WidgetSpacing.rowGap.
            case 2:
                s_2 wrap2 = (s_2) obj;
                n_2 composer3 = (n_2) obj2;
                ((Integer) obj3).intValue();
                ServiceLocator.text(this.title, null, WidgetTheme.typography.bodyText, WidgetFontWeights.titleWeight, null, 1, composer3, 196608, 18);
                ServiceLocator.rowSpacer(WidgetSpacing.rowGap, 6, composer3, null);
                ServiceLocator.text(this.message, null, WidgetTheme.typography.bodyText, null, null, 1, composer3, 196608, 26);
                return Unit.a;
            default:
                d1_2 padding = (d1_2) obj;
                n_2 composer4 = (n_2) obj2;
                int changed = ((Integer) obj3).intValue();
                int dirty = changed;
                // When bits 6 of changed are clear, dirty gains 4 or 2 depending on g(padding).
                // For example, changed 0 becomes dirty 4 or 2, while changed 18 has (18 & 6) = 2
                // and is left as is.
                if ((changed & 6) == 0) {
                    dirty |= composer4.g(padding) ? 4 : 2;
                }
                // The second argument is false only when dirty & 19 equals 18. For dirty 18 it is
                // false; for dirty 2 or 4 it is true.
                if (composer4.T(dirty & 1, (dirty & 19) != 18)) {
                    p_2 fillMaxSize = androidx.compose.foundation.layout.d_2.c(m_2.a, 1.0f);
                    float f2 = 16;
                    // The background colour comes from the ThemeColors value read through
                    // ThemeTextStyles.localTextStyle, with corner values 0, 0, 16 and 16. The
                    // resulting modifier goes to a_2.l together with padding.
                    PaymentScreens.messageScreen(this.title, this.message, PaymentScreens.iconContent, androidx.compose.foundation.layout.a_2.l(sf_2.c(fillMaxSize, ((ThemeColors) composer4.k(ThemeTextStyles.localTextStyle)).background, q1.e_2.c(0.0f, 0.0f, f2, f2, 3), false, null, 28), padding), false, composer4, 24960, 0);
                } else {
                    composer4.W();
                }
                return Unit.a;
        }
    }
}
