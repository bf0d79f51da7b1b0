/*
 * Tracks system bar colors as a stack keyed by StateId: push appends a color and returns its id,
 * pop removes that id, and color emits the last entry in insertion order. For example, after push
 * A, push B and pop A, B still shows, and popping B then brings back the initial transparent
 * color.
 */
package com.garmetor.common.app.component.screen

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.domain.randomUuid
import com.garmetor.core.ui.screen.SystemBarsColor
import com.garmetor.core.ui.screen.SystemBarsController
import com.garmetor.core.ui.screen.SystemBarsController.StateId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Stable
class AppSystemBarsController : SystemBarsController {
  /**
   * The seed entry's id is never returned to a caller, so it stays as the bottom color and pops
   * never empty the map.
   */
  private val colorState = MutableStateFlow<Map<StateId, SystemBarsColor>>(
    value = mapOf(
      randomStateUuid() to SystemBarsColor.Single(
        color = Color.Transparent,
      ),
    ),
  )

  override val color: Flow<SystemBarsColor> =
    colorState.mapDistinctNotNullChanges { it.values.lastOrNull() }

  /**
   * Popping an unknown or already removed id leaves the map unchanged.
   */
  override fun pop(id: StateId) {
    colorState.update { map ->
      map - id
    }
  }

  override fun push(color: SystemBarsColor): StateId {
    val id = randomStateUuid()
    colorState.update { map ->
      map + (id to color)
    }
    return id
  }
}

private fun randomStateUuid() = StateId(randomUuid())
