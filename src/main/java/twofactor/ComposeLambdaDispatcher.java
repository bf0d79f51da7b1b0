/*
 * Packs thirty unrelated two-argument bodies into one function object, chosen by the kind fixed at
 * construction. Some copy or rebuild a view state from p1 and p2. Others take a composer and
 * changed flags and, except case 2, pass a drawable resource to another call. The rest return ids,
 * numbers, r6.a_2.z results, or Unit.
 */
package twofactor;

import com.litefinance.cabinet.R;

import app.menu.MenuMarker;

import app.verification.LoadingViewState;

import app.form6.FormViewState;

import app.registration3.RegistrationFormState;

import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;

import app.chartui.PostUi;

import app.chart.model.Summary;

import app.pinreset.CodeViewState;

import app.deposit4.DepositViewState;

import app.authstate.AuthVerificationState;

import app.contest5.ContestViewState;

import app.trader.chart.ProfileViewState;

import app.traders.TraderSummary;

import app.login.LoginViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Values 0 to 28 pick their own case; 29 and every other value, negatives included, run the
     * LoginViewState default.
     */
    public final int kind;

    public ComposeLambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {

            case 0:
                // By the Kotlin copy$default convention, a set mask bit keeps the current
                // property. 14 is binary 1110, so only the first property takes p2, and the false
                // and nulls passed here are ignored.
                return ViewState.copy$default((ViewState) p1, (MenuMarker) p2, null, false, null, 14);
            case 1:
                // Mask 11 is binary 1011, which leaves only the third property open, and that
                // property takes the Boolean in p2.
                return ViewState.copy$default((ViewState) p1, null, null, (Boolean) p2, null, 11);
            case 2: {
                c2.n_2 composer = (c2.n_2) p1;
                int changed = (Integer) p2;
                // T receives bit 0 and whether the low two bits differ from 2: changed 2 gives 0
                // and false, and changed 3 gives 1 and true. W runs only when T returns false.
                if (!composer.T(changed & 1, (changed & 3) != 2)) {
                    composer.W();
                }
                return Unit.INSTANCE;
            }

            case 3:
                // Cases 3, 4 and 22 ignore the old state in p1 and build a fresh state from the
                // MenuMarker in p2.
                return new LoadingViewState((MenuMarker) p2);

            case 4:
                return new FormViewState((MenuMarker) p2);

            case 5: {
                c2.n_2 composer = (c2.n_2) p1;
                int changed = (Integer) p2;
                // Same gate as case 2. When T is true, the drawable goes out with the theme's
                // iconSecondary color, which is read from ThemeTextStyles.localTextStyle and cast
                // to ThemeColors.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    z1.z1_2.a(pp.f_2.a(R.drawable.ic_more_vertical_24, 0, composer), null, null,
                            ((ThemeColors) composer.k(ThemeTextStyles.localTextStyle)).iconSecondary, composer, 48, 4);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }

            case 6: {
                c2.n_2 composer = (c2.n_2) p1;
                int changed = (Integer) p2;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    z1.z1_2.a(pp.f_2.a(R.drawable.ic_comment_20, 0, composer), "comment", null,
                            ((ThemeColors) composer.k(ThemeTextStyles.localTextStyle)).iconSecondary, composer, 48, 4);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }

            case 7: {
                c2.n_2 composer = (c2.n_2) p1;
                int changed = (Integer) p2;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // The theme's isLight flag selects the light or dark lego drawable; the 280
                    // size and the 1.0f are constants.
                    float size = 280;
                    o2.p_2 modifier = androidx.compose.foundation.layout.a_2.d(
                            androidx.compose.foundation.layout.d_2.o(o2.m_2.a, 0.0f, 0.0f, size, size, 3), 1.0f);
                    ad.pb_2.a(pp.f_2.a(((ThemeColors) composer.k(ThemeTextStyles.localTextStyle)).isLight
                            ? R.drawable.img_lego_light_1024
                            : R.drawable.img_lego_dark_1024, 0, composer), "lego image", modifier, null,
                            null, 0.0f, null, composer, 432, 120);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }

            case 8:
                // Cases 8 and 26 read only p2 and return its id, so p1 may be anything.
                return ((PostUi) p2).id;

            case 9: {
                int intValue = (Integer) p1;
                Summary summary = (Summary) p2;
                // Adds the int in p1 to the summary's hashCode, wrapping on int overflow; 2 and a
                // hash of 40 give 42.
                return summary.hashCode() + intValue;
            }

            case 10: {
                c2.n_2 composer = (c2.n_2) p1;
                int changed = (Integer) p2;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    z1.z1_2.a(pp.f_2.a(R.drawable.ic_arrow_backward_24, 0, composer), "arrow backward icon", null,
                            ((ThemeColors) composer.k(ThemeTextStyles.localTextStyle)).iconPrimary, composer, 48, 4);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }

            case 11: {
                c2.n_2 composer = (c2.n_2) p1;
                // Cases 11 to 15 differ only in the numeric key and string resource handed to
                // r6.a_2.z, and each returns whatever that call returns.
                return r6.a_2.z(composer, -107206378, R.string.stopLoss, composer, false);
            }

            case 12: {
                c2.n_2 composer = (c2.n_2) p1;
                return r6.a_2.z(composer, -394969510, R.string.date, composer, false);
            }

            case 13: {
                c2.n_2 composer = (c2.n_2) p1;
                return r6.a_2.z(composer, 1484557113, R.string.openingPrice, composer, false);
            }

            case 14: {
                c2.n_2 composer = (c2.n_2) p1;
                return r6.a_2.z(composer, -930883560, R.string.currentPrice, composer, false);
            }

            case 15: {
                c2.n_2 composer = (c2.n_2) p1;
                return r6.a_2.z(composer, -1986733001, R.string.takeProfit, composer, false);
            }

            case 16:
                // Mask 2 is binary 10, so the second property is kept while the first becomes the
                // empty string and the third becomes true.
                return CodeViewState.copy$default((CodeViewState) p1, "", false, true, 2);

            case 17:
                // Mask 5 is binary 101, which keeps the first and third properties and replaces
                // the second with p2.
                return CodeViewState.copy$default((CodeViewState) p1, null, (Boolean) p2, false, 5);

            case 18:
                return DepositViewState.copy$default((DepositViewState) p1, null, (Boolean) p2, null, null, null, 61);

            case 19:
                return DepositViewState.copy$default((DepositViewState) p1, null, false, null, null, null, 31);

            case 20: {
                AuthVerificationState state = (AuthVerificationState) p1;
                boolean booleanValue = (Boolean) p2;
                return new AuthVerificationState(state.authVerification, booleanValue);
            }

            case 21: {
                c2.n_2 composer = (c2.n_2) p1;
                int changed = (Integer) p2;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    a3.b_2 painter;
                    if (((ThemeColors) composer.k(ThemeTextStyles.localTextStyle)).isLight) {
                        composer.d0(-528263494);
                        painter = pp.f_2.a(R.drawable.img_lightning_light_1024, 0, composer);
                        composer.q(false);
                    } else {
                        composer.d0(-528179205);
                        painter = pp.f_2.a(R.drawable.img_lightning_dark_1024, 0, composer);
                        composer.q(false);
                    }
                    ad.pb_2.a(painter, "lightning image", null, null, null, 0.0f, null, composer, 48, 124);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }

            case 22:
                return new RegistrationFormState((MenuMarker) p2);

            case 23:
                // Mask 14 replaces only the first property with p2; case 24's mask 11 replaces
                // only the third.
                return ContestViewState.copy$default((ContestViewState) p1, (MenuMarker) p2, null, null, null, 14);

            case 24:
                return ContestViewState.copy$default((ContestViewState) p1, null, null, (MenuMarker) p2, null, 11);

            case 25:
                return ProfileViewState.copy$default((ProfileViewState) p1, (MenuMarker) p2, null, null, 6);

            case 26:
                return ((TraderSummary) p2).id;

            case 27:
                return Unit.INSTANCE;

            case 28:
                // Mask 6 keeps the second and third properties; the first becomes the empty string
                // and the fourth becomes true.
                return LoginViewState.copy$default((LoginViewState) p1, "", false, false, true, 6);

            default:
                // Mask 13 is binary 1101, so only the second property changes, taking the Boolean
                // in p2.
                return LoginViewState.copy$default((LoginViewState) p1, null, (Boolean) p2, false, false, 13);
        }
    }
}
