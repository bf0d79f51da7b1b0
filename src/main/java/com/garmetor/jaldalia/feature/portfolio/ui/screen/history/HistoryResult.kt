/*
 * Enumerates two history result kinds: Details and Filter.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.history

enum class HistoryResult {
    Details,
    Filter,
}
