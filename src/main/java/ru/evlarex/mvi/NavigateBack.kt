package ru.evlarex.mvi

/**
 * Asks the screen's host to go back.
 */
public object NavigateBack : ScreenEvent
