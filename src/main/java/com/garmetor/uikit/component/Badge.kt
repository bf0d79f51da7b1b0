/*
 * Sealed badge type whose only variant is the singleton Alert, so an exhaustive when needs just
 * that branch.
 */
package com.garmetor.uikit.component

sealed interface Badge {
    data object Alert : Badge
}
