/*
 * Exposes the state's saved card method under the name selectedCardMethod.
 */
package com.garmetor.common.feature.finances.domain.deposit

import com.garmetor.common.feature.finances.domain.entity.CardMethod

internal val DepositModel.State.selectedCardMethod: CardMethod?
    get() = savedCardMethod
