/*
 * Returns a ViewState copy with savedCardMethods replaced, storing null as given.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.finances.domain.entity.CardMethod

internal fun ViewState.withCardMethods(methods: List<CardMethod>?) =
    copy(savedCardMethods = methods)
