/*
 * Builds composable sections for the cabinet: an about-self row, a general-info row, a
 * current-settings row and a centered card with avatar, headline, optional subtitle and a money
 * range. The three row functions pass a title lambda from the fields below and a content lambda to
 * RalvoVoScreensKt.TwoSlotRow. The card builds its own layout node and lays out its children
 * directly. Each function ORs changed with bit pairs chosen by composer checks on its arguments
 * and tests the result against a mask to choose between drawing and calling composer.W. When
 * composer.u() returns a scope, each function stores a lambda in it that calls the same function
 * again with the same arguments and bit 0 of changed set.
 */
package app.cabinet.ui3

import app.cards.RalvoVoScreensKt
import app.cards.MoneyRangeRows
import app.chart.model.PulseAuthorProfile
import app.profile.SizeModifier
import app.ui.content.SectionRenderer
import app.ui.compose2.ComposeComponentsKt
import app.ui.compose2.ComposeLambdaSwitch
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.ui.theme.ThemeTypography
import app.ui2.Surface2
import app.task.n_2
import currency2.Money
import i1.v_2
import o2.m_2
import o2.p_2
import app.screen3.a6_2

object CabinetComposables {

    /**
     * Each title field wraps a ContentLambda whose selector picks the label: selectors 0, 1 and 8
     * draw through StatisticsRows.drawLabel, while the others draw plain text in the body
     * typography and primary text color.
     */
    val aboutSelfLambda = k2.b_2(ContentLambda(0), false, 1380661833)
    val generalInfoLambda = k2.b_2(ContentLambda(1), false, 1930888336)
    val riskLambda = k2.b_2(ContentLambda(2), false, -271782005)
    val countryLambda = k2.b_2(ContentLambda(3), false, 1037555974)
    val ratingDaysLambda = k2.b_2(ContentLambda(4), false, 324480815)
    val dealsTotalLambda = k2.b_2(ContentLambda(5), false, 1618899662)
    val equityLambda = k2.b_2(ContentLambda(6), false, -1381648787)
    val investorsEquityLambda = k2.b_2(ContentLambda(7), false, -87229940)
    val currentSettingsLambda = k2.b_2(ContentLambda(8), false, 1343081380)
    val allowCopyingLambda = k2.b_2(ContentLambda(9), false, -630978918)
    val fullNameLambda = k2.b_2(ContentLambda(10), false, 934111363)
    val copyingRevenueLambda = k2.b_2(ContentLambda(11), false, -1650205086)
    val partnersCommissionLambda = k2.b_2(ContentLambda(12), false, 728414687)
    val minInvestmentLambda = k2.b_2(ContentLambda(13), false, 1641307784)

    /**
     * Draws one TwoSlotRow with the about-self title on one side and the description, passed to
     * SectionRenderer, on the other.
     */
    fun showAboutText(description: String, modifier: p_2, composer: n_2, changed: Int) {
        composer.f0(1348267725)
        var resolvedModifier = modifier
        // Worked example with changed 0: if composer.g(description) returns false, flags is 2 or
        // 48 = 50, and 50 and 19 = 18, so the else branch runs; if it returns true, flags is 52,
        // 52 and 19 = 16, and the row is drawn.
        val flags = changed or (if (composer.g(description)) 4 else 2) or 48
        if (composer.T(flags and 1, flags and 19 != 18)) {
            val descriptionContent = k2.c_2.e(-1967138520, true, SectionRenderer(description, 18), composer)
            RalvoVoScreensKt.TwoSlotRow(aboutSelfLambda, descriptionContent, m_2.a, composer, 6 or 432, 0)
            // After drawing, the lambda registered below receives m_2.a instead of the caller's
            // modifier; in the else branch the caller's modifier is kept.
            resolvedModifier = m_2.a
        } else {
            composer.W()
        }
        val scope = composer.u()
        if (scope != null) {
            // Bit 0 of changed is set on the repeat call, so the bit 0 test in that call's
            // composer.T check sees a 1.
            scope.d = { c, _ -> showAboutText(description, resolvedModifier, c, changed or 1) }
        }
    }

    /**
     * Draws one TwoSlotRow with the general-info title and a ComposeLambdaSwitch built from all
     * six data arguments.
     */
    fun showInfoField(
        iconRes: Int?,
        label: String,
        labelStyle: Int,
        valueText: Int,
        positiveAmount: Money,
        negativeAmount: Money,
        modifier: p_2,
        composer: n_2,
        changed: Int
    ) {
        composer.f0(-2088446956)
        // The argument pairs use bits 2/4, 16/32, 128/256, 1024/2048, 8192/16384 and 65536/131072;
        // the constant 1572864 sets both 524288 and 1048576, so bit 524288 is always on.
        val flags = changed or (if (composer.g(iconRes)) 4 else 2) or (if (composer.g(label)) 32 else 16) or (if (composer.e(labelStyle)) 256 else 128) or (if (composer.e(valueText)) 2048 else 1024) or (if (composer.g(positiveAmount)) 16384 else 8192) or (if (composer.g(negativeAmount)) 131072 else 65536) or 1572864
        val resolvedModifier: p_2
        // The mask 599187 holds bit 0 plus the low bit of every pair, so the else branch runs only
        // when each check returns false and bit 0 of changed is clear; one true check clears that
        // pair's low bit and the row is drawn.
        if (composer.T(flags and 1, flags and 599187 != 599186)) {
            val slotContent = k2.c_2.e(-253387601, true, ComposeLambdaSwitch(iconRes, label, labelStyle, valueText, positiveAmount, negativeAmount), composer)
            RalvoVoScreensKt.TwoSlotRow(generalInfoLambda, slotContent, m_2.a, composer, 6 or 432, 0)
            resolvedModifier = m_2.a
        } else {
            composer.W()
            // Only this branch passes the caller's modifier on to the repeat call; the drawing
            // branch passes m_2.a.
            resolvedModifier = modifier
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = { c, _ -> showInfoField(iconRes, label, labelStyle, valueText, positiveAmount, negativeAmount, resolvedModifier, c, changed or 1) }
        }
    }

    /**
     * Draws the current-settings row; there is no modifier parameter, so TwoSlotRow gets null and
     * the values 54 and 4 where the other rows pass m_2.a, 438 and 0.
     */
    fun showToggleRow(enabled: Boolean, required: Boolean, commissionMin: Int, commissionMax: Int?, investors: Int?, composer: n_2, changed: Int) {
        composer.f0(-193244632)
        // The Booleans go through composer.h, commissionMin through composer.e and the two
        // nullable Ints through composer.g. Mask 9363 is bit 0 plus the five low pair bits, and
        // 9362 is the same without bit 0.
        val flags = changed or (if (composer.h(enabled)) 4 else 2) or (if (composer.h(required)) 32 else 16) or (if (composer.e(commissionMin)) 256 else 128) or (if (composer.g(commissionMax)) 2048 else 1024) or (if (composer.g(investors)) 16384 else 8192)
        if (composer.T(flags and 1, flags and 9363 != 9362)) {
            // CurrentSettingsContent takes the values in a different order from this function:
            // commissionMax, investors, enabled, required, then commissionMin.
            val commissionContent = k2.c_2.e(1579251203, true, CurrentSettingsContent(commissionMax, investors, enabled, required, commissionMin), composer)
            RalvoVoScreensKt.TwoSlotRow(currentSettingsLambda, commissionContent, null, composer, 54, 4)
        } else {
            composer.W()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = { c, _ -> showToggleRow(enabled, required, commissionMin, commissionMax, investors, c, changed or 1) }
        }
    }

    /**
     * Builds a card with a rounded background and children in this order: spacer, 92f avatar,
     * spacer, headline, 4f spacer, optional subtitle, spacer, money range, and a closing spacer.
     */
    fun showInfoCard(
        avatarUrl: String?,
        nickname: String,
        headline: String,
        subtitle: String?,
        metricOne: Int,
        metricTwo: Int,
        metricThree: Money,
        modifier: p_2,
        composer: n_2,
        changed: Int
    ) {
        composer.f0(-1110345311)
        // A profile object exists only for a non-null avatarUrl, and the first bit pair of flags
        // comes from checking this object, not avatarUrl itself.
        val pulseProfile = if (avatarUrl != null) PulseAuthorProfile(avatarUrl) else null
        // Mask 4793491 is bit 0 plus the low bit of each pair up to 524288, plus 4194304, which
        // the constant 12582912 always sets.
        val flags = changed or (if (composer.g(pulseProfile)) 4 else 2) or (if (composer.g(nickname)) 32 else 16) or (if (composer.g(headline)) 256 else 128) or (if (composer.g(subtitle)) 2048 else 1024) or (if (composer.e(metricOne)) 16384 else 8192) or (if (composer.e(metricTwo)) 131072 else 65536) or (if (composer.g(metricThree)) 1048576 else 524288) or 12582912
        val resolvedModifier: p_2
        if (composer.T(flags and 1, flags and 4793491 != 4793490)) {
            val colorsLocal = ThemeTextStyles.localColors
            // Colors and typography are read from the composer's locals, so a theme change
            // supplies new values on the next composition.
            val cardColor = (composer.k(colorsLocal) as ThemeColors).cardBackground
            // The same 16f value serves as the corner radius, the range row's horizontal padding
            // and the final spacer height.
            val cardPadding = 16f
            val cornerShape = q1.e_2.a(cardPadding)
            val modifierCompanion = m_2.a
            val background = Surface2.background(modifierCompanion, cardColor, cornerShape, false, null, 28)
            val alignCenter = o2.c_2.n
            val measurePolicy = v_2.a(i1.j_2.c, alignCenter, composer, 48)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materializedModifier = o2.a_2.c(composer, background)
            val nodeFactory = n3.j_2.b
            // Opens the card's layout node; the composer.q(true) after the last spacer closes it,
            // so every child call between them must stay inside this pair.
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, measurePolicy, n3.j_2.f)
            c2.b_2.B(composer, localMap, n3.j_2.e)
            val setKeyHash = n3.j_2.g
            // The key hash is written when composer.O is set or when the stored value differs from
            // composer.P.
            if (composer.O || composer.O() != compositeKeyHash) {
                a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            c2.b_2.B(composer, materializedModifier, n3.j_2.d)
            val sectionGap = 24f
            // sectionGap separates the avatar, the text block and the money range, each with a 24f
            // spacer.
            ComposeComponentsKt.spacer(sectionGap, null, composer, 6)
            val avatarModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, 92f)
            // Click handler is created once and remembered across recompositions
            var onAvatarClick = composer.O()
            if (onAvatarClick === c2.j_2.a) {
                onAvatarClick = SizeModifier(7)
                composer.o0(onAvatarClick)
            }
            // The bits passed on are flags and 14, the first pair, plus flags and 112, the
            // nickname pair, in the same positions, ORed with a fixed 28032.
            ComposeComponentsKt.avatar(avatarUrl, nickname, onAvatarClick as () -> Unit, avatarModifier, false, false, null, composer, (flags and 14) or 28032 or (flags and 112), 96)
            ComposeComponentsKt.spacer(sectionGap, null, composer, 6)
            val textColor = (composer.k(colorsLocal) as ThemeColors).textPrimary
            val typographyLocal = FontFamilies.localTypography
            // Shifting by 6 moves the headline pair from 128/256 down to 2/4, the first-argument
            // position of a6_2.b; for example 256 shr 6 = 4.
            a6_2.b(headline, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.k(typographyLocal) as ThemeTypography).title, composer, (flags shr 6) and 14, 0, 65530)
            ComposeComponentsKt.spacer(4f, null, composer, 6)
            // Both branches call d0 and then q(false), so the calls stay paired whether or not a
            // subtitle is drawn; the two keys differ by one.
            if (subtitle == null) {
                composer.d0(-1943831268)
                composer.q(false)
            } else {
                composer.d0(-1943831267)
                a6_2.b(subtitle, null, (composer.k(colorsLocal) as ThemeColors).textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.k(typographyLocal) as ThemeTypography).caption, composer, 0, 0, 65530)
                composer.q(false)
            }
            ComposeComponentsKt.spacer(sectionGap, null, composer, 6)
            // The money range fills the width after 16f padding on each horizontal side.
            val rangeModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(cardPadding, 0.0f, 2, modifierCompanion), 1.0f)
            // moneyRange takes metricThree first: flags shr 18 and 14 moves its pair from
            // 524288/1048576 to 2/4. After the shift by 9, and 112 carries metricOne's pair from
            // 8192/16384 to 16/32, and and 896 carries metricTwo's pair from 65536/131072 to
            // 128/256.
            val flagsShifted = flags shr 9
            MoneyRangeRows.moneyRange(metricThree, metricOne, metricTwo, rangeModifier, false, composer, ((flags shr 18) and 14) or 3072 or (flagsShifted and 112) or (flagsShifted and 896), 16)
            ComposeComponentsKt.spacer(cardPadding, null, composer, 6)
            composer.q(true)
            resolvedModifier = modifierCompanion
        } else {
            composer.W()
            // The caller's modifier reaches the repeat call only from this branch, as in
            // showInfoField.
            resolvedModifier = modifier
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = { c, _ -> showInfoCard(avatarUrl, nickname, headline, subtitle, metricOne, metricTwo, metricThree, resolvedModifier, c, changed or 1) }
        }
    }
}
