/*
 * Defines two complete AppColors sets as top-level vals, one with isDark = false and one with
 * isDark = true, filling every constructor argument from ColorPalette tokens, from alpha-modified
 * copies of them, or from literal ARGB values. Both sets pass the same arguments in the same
 * order, so a field added to AppColors has to be given a value in each. Gradient arguments are
 * lists of Float-to-Color pairs built with Kotlin's to infix, each pair being an offset and the
 * color at that offset.
 */
package com.garmetor.uikit.theme

import androidx.compose.ui.graphics.Color

/**
 * Translucent values come from Color.copy(alpha = ...), which keeps the red, green and blue
 * channels and replaces only alpha, so ColorPalette.BaseBlack.copy(alpha = 0.8f) is black at 80
 * percent opacity. The disabled black shades step down 0.7f, 0.5f, 0.3f. Overlays here darken with
 * Neutral950 at 0.02f and 0.03f, and overlay3Secondary repeats overlay3 exactly. highlightGradient
 * fades one blue from 0.4f to 0f alpha. slideUpOverlay reaches full Neutral50 at offset 0.5f and
 * has no stop at 1f. shimmer is symmetric, running from BrandBlue50 to BrandBlue400 at the
 * midpoint and back to BrandBlue50.
 */
val LightAppColors = AppColors(
    isDark = false,
    background = ColorPalette.Neutral50,
    surface = ColorPalette.BaseWhite,
    surfaceSecondary = ColorPalette.Neutral100,
    cardBackground = ColorPalette.BaseWhite,
    cardSecondary = ColorPalette.Neutral900.copy(alpha = 0.05f),
    accent = ColorPalette.BrandBlue600,
    accentSecondary = ColorPalette.BrandBlue400.copy(alpha = 0.3f),
    success = ColorPalette.Green400,
    successSecondary = ColorPalette.Green400.copy(alpha = 0.3f),
    warning = ColorPalette.Yellow400,
    warningSecondary = ColorPalette.Yellow400.copy(alpha = 0.3f),
    error = ColorPalette.Red400,
    errorSecondary = ColorPalette.Red400.copy(alpha = 0.2f),
    primaryText = ColorPalette.Neutral900,
    secondaryText = ColorPalette.BaseBlack.copy(alpha = 0.8f),
    placeholderText = ColorPalette.BaseBlack,
    disabledText = ColorPalette.BaseBlack.copy(alpha = 0.7f),
    disabledButton = ColorPalette.BaseBlack.copy(alpha = 0.5f),
    disabledMenuIcon = ColorPalette.BaseBlack.copy(alpha = 0.3f),
    tabBarBackground = ColorPalette.BaseWhite,
    tabSelected = ColorPalette.BrandBlue700,
    tabUnselected = ColorPalette.Red600,
    skeleton = ColorPalette.Green600,
    skeletonSecondary = ColorPalette.Yellow600,
    cardLight = ColorPalette.BrandBlue50,
    cardLightSecondary = ColorPalette.Red100,
    cardDarkInput = ColorPalette.BaseBlack.copy(alpha = 0.15f),
    cardDarkInputSecondary = ColorPalette.BrandBlue700,
    cardDarkInputHint = ColorPalette.Red700,
    overlay2 = ColorPalette.Neutral950.copy(alpha = 0.02f),
    overlay3 = ColorPalette.Neutral950.copy(alpha = 0.03f),
    overlay3Secondary = ColorPalette.Neutral950.copy(alpha = 0.03f),
    primaryButton = ColorPalette.BrandBlue600.copy(alpha = 0.8f),
    primaryButtonSecondary = ColorPalette.BrandBlue600.copy(alpha = 0.4f),
    rankingMedal = ColorPalette.Gold800,
    rankingMedal2 = ColorPalette.Silver700,
    rankingMedal3 = ColorPalette.Bronze900,
    rankingMedalText = ColorPalette.BaseBlack,
    rankingMedal50 = ColorPalette.Gold50,
    rankingMedal50Secondary = ColorPalette.Silver50,
    rankingMedal50Tertiary = ColorPalette.Bronze50,
    rankingMedal50Quaternary = ColorPalette.Metal50,
    dividerGradient = listOf(
        0f to ColorPalette.Neutral300.copy(alpha = 0.1f),
        1f to ColorPalette.Neutral950.copy(alpha = 0.1f)
    ),
    accentGradient = listOf(
        0f to ColorPalette.BrandBlue700,
        1f to ColorPalette.BrandBlue500
    ),
    highlightGradient = listOf(
        0f to ColorPalette.BrandBlue400.copy(alpha = 0.4f),
        1f to ColorPalette.BrandBlue400.copy(alpha = 0f)
    ),
    slideUpOverlay = listOf(
        0f to ColorPalette.Neutral50.copy(alpha = 0.1f),
        0.5f to ColorPalette.Neutral50
    ),
    shimmer = listOf(
        0f to ColorPalette.BrandBlue50,
        0.5f to ColorPalette.BrandBlue400,
        1f to ColorPalette.BrandBlue50
    )
)
/**
 * Mirrors the light set argument for argument. Its overlays lighten with Neutral50 at 0.03f and
 * 0.08f instead of darkening, and its disabled white shades step down 0.8f, 0.6f, 0.5f. The medal
 * colors are literal Color(0xAARRGGBB) values rather than palette tokens, and the leading FF makes
 * each one fully opaque. accent, primaryButton, primaryButtonSecondary, accentGradient, shimmer,
 * cardLight and cardLightSecondary hold the same values as in the light set, but they are written
 * out separately. Changing one of them here leaves the light set unchanged, so both sets need the
 * edit to stay matched.
 */
val DarkAppColors = AppColors(
    isDark = true,
    background = ColorPalette.Neutral950,
    surface = ColorPalette.Neutral900,
    surfaceSecondary = ColorPalette.Neutral800,
    cardBackground = ColorPalette.Neutral700,
    cardSecondary = ColorPalette.BaseBlack.copy(alpha = 0.5f),
    accent = ColorPalette.BrandBlue600,
    accentSecondary = ColorPalette.BrandBlue800.copy(alpha = 0.3f),
    success = ColorPalette.Green600,
    successSecondary = ColorPalette.Green600.copy(alpha = 0.5f),
    warning = ColorPalette.Yellow600,
    warningSecondary = ColorPalette.Yellow600.copy(alpha = 0.5f),
    error = ColorPalette.Red600,
    errorSecondary = ColorPalette.Red600.copy(alpha = 0.2f),
    primaryText = ColorPalette.Neutral200,
    secondaryText = ColorPalette.BaseWhite.copy(alpha = 0.9f),
    placeholderText = ColorPalette.BaseWhite,
    disabledText = ColorPalette.BaseWhite.copy(alpha = 0.8f),
    disabledButton = ColorPalette.BaseWhite.copy(alpha = 0.6f),
    disabledMenuIcon = ColorPalette.BaseWhite.copy(alpha = 0.5f),
    tabBarBackground = ColorPalette.BaseBlack,
    tabSelected = ColorPalette.BrandBlue500,
    tabUnselected = ColorPalette.Red500,
    skeleton = ColorPalette.Green500,
    skeletonSecondary = ColorPalette.Yellow400,
    cardLight = ColorPalette.BrandBlue50,
    cardLightSecondary = ColorPalette.Red100,
    cardDarkInput = ColorPalette.BaseWhite.copy(alpha = 0.2f),
    cardDarkInputSecondary = ColorPalette.BrandBlue500,
    cardDarkInputHint = ColorPalette.Red500,
    overlay2 = ColorPalette.Neutral50.copy(alpha = 0.03f),
    overlay3 = ColorPalette.Neutral50.copy(alpha = 0.08f),
    overlay3Secondary = ColorPalette.Neutral50.copy(alpha = 0.08f),
    primaryButton = ColorPalette.BrandBlue600.copy(alpha = 0.8f),
    primaryButtonSecondary = ColorPalette.BrandBlue600.copy(alpha = 0.4f),
    rankingMedal = Color(0xFFE0B03D),
    rankingMedal2 = Color(0xFF98AABD),
    rankingMedal3 = Color(0xFFC68B6C),
    rankingMedalText = ColorPalette.BaseWhite,
    rankingMedal50 = Color(0xFF35342D),
    rankingMedal50Secondary = Color(0xFF28363C),
    rankingMedal50Tertiary = Color(0xFF38322F),
    rankingMedal50Quaternary = Color(0xFF2E3239),
    dividerGradient = listOf(
        0f to ColorPalette.Neutral700.copy(alpha = 0.1f),
        1f to ColorPalette.Neutral50.copy(alpha = 0.1f)
    ),
    accentGradient = listOf(
        0f to ColorPalette.BrandBlue700,
        1f to ColorPalette.BrandBlue500
    ),
    highlightGradient = listOf(
        0f to ColorPalette.BrandBlue800.copy(alpha = 0.5f),
        1f to ColorPalette.BrandBlue800.copy(alpha = 0f)
    ),
    slideUpOverlay = listOf(
        0f to ColorPalette.Neutral950.copy(alpha = 0.1f),
        0.5f to ColorPalette.Neutral950
    ),
    shimmer = listOf(
        0f to ColorPalette.BrandBlue50,
        0.5f to ColorPalette.BrandBlue400,
        1f to ColorPalette.BrandBlue50
    )
)
