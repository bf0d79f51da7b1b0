/*
 * Two resizing directions, expanding or collapsing, as plain enum values.
 */
package com.garmetor.jaldalia.feature.chart.ui

enum class ChangeSizeAction {
    Expand,
    Collapse
}
