/*
 * Results of the app flow; Dismissed is the only one.
 */
package com.garmetor.common.app.routing

enum class AppFlowResult {
    Dismissed,
}
