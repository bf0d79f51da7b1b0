/*
 * Pairs a user id with a secret string as one immutable value.
 */
package com.garmetor.common.websocket.domain.entity

import com.garmetor.core.domain.entity.UserId

data class SocketConnectCredentials(
    val id : UserId,
    val secret: String,
)
