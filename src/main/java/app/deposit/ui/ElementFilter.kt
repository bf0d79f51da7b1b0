/*
 * Rewrites a list passed as an untyped argument, with one fixed rule per instance chosen by
 * filterKind. Most kinds move one item to the end by removing every element of its exact class and
 * appending it once. Other kinds cut the list back to its last element of a given type, drop the
 * head, or append an item only when it is not already last. Because the class is a Function1, an
 * instance can be passed wherever a one-argument function from the old list to the new one is
 * expected.
 */
package app.deposit.ui

import app.flows.BannerItem
import app.flows.NoticeItem
import app.list.filter.ActionItem
import app.list.filter.DividerItem
import app.list.filter.FooterItem
import app.list.filter.HeaderItem
import app.list.filter.HintItem
import app.list.filter.ResultItem
import app.list.filter.SummaryItem
import app.navigation3.ConfirmItem
import app.navigation3.DefaultKey
import app.navigation3.Destination
import app.navigation3.InstrumentDetails2
import app.navigation3.ReviewItem
import app.payment.AccountWithdrawalState
import app.payment.IdentityMapper
import app.payment.MethodSelectionState
import app.payment.OptionStepItem
import app.payment.PromptItem
import wallet.action.FinalStepItem
import wallet.action.FlowStepItem
import wallet.action.SwapItem
import wallet.action.TransferItem
import wallet.action.WithdrawItem

/**
 * filterKind is fixed at construction; values 0 to 28 pick a rule, and any other value, negatives
 * included, falls through to the DividerItem rule.
 */
public class ElementFilter(public val filterKind: Int) : Function1<Any?, Any?> {
   @Suppress("UNCHECKED_CAST")
   public override fun invoke(items: Any?): Any? {
      return when (filterKind) {
         // Removes entries of the given class and appends that item at the end.
         0 -> (items as List<Any>).filter { it.javaClass != LoadingItem::class.java } + LoadingItem
         // Classes are compared exactly, so subclasses stay in place: [A, PendingItem, B,
         // PendingItem] becomes [A, B, PendingItem].
         1 -> (items as List<Any>).filter { it.javaClass != PendingItem::class.java } + PendingItem
         2 -> (items as List<Any>).filter { it.javaClass != ProcessingItem::class.java } + ProcessingItem
         // Same rule as kind 0.
         3 -> (items as List<Any>).filter { it.javaClass != LoadingItem::class.java } + LoadingItem
         4 -> (items as List<Any>).filter { it.javaClass != CompletedItem::class.java } + CompletedItem
         5 -> (items as List<Any>).filter { it.javaClass != ErrorItem::class.java } + ErrorItem
         6 -> (items as List<Any>).filter { it.javaClass != DefaultKey::class.java } + DefaultKey
         7 -> (items as List<Any>).filter { it.javaClass != ConfirmItem::class.java } + ConfirmItem
         8 -> {
            // Drops everything after the last matching entry; keeps only the first entry if none is left.
            val list = items as List<Destination>
            // With d1 and d2 of type InstrumentDetails2, [X, d1, Y, d2, Z] gives [X, d1, Y, d2],
            // [X, Y] gives [X], and an empty list stays empty.
            list.dropLastWhile { it !is InstrumentDetails2 }.takeIf { it.isNotEmpty() } ?: list.take(1)
         }
         // Kinds 9 and 10 repeat kind 8.
         9 -> {
            val list = items as List<Destination>
            list.dropLastWhile { it !is InstrumentDetails2 }.takeIf { it.isNotEmpty() } ?: list.take(1)
         }
         10 -> {
            val list = items as List<Destination>
            list.dropLastWhile { it !is InstrumentDetails2 }.takeIf { it.isNotEmpty() } ?: list.take(1)
         }
         11 -> (items as List<Any>).filter { it.javaClass != ReviewItem::class.java } + ReviewItem
         12 -> (items as List<Any>).filter { it.javaClass != TransferItem::class.java } + TransferItem
         13 -> (items as List<Any>).filter { it.javaClass != WithdrawItem::class.java } + WithdrawItem
         14 -> (items as List<Any>).filter { it.javaClass != SwapItem::class.java } + SwapItem
         15 -> {
            val list = items as List<FlowStepItem>
            // The same trim, with FinalStepItem as the stopping type, and kind 16 repeats it.
            list.dropLastWhile { it !is FinalStepItem }.takeIf { it.isNotEmpty() } ?: list.take(1)
         }
         16 -> {
            val list = items as List<FlowStepItem>
            list.dropLastWhile { it !is FinalStepItem }.takeIf { it.isNotEmpty() } ?: list.take(1)
         }
         17 -> (items as List<Any>).filter { it.javaClass != NoticeItem::class.java } + NoticeItem
         18 -> (items as List<Any>).filter { it.javaClass != BannerItem::class.java } + BannerItem
         // Drops the first element whatever its type and leaves existing IdentityMapper entries:
         // [A, B] gives [B, IdentityMapper], and an empty list gives [IdentityMapper].
         19 -> (items as List<Any>).drop(1) + IdentityMapper
         20 -> {
            val list = items as List<Any>
            // last() throws on an empty list, so this kind needs at least one element; because the
            // check uses equality, calling it again does not stack a second copy, and earlier
            // copies are kept.
            if (list.last() != MethodSelectionState) {
               list + MethodSelectionState
            } else {
               list
            }
         }
         21 -> (items as List<Any>).filter { it.javaClass != PromptItem::class.java } + PromptItem
         22 -> {
            val list = items as List<OptionStepItem>
            // The same trim, stopping at AccountWithdrawalState, and because it is an is-check,
            // subtypes also count as a stop.
            list.dropLastWhile { it !is AccountWithdrawalState }.takeIf { it.isNotEmpty() } ?: list.take(1)
         }
         23 -> (items as List<Any>).filter { it.javaClass != ResultItem::class.java } + ResultItem
         24 -> (items as List<Any>).filter { it.javaClass != HintItem::class.java } + HintItem
         25 -> (items as List<Any>).filter { it.javaClass != SummaryItem::class.java } + SummaryItem
         26 -> (items as List<Any>).filter { it.javaClass != HeaderItem::class.java } + HeaderItem
         27 -> (items as List<Any>).filter { it.javaClass != ActionItem::class.java } + ActionItem
         28 -> (items as List<Any>).filter { it.javaClass != FooterItem::class.java } + FooterItem
         else -> (items as List<Any>).filter { it.javaClass != DividerItem::class.java } + DividerItem
      }
   }
}
