/*
 * Builds an InstrumentGroup from a broker id, name, instruments and labels, handing the given
 * lists to the constructor as they are.
 */
package com.garmetor.jaldalia.feature.trade.domain

import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentGroup

internal object InstrumentGroupFactory {
    /**
     * Declared suspend, so callers must be inside a coroutine or another suspend function.
     */
    suspend operator fun invoke(
        brokerId: Int,
        name: String,
        instruments: MutableList<Instrument>,
        labels: MutableList<String>
    ) = InstrumentGroup(brokerId, name, instruments, labels)
}
