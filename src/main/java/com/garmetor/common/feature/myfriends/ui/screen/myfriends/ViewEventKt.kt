/*
 * Wraps the component-level conditions event builder in a ScreenViewEvent for this screen's
 * ViewIntents, so callers supply only the list of conditions.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import com.garmetor.common.feature.myfriends.domain.entity.Condition
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.component.conditions as conditionsViewEvent

import ru.evlarex.mvi.event.ScreenViewEvent

public fun conditions(conditions: List<Condition>): ScreenViewEvent<ViewIntents> =
    ScreenViewEvent { conditionsViewEvent(conditions) }
