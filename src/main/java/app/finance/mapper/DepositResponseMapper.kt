/*
 * Converts deposit network responses into domain models. A grouped-list method entry becomes a
 * Deposit, and a deposit request response becomes a DepositForm. Both functions keep no state, so
 * they may be called in any order. mapMethodResponse calls itself for nested networks.
 * mapRequestResponse builds five parts separately and then combines them: the form, the
 * information block, the preset amounts, an optional agent and an optional bank list.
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
import app.network.model.ChatKind
import app.network.model.Deposit
import app.network.model.DepositForm
import app.network.model.DepositInformation
import app.network.model.PreselectedAmounts
import app.util.CollectionUtils
import com.garmetor.common.feature.finances.data.entity.GetDepositGroupedListResponse
import com.garmetor.common.feature.finances.data.entity.GetDepositRequestResponse

object DepositResponseMapper {

    /**
     * Преобразует ответ сети [GetDepositGroupedListResponse.MethodResponse] в доменную модель [Deposit].
     *
     * Метод рекурсивно строит дерево [Deposit.additionally] из вложенных методов поля `additionally`,
     * поэтому результат может иметь вложенную иерархию.
     *
     * @return [Deposit], у которого список [Deposit.additionally] пуст, если поле `additionally` или
     * его список равны null, иначе он замаплен на список [Deposit]
     */
    @Suppress("CognitiveComplexMethod")
    fun mapMethodResponse(response: GetDepositGroupedListResponse.MethodResponse): Deposit {
        // Only the exact string "crypto" counts as crypto. The network name is kept as the
        // currency only for such methods and only when it is not blank, so a card method that has
        // a network name still gets a null currency.
        val isCrypto = response.methodType == "crypto"
        // A null methodType leaves type null here; there is no default value as there is on the
        // withdrawal side.
        val methodType = response.methodType?.let { ChatKind.fromValue(it) }

        // logo is always null in this mapping, and a missing saved-cards flag becomes false.
        return Deposit(
            walletId = response.walletId,
            method = response.method,
            type = methodType,
            name = response.name,
            currency = response.networkName?.takeIf { isCrypto && it.isNotBlank() },
            commission = response.commission,
            order = response.number,
            isAllow = response.isAllow,
            icon = response.icon,
            minAmount = response.minAmount,
            logo = null,
            isSavedCardsEnabled = response.isSavedCardsEnabled ?: false,
            additionally = response.additionally?.networks.orEmpty().map(::mapMethodResponse)
        )
    }

    fun mapRequestResponse(response: GetDepositRequestResponse): DepositForm {
        // Form fields come from formList through buildFormModel, the same helper the withdrawal
        // mapper uses.
        val form = buildFormModel(formList = response.formList)

        // A missing infoEnable is treated as unavailable, and the custom messages are copied into
        // an ArrayList through CollectionUtils.
        val information = response.infoResponse.run {
            DepositInformation(
                commission = infoCommission,
                icon = infoIcon,
                minAmount = infoMinAmount,
                name = infoName,
                type = infoType,
                messages = CollectionUtils.toArrayList(infoCustomMessages),
                isAvailable = infoEnable ?: false,
            )
        }

        val preselectedAmounts = response.infoResponse.infoMedianGroup.run {
            // Whole values lose the fraction: 500.0 becomes "500", while 12.5 stays "12.5".
            fun format(it: Double) = if (it % 1 == 0.0) it.toInt().toString() else it.toString()

            // current takes the entry at medianActive, or index 1 when medianActive is null. For
            // example, with medianList [100.0, 500.0, 1000.0] and no active index, current is
            // "500" and allAvailable is ["100", "500", "1000"]. Both are null when medianList is
            // null.
            PreselectedAmounts(
                current = medianList?.let { format(it[medianActive ?: 1]) },
                allAvailable = medianList?.map(::format),
            )
        }

        // agent is null when localResponse is null. It is also null when information, contacts and
        // rates all come out null.
        val agent = response.localResponse?.run {
            val agentInformation = this.information?.let {
                Information(it.title, it.info)
            }

            // An empty contact list becomes null rather than an empty list, so on its own it does
            // not create an agent.
            val contacts = contactList
                ?.takeIf { it.isNotEmpty() }
                ?.map {
                    Contact(
                        deputationName = it.contactTitle,
                        fields = it.contactFields.map { field ->
                            ContactField(
                                title = field.contactFieldTitle,
                                content = field.contactFieldContent
                            )
                        }
                    )
                }
            // Deposit and withdrawal rates are merged into one flat list, with deposit entries
            // first. The result is null only when rateCommission is null or both lists are null.
            // Two empty lists give an empty but non-null list, and that still creates an agent.
            val rates = rateCommission?.run {
                listOfNotNull(depositRates, withdrawalRates)
                    .takeIf { it.isNotEmpty() }
                    ?.flatten()
                    ?.map {
                        Rate(it.valueTitle, it.valueContent)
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

        // Banks are read straight from localResponse and are not part of the agent. Null local
        // data or a null bank list gives null, while an empty list stays empty.
        val banks = response.localResponse?.bankList?.map {
            Bank(
                id = it.bankId,
                fields = it.bankFields.map { field ->
                    Detail(title = field.fieldTitle, content = field.fieldContent)
                },
            )
        }

        return DepositForm(
            form = form,
            information = information,
            preselectedAmounts = preselectedAmounts,
            agent = agent,
            banks = banks,
        )
    }

}
