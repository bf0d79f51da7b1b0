/*
 * Reduces an array of upstream values to one emitted value, with the reduction chosen by the
 * integer passed at construction. Some variants pass the values through as a list or map. Others
 * fold load states or statuses into a single flag or status, or build a bank card field from four
 * form fields. The fallback pairs a loading flag with a files-selected flag. Each call emits
 * exactly one value to the receiving collector and keeps no state between calls.
 */
package app.cabinet.amount

import app.ralvovo.model.InvestmentPortfolio
import app.document.ChangePhoneNumber
import app.document.FlowStepResult
import app.attachment.PickerState
import app.form3.InputField
import app.form3.FormField2
import app.payment2.BankCardField
import app.chart.model.LoadState
import app.status.NoStatus
import app.status.Status
import kotlinx.coroutines.flow.FlowCollector

/**
 * Combine transforms for several flows. [variant] selects which value is
 * derived from the latest upstream values and emitted to the collector.
 */
class FlowEmitter(private val variant: Int) {
    /**
     * Runs with the collector as receiver, casts args to the element type its variant expects and
     * emits once.
     */
    suspend operator fun FlowCollector<Any?>.invoke(args: Array<Any>) {
        when (variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val arr = args as Array<InvestmentPortfolio?>
                // Keeps upstream order and nulls, so [p1, null] emits a two-element list.
                emit(arr.toList())
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val arr = args as Array<Status>
                // First status other than the empty one, else the empty one
                emit(arr.firstOrNull { it != NoStatus } ?: NoStatus)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val arr = args as Array<LoadState?>
                // True when at least one state is Running; an empty array emits false.
                emit(arr.any { it == LoadState.Running })
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val arr = args as Array<Pair<Long?, InvestmentPortfolio?>?>
                emit(arr.toList())
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val arr = args as Array<Pair<Long?, Amount?>?>
                emit(arr.toList())
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val arr = args as Array<Pair<String?, VaultDeposit?>>
                // A repeated key keeps the later pair's value, so (a, x), (a, y) maps a to y.
                emit(mapOf<String?, VaultDeposit?>(*arr))
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val arr = args as Array<Pair<String?, VaultWithdrawal?>>
                emit(mapOf<String?, VaultWithdrawal?>(*arr))
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val arr = args as Array<LoadState?>
                emit(arr.any { it == LoadState.Running })
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val arr = args as Array<Pair<Long?, MoneyAmount?>?>
                emit(arr.toList())
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val arr = args as Array<FormField2?>
                // Destructuring reads the first four elements in the order number, expiration,
                // holder, cvv.
                val (number, expiration, holder, cvv) = arr
                emit(
                    if (number is InputField && holder is InputField) {
                        BankCardField(number, holder, expiration as? InputField, cvv as? InputField)
                    } else null
                )
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val arr = args as Array<Pair<Long?, MoneyAmount?>>
                emit(arr.associate { it })
            }
            11 -> {
                @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
                val arr = args as Array<Unit>
                // Emits Unit whatever the inputs hold.
                emit(Unit)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val arr = args as Array<Pair<FlowStepResult, PickerState>>
                // Loading while any picker is still loading; all() is true on an empty array, so
                // with no steps this emits false to true.
                val anyLoading = arr.any { it.second.loading }
                // With a ChangePhoneNumber step that has files and another step with none, all()
                // is false but any() is true, so this is true.
                val phoneSelected = arr.all { it.second.files.isNotEmpty() } ||
                    arr.any { it.first is ChangePhoneNumber && it.second.files.isNotEmpty() }
                emit(anyLoading to phoneSelected)
            }
        }
    }
}
