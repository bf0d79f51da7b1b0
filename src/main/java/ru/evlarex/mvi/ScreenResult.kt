/*
 * Screen event that carries any nullable result value.
 */
package ru.evlarex.mvi

public data class ScreenResult(val result: Any?) : ScreenEvent
