/*
 * Enumerates three lot step sizes, S, M and L, with no attached data.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.entity

internal enum class LotStepSize { S, M, L }
