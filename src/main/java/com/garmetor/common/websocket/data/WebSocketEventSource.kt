package com.garmetor.common.websocket.data

/**
 * Support account id.
 */
private const val SUPPORT_USER_ID = 2L
