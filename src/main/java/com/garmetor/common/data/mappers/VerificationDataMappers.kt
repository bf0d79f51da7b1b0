/*
 * Maps the verification response into VerificationInfo. Plain statuses are copied unchanged, each
 * document-change status string is reduced to a three-way enum, and every card is converted into
 * its domain form.
 */
package com.garmetor.common.data.mappers

import com.garmetor.common.feature.auth.data.entity.Card
import com.garmetor.common.feature.auth.data.entity.VerificationResponse
import com.garmetor.common.domain.entity.VerificationInfo

/**
 * The match is exact and case-sensitive, so null, "Process" or any unrecognised value all become
 * Other.
 */
private fun String?.toChangeDocsStatus(): VerificationInfo.ChangeDocsStatus =
    when (this) {
        "process" -> VerificationInfo.ChangeDocsStatus.InProgress
        "rejected" -> VerificationInfo.ChangeDocsStatus.Rejected
        else -> VerificationInfo.ChangeDocsStatus.Other
    }

/**
 * The name status and name documents from the response become the personality fields here, and the
 * card list keeps its original order.
 */
internal fun VerificationResponse.toDomainModel(): VerificationInfo =
    VerificationInfo(
        phoneStatus = verification.phoneStatus,
        changePhoneDocsStatus = verification.changePhoneDocs.toChangeDocsStatus(),
        changePhoneContractDocsStatus = verification.changePhoneContractDocs.toChangeDocsStatus(),
        emailStatus = verification.emailStatus,
        changeEmailDocsStatus = verification.changeEmailDocs.toChangeDocsStatus(),
        personalityStatus = verification.nameStatus,
        changePersonalityDocsStatus = verification.nameDocs.toChangeDocsStatus(),
        addressStatus = verification.addressStatus,
        changeAddressDocsStatus = verification.addressDocs.toChangeDocsStatus(),
        questionnaireFilled = verification.questionnaireFilled,
        isSumsub = verification.isSumsub,
        sumsubStatus = verification.sumsubStatus,
        cards = verification.cards.map(Card::toDomainModel),
    )

/**
 * The numeric id is turned into a string, and the card's status value is passed through as
 * isVerified.
 */
private fun Card.toDomainModel(): VerificationInfo.Card =
    VerificationInfo.Card(
        id = id.toString(),
        number = number,
        isVerified = status,
    )
