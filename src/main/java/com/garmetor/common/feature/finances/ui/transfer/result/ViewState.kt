/*
 * Holds the immutable display data for a transfer result: an icon, a status variant, the amount,
 * an optional description and comment, label-value field pairs, action flags and an optional
 * wallet. The sealed interfaces limit icons and statuses to fixed variants, so a when expression
 * over them can be exhaustive.
 */
package com.garmetor.common.feature.finances.ui.transfer.result

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.core.domain.entity.UrlPath
import kotlin.Pair
import ru.evlarex.resources.TextRef

@Immutable
data class ViewState(
    val methodIcon: MethodIcon,
    val status: Status,
    val amount: Money,
    val description: TextRef?,
    val comment: String?,
    val fields: List<Pair<TextRef, TextRef>>,
    val isRepeatable: Boolean,
    val showDoneAction: Boolean,
    val wallet: Wallet? = null
) {
    @Immutable
    sealed interface MethodIcon {
        @Immutable
        data class Res(@DrawableRes val id: Int) : MethodIcon

        @Immutable
        data class Url(val urlPath: UrlPath) : MethodIcon
    }

    @Immutable
    sealed interface Status {
        /**
         * Every status variant supplies a title. Process, Fail and Cancel also carry a
         * description, while Success does not.
         */
        val titleRef: TextRef

        @Immutable
        data class Process(override val titleRef: TextRef, val descriptionRef: TextRef) : Status

        @Immutable
        data class Success(override val titleRef: TextRef) : Status

        @Immutable
        data class Fail(override val titleRef: TextRef, val descriptionRef: TextRef) : Status

        @Immutable
        data class Cancel(override val titleRef: TextRef, val descriptionRef: TextRef) : Status
    }
}
