package com.garmetor.common.debug.features

/**
 * Grouping each FeatureToggle carries; toUiModel picks one area per feature.
 */
internal enum class FeatureArea {
    Cabinet,
    Affiliate,
    Common;
}
