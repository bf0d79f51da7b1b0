/*
 * Decodes a payload holding one UserModel under the "user" key.
 */
package com.garmetor.common.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class UserResponse(val user: UserModel)
