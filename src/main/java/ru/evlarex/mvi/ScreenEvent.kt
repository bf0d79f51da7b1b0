/*
 * Marker type for events a screen produces.
 */
package ru.evlarex.mvi

public interface ScreenEvent
