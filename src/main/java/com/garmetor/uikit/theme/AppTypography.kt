package com.garmetor.uikit.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The text styles of the app: headlines from the largest (1) down, subheads (semi-bold), body and
 * captions (regular). Colours are left to the caller.
 */
@Immutable
data class AppTypography(
    val headline1: TextStyle = style(32.sp, 40.sp, FontWeight.Bold),
    val headline2: TextStyle = style(28.sp, 36.sp, FontWeight.Bold),
    val headline3: TextStyle = style(24.sp, 32.sp, FontWeight.Bold),
    val headline4: TextStyle = style(20.sp, 28.sp, FontWeight.Bold),
    val headline5: TextStyle = style(18.sp, 24.sp, FontWeight.SemiBold),
    val subhead1: TextStyle = style(16.sp, 24.sp, FontWeight.SemiBold),
    val subhead2: TextStyle = style(14.sp, 20.sp, FontWeight.SemiBold),
    val body1: TextStyle = style(16.sp, 24.sp, FontWeight.Normal),
    val body2: TextStyle = style(14.sp, 20.sp, FontWeight.Normal),
    val caption1: TextStyle = style(12.sp, 16.sp, FontWeight.Normal),
    val caption2: TextStyle = style(11.sp, 14.sp, FontWeight.Normal),
    val caption3: TextStyle = style(10.sp, 12.sp, FontWeight.Medium),
    val menuItemTitleLarge: TextStyle = style(17.sp, 22.sp, FontWeight.Medium),
)

private fun style(size: TextUnit, lineHeight: TextUnit, weight: FontWeight) = TextStyle(
    fontFamily = FontFamily.Default,
    fontSize = size,
    lineHeight = lineHeight,
    fontWeight = weight,
)
