/*
 * Describes the account verification state that kotlinx.serialization decodes from JSON. Each
 * property maps to a snake_case key through @SerialName, so renaming a Kotlin property leaves the
 * wire format unchanged, while editing a SerialName string changes which key is read. Status flags
 * arrive as Booleans or nullable strings. The *_date keys pass through LocalDateSerializer to
 * become LocalDate, and the *_docs and URL keys are kept as raw strings. The class only shapes
 * decoding and does not check or transform any value.
 */
package com.garmetor.common.feature.auth.data.entity

import com.garmetor.core.data.network.serialization.LocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, a key may be missing from the payload only when its property has a
 * default value. Here that applies to swapfree_end_date and swapfree_about_link only. Every other
 * key must be present, including the nullable ones, even if its value is null, or decoding throws
 * a MissingFieldException. Any new property added without a default becomes required in the same
 * way.
 */
@Serializable
data class VerificationModel(
    @SerialName("phone_status")
    val phoneStatus: Boolean,
    @SerialName("email_status")
    val emailStatus: Boolean,
    @SerialName("name_status")
    val nameStatus: Boolean,
    @SerialName("address_status")
    val addressStatus: Boolean,
    @SerialName("questionnaire_filled")
    val questionnaireFilled: Boolean,
    @SerialName("questionnaire_accept")
    val questionnaireAccept: Boolean,
    @SerialName("cards")
    val cards: List<Card>,
    @SerialName("max_size")
    val maxSize: String,
    @SerialName("is_swap_free")
    val isSwapFree: Boolean,
    @SerialName("swap_free_status")
    val swapFreeStatus: String?,
    @SerialName("can_change_partner")
    val canChangePartner: Boolean?,
    @SerialName("partner_change_status")
    val partnerChangeStatus: String?,
    @SerialName("politically_exposed_person")
    val politicallyExposedPerson: Boolean?,
    @SerialName("is_sumsub")
    val isSumsub: Boolean,
    @SerialName("sumsub_status")
    val sumsubStatus: Boolean,
    @SerialName("address_date")
    @Serializable(with = LocalDateSerializer::class)
    val addressDate: LocalDate?,
    @SerialName("name_date")
    @Serializable(with = LocalDateSerializer::class)
    val nameDate: LocalDate?,
    @SerialName("email_date")
    @Serializable(with = LocalDateSerializer::class)
    val emailDate: LocalDate?,
    @SerialName("phone_date")
    @Serializable(with = LocalDateSerializer::class)
    val phoneDate: LocalDate?,
    @SerialName("questionnaire_eu_date")
    @Serializable(with = LocalDateSerializer::class)
    val questionnaireEuDate: LocalDate?,
    @SerialName("risk_acceptance_date")
    @Serializable(with = LocalDateSerializer::class)
    val riskAcceptanceDate: LocalDate?,
    @SerialName("politically_person_date")
    @Serializable(with = LocalDateSerializer::class)
    val politicallyPersonDate: LocalDate?,
    @SerialName("swapfree_date")
    @Serializable(with = LocalDateSerializer::class)
    val swapFreeDate: LocalDate?,
    @SerialName("swapfree_end_date")
    @Serializable(with = LocalDateSerializer::class)
    val swapFreeEndDate: LocalDate? = null,
    @SerialName("swapfree_about_link")
    val swapFreeAboutLink: String? = null,
    @SerialName("partner_change_date")
    @Serializable(with = LocalDateSerializer::class)
    val partnerChangeDate: LocalDate?,
    @SerialName("name_docs")
    val nameDocs: String?,
    @SerialName("address_docs")
    val addressDocs: String?,
    @SerialName("change_email_docs")
    val changeEmailDocs: String?,
    @SerialName("change_phone_docs")
    val changePhoneDocs: String?,
    @SerialName("change_phone_contract_docs")
    val changePhoneContractDocs: String?,
    @SerialName("risk_acceptance_docs")
    val riskAcceptanceDocs: String?,
    @SerialName("politically_exposed_person_docs")
    val politicallyExposedPersonDocs: String?,
    @SerialName("swap_free_accounts_terms_url")
    val swapFreeAccountsTermsUrl: String?,
    @SerialName("is_alt_auth_enabled_for_transactions")
    val isAltAuthEnabledForTransactions: Boolean,
)
