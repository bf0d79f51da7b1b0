/*
 * A data-free singleton FormSubmitResult; every reference is the same object.
 */
package com.garmetor.common.feature.finances.domain.wallet.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

data object AddWalletResult : FormSubmitResult
