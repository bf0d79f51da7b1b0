/*
 * Draws the rows of a transfer operation summary: total amount, bank commission, promo code, promo
 * bonus and the agent question. Each public row composable passes a left label and a right-side
 * content lambda to the private ItemDecorator. ItemDecorator lays them out in one full-width row
 * on the surface background and makes the row clickable only when a handler is given. The total
 * amount row and both commission rows show a 64×16 dp shimmer box in place of the value while
 * loading. The internal label helpers and chevronIconItem are separate pieces for callers that
 * build their own rows, and no state is kept here.
 */
package com.garmetor.common.feature.finances.ui.component.transfer

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.uikit.R as UikitR
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import com.garmetor.common.feature.finances.ui.deposit.entity.PromoCodeField
import com.garmetor.common.feature.finances.ui.entity.transfer.Commission
import com.garmetor.uikit.component.HtmlText
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.compose.shimmer

/**
 * Uses a different string resource and the primary content colour, so it does not match the label
 * that TotalAmount draws itself.
 */
@Composable
internal fun totalAmountLabel() {
    Text(
        text = stringResource(R.string.payment_totalAmount),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

@Composable
internal fun agentTitleLabel() {
    Text(
        text = stringResource(R.string.agentInformation_title),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

/**
 * Same string as commissionLabel; the two differ only in colour, secondary here and tertiary
 * there.
 */
@Composable
internal fun commissionSecondaryLabel() {
    Text(
        text = stringResource(R.string.commission),
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.body1,
    )
}

@Composable
internal fun promoCodeLabel() {
    Text(
        text = stringResource(R.string.promoCode),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

@Composable
internal fun promoBonusLabel() {
    Text(
        text = stringResource(R.string.promocode_bonus),
        color = AppTheme.colors.contentTertiary,
        style = AppTheme.typography.body1,
    )
}

/**
 * Emits a 12 dp spacer and the chevron as two sibling nodes with no wrapper, so the caller's
 * parent decides the layout: inside a Row they sit side by side, inside a Column they would stack.
 */
@Composable
internal fun chevronIconItem() {
    HSpacer(12.dp)
    Icon(
        painter = painterResource(UikitR.drawable.ic_chevron_forward_24),
        contentDescription = null,
        tint = AppTheme.colors.contentTertiary,
    )
}

@Composable
internal fun commissionLabel() {
    Text(
        text = stringResource(R.string.commission),
        color = AppTheme.colors.contentTertiary,
        style = AppTheme.typography.body1,
    )
}

/**
 * Loading is checked before the value, so a non-null finalValue stays hidden while isValueLoading
 * is true. When not loading and finalValue is null, only the label is drawn. The row never reacts
 * to clicks.
 */
@Composable
fun TotalAmount(
    finalValue: String?,
    isValueLoading: Boolean,
    modifier: Modifier = Modifier
) {
    ItemDecorator(
        primaryLabel = {
            Text(
                text = stringResource(R.string.text_total_amount),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentSecondary
            )
        },
        mainContent = {
            if (isValueLoading) {
                // This placeholder has the same size and corner radius as the ones in both
                // Commission overloads, so rows that are loading together line up.
                Box(
                    modifier = Modifier
                        .size(64.dp, 16.dp)
                        .shimmer(
                            true,
                            RoundedCornerShape(8.dp)
                        )
                )
            } else if (finalValue != null) {
                Text(
                    text = finalValue,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.contentSecondary
                )
            } else {
            }
        },
        onClick = null,
        modifier = modifier
    )
}

/**
 * The right side is chosen in order: shimmer while loading, then by commission type
 * (CoveredByCompany, Zero, or nothing for null). Only CoveredByCompany makes the row clickable and
 * calls onClickCommission.
 */
@Composable
fun Commission(
    isLoading: Boolean,
    commission: Commission?,
    onClickCommission: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ItemDecorator(
        primaryLabel = {
            Text(
                text = stringResource(R.string.text_bank_commission_title),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentSecondary
            )
        },
        mainContent = {

            if (isLoading) {
                Box(
                    modifier = Modifier
                        .size(64.dp, 16.dp)
                        .shimmer(
                            true,
                            RoundedCornerShape(8.dp)
                        )
                )
            } else when (commission) {
                is Commission.CoveredByCompany -> {
                    // The company contribution is drawn struck through in tertiary colour, and the
                    // final amount follows in accent colour. TextDirection.Content takes the text
                    // direction from the string itself, so mixed number and currency text reads in
                    // the right order.
                    Text(
                        text = commission.companyContribution,
                        style = AppTheme.typography.body1.copy(
                            textDirection = TextDirection.Content
                        ),
                        color = AppTheme.colors.contentTertiary,
                        textDecoration = TextDecoration.LineThrough
                    )

                    HSpacer(4.dp)

                    Text(
                        text = commission.finalValue,
                        style = AppTheme.typography.body1.copy(
                            textDirection = TextDirection.Content
                        ),
                        color = AppTheme.colors.contentAccent
                    )

                    // The gap before the info icon is wider than the 4 dp between the two amounts,
                    // which keeps the amounts visually grouped apart from the icon.
                    HSpacer(12.dp)

                    Icon(
                        painter = painterResource(id = R.drawable.ic_information_24),
                        tint = AppTheme.colors.contentTertiary,
                        contentDescription = null
                    )
                }

                is Commission.Zero -> {
                    Text(
                        text = commission.value,
                        style = AppTheme.typography.body1.copy(
                            textDirection = TextDirection.Content
                        ),
                        color = AppTheme.colors.contentTertiary
                    )
                }

                // No placeholder is drawn for a null commission, so the row shows just the title
                // with an empty right side.
                null -> {

                }
            }
        },
        modifier = modifier,
        onClick = if (commission is Commission.CoveredByCompany) onClickCommission else null
    )
}

/**
 * An overload for callers with a ready-made string. It has the same layout as the Zero branch
 * above, but nothing is clickable and a null value leaves the right side empty.
 */
@Composable
fun Commission(
    isLoading: Boolean,
    value: String?,
    modifier: Modifier = Modifier
) {
    ItemDecorator(
        primaryLabel = {
            Text(
                text = stringResource(R.string.text_bank_commission_title),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentSecondary
            )
        },
        mainContent = {
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .size(64.dp, 16.dp)
                        .shimmer(
                            true,
                            RoundedCornerShape(8.dp)
                        )
                )
            } else if (value != null) {
                Text(
                    text = value,
                    style = AppTheme.typography.body1.copy(
                        textDirection = TextDirection.Content
                    ),
                    color = AppTheme.colors.contentTertiary
                )
            } else {
            }
        },
        onClick = null,
        modifier = modifier
    )
}

/**
 * A Column stacks the clickable promo row above optional HTML terms. With a null state, no code
 * text is drawn and the chevron shows. A state with isValid false shows the code and a warning
 * icon, both in the negative colour. The row is clickable in every case.
 */
@Composable
fun PromoCode(
    promoCodeState: PromoCodeField.State?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        ItemDecorator(
            primaryLabel = {
                Text(
                    text = stringResource(R.string.text_transfer_promo_label),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.contentSecondary
                )
            },
            mainContent = {
                promoCodeState?.let {
                    // Example: a state with value "ABC" and isValid true shows "ABC" in secondary
                    // colour beside a chevron. The same state with isValid false shows red-toned
                    // text beside the warning icon.
                    Text(
                        text = it.value,
                        style = AppTheme.typography.body1,
                        color = if (it.isValid) AppTheme.colors.contentSecondary
                        else AppTheme.colors.contentNegative,
                    )
                }

                HSpacer(12.dp)

                val isInvalidCode = promoCodeState != null && !promoCodeState.isValid

                Icon(
                    painter = painterResource(
                        id = if (isInvalidCode) R.drawable.ic_warning_error_24
                        else R.drawable.ic_chevron_forward_24
                    ),
                    tint = if (isInvalidCode) AppTheme.colors.contentNegative
                    else AppTheme.colors.contentTertiary,
                    contentDescription = null
                )
            },
            onClick = onClick
        )

        // The terms block, with its trailing 12 dp spacer, appears only when the state, its bonus
        // and the terms are all non-null. The 16 dp horizontal padding matches the row's own inner
        // padding, so the text lines up with the label.
        promoCodeState?.bonus?.terms?.let {
            HtmlText(
                text = it,
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )

            VSpacer(12.dp)
        }
    }
}

/**
 * Доп. информация к основной цене транзакции
 */
@Composable
fun PromoCodeBonus(
    bonus: String,
    modifier: Modifier = Modifier,
) {
    // Not clickable; the bonus text uses the accent colour to stand apart from the
    // secondary-coloured label.
    ItemDecorator(
        primaryLabel = {
            Text(
                text = stringResource(R.string.text_promo_bonus_label),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentSecondary
            )
        },
        mainContent = {
            Text(
                text = bonus,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentAccent
            )
        },
        onClick = null,
        modifier = modifier
    )
}

/**
 * Блок информации о тех. поддержке
 */
@Composable
fun AgentInformationItem(
    onClickAgentTitle: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole row, including the question title, triggers onClickAgentTitle, not only the
    // accent-coloured button text.
    ItemDecorator(
        primaryLabel = {
            Text(
                text = stringResource(R.string.text_transfer_agent_question_title),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentSecondary
            )
        },
        mainContent = {
            Text(
                text = stringResource(R.string.text_transfer_agent_question_button),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentAccent
            )
        },
        modifier = modifier,
        onClick = onClickAgentTitle
    )
}

/**
 * The caller's modifier comes first, followed by fill width and background, then the optional
 * clickable, then padding. Because clickable comes before padding, the touch area and ripple cover
 * the padded space as well. SpaceBetween pushes the label to the start and the content to the end.
 */
@Composable
private fun ItemDecorator(
    primaryLabel: @Composable () -> Unit,
    mainContent: @Composable () -> Unit,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.surfaceBackground
            )
            .then(
                onClick?.let {
                    // When onClick is null, the empty Modifier makes then a no-op, so the row gets
                    // no click handling or ripple.
                    Modifier.clickable(
                        onClick = onClick
                    )
                } ?: Modifier
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        primaryLabel()

        // The spacer keeps at least 16 dp between the label and the content, even when long texts
        // leave SpaceBetween no slack.
        HSpacer(16.dp)

        // The nested Row keeps the several nodes a mainContent lambda may emit together in one
        // group at the end, such as the two amounts and the icon of a covered commission. Without
        // it, SpaceBetween would spread them across the row.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            mainContent()
        }
    }
}
