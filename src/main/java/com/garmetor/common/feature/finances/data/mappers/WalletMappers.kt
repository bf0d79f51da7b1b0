/*
 * Converts wallet and document-upload network responses into domain models. The wallet mapper
 * turns each response wallet into a Wallet and picks its method kind from the method type string.
 * It drops any wallet whose type it does not recognise. The upload mapper splits the hint list
 * into an optional title and typed hints. Both are extension functions that build new objects from
 * their receiver and have no shared state.
 */
package com.garmetor.common.feature.finances.data.mappers

import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.finances.data.entity.CardStatus
import com.garmetor.common.feature.finances.data.entity.UploadDocumentInfoResponse
import com.garmetor.common.feature.finances.data.entity.WalletsResponse
import com.garmetor.common.feature.finances.domain.wallet.entity.UploadDocumentInfo
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.core.domain.entity.UrlPath

/**
 * A null wallet list gives an empty result, and kept wallets stay in response order. Purse falls
 * back to the wallet number when absent, and missing rules give an empty commission and minimum
 * payment. A null deposit or withdrawal flag counts as not allowed, so a wallet with both flags
 * missing or false has an empty action set.
 */
internal fun WalletsResponse.toDomainModel(): List<Wallet> {
    return result.wallets.orEmpty()
        .mapNotNull { responseWallet ->
            Wallet(
                id = Wallet.Id(responseWallet.id.toString()),
                number = responseWallet.number,
                name = responseWallet.name,
                method = when (responseWallet.methodType) {
                    "card" -> Wallet.Method.Card(
                        type = responseWallet.methodType,
                        method = responseWallet.method,
                        status = if (responseWallet.verified == true) {
                            // The verified flag takes precedence over cardStatus, so verified =
                            // true with cardStatus Rejected still yields Verified.
                            Wallet.Method.Card.Status.Verified
                        } else {
                            when (responseWallet.cardStatus) {
                                CardStatus.Verified -> Wallet.Method.Card.Status.Verified
                                CardStatus.InProcess -> Wallet.Method.Card.Status.OnVerification
                                CardStatus.Rejected -> Wallet.Method.Card.Status.Rejected
                                // Unknown and missing statuses are both treated as not verified.
                                CardStatus.Unknown,
                                CardStatus.NotVerified,
                                null -> Wallet.Method.Card.Status.NotVerified
                            }
                        },
                    )
                    "bank",
                    "crypto",
                    "electronic",
                    -> Wallet.Method.Generic(responseWallet.methodType, responseWallet.method)
                    // Wallets with an unsupported method type are skipped
                    else -> return@mapNotNull null
                },
                description = responseWallet.description.orEmpty(),
                purse = responseWallet.purse ?: responseWallet.number,
                icon = responseWallet.icon,
                visible = responseWallet.visible,
                commission = responseWallet.rules?.commission.orEmpty(),
                minPayment = responseWallet.rules?.minPayment.orEmpty(),
                actions = setOfNotNull(
                    Wallet.Action.Deposit.takeIf { responseWallet.allowForDeposit == true },
                    Wallet.Action.Withdrawal.takeIf { responseWallet.allowForWithdrawal == true },
                ),
            )
        }
}

/**
 * The title is the first content line of the first hint typed "title", or null if there is none,
 * and every title hint is removed from the rest. The remaining hints keep their order. A button
 * hint without a link, or a hint of any other type, is dropped.
 */
internal fun UploadDocumentInfoResponse.toDomainModel(type: UploadType.Card): UploadDocumentInfo {
    val title = hints.find { it.type == "title" }?.content?.first()
    val hints = hints.filterNot { it.type == "title" }
        .mapNotNull { hint ->
            when (hint.type) {
                "text" -> UploadDocumentInfo.Hint.Text(hint.content.first())
                "list" -> UploadDocumentInfo.Hint.TextList(hint.content)
                "button" -> hint.link?.let { link ->
                    UploadDocumentInfo.Hint.Button(hint.content.first(), UrlPath(link))
                }
                else -> null
            }
        }
    return UploadDocumentInfo(type, title, hints)
}
