/*
 * The debug flow's state, with one value for each screen request event.
 */
package com.garmetor.common.debug.navigation

enum class DebugFlowState {
    Main,
    Features,
    Environment
}
