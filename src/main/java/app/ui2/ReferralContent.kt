/*
 * Holds a collapsible header and the conversion of a friend-bonus response into referral program
 * state. The header owns no expansion state: its arrow button, shown only when expandable, asks
 * the caller to flip the flag through onToggle. The conversion builds the bonus terms and keeps
 * only dated referrals that match the received/expected filter. It zeroes statistics that the
 * filter excludes or that a pending deposit or partnership agreement blocks. It also maps the
 * conditions one-to-one from the response. Every money value is wrapped as USD.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.myfriends.data.entity.BringFriendResponse
import com.garmetor.common.feature.myfriends.data.entity.ConditionModel
import currency2.CurrencyUSD
import currency2.Money
import app.referral.CompetitionTable
import app.referral.GeneralStatistics
import app.referral.ListContent
import app.referral.PromotionalTerms
import app.referral.Referral
import app.referral.ReferralFilter
import app.referral.ReferralFilter2
import app.referral.ReferralProgram
import app.referral.Table
import app.referral.Title
import app.ui.compose2.styledButton
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import java.math.BigDecimal

/**
 * Header row with a title and, when expandable, a toggle button.
 */
@Composable
fun HelpCard(title: String, onToggle: (Boolean) -> Unit, expanded: Boolean, expandable: Boolean) {
    val colors = ThemeColors.current
    // Only the top corners are rounded. The background is chained before the padding, so it also
    // covers the 16 dp side insets.
    Row(
        modifier = Modifier
            .shapedBackground(colors.surface, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f).padding(vertical = 10.dp),
            color = colors.textPrimary,
            style = ThemeTextStyles.current.titleMedium
        )
        if (expandable) {
            // The button sends the opposite of expanded, e.g. true while collapsed. The arrow only
            // turns once the caller passes the new value back in.
            styledButton(onClick = { onToggle(!expanded) }) {
                Icon(
                    imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Converts a friend-bonus response into the referral program state.
 */
fun toReferralState(response: BringFriendResponse, filter: ReferralFilter2): ReferralProgram {
    // needDeposit is compared with true below, so a null value counts as no deposit needed.
    val result = response.result
    // Statistics are zeroed while a deposit or the partnership agreement is still required.
    val needsAction = result.needDeposit == true || result.needPartnershipAgreement
    // bonus and bonus2 both read result.bonus. pending takes friendBonus as it is, while the two
    // amounts become USD Money.
    val bonus = result.bonus
    val bonus2 = result.bonus
    val terms = PromotionalTerms(
        perDeposit = Money(bonus.deposit, CurrencyUSD),
        received = Money(bonus2.receive, CurrencyUSD),
        pending = bonus2.friendBonus
    )
    // A null friend list counts as empty. A friend with no regDate is dropped before filtering, so
    // it is never counted or shown.
    val referrals = (result.bringFriends ?: emptyList()).mapNotNull { friend ->
        val registered = friend.regDate ?: return@mapNotNull null
        // An empty avatar name becomes a null avatarLetter.
        Referral(
            registeredAt = registered,
            avatarUrl = friend.avatar.url,
            avatarLetter = friend.avatar.name.ifEmpty { null },
            name = friend.userName,
            deposited = friend.isDeposited,
            trading = friend.isTrading,
            amount = Money(friend.amount, CurrencyUSD)
        )
    }.filter { referral ->
        when (filter.receiveStatus) {
            // Received keeps positive amounts and Expected keeps the rest, zero included; any
            // other filter keeps all. For example, amounts 5 and 0 under Received leave only the
            // 5.
            ReferralFilter.Received -> referral.amount.isPositive()
            ReferralFilter.Expected -> !referral.amount.isPositive()
            else -> true
        }
    }
    val stats = result.statistics
    // If the response has no statistics block, statistics is null rather than a set of zeros.
    val statistics = if (stats == null) {
        null
    } else {
        val filterStatus = filter.receiveStatus
        // A missing figure becomes zero. The copy-link and terms URLs pass through unchanged
        // whatever the filter or needsAction.
        GeneralStatistics(
            activations = when {
                // needsAction zeroes every figure. The filter zeroes only what it hides: Expected
                // zeroes activations and the received amount, Received zeroes the held amount. For
                // example, under Expected with 3 activations and 10 held, activations become 0 and
                // 10 stays held.
                filterStatus == ReferralFilter.Expected || needsAction -> 0L
                else -> stats.activations ?: 0L
            },
            heldAmount = Money(
                when {
                    filterStatus == ReferralFilter.Received || needsAction -> BigDecimal.ZERO
                    else -> stats.amountHold ?: BigDecimal.ZERO
                },
                CurrencyUSD
            ),
            receivedAmount = Money(
                when {
                    filterStatus == ReferralFilter.Expected || needsAction -> BigDecimal.ZERO
                    else -> stats.amountReceived ?: BigDecimal.ZERO
                },
                CurrencyUSD
            ),
            copyReferralLinkUrl = stats.copyLink,
            termsUrl = stats.conditionsLink
        )
    }
    // The when has no else branch, so every ConditionModel subtype needs a branch here. Conditions
    // keep the response order.
    val conditions = result.conditions.map { cond ->
        when (cond) {
            is ConditionModel.Title -> Title(text = cond.content)
            is ConditionModel.ListContent -> ListContent(items = cond.content)
            is ConditionModel.Table -> {
                val table = cond.content
                Table(content = CompetitionTable(head = table.head, body = table.body))
            }
        }
    }
    // Both requirement flags pass through raw, and needDeposit may still be null here even though
    // statistics were already zeroed by them.
    return ReferralProgram(
        terms = terms,
        referrals = referrals,
        statistics = statistics,
        conditions = conditions,
        needPartnershipAgreement = result.needPartnershipAgreement,
        needDeposit = result.needDeposit
    )
}
