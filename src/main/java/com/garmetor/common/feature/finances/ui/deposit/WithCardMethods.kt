/*
 * Returns a copy of ViewState whose savedCardMethods list is replaced by the given list, with
 * other fields kept.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.domain.entity.CardMethod

private fun ViewState.withCardMethods(methods: List<CardMethod>) =
    copy(
        savedCardMethods = methods,
    )
