/*
 * Builds the referral-program model from a `BringFriendResponse` and draws the referral header in
 * Compose. `mapReferralResponse` converts bonus terms, invited friends and statistics into
 * `ReferralProgram`, with all money in USD. When the response says a deposit or partnership
 * agreement is needed, the statistics report zero activations and zero amounts.
 * `showReferralHeader` draws the web view block, then either loading placeholders or whichever of
 * the available title and value is present.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.jaldalia.feature.more.data.entity.BringFriendResponse

import java.math.BigDecimal

import app.competition.ReferralFilter
import app.competition.ReceiveStatus
import app.competition.ReferralProgram
import app.competition.PromotionalTerms
import app.competition.GeneralStatistics
import app.competition.Referral
import app.image.ImageUrl
import app.menu.LoadingMenuMarker
import app.menu.MenuMarker
import account.model.AppServices
import account.model.RegistrationStatus
import currency2.CurrencyUSD
import currency2.Money
import app.ui.compose2.Base64WebView
import app.ui.compose2.VerticalSpacer
import app.ui.compose2.spinnerPanel
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

@Composable
fun showReferralHeader(
    appUrl: MenuMarker?,
    earnedTitle: ImageUrl?,
    earnedValue: String?,
    availableTitle: String?,
    availableValue: String?,
    partnershipAgreement: (() -> Unit)?,
    modifier: Modifier = Modifier,
    earnedBidAvailable: Boolean,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The user counts as authenticated only when the current client is a `RegistrationStatus`;
        // the result goes to the web view, together with the earned-bid flag.
        val isAuthenticated = AppServices.client.current is RegistrationStatus

        Base64WebView(
            earnedTitle,
            earnedValue,
            partnershipAgreement,
            Modifier.size(92.dp),
            isAuthenticated,
            earnedBidAvailable,
        )
        VerticalSpacer(24.dp)

        // With both texts null, two placeholder bars appear only while `appUrl` is a
        // `LoadingMenuMarker`; otherwise nothing follows the spacer. If just one text is present,
        // only that one is drawn.
        if (availableTitle == null && availableValue == null) {
            // Placeholders while the data is still loading
            if (appUrl is LoadingMenuMarker) {
                // Each placeholder bar is 24dp tall, padded 16dp at the sides and capped at 240dp
                // wide.
                spinnerPanel(
                    Dp.Unspecified,
                    24.dp,
                    Modifier.padding(horizontal = 16.dp).widthIn(max = 240.dp).fillMaxWidth(),
                    RoundedCornerShape(8.dp),
                )
                VerticalSpacer(8.dp)
                spinnerPanel(
                    Dp.Unspecified,
                    24.dp,
                    Modifier.padding(horizontal = 16.dp).widthIn(max = 240.dp).fillMaxWidth(),
                    RoundedCornerShape(8.dp),
                )
            }
        } else {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                availableTitle?.let {
                    Text(
                        it,
                        color = LocalAppColors.current.textPrimary,
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.subtitle,
                    )
                }
                availableValue?.let {
                    Text(
                        it,
                        color = LocalAppColors.current.textSecondary,
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.body,
                    )
                }
            }
        }
    }
}

fun mapReferralResponse(
    dto: BringFriendResponse,
    statusReceive: ReceiveStatus,
): ReferralProgram {
    // `needDeposit` is nullable, so `== true` treats null as false; either flag being true zeroes
    // the statistics below.
    val isAgreement = dto.result.needDeposit == true || dto.result.needPartnershipAgreement
    // USD is fixed here, whatever the response contains.
    val currency = CurrencyUSD

    val terms = dto.result.bonus.let {
        PromotionalTerms(
            accountReplenishment = Money(it.deposit, currency),
            opportunityToReceive = Money(it.receive, currency),
            amountForFriendRegistration = it.friendBonus,
        )
    }

    // A missing friend list counts as empty, and friends without a registration date are dropped,
    // e.g. three friends with one missing date give two referrals. An empty avatar name becomes
    // null.
    val referrals = (dto.result.bringFriends ?: emptyList())
        .mapNotNull { f ->
            f.regDate?.let {
                Referral(
                    dateRegistration = it,
                    avatarUrl = f.avatar.url,
                    avatarName = f.avatar.name.takeIf { name -> name.isNotEmpty() },
                    nickname = f.userName,
                    theyMadeTest = f.isDeposited,
                    theyTraded = f.isTrading,
                    amountEarned = Money(f.amount, currency),
                )
            }
        }.filter { referral ->
            when (statusReceive.filter) {
                // `All` is the only filter branch, so every referral is kept; the `when` must stay
                // exhaustive, and a new `ReferralFilter` value needs a branch here and in the
                // statistics below.
                ReferralFilter.All -> true
            }
        }

    // Statistics stay null when the response has none, so callers must handle a missing block.
    val statistics = dto.result.statistics?.let {
        when (statusReceive.filter) {
            ReferralFilter.All -> {
                GeneralStatistics(
                    allActivations = if (isAgreement) {
                        // Agreement or deposit pending forces zero; otherwise a null count also
                        // becomes zero, e.g. 5 activations with `needDeposit` null and no
                        // agreement needed stays 5.
                        0
                    } else {
                        it.activations ?: 0
                    },
                    amountEarned = Money(
                        amount =
                            if (isAgreement) {
                                BigDecimal.ZERO
                            } else {
                                // Held and received amounts follow the same rule: zero while an
                                // agreement or deposit is pending, and zero when the server sends
                                // none.
                                it.amountHold ?: BigDecimal.ZERO
                            },
                        currency = currency,
                    ),
                    receivedBid = Money(
                        amount =
                            if (isAgreement) {
                                BigDecimal.ZERO
                            } else {
                                it.amountReceived ?: BigDecimal.ZERO
                            },
                        currency = currency,
                    ),
                    linkToCopy = it.copyLink,
                    linkToTerms = it.conditionsLink,
                )
            }
        }
    }

    // `isNeedSignAgreement` carries the raw agreement flag and `hasDeposit` receives `needDeposit`
    // unchanged, null included.
    return ReferralProgram(
        promotionalTerms = terms,
        referrals = referrals,
        generalStatistics = statistics,
        conditions = dto.result.conditions.map {
            mapCondition(it)
        },
        isNeedSignAgreement = dto.result.needPartnershipAgreement,
        hasDeposit = dto.result.needDeposit,
    )
}
