/*
 * Bundles an instrument list with its category-to-flag map into one Pair, so both can travel as a
 * single value.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument

internal suspend fun instrumentsWithCategories(
    instruments: List<Instrument>,
    categories: Map<Instrument.Category, Boolean>,
): Pair<List<Instrument>, Map<Instrument.Category, Boolean>> = Pair(instruments, categories)
