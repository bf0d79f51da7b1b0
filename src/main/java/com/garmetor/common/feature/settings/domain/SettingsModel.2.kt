package com.garmetor.common.feature.settings.domain

import com.garmetor.common.feature.settings.domain.entity.Selector
import com.garmetor.common.feature.settings.domain.entity.SelectorSettings
import com.garmetor.common.feature.settings.domain.entity.Settings
import com.garmetor.common.feature.settings.domain.entity.Toggle
import com.garmetor.common.feature.settings.domain.entity.ToggleSettings

/**
 * A null key never matches, as every key value is a non-null String. With duplicate keys, the
 * first entry wins.
 */
fun List<Settings>.findSetting(key: String?): Settings? {
  return filterIsInstance<Settings>().firstOrNull { it.key.value == key }
}

fun List<Settings>.findSelectorSetting(key: String?): Selector? {
  return filterIsInstance<Selector>().firstOrNull { it.key.value == key }
}

/**
 * Returns null both when no Selector has this key and when the matching one has nothing selected.
 */
fun List<Settings>.selectorSettingSelected(setting: SelectorSettings): Selector.Entry? {
  return filterIsInstance<Selector>()
      .firstOrNull { setting.key == it.key.value }
      ?.selected
}

/**
 * A missing Toggle counts as on: the result falls back to true, not false.
 */
fun List<Settings>.toggleSettingToggled(settings: ToggleSettings): Boolean {
  return filterIsInstance<Toggle>().firstOrNull { it.key.value == settings.key }?.isToggled ?: true
}
