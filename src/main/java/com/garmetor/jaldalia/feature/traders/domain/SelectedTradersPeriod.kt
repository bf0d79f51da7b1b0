/*
 * Falls back to the D1 period when no period is selected.
 */
package com.garmetor.jaldalia.feature.traders.domain

import com.garmetor.jaldalia.feature.traders.domain.entity.Period

inline fun Period?.selectedPeriod(): Period = this ?: Period.D1
