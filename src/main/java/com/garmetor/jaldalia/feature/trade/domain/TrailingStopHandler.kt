/*
 * Exposes one entry point, start, taking no arguments and returning nothing.
 */
package com.garmetor.jaldalia.feature.trade.domain

interface TrailingStopHandler {
    fun start()
}
