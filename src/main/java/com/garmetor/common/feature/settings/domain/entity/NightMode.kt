/*
 * Lists the night-mode choices as selector entries, each pairing a display label with its stored
 * string value and an empty description by default.
 */
package com.garmetor.common.feature.settings.domain.entity

import ru.evlarex.resources.TextRef
import ru.evlarex.resources.emptyTextRef
import ru.evlarex.resources.strRef

enum class NightMode(
  override val displayName: TextRef,
  override val value: String,
  override val description: TextRef = emptyTextRef(),
) : Selector.Entry {
  Day(strRef("Light"), "day"),
  Night(strRef("Dark"), "night"),
  Auto(strRef("Auto"), "auto"),
  ;
}
