/*
 * Implements one two-argument function object whose behavior depends on a selector fixed at
 * construction. Selectors 0 to 13 and 17 are composable bodies called with a composer and a
 * changed Int: the first group draws localized titles used by the cabinet rows, and 17 draws a
 * skeleton list. Selectors 20 to 22 compose whole screens and return null. The remaining selectors
 * are plain functions that rebuild view states from a MenuMarker, test or read form-field keys, or
 * read a payment id. The argument types depend on the selector, and a mismatch fails with a
 * ClassCastException at the first cast.
 */
package app.cabinet.ui3

import accountfilter.AccountsScreens
import app.cards.StatisticsRows
import chart.ChallengeViewState
import app.ralvovo.TraderDetailsLambdas
import app.form4.FormViewState
import app.filter2.ReferralViewState
import app.filters.ui.TraderScreens
import app.form3.FormField2
import app.home.HomeState
import app.menu.MenuMarker
import app.menu.SuccessState
import app.navigation6.ViewState
import app.questionnaire2.TraderSettingsViewState
import app.trade2.TradePanelState
import app.ui.compose2.ComposeComponentsKt
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.ui.theme.ThemeTypography
import app.withdrawal.PaymentType
import app.task.n_2
import com.litefinance.cabinet.R
import i1.j_2
import i1.v_2
import navigation.back.ContentLambdaTwo
import o2.m_2
import app.screen3.a6_2

/** Composable content and state-update lambdas, picked by [selector]. */
class ContentLambda(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Selectors 0 to 28 each have their own branch; any other value, including a negative one,
     * falls to the final branch, which rebuilds a ViewState.
     */
    override fun invoke(value1: Any?, value2: Any?): Any? {
        when (selector) {
            // In the title branches, changed and 3 != 2 decides whether to draw: changed 2 gives
            // 2, so composer.W runs, while changed 0 or 3 draws.
            0 -> {
                val composer = value1 as n_2
                val changed = value2 as Int
                // Selectors 0, 1 and 8 use StatisticsRows.drawLabel; 2 to 7 and 9 to 13 use a6_2.b
                // with the primary color and body typography.
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    val text = v20.a_2.c(R.string.aboutSelf, composer)
                    StatisticsRows.instance.drawLabel(text, null, composer, 384)
                } else {
                    composer.W()
                }
                return Unit
            }
            1 -> {
                val composer = value1 as n_2
                val changed = value2 as Int
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    val text = v20.a_2.c(R.string.generalInfo, composer)
                    StatisticsRows.instance.drawLabel(text, null, composer, 384)
                } else {
                    composer.W()
                }
                return Unit
            }
            2 -> {
                val composer = value1 as n_2
                val changed = value2 as Int
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    val text = v20.a_2.c(R.string.risk, composer)
                    val typography = composer.k(FontFamilies.localTypography) as ThemeTypography
                    a6_2.b(text, null, (composer.k(ThemeTextStyles.localColors) as ThemeColors).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.body, composer, 0, 0, 65530)
                } else {
                    composer.W()
                }
                return Unit
            }
            3 -> {
                val composer = value1 as n_2
                val changed = value2 as Int
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    val text = v20.a_2.c(R.string.country, composer)
                    val typography = composer.k(FontFamilies.localTypography) as ThemeTypography
                    a6_2.b(text, null, (composer.k(ThemeTextStyles.localColors) as ThemeColors).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.body, composer, 0, 0, 65530)
                } else {
                    composer.W()
                }
                return Unit
            }
            4 -> {
                val composer = value1 as n_2
                val changed = value2 as Int
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    val text = v20.a_2.c(R.string.ratingDays, composer)
                    val typography = composer.k(FontFamilies.localTypography) as ThemeTypography
                    a6_2.b(text, null, (composer.k(ThemeTextStyles.localColors) as ThemeColors).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.body, composer, 0, 0, 65530)
                } else {
                    composer.W()
                }
                return Unit
            }
            5 -> {
                val composer = value1 as n_2
                val changed = value2 as Int
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    val text = v20.a_2.c(R.string.dealsTotal, composer)
                    val typography = composer.k(FontFamilies.localTypography) as ThemeTypography
                    a6_2.b(text, null, (composer.k(ThemeTextStyles.localColors) as ThemeColors).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.body, composer, 0, 0, 65530)
                } else {
                    composer.W()
                }
                return Unit
            }
            6 -> {
                val composer = value1 as n_2
                val changed = value2 as Int
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    val text = v20.a_2.c(R.string.equity, composer)
                    val typography = composer.k(FontFamilies.localTypography) as ThemeTypography
                    a6_2.b(text, null, (composer.k(ThemeTextStyles.localColors) as ThemeColors).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.body, composer, 0, 0, 65530)
                } else {
                    composer.W()
                }
                return Unit
            }
            7 -> {
                val composer = value1 as n_2
                val changed = value2 as Int
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    val text = v20.a_2.c(R.string.investorsEquity, composer)
                    val typography = composer.k(FontFamilies.localTypography) as ThemeTypography
                    a6_2.b(text, null, (composer.k(ThemeTextStyles.localColors) as ThemeColors).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.body, composer, 0, 0, 65530)
                } else {
                    composer.W()
                }
                return Unit
            }
            8 -> {
                val composer = value1 as n_2
                val changed = value2 as Int
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    val text = v20.a_2.c(R.string.traders_myProfile_currentSettings, composer)
                    StatisticsRows.instance.drawLabel(text, null, composer, 384)
                } else {
                    composer.W()
                }
                return Unit
            }
            9 -> {
                val composer = value1 as n_2
                val changed = value2 as Int
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    val text = v20.a_2.c(R.string.traders_myProfile_allowCopying, composer)
                    val typography = composer.k(FontFamilies.localTypography) as ThemeTypography
                    a6_2.b(text, null, (composer.k(ThemeTextStyles.localColors) as ThemeColors).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.body, composer, 0, 0, 65530)
                } else {
                    composer.W()
                }
                return Unit
            }
            10 -> {
                val composer = value1 as n_2
                val changed = value2 as Int
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    val text = v20.a_2.c(R.string.fullName, composer)
                    val typography = composer.k(FontFamilies.localTypography) as ThemeTypography
                    a6_2.b(text, null, (composer.k(ThemeTextStyles.localColors) as ThemeColors).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.body, composer, 0, 0, 65530)
                } else {
                    composer.W()
                }
                return Unit
            }
            11 -> {
                val composer = value1 as n_2
                val changed = value2 as Int
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    val text = v20.a_2.c(R.string.traders_myProfile_copyingRevenue, composer)
                    val typography = composer.k(FontFamilies.localTypography) as ThemeTypography
                    a6_2.b(text, null, (composer.k(ThemeTextStyles.localColors) as ThemeColors).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.body, composer, 0, 0, 65530)
                } else {
                    composer.W()
                }
                return Unit
            }
            12 -> {
                val composer = value1 as n_2
                val changed = value2 as Int
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    val text = v20.a_2.c(R.string.traders_myProfile_partnersCommission, composer)
                    val typography = composer.k(FontFamilies.localTypography) as ThemeTypography
                    a6_2.b(text, null, (composer.k(ThemeTextStyles.localColors) as ThemeColors).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.body, composer, 0, 0, 65530)
                } else {
                    composer.W()
                }
                return Unit
            }
            13 -> {
                val composer = value1 as n_2
                val changed = value2 as Int
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    val text = v20.a_2.c(R.string.minInvestment, composer)
                    val typography = composer.k(FontFamilies.localTypography) as ThemeTypography
                    a6_2.b(text, null, (composer.k(ThemeTextStyles.localColors) as ThemeColors).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.body, composer, 0, 0, 65530)
                } else {
                    composer.W()
                }
                return Unit
            }
            // value1 is only type-checked and then dropped; the result is a new ContentLambdaTwo
            // built from the marker alone.
            14 -> {
                value1 as ContentLambdaTwo
                return ContentLambdaTwo(value2 as MenuMarker)
            }
            // Copies the TradePanelState with value2 as the Boolean in the fifth position; the
            // other nulls and false keep their defaults through the 2039 mask passed to
            // copyDefault.
            15 -> {
                return TradePanelState.copyDefault((value1 as TradePanelState), null, null, null, (value2 as Boolean), false, null, null, null, null, null, null, 2039)
            }
            // Copies the ChallengeViewState with value2 as the new marker and the other field left
            // to copyDefault.
            16 -> {
                return ChallengeViewState.copyDefault((value1 as ChallengeViewState), (value2 as MenuMarker), null, 5)
            }
            // Builds a full-width column padded by 16f with 16f spacing, then adds six skeletonBox
            // children of 164f, each on a full-width modifier.
            17 -> {
                val composer = value1 as n_2
                val changed = value2 as Int
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    // Full-width column of six skeleton placeholders
                    val verticalAlignment = o2.c_2.j
                    val modifierCompanion = m_2.a
                    val fullWidthModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.r(modifierCompanion, verticalAlignment, true), 1.0f)
                    val spacing = 16f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(fullWidthModifier, spacing)
                    val measurePolicy = v_2.a(j_2.g(spacing), o2.c_2.m, composer, 6)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = o2.a_2.c(composer, paddedModifier)
                    val nodeFactory = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != compositeKeyHash) {
                        a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    c2.b_2.B(composer, materializedModifier, n3.j_2.d)
                    // The d0 and q(false) pair wraps the loop as a group, and q(true) afterwards
                    // closes the node opened by h0.
                    composer.d0(1529270357)
                    for (index in 0 until 6) {
                        ComposeComponentsKt.skeletonBox(Float.NaN, 164f, androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), null, composer, 438, 8)
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            // Replaces the HomeState's marker. For example, with selection null or a marker that
            // is not a SuccessState, a new HomeState keeps the old selection and items; with a
            // selection and a SuccessState, the existing state is returned as it is.
            18 -> {
                val homeState = value1 as HomeState
                val menuMarker = value2 as MenuMarker
                val currentSelection = homeState.selection
                return if (currentSelection != null && menuMarker is SuccessState) homeState else {
                    return HomeState(menuMarker, currentSelection, homeState.items)
                }
            }
            // Returns value1 unchanged, after a cast that requires a HomeState.
            19 -> {
                return value1 as HomeState
            }
            // Selectors 20 to 22 cast value2 to Int only as a type check, wrap one screen call in
            // a d0 and q(false) pair, and return null instead of Unit.
            20 -> {
                val composer = value1 as n_2
                value2 as Int
                composer.d0(-2007312462)
                AccountsScreens.accountsContent(null, composer, 1)
                composer.q(false)
                return null
            }
            21 -> {
                val composer = value1 as n_2
                value2 as Int
                composer.d0(-221333838)
                TraderScreens.tradersContent(null, composer, 1)
                composer.q(false)
                return null
            }
            22 -> {
                val composer = value1 as n_2
                value2 as Int
                composer.d0(-1605737189)
                TraderDetailsLambdas.traderDetailsContent(null, null, composer, 3)
                composer.q(false)
                return null
            }
            // True only for the four form-field keys listed; any other key, whatever its case,
            // gives false.
            23 -> {
                val formField2 = (value2 as FormField2)
                return when (formField2.key()) {
                    "trader_enable", "min_investment", "trader_commission", "partner_commission" -> true
                    else -> false
                }
            }
            // Copies the TraderSettingsViewState with value2 as its marker, false in the sixth
            // position and the rest left to the 254 mask.
            24 -> {
                return TraderSettingsViewState.copyDefault((value1 as TraderSettingsViewState), (value2 as MenuMarker), null, null, null, null, false, null, 254)
            }
            // As with selector 14, the old FormViewState is only type-checked, and a fresh one is
            // built from the marker.
            25 -> {
                value1 as FormViewState
                return FormViewState(value2 as MenuMarker)
            }
            // Maps a PaymentType to its id; value1 is ignored.
            26 -> {
                return (value2 as PaymentType).id
            }
            // Maps a FormField2 to its key, the same value that selector 23 tests.
            27 -> {
                return (value2 as FormField2).key()
            }
            // Copies the ReferralViewState with value2 as its marker and the other fields left to
            // copyDefault through the 524286 mask.
            28 -> {
                return ReferralViewState.copyDefault((value1 as ReferralViewState), (value2 as MenuMarker), false, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, 524286)
            }
            else -> {
                // Reached for selector 29 and above or for a negative selector; the old ViewState
                // is only type-checked before a new one is built from the marker.
                value1 as ViewState
                return ViewState(value2 as MenuMarker)
            }
        }
    }
}
