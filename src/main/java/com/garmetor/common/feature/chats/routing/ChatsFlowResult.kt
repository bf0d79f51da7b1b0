/*
 * Single stateless value that a finished chats flow passes back to its caller.
 */
package com.garmetor.common.feature.chats.routing

import androidx.compose.runtime.Immutable

@Immutable
data object ChatsFlowResult
