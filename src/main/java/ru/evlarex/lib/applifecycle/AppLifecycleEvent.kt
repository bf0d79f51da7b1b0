/*
 * The two app visibility changes that AppLifecycle emits.
 */
package ru.evlarex.lib.applifecycle

enum class AppLifecycleEvent {
    MovedToBackground, MovedToForeground
}
