/*
 * Builds the Compose pieces of the "more" tab: the main menu block, the finance header with its
 * swipeable card row, the verification cell with avatar and status, and two promotional banners.
 * Every function is a stateless composable that takes its data and click callbacks from the
 * caller. Colours and type styles are read from LocalThemeColors and LocalThemeTypography, so the
 * pieces follow the current theme. Smaller building blocks (navigationCell, financeItem,
 * statusCard) are reused by the larger ones, and the caller decides the order of the blocks and
 * their outer padding through each modifier.
 */
package app.ui.more

import account.model.LocalUserService
import account.model.TransactionType
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.features.FeatureFlagged
import app.featureflags.FeatureFlag
import app.screen3.Icon2
import app.screen3.Text
import app.text.TextResource
import app.ui.compose2.Divider
import app.ui.compose2.FixedSpacer
import app.ui.compose2.PaddedSpacer
import app.ui.compose2.ShirtSize
import app.ui.compose2.WeightedItem
import app.ui.compose2.avatarImage
import app.ui.compose2.styledButton
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import app.ui2.PainterImage
import app.ui2.asString
import app.ui2.clipWithShape
import app.ui2.isNightMode
import app.ui2.shapedBackground
import com.litefinance.cabinet.R
import user.UserUi

/**
 * Нижняя часть вкладки с основным меню
 */
@Composable
fun moreItems(
        onDeal: () -> Unit, onSocial: () -> Unit, onPrimaryFeature: () -> Unit, onSecondaryFeature: () -> Unit, onAbout: () -> Unit, modifier: Modifier,
) {
    // The outer Column receives the caller's modifier, and the inner one draws the rounded
    // secondary background, so the caller's padding ends up outside the rounded card.
    Column(modifier = modifier.fillMaxWidth(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Column(
                modifier = Modifier.fillMaxWidth(1f).shapedBackground(LocalThemeColors.current.backgroundSecondary, RoundedCornerShape(16.dp)),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // Each cell except the last is followed by a 0.5 dp divider inset by 16 dp, so
            // separators begin where the cell's leading spacer ends; the about cell closes the
            // card and has no divider.
            navigationCell(R.drawable.img_deal_24, R.string.appsAndPartners, Modifier.clickable { onDeal() })
            Divider(Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            // The social cell and its divider are left out entirely when the user service reports
            // isEu() as true.
            if (!LocalUserService.current.isEu()) {
                navigationCell(R.drawable.img_litefinance_24, R.string.weInSocial, Modifier.clickable { onSocial() })
                Divider(Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            }
            // The primary and secondary feature callbacks reach only featureItems, given as
            // content to FeatureFlagged for UseDecomposeNavigation.
            FeatureFlagged(FeatureFlag.UseDecomposeNavigation) {
                featureItems(onPrimaryFeature, onSecondaryFeature)
            }
            navigationCell(R.drawable.img_information_24, R.string.more_cell_aboutApp, Modifier.clickable { onAbout() })
        }
    }
}

/**
 * Часть вкладки для главы "финансы": заголовок и горизонтальный список карточек
 */
@Composable
fun financeGroup(items: List<CardListItems>, enabled: Boolean, onHeaderClick: () -> Unit, onItemClick: (CardListItems) -> Unit, modifier: Modifier, ) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The header always gets the finance description string as subtitle, so its optional
        // subtitle branch is always shown here.
        financeItem(
                stringResource(R.string.more_groupHeader_finance_description), onClick = onHeaderClick,
                modifier = Modifier.padding(horizontal = 16.dp)
        )
        FixedSpacer(8.dp)
        // The same listState feeds both the LazyRow and the snap provider; the snap layout must
        // read the row's live positions to settle a fling with a card aligned to
        // SnapPosition.Start.
        val listState = rememberLazyListState()
        LazyRow(
                state = listState, contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp),
                flingBehavior = rememberSnapFlingBehavior(SnapLayoutInfoProvider(listState, SnapPosition.Start))
        ) {
            // A card's badge appears only when the group is enabled and the item asks for it: with
            // enabled false, every badge is hidden whatever item.showBadge says.
            items(items) { item ->
                statusCard(
                        item.title, item.iconId, item.iconColor, item.backgroundColor, showBadge = enabled && item.showBadge,
                        onClick = { onItemClick(item) }
                )
            }
        }
    }
}

@Composable
fun anniversaryBanner(modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The two WeightedItem calls sit between the three images, placing the twenty-years image
        // between the left and right cube images.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The cube images switch between dark and light drawables according to isNightMode(),
            // and each side has its own pair.
            PainterImage(
                    painter = painterResource(if (isNightMode()) R.drawable.img_cube_leftside_dark_120 else R.drawable.img_cube_leftside_light_120),
                    contentDescription = null, modifier = Modifier
            )
            WeightedItem()
            PainterImage(painter = painterResource(R.drawable.img_twenty_years_60), contentDescription = null, modifier = Modifier.padding(top = 12.dp))
            WeightedItem()
            PainterImage(
                    painter = painterResource(if (isNightMode()) R.drawable.img_cube_rightside_dark_120 else R.drawable.img_cube_rightside_light_120),
                    contentDescription = null
            )
        }
        FixedSpacer(8.dp)
        PainterImage(
                painter = painterResource(R.drawable.img_million_dollars_248_48), contentDescription = null,
                modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 48.dp)
        )
        // The title string is formatted with the company_name resource as its argument.
        Text(
                modifier = Modifier.fillMaxWidth(1f),
                text = stringResource(R.string.contests_anniversaryChallenge_banner_title, stringResource(R.string.company_name)),
                color = LocalThemeColors.current.textPrimary, textAlign = TextAlign.Center, style = LocalThemeTypography.current.title
        )
        FixedSpacer(8.dp)
        Text(
                modifier = Modifier.fillMaxWidth(1f), text = stringResource(R.string.contests_anniversaryChallenge_banner_subtitle),
                color = LocalThemeColors.current.textTertiary, textAlign = TextAlign.Center, style = LocalThemeTypography.current.footnote
        )
        FixedSpacer(12.dp)
    }
}

/**
 * Заголовок группы "финансы" с необязательным описанием и кнопкой
 */
@Composable
fun financeItem(subtitle: String?, onClick: () -> Unit, modifier: Modifier) {
    // The text column takes weight 1f with fill, so it absorbs the free width and pushes the
    // chevron button to the end of the row.
    Row(modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f, true), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = stringResource(R.string.finance), color = LocalThemeColors.current.textPrimary, style = LocalThemeTypography.current.title)
            // With a null subtitle only the finance title is drawn, and the column shrinks to one
            // line.
            subtitle?.let { description ->
                Text(
                        text = description, modifier = Modifier.padding(top = 2.dp), color = LocalThemeColors.current.textSecondary,
                        style = LocalThemeTypography.current.footnote
                )
            }
        }
        styledButton(onClick = onClick, modifier = Modifier.padding(bottom = 2.dp)) {
            Icon2(painter = painterResource(R.drawable.ic_chevron_forward_24), contentDescription = null)
        }
    }
}

@Composable
fun navigationCell(iconId: Int, titleId: Int, modifier: Modifier, plainIcon: Boolean = true, subtitle: String? = null) {
    // The row itself is not clickable; click handling has to come in through the caller's
    // modifier, as moreItems does with clickable.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // These spacers are children of the Row, so spacedBy(12.dp) also adds a gap between each
        // of them and its neighbour.
        PaddedSpacer(16.dp)
        // Без plainIcon иконка рисуется на скруглённой подложке
        val iconModifier = if (plainIcon) {
            Modifier
        } else {
            Modifier.shapedBackground(LocalThemeColors.current.backgroundTertiary, RoundedCornerShape(12.dp)).padding(8.dp)
        }
        Icon2(painter = painterResource(iconId), contentDescription = null, modifier = iconModifier, tint = LocalThemeColors.current.iconPrimary)
        // Vertical padding of 12 dp on the text column sets the cell's height, since the icons
        // carry no vertical padding of their own.
        Column(Modifier.weight(1f, true).padding(vertical = 12.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = stringResource(titleId), color = LocalThemeColors.current.textPrimary, style = LocalThemeTypography.current.body)
            // The 4 dp spacer and the subtitle text are added only when a subtitle is given.
            subtitle?.let { description ->
                FixedSpacer(4.dp)
                Text(text = description, color = LocalThemeColors.current.textSecondary, style = LocalThemeTypography.current.footnote)
            }
        }
        Icon2(painter = painterResource(R.drawable.ic_chevron_forward_24), contentDescription = null)
        PaddedSpacer(16.dp)
    }
}

@Composable
fun newYearBanner(onClick: () -> Unit, modifier: Modifier) {
    // Modifier order matters here: the clip comes before clickable, so the press indication stays
    // inside the 16 dp rounded corners, and the semantics mark the whole banner as a single
    // button.
    Box(
            modifier.semantics(mergeDescendants = false) { role = Role.Button }.clipWithShape(RoundedCornerShape(16.dp)).clickable(onClick = onClick),
            contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize makes the image take the size set by the text column instead of its own,
        // and Crop fills that area at the cost of trimming the image's edges.
        PainterImage(
                painter = painterResource(R.drawable.img_new_year_contest_banner), contentDescription = null,
                modifier = Modifier.matchParentSize(), contentScale = ContentScale.Crop
        )
        Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp).fillMaxWidth(1f),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The title is limited to 40% of the width and the subtitle below to 50%, so the text
            // keeps to the left part of the banner.
            Text(
                    modifier = Modifier.fillMaxWidth(0.4f), text = stringResource(R.string.contests_newYearChallenge_banner_title),
                    color = LocalThemeColors.current.textLight, style = LocalThemeTypography.current.title
            )
            FixedSpacer(4.dp)
            Text(
                    modifier = Modifier.fillMaxWidth(0.5f), text = stringResource(R.string.contests_newYearChallenge_toPromoPage),
                    color = LocalThemeColors.current.textLight, style = LocalThemeTypography.current.footnote
            )
            FixedSpacer(12.dp)
            // The arrow sits on a 36 dp rounded square of the overlay colour at half alpha.
            Box(
                    Modifier.size(36.dp).background(LocalThemeColors.current.overlay.copy(alpha = 0.5f), RoundedCornerShape(12.dp)),
                    contentAlignment = Alignment.Center
            ) {
                Icon2(painter = painterResource(R.drawable.ic_arrow_right_20), contentDescription = null, tint = LocalThemeColors.current.textLight)
            }
        }
    }
}

@Composable
fun verificationCell(userUi: UserUi, onClick: () -> Unit, modifier: Modifier) {
    // The click is handed to shapedBackground, and the padding comes after it, so the whole
    // rounded area including the padding belongs to the clickable background.
    Row(
            modifier = modifier.fillMaxWidth(1f)
                    .shapedBackground(LocalThemeColors.current.backgroundSecondary, RoundedCornerShape(16.dp), onClick = onClick)
                    .padding(horizontal = 12.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        val url = userUi.avatarUrl
        val status = userUi.verificationStatus
        avatarImage(url, userUi.avatarPlaceholder, ShirtSize.L)
        PaddedSpacer(12.dp)
        Column(
                Modifier.weight(1f, true).padding(end = 12.dp), verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
        ) {
            val color = LocalThemeColors.current.textPrimary
            Text(text = userUi.name, color = color, style = LocalThemeTypography.current.body)
            // With a null verification status only the name is shown; otherwise one status maps to
            // both a text and a colour.
            status?.let { finalStatus ->
                val textId = when (finalStatus) {
                    TransactionType.OrderPlaced     -> R.string.more_verification_success
                    TransactionType.VisibilityMonas -> R.string.more_verification_process
                    TransactionType.WorkDone        -> R.string.more_verification_failed
                }
                val text = stringResource(textId)
                val statusColor = when (finalStatus) {
                    TransactionType.OrderPlaced     -> LocalThemeColors.current.success
                    TransactionType.VisibilityMonas -> LocalThemeColors.current.warning
                    TransactionType.WorkDone        -> LocalThemeColors.current.error
                }
                Text(text = text, color = statusColor, style = LocalThemeTypography.current.footnote)
            }
        }
        Icon2(painter = painterResource(R.drawable.ic_chevron_forward_24), contentDescription = null, tint = LocalThemeColors.current.textTertiary)
    }
}

@Composable
fun statusCard(
        text: TextResource, iconId: Int, iconColor: Color, backColor: Color, showBadge: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so outer sizing or padding from the caller is applied
    // before the rounded background and the click area.
    Column(
            modifier = modifier.shapedBackground(LocalThemeColors.current.backgroundSecondary, RoundedCornerShape(16.dp)).clickable { onClick() },
            verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start
    ) {
        // The icon square is 40 dp inside 16 dp horizontal and 12 dp top padding; the text below
        // adds 16 dp sides and 12 dp bottom padding.
        Box(
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 12.dp).size(40.dp).background(backColor, RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
        ) {
            Icon2(painter = painterResource(iconId), contentDescription = null, modifier = Modifier.size(24.dp), tint = iconColor)
            // The badge is 20 dp with 4 dp padding, leaving 12 dp for the warning icon; it is
            // aligned to the bottom end and shifted by 6 dp on each axis so it overhangs the
            // square. Its card-coloured circle makes it stand apart from the square.
            if (showBadge) Icon2(
                    painter = painterResource(R.drawable.ic_warning_solid_12), contentDescription = null,
                    modifier = Modifier.size(20.dp).align(Alignment.BottomEnd).offset(6.dp, 6.dp)
                            .shapedBackground(LocalThemeColors.current.backgroundSecondary, CircleShape).padding(4.dp),
                    tint = LocalThemeColors.current.error
            )
        }
        // One line at most and a minimum width of 96 dp keep the cards in the row from being too
        // narrow, though long titles are cut short.
        Text(
                text = text.asString(), modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp).widthIn(min = 96.dp),
                color = LocalThemeColors.current.textPrimary, maxLines = 1, style = LocalThemeTypography.current.caption
        )
    }
}
