/*
 * Holds the fixed colour constants that colour schemes draw on: two base colours, five eleven-step
 * ramps and a few accent shades, all read-only properties of one singleton object. Each value is a
 * Compose Color built from a packed 0xAARRGGBB long. Every value here starts with alpha FF, so all
 * are fully opaque. Nothing is computed or mutable, so any value can be read at any time without
 * setup.
 */
package com.garmetor.uikit.theme

import androidx.compose.ui.graphics.Color

/**
 * Color palette — объект со значениями цветов для цветовых схем.
 */
object ColorPalette {
    // Base Colors
    val BaseBlack = Color(0xFF000000)
    /**
     * All four channels sit at their maximum of FF, the opposite end from BaseBlack, where red,
     * green and blue are all zero.
     */
    val BaseWhite = Color(0xFFFFFFFF)
    
    // Brand Blue
    val BrandBlue950 = Color(0xFF00193C)
    /**
     * Steps run from 950 down to 50, and in this ramp the shade lightens as the number falls:
     * 00193C at 950 becomes FAFCFF at 50.
     */
    val BrandBlue900 = Color(0xFF01336E)
    val BrandBlue800 = Color(0xFF024FA3)
    val BrandBlue700 = Color(0xFF0470E1)
    val BrandBlue600 = Color(0xFF358DFE)
    val BrandBlue500 = Color(0xFF6BA9FE)
    val BrandBlue400 = Color(0xFF8EBDFE)
    val BrandBlue300 = Color(0xFFAFD0FF)
    val BrandBlue200 = Color(0xFFD4E6FF)
    val BrandBlue100 = Color(0xFFEAF3FF)
    val BrandBlue50 = Color(0xFFFAFCFF)
    
    // Red
    val Red950 = Color(0xFF230714)
    /**
     * Red, Yellow, Green and Neutral reuse the same eleven step names, so one step number can be
     * picked across hues.
     */
    val Red900 = Color(0xFF500C28)
    val Red800 = Color(0xFF810F3B)
    val Red700 = Color(0xFFB50E46)
    val Red600 = Color(0xFFE80949)
    val Red500 = Color(0xFFEC2E64)
    val Red400 = Color(0xFFEF5380)
    val Red300 = Color(0xFFF37B9C)
    val Red200 = Color(0xFFF7A3BA)
    val Red100 = Color(0xFFFBD7E0)
    val Red50 = Color(0xFFFEF5F8)
    
    // Yellow
    val Yellow950 = Color(0xFF2A1908)
    val Yellow900 = Color(0xFF5E370E)
    val Yellow800 = Color(0xFF955711)
    val Yellow700 = Color(0xFFCD7A10)
    val Yellow600 = Color(0xFFFF980A)
    val Yellow500 = Color(0xFFFFA932)
    val Yellow400 = Color(0xFFFFB959)
    val Yellow300 = Color(0xFFFFCB81)
    val Yellow200 = Color(0xFFFFDBA9)
    val Yellow100 = Color(0xFFFFF0DD)
    val Yellow50 = Color(0xFFFFFCF7)
    
    // Green
    val Green950 = Color(0xFF061F0E)
    val Green900 = Color(0xFF0A4420)
    val Green800 = Color(0xFF0C6A36)
    val Green700 = Color(0xFF0B8F4F)
    val Green600 = Color(0xFF07B56D)
    val Green500 = Color(0xFF26C183)
    val Green400 = Color(0xFF47CC97)
    val Green300 = Color(0xFF6DD7AE)
    val Green200 = Color(0xFF96E3C5)
    val Green100 = Color(0xFFCEF1E5)
    val Green50 = Color(0xFFF2FAF7)
    
    // Neutral
    val Neutral950 = Color(0xFF181B1F)
    val Neutral900 = Color(0xFF22262B)
    val Neutral800 = Color(0xFF393F46)
    val Neutral700 = Color(0xFF515861)
    val Neutral600 = Color(0xFF6B727C)
    val Neutral500 = Color(0xFF868D97)
    val Neutral400 = Color(0xFF9FA6AF)
    val Neutral300 = Color(0xFFBABFC7)
    val Neutral200 = Color(0xFFD5D9DF)
    val Neutral100 = Color(0xFFF0F4FA)
    val Neutral50 = Color(0xFFF2F4F7)
    
    // Accent Colors
    val Gold800 = Color(0xFFCB9820)
    /**
     * Accent hues come only in the listed steps rather than full ramps, and Metal50 has no darker
     * partner.
     */
    val Gold50 = Color(0xFFFAF5E9)
    val Silver700 = Color(0xFF4A5E74)
    val Silver50 = Color(0xFFE4EFF4)
    val Bronze900 = Color(0xFFB86E47)
    val Bronze50 = Color(0xFFF8F1ED)
    val Metal50 = Color(0xFFE6E8EC)
}
