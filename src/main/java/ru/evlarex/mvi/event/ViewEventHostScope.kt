/*
 * A single-method callback through which event content closes its own presentation.
 */
package ru.evlarex.mvi.event

import androidx.compose.runtime.Stable

@Stable
fun interface ViewEventHostScope {
    fun dismissEventPresentation()
}
