/*
 * Converts withdrawal network responses into domain models. A grouped-list method entry becomes a
 * Withdrawal, and a withdrawal request response becomes a WithdrawalForm. The structure matches
 * the deposit mapper, but this code reads different response fields, maps a card verification
 * status and builds no preset amounts. The object keeps no state, and the method mapper handles
 * nested networks by calling itself.
 */
package app.finance.mapper

import app.enummap.buildFormModel
import app.finance.Agent
import app.finance.Bank
import app.finance.Contact
import app.finance.ContactField
import app.finance.Detail
import app.finance.Information
import app.finance.Rate
import app.util.CollectionUtils
import app.withdrawal.Withdrawal
import app.withdrawal.WithdrawalForm
import app.withdrawal.WithdrawalInformation
import app.withdrawal.WithdrawalMethodType
import app.withdrawal.WithdrawalVerificationStatus
import com.garmetor.common.feature.finances.data.entity.CardVerificationStatus
import com.garmetor.common.feature.finances.data.entity.GetWithdrawalGroupedListResponse
import com.garmetor.common.feature.finances.data.entity.GetWithdrawalRequestResponse

object WithdrawalResponseMapper {

    @Suppress("CognitiveComplexMethod")
    fun mapMethodResponse(response: GetWithdrawalGroupedListResponse.MethodResponse): Withdrawal {
        // The network name is kept as the currency only for the exact type "crypto", and only when
        // the name is not blank.
        val isCrypto = response.methodType == "crypto"
        // A null methodType, or a null result from fromValue, falls back to Unknown, so type is
        // never null here.
        val methodType = response.methodType?.let { WithdrawalMethodType.fromValue(it) } ?: WithdrawalMethodType.Unknown

        // walletId is always null in this mapping. A missing minAmount becomes empty, a missing
        // saved-cards flag becomes false, and each nested network is mapped by calling this method
        // again.
        val withdrawalResponse = Withdrawal(
            walletId = null,
            type = methodType,
            method = response.method,
            name = response.name,
            currency = response.networkName?.takeIf { isCrypto && it.isNotBlank() },
            description = response.description,
            commission = response.commission,
            purse = response.purse,
            order = response.number,
            isAllow = response.isAllow,
            icon = response.icon,
            minAmount = response.minAmount.orEmpty(),
            verificationStatus = when (response.cardStatus) {
                // Statuses map one to one, except that VERIFICATION becomes InProcess. A null
                // cardStatus leaves verificationStatus null, and isVerified is copied separately
                // from cardIsVerified.
                CardVerificationStatus.NOT_VERIFIED -> WithdrawalVerificationStatus.NotVerified
                CardVerificationStatus.VERIFICATION -> WithdrawalVerificationStatus.InProcess
                CardVerificationStatus.REJECTED -> WithdrawalVerificationStatus.Rejected
                CardVerificationStatus.VERIFIED -> WithdrawalVerificationStatus.Verified
                null -> null
            },
            isVerified = response.cardIsVerified,
            isSavedCardsEnabled = response.isSavedCardsEnabled ?: false,
            additionally = response.additionally?.networks.orEmpty().map(::mapMethodResponse)
        )
        return withdrawalResponse
    }

    fun mapRequestResponse(response: GetWithdrawalRequestResponse): WithdrawalForm {
        // The form is built by the shared buildFormModel, here from the form field of the
        // response.
        val form = buildFormModel(formList = response.form)

        // enable is passed through unchanged, while the deposit side turns a missing value into
        // false.
        val information = response.info.run {
            WithdrawalInformation(
                commissionRate = commission,
                icon = icon,
                minAmount = minAmount,
                name = name,
                type = type,
                messages = CollectionUtils.toArrayList(customMessages),
                isAvailable = enable,
            )
        }

        // agent is null when local is null. It is also null when information, contacts and rates
        // all come out null.
        val agent = response.local?.run {
            val agentInformation = this.information?.let {
                Information(it.title, it.info)
            }

            // An empty contact list becomes null, so on its own it does not create an agent.
            val contacts = this.contacts
                ?.takeIf { it.isNotEmpty() }
                ?.map {
                    Contact(
                        deputationName = it.title,
                        fields = it.fields.map { field ->
                            ContactField(
                                title = field.title,
                                content = field.content
                            )
                        }
                    )
                }
            // Deposit and withdrawal rate lists are flattened into one list, with deposit entries
            // first. The result is null only when rateCommission is null or both lists are null.
            // Two empty lists give an empty non-null list, and that still creates an agent.
            val rates = rateCommission?.run {
                listOfNotNull(deposit, withdrawal)
                    .takeIf { it.isNotEmpty() }
                    ?.flatten()
                    ?.map {
                        Rate(it.title, it.value)
                    }
            }
            if (contacts != null || agentInformation != null || rates != null) {
                Agent(
                    information = agentInformation,
                    contacts = contacts,
                    rates = rates,
                )
            } else null
        }

        // Banks are mapped independently of the agent. A null local or a null bank list gives
        // null, while an empty list stays empty.
        val banks = response.local?.banks?.map {
            Bank(
                id = it.bankId,
                fields = it.fields.map { field ->
                    Detail(title = field.title, content = field.content)
                },
            )
        }

        // Unlike DepositForm, this result carries no preselected amounts.
        return WithdrawalForm(
            form = form,
            information = information,
            agent = agent,
            banks = banks,
        )
    }

}
