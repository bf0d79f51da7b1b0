package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

/** A step of the dashboard's view model: the next state from the current one and a value. */
internal typealias Reducer<S, T> = suspend (S, T) -> S

/** A step that reads a value from a state without changing it. */
internal typealias Command<S, R> = suspend (S) -> R
