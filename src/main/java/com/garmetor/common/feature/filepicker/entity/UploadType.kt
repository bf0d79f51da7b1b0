/*
 * Sealed hierarchy naming the kinds of file upload, so a when over UploadType can be exhaustive.
 * Each variant is a data class whose value defaults to a fixed string.
 */
package com.garmetor.common.feature.filepicker.entity

sealed interface UploadType {
    val value: String

    /**
     * Value is a constructor parameter, so a caller may pass another string; data class equality
     * then differs, e.g. Identity("x") != Identity().
     */
    data class Identity(override val value: String = "id") : UploadType

    data class Address(override val value: String = "address") : UploadType

    data class PoliticalExposure(override val value: String = "pep") : UploadType

    data class RiskAcceptance(override val value: String = "risk_acceptance") : UploadType

    data class ChatFile(override val value: String = "chat_file") : UploadType

    data class ChatAvatar(override val value: String = "chat_avatar") : UploadType

    /**
     * Card variants add an id with no default, so every card upload must be given one.
     */
    sealed interface Card : UploadType {
        val id: String

        data class Front(override val value: String = "card-front", override val id: String) : Card

        data class Virtual(override val value: String = "card-virtual", override val id: String) : Card

        data class Back(override val value: String = "card-back", override val id: String) : Card
    }

    sealed interface CredentialEdit : UploadType {
        data class ChangeEmail(override val value: String = "change-email") : CredentialEdit

        data class ChangePhoneNumber(override val value: String = "change-phone") : CredentialEdit

        data class ChangePhoneNumberContract(override val value: String = "change-phone-contr") : CredentialEdit
    }
    
}
