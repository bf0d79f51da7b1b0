package com.garmetor.uikit.component

/**
 * Colour scheme of a [Banner]: PrimaryAccent fills the banner with the accent colour, the others
 * draw it on the first surface layer with an icon of their own colour.
 */
enum class BannerStyle {
    PrimaryAccent,
    Accent,
    Positive,
    Warning,
    Negative,
}
