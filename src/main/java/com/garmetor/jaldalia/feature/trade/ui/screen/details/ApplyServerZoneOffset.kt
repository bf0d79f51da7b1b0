/*
 * Reducer that copies the view state with the given server zone offset.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import java.time.ZoneOffset

internal val applyServerZoneOffset: suspend (ViewState, ZoneOffset) -> ViewState =
    { m, offset -> m.copy(serverOffset = offset) }
