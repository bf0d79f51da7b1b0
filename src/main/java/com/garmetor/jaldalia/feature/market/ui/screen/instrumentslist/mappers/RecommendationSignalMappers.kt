/*
 * Maps a signal recommendation to a theme color and to the string resource id for its label. Both
 * sell kinds share the negative color and both buy kinds the positive one, while neutral and a
 * null recommendation both use the quaternary color.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.mappers

import androidx.compose.runtime.Composable

import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.core.translations.R
import com.garmetor.uikit.theme.AppTheme

/**
 * Composable because it reads AppTheme colors, so it can only be called during composition.
 */
@Composable
internal fun Signal.Recommendation?.toColor() = when (this) {
    Signal.Recommendation.SellActive -> AppTheme.colors.contentNegative
    Signal.Recommendation.Sell -> AppTheme.colors.contentNegative
    Signal.Recommendation.Neutral -> AppTheme.colors.contentQuaternary
    Signal.Recommendation.Buy -> AppTheme.colors.contentPositive
    Signal.Recommendation.BuyActive -> AppTheme.colors.contentPositive
    null -> AppTheme.colors.contentQuaternary
}

/**
 * Both whens are exhaustive expressions, so a new Recommendation value fails to compile until
 * mapped here. This one takes no null, unlike toColor.
 */
internal fun Signal.Recommendation.toTextId() = when (this) {
    Signal.Recommendation.SellActive -> R.string.tradingSignals_recommendation_sellActiveFull
    Signal.Recommendation.Sell -> R.string.tradingSignals_recommendation_sell
    Signal.Recommendation.Neutral -> R.string.tradingSignals_recommendation_wait
    Signal.Recommendation.Buy -> R.string.tradingSignals_recommendation_buy
    Signal.Recommendation.BuyActive -> R.string.tradingSignals_recommendation_buyActiveFull
}
