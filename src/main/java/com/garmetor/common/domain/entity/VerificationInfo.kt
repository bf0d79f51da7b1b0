/*
 * Holds a user's verification state: flags for phone, email, personality and address, each with
 * one or more ChangeDocsStatus values for document-change requests, plus questionnaire and Sumsub
 * flags and a list of cards.
 */
package com.garmetor.common.domain.entity

data class VerificationInfo(
    val phoneStatus: Boolean,
    val changePhoneDocsStatus: ChangeDocsStatus,
    val changePhoneContractDocsStatus: ChangeDocsStatus,
    val emailStatus: Boolean,
    val changeEmailDocsStatus: ChangeDocsStatus,
    val personalityStatus: Boolean,
    val changePersonalityDocsStatus: ChangeDocsStatus,
    val addressStatus: Boolean,
    val changeAddressDocsStatus: ChangeDocsStatus,
    val questionnaireFilled: Boolean,
    val isSumsub: Boolean,
    val sumsubStatus: Boolean,
    val cards: List<Card>
) {
    /**
     * Each card keeps its own verified flag, separate from the user-level statuses.
     */
    data class Card(
        val id: String,
        val number: String,
        val isVerified: Boolean
    )

    enum class ChangeDocsStatus {
        InProgress,
        Rejected,
        Other
    }
}
