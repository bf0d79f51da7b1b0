/*
 * Models one choice-list setting: the selected entry, null when nothing is chosen, the entries it
 * allows, and a suspend lambda that yields the default entry when invoked.
 */
package com.garmetor.common.feature.settings.domain.entity

import androidx.compose.runtime.Immutable
import ru.evlarex.resources.TextRef

@Immutable
data class Selector(
  override val key: Settings.Key.Selector,
  override val name: TextRef,
  override val description: TextRef?,
  override val category: Settings.Category = Settings.Category.General,
  val selected: Entry?,
  val available: List<Entry>,
  val defaultSelected: suspend () -> Entry,
) : Settings() {
  interface Entry {
    val displayName: TextRef
    val value: String
    val description: TextRef
  }
}
