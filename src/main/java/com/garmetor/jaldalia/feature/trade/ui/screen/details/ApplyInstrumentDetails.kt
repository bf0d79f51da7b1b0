package com.garmetor.jaldalia.feature.trade.ui.screen.details

import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentDetails
import com.garmetor.jaldalia.feature.trade.ui.screen.details.mappers.readExtras

// Instrument data is shown only when available; otherwise the screen is marked as not found.
internal val applyInstrumentDetails: suspend (ViewState, Pair<InstrumentDetails, Boolean>) -> ViewState =
    { m, (instrument, isAvailable) ->
        m.copy(
            instrument = if (isAvailable) instrument else null,
            instrumentIcon = if (isAvailable) instrument.icon else null,
            extras = if (isAvailable) instrument.readExtras() else emptyList(),
            showUnavailableMessage = isAvailable.not()
        )
    }
