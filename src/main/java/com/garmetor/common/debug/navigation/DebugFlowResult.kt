/*
 * Outcome the debug flow reports when it ends; dismissal is the only value.
 */
package com.garmetor.common.debug.navigation

enum class DebugFlowResult {
    Dismissed
}
