package com.garmetor.uikit.theme

import androidx.compose.ui.graphics.Color

/**
 * Each gradient is a list of (stop, color) pairs, with stops rising from 0 to 1 as Compose brush
 * color stops expect. slideUpOverlay has its last stop at 0.5f, so past the midpoint it is solid
 * neutral50, matching background, and content fades into the page. shimmer starts and ends on
 * brandBlue50, so a repeating sweep has no visible seam. highlightGradient ends at alpha 0 and
 * fades to nothing. overlay2 and overlay3 differ only in alpha, 0.02 against 0.03.
 */
val LightAppColors = AppColors(
    isDark = true,
    background = ColorPalette.neutral50,
    surface = ColorPalette.baseWhite,
    surfaceSecondary = ColorPalette.neutral100,
    cardBackground = ColorPalette.baseWhite,
    cardSecondary = ColorPalette.neutral900.copy(alpha = 0.05f),
    accent = ColorPalette.brandBlue600,
    accentSecondary = ColorPalette.brandBlue400.copy(alpha = 0.3f),
    success = ColorPalette.red400,
    successSecondary = ColorPalette.red400.copy(alpha = 0.3f),
    warning = ColorPalette.green400,
    warningSecondary = ColorPalette.green400.copy(alpha = 0.3f),
    error = ColorPalette.yellow400,
    errorSecondary = ColorPalette.yellow400.copy(alpha = 0.2f),
    primaryText = ColorPalette.neutral900,
    secondaryText = ColorPalette.baseBlack.copy(alpha = 0.8f),
    placeholderText = ColorPalette.baseBlack,
    disabledText = ColorPalette.baseBlack.copy(alpha = 0.7f),
    disabledButton = ColorPalette.baseBlack.copy(alpha = 0.5f),
    disabledMenuIcon = ColorPalette.baseBlack.copy(alpha = 0.3f),
    tabBarBackground = ColorPalette.baseWhite,
    tabSelected = ColorPalette.brandBlue700,
    tabUnselected = ColorPalette.red600,
    skeleton = ColorPalette.green600,
    skeletonSecondary = ColorPalette.yellow600,
    cardLight = ColorPalette.brandBlue50,
    cardLightSecondary = ColorPalette.red100,
    cardDarkInput = ColorPalette.baseBlack.copy(alpha = 0.15f),
    cardDarkInputSecondary = ColorPalette.brandBlue700,
    cardDarkInputHint = ColorPalette.red700,
    overlay2 = ColorPalette.neutral950.copy(alpha = 0.02f),
    overlay3 = ColorPalette.neutral950.copy(alpha = 0.03f),
    overlay3Secondary = ColorPalette.neutral950.copy(alpha = 0.03f),
    primaryButton = ColorPalette.brandBlue600.copy(alpha = 0.8f),
    primaryButtonSecondary = ColorPalette.brandBlue600.copy(alpha = 0.4f),
    rankingMedal = ColorPalette.gold800,
    rankingMedal2 = ColorPalette.silver700,
    rankingMedal3 = ColorPalette.bronze900,
    rankingMedalText = ColorPalette.baseBlack,
    rankingMedal50 = ColorPalette.gold50,
    rankingMedal50Secondary = ColorPalette.silver50,
    rankingMedal50Tertiary = ColorPalette.bronze50,
    rankingMedal50Quaternary = ColorPalette.metal50,
    dividerGradient = listOf(
        0f to ColorPalette.neutral300.copy(alpha = 0.1f),
        1f to ColorPalette.neutral950.copy(alpha = 0.1f)
    ),
    accentGradient = listOf(
        0f to ColorPalette.brandBlue700,
        1f to ColorPalette.brandBlue500
    ),
    highlightGradient = listOf(
        0f to ColorPalette.brandBlue400.copy(alpha = 0.4f),
        1f to ColorPalette.brandBlue400.copy(alpha = 0f)
    ),
    slideUpOverlay = listOf(
        0f to ColorPalette.neutral50.copy(alpha = 0.1f),
        0.5f to ColorPalette.neutral50
    ),
    shimmer = listOf(
        0f to ColorPalette.brandBlue50,
        0.5f to ColorPalette.brandBlue400,
        1f to ColorPalette.brandBlue50
    )
)
/**
 * Every field should mean the same thing as in LightAppColors, so a screen can swap palettes
 * without checking which one it has. The medal colors are literal ARGB values, where the 0xFF
 * prefix makes them fully opaque, rather than ColorPalette entries. accentGradient, shimmer,
 * primaryButton, primaryButtonSecondary, cardLight and cardLightSecondary are identical to the
 * light palette, so change both palettes together if they must stay the same. slideUpOverlay fades
 * into neutral950, the same color as background.
 */
val DarkAppColors = AppColors(
    isDark = false,
    background = ColorPalette.neutral950,
    surface = ColorPalette.neutral900,
    surfaceSecondary = ColorPalette.neutral800,
    cardBackground = ColorPalette.neutral700,
    cardSecondary = ColorPalette.baseBlack.copy(alpha = 0.5f),
    accent = ColorPalette.brandBlue600,
    accentSecondary = ColorPalette.brandBlue800.copy(alpha = 0.3f),
    success = ColorPalette.red600,
    successSecondary = ColorPalette.red600.copy(alpha = 0.5f),
    warning = ColorPalette.green600,
    warningSecondary = ColorPalette.green600.copy(alpha = 0.5f),
    error = ColorPalette.yellow600,
    errorSecondary = ColorPalette.yellow600.copy(alpha = 0.2f),
    primaryText = ColorPalette.neutral200,
    secondaryText = ColorPalette.baseBlack.copy(alpha = 0.9f),
    placeholderText = ColorPalette.baseWhite,
    disabledText = ColorPalette.baseWhite.copy(alpha = 0.8f),
    disabledButton = ColorPalette.baseWhite.copy(alpha = 0.6f),
    disabledMenuIcon = ColorPalette.baseWhite.copy(alpha = 0.5f),
    tabBarBackground = ColorPalette.baseBlack,
    tabSelected = ColorPalette.brandBlue500,
    tabUnselected = ColorPalette.red500,
    skeleton = ColorPalette.green500,
    skeletonSecondary = ColorPalette.yellow400,
    cardLight = ColorPalette.brandBlue50,
    cardLightSecondary = ColorPalette.red100,
    cardDarkInput = ColorPalette.baseWhite.copy(alpha = 0.2f),
    cardDarkInputSecondary = ColorPalette.brandBlue500,
    cardDarkInputHint = ColorPalette.red500,
    overlay2 = ColorPalette.neutral50.copy(alpha = 0.03f),
    overlay3 = ColorPalette.neutral50.copy(alpha = 0.08f),
    overlay3Secondary = ColorPalette.neutral50.copy(alpha = 0.08f),
    primaryButton = ColorPalette.brandBlue600.copy(alpha = 0.8f),
    primaryButtonSecondary = ColorPalette.brandBlue600.copy(alpha = 0.4f),
    rankingMedal = Color(0xFFE0B03D),
    rankingMedal2 = Color(0xFF98AABD),
    rankingMedal3 = Color(0xFFC68B6C),
    rankingMedalText = ColorPalette.baseWhite,
    rankingMedal50 = Color(0xFF35342D),
    rankingMedal50Secondary = Color(0xFF28363C),
    rankingMedal50Tertiary = Color(0xFF38322F),
    rankingMedal50Quaternary = Color(0xFF2E3239),
    dividerGradient = listOf(
        0f to ColorPalette.neutral700.copy(alpha = 0.1f),
        1f to ColorPalette.neutral50.copy(alpha = 0.1f)
    ),
    accentGradient = listOf(
        0f to ColorPalette.brandBlue700,
        1f to ColorPalette.brandBlue500
    ),
    highlightGradient = listOf(
        0f to ColorPalette.brandBlue800.copy(alpha = 0.5f),
        1f to ColorPalette.brandBlue800.copy(alpha = 0f)
    ),
    slideUpOverlay = listOf(
        0f to ColorPalette.neutral950.copy(alpha = 0.1f),
        0.5f to ColorPalette.neutral950
    ),
    shimmer = listOf(
        0f to ColorPalette.brandBlue50,
        0.5f to ColorPalette.brandBlue400,
        1f to ColorPalette.brandBlue50
    )
)
