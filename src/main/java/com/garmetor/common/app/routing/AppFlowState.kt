/*
 * Start states of the app flow: registered or not registered.
 */
package com.garmetor.common.app.routing

enum class AppFlowState {
    Registered, NotRegistered,
}
