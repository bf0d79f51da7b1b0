/*
 * The two selector kinds that ViewIntents.showSelector takes as its argument.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.main

import androidx.compose.runtime.Immutable

@Immutable
public enum class SelectorType {
  Period,
  Sort
}
