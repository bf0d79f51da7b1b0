package com.garmetor.uikit.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours of one theme. The palettes (LightAppColors, DarkAppColors) give the base colours;
 * the screens read them through the design tokens below, each one a base colour under its token
 * name. Gradients are lists of (stop, colour) pairs.
 */
@Immutable
class AppColors(
    val isDark: Boolean,
    val background: Color,
    val surface: Color,
    val surfaceSecondary: Color,
    val cardBackground: Color,
    val cardSecondary: Color,
    val accent: Color,
    val accentSecondary: Color,
    val success: Color,
    val successSecondary: Color,
    val warning: Color,
    val warningSecondary: Color,
    val error: Color,
    val errorSecondary: Color,
    val primaryText: Color,
    val secondaryText: Color,
    val placeholderText: Color,
    val disabledText: Color,
    val disabledButton: Color,
    val disabledMenuIcon: Color,
    val tabBarBackground: Color,
    val tabSelected: Color,
    val tabUnselected: Color,
    val skeleton: Color,
    val skeletonSecondary: Color,
    val cardLight: Color,
    val cardLightSecondary: Color,
    val cardDarkInput: Color,
    val cardDarkInputSecondary: Color,
    val cardDarkInputHint: Color,
    val overlay2: Color,
    val overlay3: Color,
    val overlay3Secondary: Color,
    val primaryButton: Color,
    val primaryButtonSecondary: Color,
    val rankingMedal: Color,
    val rankingMedal2: Color,
    val rankingMedal3: Color,
    val rankingMedalText: Color,
    val rankingMedal50: Color,
    val rankingMedal50Secondary: Color,
    val rankingMedal50Tertiary: Color,
    val rankingMedal50Quaternary: Color,
    val dividerGradient: List<Pair<Float, Color>>,
    val accentGradient: List<Pair<Float, Color>>,
    val highlightGradient: List<Pair<Float, Color>>,
    val slideUpOverlay: List<Pair<Float, Color>>,
    val shimmer: List<Pair<Float, Color>>,
) {
    val isLight: Boolean get() = !isDark

    // content
    val contentPrimary: Color get() = primaryText
    val contentSecondary: Color get() = secondaryText
    val contentTertiary: Color get() = disabledText
    val contentQuaternary: Color get() = disabledMenuIcon
    val contentAccent: Color get() = accent
    val contentOnAccent: Color get() = ColorPalette.BaseWhite
    val contentOnNegative: Color get() = ColorPalette.BaseWhite
    val contentContrast: Color get() = surface
    val contentPositive: Color get() = success
    val contentSuccess: Color get() = success
    val contentNegative: Color get() = error
    val contentError: Color get() = error
    val contentWarning: Color get() = warning
    val primaryDefault: Color get() = accent
    val primaryBlue: Color get() = accent
    val accentPrimary: Color get() = accent
    val statusPositive: Color get() = success
    val statusSuccessPrimary: Color get() = success
    val statusErrorPrimary: Color get() = error

    // surfaces
    val surfaceBackground: Color get() = background
    val surfaceLayer1: Color get() = surface
    val surfaceLayer2: Color get() = surfaceSecondary
    val surfaceLayer3: Color get() = cardSecondary
    val surfaceInput: Color get() = surfaceSecondary
    val surfaceLayerTranslucent: Color get() = overlay3
    val surfaceLayerOverlay: Color get() = overlay2
    val surfaceLayerContrast: Color get() = placeholderText
    val surfaceLayerAccent: Color get() = primaryButton
    val surfaceLayerAccentPale: Color get() = accentSecondary
    val surfaceLayerPositive: Color get() = success
    val surfaceLayerPositivePale: Color get() = successSecondary
    val surfaceLayerNegative: Color get() = error
    val surfaceLayerNegativePale: Color get() = errorSecondary
    val surfaceLayerWarning: Color get() = warning
    val surfaceLayerWarningPale: Color get() = warningSecondary
    val interactiveLayerTranslucentDisabled: Color get() = disabledButton
    val interactiveLayerAccentDisabled: Color get() = primaryButtonSecondary

    // borders
    val borderRegular: Color get() = overlay3Secondary
    val borderAccent: Color get() = accent
    val borderNegative: Color get() = error

    // places of a ranking: medal colour (content) and its pale background (surface)
    val placeContent1: Color get() = rankingMedal
    val placeContent2: Color get() = rankingMedal2
    val placeContent3: Color get() = rankingMedal3
    val placeContent4: Color get() = rankingMedalText
    val placeSurface1: Color get() = rankingMedal50
    val placeSurface2: Color get() = rankingMedal50Secondary
    val placeSurface3: Color get() = rankingMedal50Tertiary
    val placeSurface4: Color get() = rankingMedal50Quaternary

    // gradients
    val gradientSkeleton: List<Pair<Float, Color>> get() = shimmer
    val gradientFloatPanelBottom: List<Pair<Float, Color>> get() = slideUpOverlay
    val gradientMySelf: List<Pair<Float, Color>> get() = highlightGradient
    val gradientAccentPaleToBottom: List<Pair<Float, Color>> get() = accentGradient
}
