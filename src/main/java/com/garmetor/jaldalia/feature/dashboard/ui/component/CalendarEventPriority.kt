/*
 * Maps an event priority to its drawable: 1 is low, 2 is medium, and any other value (0,
 * negatives, 3 or more) is high.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.component

import androidx.annotation.DrawableRes
import com.garmetor.uikit.R

@DrawableRes
fun calendarEventPriorityResource(priority: Int) = when (priority) {
    1 -> R.drawable.low_priority_16
    2 -> R.drawable.medium_priority_16
    else -> R.drawable.hight_priority_16
}
