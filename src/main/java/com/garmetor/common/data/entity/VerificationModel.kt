/*
 * Holds a user's verification state decoded from JSON by kotlinx.serialization, with @SerialName
 * mapping each snake_case key to a property. Every date property is parsed through
 * LocalDateSerializer and may be null. The class is immutable, so a changed status needs a new
 * instance, either decoded again or made with copy().
 */
package com.garmetor.common.data.entity

import com.garmetor.core.data.network.serialization.LocalDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.LocalDate

/**
 * Only swapFreeEndDate and swapFreeAboutLink have default values, so under the default Json
 * configuration they alone may be missing from the payload. Every other key must be present,
 * including the nullable ones, or decoding fails. For example, a response without
 * "swapfree_about_link" decodes with that property as null, while one without "name_docs" is
 * rejected. The non-nullable Boolean and String fields, and cards, also fail on an explicit JSON
 * null. maxSize is text rather than a number.
 */
@Serializable
data class VerificationModel(
    @SerialName("phone_status") val phoneStatus: Boolean,
    @SerialName("email_status") val emailStatus: Boolean,
    @SerialName("name_status") val nameStatus: Boolean,
    @SerialName("address_status") val addressStatus: Boolean,
    @SerialName("questionnaire_filled") val questionnaireFilled: Boolean,
    @SerialName("questionnaire_accept") val questionnaireAccept: Boolean,
    val cards: List<String>,
    @SerialName("max_size") val maxSize: String,
    @SerialName("is_swap_free") val isSwapFree: Boolean,
    @SerialName("swap_free_status") val swapFreeStatus: String?,
    @SerialName("can_change_partner") val canChangePartner: Boolean?,
    @SerialName("partner_change_status") val partnerChangeStatus: String?,
    @SerialName("politically_exposed_person") val politicallyExposedPerson: Boolean?,
    @SerialName("is_sumsub") val isSumsub: Boolean,
    @SerialName("sumsub_status") val sumsubStatus: Boolean,
    @Serializable(LocalDateSerializer::class)
    @SerialName("address_date") val addressDate: LocalDate?,
    @Serializable(LocalDateSerializer::class)
    @SerialName("name_date") val nameDate: LocalDate?,
    @Serializable(LocalDateSerializer::class)
    @SerialName("email_date") val emailDate: LocalDate?,
    @Serializable(LocalDateSerializer::class)
    @SerialName("phone_date") val phoneDate: LocalDate?,
    @Serializable(LocalDateSerializer::class)
    @SerialName("questionnaire_eu_date") val questionnaireEuDate: LocalDate?,
    @Serializable(LocalDateSerializer::class)
    @SerialName("risk_acceptance_date") val riskAcceptanceDate: LocalDate?,
    @Serializable(LocalDateSerializer::class)
    @SerialName("politically_person_date") val politicallyPersonDate: LocalDate?,
    @Serializable(LocalDateSerializer::class)
    @SerialName("swapfree_date") val swapFreeDate: LocalDate?,
    @Serializable(LocalDateSerializer::class)
    @SerialName("swapfree_end_date") val swapFreeEndDate: LocalDate? = null,
    @SerialName("swapfree_about_link") val swapFreeAboutLink: String? = null,
    @Serializable(LocalDateSerializer::class)
    @SerialName("partner_change_date") val partnerChangeDate: LocalDate?,
    @SerialName("name_docs") val nameDocs: String?,
    @SerialName("address_docs") val addressDocs: String?,
    @SerialName("change_email_docs") val changeEmailDocs: String?,
    @SerialName("change_phone_docs") val changePhoneDocs: String?,
    @SerialName("change_phone_contract_docs") val changePhoneContractDocs: String?,
    @SerialName("risk_acceptance_docs") val riskAcceptanceDocs: String?,
    @SerialName("politically_exposed_person_docs") val politicallyExposedPersonDocs: String?
)
