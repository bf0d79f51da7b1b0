/*
 * Draws the profile tab in Jetpack Compose and also reads SQLite schema rows into Room TableInfo
 * objects. profileContent gets the account data, the menu load state and a ProfileTabCallbacks,
 * and picks the sections to show from the client region and that state. personalInfoSection and
 * applicationsSection build their rows through statusItem and statusRow. Those two pick icons,
 * colours and captions through StatusLabels, and each row's callback is attached as a clickable
 * modifier by the caller. readForeignKeys and readIndexInfo stand apart from the UI and share no
 * state with it; each one walks a cursor and returns an ordered result.
 */
package app.ui2

import android.database.Cursor
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import app.ui.components.AppDivider
import app.ui.components.HeightSpacer
import app.ui.components.PagerIndicator
import app.ui.components.SkeletonBlock
import app.ui.components.WidthSpacer
import app.menu.MenuMarker
import app.menu.ErrorResult
import app.menu.InitialState
import app.menu.LoadingState
import app.menu.SuccessState
import app.onboarding2.ApplicationsStatus
import app.onboarding2.PersonalDataConfirmation
import app.profile.ui.ProfileTabCallbacks
import app.profile.components.ProfileHeader
import app.profile.components.StatusLabels
import app.profile.components.formatPhoneNumber
import account.ApprovedStatus
import account.ContentLoadStatus
import account.InProgressStatus
import account.LoadStates
import account.RejectedStatus
import account.WithSumsub
import account.WithoutSumsub
import account.model.AppServices
import account.model.StandardRegion
import resource2.StrRes
import resource2.UiText
import com.litefinance.cabinet.R
import java.util.TreeMap

/**
 * One tappable application row: a document icon, the label, an optional caption, an optional
 * status icon and a chevron. The row gets no click handling of its own, so it is clickable only
 * through the modifier the caller passes in.
 */
@Composable
fun statusRow(label: String, status: ContentLoadStatus, modifier: Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_doc_bulk_24),
            contentDescription = null,
            tint = LocalThemeColors.current.iconPrimary
        )
        // The weight(1f) lets the text column take all the leftover width, which pushes the status
        // icon and the chevron to the end of the row.
        Column(
            modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(text = label, color = LocalThemeColors.current.textPrimary, style = LocalThemeTypography.current.body)
            // Only a rejected application gets a caption, and it is drawn in the negative text
            // colour. No other status adds a second line.
            if (status is RejectedStatus) {
                Text(
                    text = stringResource(R.string.applicationRejected),
                    color = LocalThemeColors.current.textNegative,
                    style = LocalThemeTypography.current.caption
                )
            }
        }
        // Only in-progress and approved applications get a status icon. A rejected row shows just
        // its caption, and any other status shows neither a caption nor an icon.
        if (status is InProgressStatus || status is ApprovedStatus) {
            Icon(
                painter = painterResource(StatusLabels.iconRes(status)),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = StatusLabels.color(status)
            )
            // This spacer is added only together with the status icon, so the chevron keeps its
            // place at the end when the icon is missing.
            WidthSpacer(12.dp)
        }
        Icon(
            painter = painterResource(R.drawable.ic_chevron_forward_24),
            contentDescription = "chevron icon",
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = LocalThemeColors.current.iconSecondary
        )
    }
}

/**
 * A card with up to three application rows, one each for swap-free, politically exposed person and
 * change of referral group. A row is shown only when its status is non-null.
 */
@Composable
fun applicationsSection(
    status: ApplicationsStatus,
    onSwapFreeClick: () -> Unit,
    onPoliticalStatusClick: () -> Unit,
    onChangeReferralGroupClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .cardBackground(color = LocalThemeColors.current.cardBackground, shape = RoundedCornerShape(16.dp))
    ) {
        val swapFree = status.swapFreeStatus
        val politicallyExposed = status.politicallyExposedPersonStatus
        val changeReferral = status.partnerChangeStatus

        if (swapFree != null) {
            // clickable comes before statusRow's padding in the modifier chain, so the tap area
            // also covers the 16dp/12dp padding around the row.
            val modifier = Modifier.clickable(onClick = onSwapFreeClick)
            statusRow(label = stringResource(R.string.swapFreeAccountApplication), status = swapFree, modifier = modifier)
        }

        // The dividers do not depend on the rows. If every status is null, the card still shows
        // two dividers and no rows.
        AppDivider(modifier = Modifier.padding(start = 16.dp), thickness = 0.5.dp)

        if (politicallyExposed != null) {
            val modifier2 = Modifier.clickable(onClick = onPoliticalStatusClick)
            statusRow(label = stringResource(R.string.politicallyExposedPersonApplication), status = politicallyExposed, modifier = modifier2)
        }

        AppDivider(modifier = Modifier.padding(start = 16.dp), thickness = 0.5.dp)

        if (changeReferral != null) {
            val modifier3 = Modifier.clickable(onClick = onChangeReferralGroupClick)
            statusRow(label = stringResource(R.string.changeReferralGroupApplication), status = changeReferral, modifier = modifier3)
        }
    }
}

/**
 * A card that always shows an email row and a phone row, then the identity rows chosen by the
 * verification kind, and for EU clients the risk acceptance and questionnaire rows.
 */
@Composable
fun personalInfoSection(
    email: String?,
    phone: String?,
    personal: PersonalDataConfirmation,
    onEmailClick: () -> Unit,
    onPhoneClick: () -> Unit,
    onIdentityAndAddressConfirmationClick: () -> Unit,
    onIdentityConfirmationClick: () -> Unit,
    onAddressConfirmationClick: () -> Unit,
    onRiskAcceptanceClick: () -> Unit,
    onQuestionnaireClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .cardBackground(color = LocalThemeColors.current.cardBackground, shape = RoundedCornerShape(16.dp))
    ) {
        // When the email is known, the address itself becomes the row title. When it is null, the
        // generic email label resource is shown.
        val emailTitle = if (email != null) StrRes(email) else StringResolver.fromResource(R.string.email)
        statusItem(
            title = emailTitle,
            status = personal.email,
            iconRes = R.drawable.ic_mail_24_bulk,
            modifier = Modifier.clickable(onClick = onEmailClick)
        )

        AppDivider(modifier = Modifier.padding(start = 16.dp), thickness = 0.5.dp)

        // A known phone number goes through formatPhoneNumber before display. A null phone falls
        // back to the generic phone label.
        val phoneTitle = phone?.let { StrRes(formatPhoneNumber(it)) } ?: StringResolver.fromResource(R.string.phone)
        statusItem(
            title = phoneTitle,
            status = personal.phone,
            iconRes = R.drawable.ic_phone_24_bulk,
            modifier = Modifier.clickable(onClick = onPhoneClick)
        )

        AppDivider(modifier = Modifier.padding(start = 16.dp), thickness = 0.5.dp)

        // WithSumsub gives one combined identity-and-address row with its own status.
        // WithoutSumsub gives separate identity and address rows, each with its own status and
        // callback.
        when (val personalIdentity = personal.personal) {
            is WithSumsub -> {
                statusItem(
                    title = StringResolver.fromResource(R.string.personalityAndAddressConfirmation),
                    status = personalIdentity.status,
                    iconRes = R.drawable.ic_user_rectangle_24_bulk,
                    modifier = Modifier.clickable(onClick = onIdentityAndAddressConfirmationClick)
                )
            }
            is WithoutSumsub -> {
                statusItem(
                    title = StringResolver.fromResource(R.string.personalityConfirmation),
                    status = personalIdentity.identity,
                    iconRes = R.drawable.ic_user_rectangle_24_bulk,
                    modifier = Modifier.clickable(onClick = onIdentityConfirmationClick)
                )
                AppDivider(modifier = Modifier.padding(start = 16.dp), thickness = 0.5.dp)
                statusItem(
                    title = StringResolver.fromResource(R.string.addressConfirmation),
                    status = personalIdentity.address,
                    iconRes = R.drawable.ic_house_24_bulk,
                    modifier = Modifier.clickable(onClick = onAddressConfirmationClick)
                )
            }
        }

        // The risk acceptance row is shown only when the current client region reports isEu(). It
        // brings its own leading divider, so nothing is left over for other regions.
        if (AppServices.client.current.isEu()) {
            AppDivider(modifier = Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            // This overrides the default StatusLabels caption. A status that is still in a load
            // state reads as not filled. Because the when is an expression with no else, every
            // ContentLoadStatus subtype needs a branch here.
            val riskLabelRes = when (personal.riskAcceptance) {
                is LoadStates -> R.string.acceptanceNotFilled
                is RejectedStatus -> R.string.acceptanceRejected
                is InProgressStatus -> R.string.acceptanceInProgress
                is ApprovedStatus -> R.string.applicationInfo_verificationStatus_approved
            }
            statusItem(
                title = StringResolver.fromResource(R.string.risksAcceptance),
                status = personal.riskAcceptance,
                iconRes = R.drawable.ic_doc_bulk_24,
                modifier = Modifier.clickable(onClick = onRiskAcceptanceClick),
                labelRes = riskLabelRes
            )
        }

        // The region check is repeated for the questionnaire row, which also brings its own
        // leading divider.
        if (AppServices.client.current.isEu()) {
            AppDivider(modifier = Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            // A questionnaire that is still in a load state reads as not passed. The rejected and
            // in-progress cases reuse the acceptance strings.
            val questionnaireLabelRes = when (personal.questionnaire) {
                is LoadStates -> R.string.profileInfo_item_mainSurveyStatus_notPassed
                is RejectedStatus -> R.string.acceptanceRejected
                is InProgressStatus -> R.string.acceptanceInProgress
                is ApprovedStatus -> R.string.applicationInfo_verificationStatus_approved
            }
            statusItem(
                title = StringResolver.fromResource(R.string.mainSurvey),
                status = personal.questionnaire,
                iconRes = R.drawable.ic_list_24_bulk,
                modifier = Modifier.clickable(onClick = onQuestionnaireClick),
                labelRes = questionnaireLabelRes
            )
        }
    }
}

/**
 * One personal-data row: an icon, a title, an optional caption, an optional status icon and a
 * chevron. labelRes defaults to the StatusLabels caption for the status, and callers may override
 * it. For example, the risk row passes acceptanceNotFilled.
 */
@Composable
fun statusItem(
    title: UiText,
    status: ContentLoadStatus,
    @DrawableRes iconRes: Int,
    modifier: Modifier,
    @StringRes labelRes: Int = StatusLabels.labelRes(status)
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = LocalThemeColors.current.iconPrimary
        )
        Column(
            modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // resolveText turns the UiText into a string during composition. That covers both a
            // raw string, such as the email address, and a string resource.
            Text(text = resolveText(title), color = LocalThemeColors.current.textPrimary, style = LocalThemeTypography.current.body)
            // Approved rows show only the title. Every other status shows a one-line caption in
            // the status colour, cut with an ellipsis when it is too long.
            if (status !is ApprovedStatus) {
                Text(
                    text = stringResource(labelRes),
                    color = StatusLabels.color(status),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalThemeTypography.current.caption
                )
            }
        }
        // Statuses in a load state get no status icon. For example, a rejected item shows both a
        // caption and an icon, while a not-loaded item shows only its caption. statusRow works
        // differently: it shows an icon only for in-progress and approved.
        if (status !is LoadStates) {
            Icon(
                painter = painterResource(StatusLabels.iconRes(status)),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = StatusLabels.color(status)
            )
            WidthSpacer(12.dp)
        }
        Icon(
            painter = painterResource(R.drawable.ic_chevron_forward_24),
            contentDescription = "chevron icon",
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = LocalThemeColors.current.iconSecondary
        )
    }
}

/**
 * The scrollable profile screen. The header and the logout item are always drawn. Standard-region
 * clients also get the banner pager and the sections for the current menu state.
 */
@Composable
fun profileContent(
    email: String,
    phone: String,
    menu: MenuMarker,
    personal: PersonalDataConfirmation?,
    callbacks: ProfileTabCallbacks,
    showLinkedAccounts: Boolean,
    list: List<Any>,
    onCardClick: (Any) -> Unit,
    onPageClick: (Any) -> Unit,
    modifier: Modifier = Modifier
) {
    // pageCount is a lambda, so the pager reads list.size again on each use instead of keeping the
    // first count.
    val pagerState = rememberPagerState(pageCount = { list.size })

    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProfileHeader(Modifier.padding(vertical = 16.dp))

        // A client that is not StandardRegion sees only the header and the logout item. No banners
        // or profile sections are drawn for it.
        if (AppServices.client.current is StandardRegion) {
            // An empty list skips the pager, its indicator and the 24dp gap. This also means
            // list[page] is never indexed on an empty list.
            if (list.isNotEmpty()) {
                HorizontalPager(
                    state = pagerState,
                    pageSpacing = 16.dp,
                    verticalAlignment = Alignment.Top,
                    userScrollEnabled = true
                ) { page ->
                    ProfileBanner(list[page], personal, onCardClick, onPageClick)
                }

                // The page indicator is shown only when there is more than one banner to swipe
                // between.
                if (list.size > 1) {
                    HeightSpacer(8.dp)
                    PagerIndicator(pagerState)
                }

                HeightSpacer(24.dp)
            }

            // The menu load state decides the body. Loading and initial states show placeholders,
            // an error shows its message, and success shows the real sections.
            when (menu) {
                is LoadingState, is InitialState -> {
                    // Placeholder blocks while the profile data is loading
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Two full-width skeleton blocks, each 240dp tall, stand in for the
                        // personal and menu cards.
                        repeat(2) {
                            SkeletonBlock(Dp.Unspecified, 240.dp, Modifier.fillMaxWidth())
                        }
                    }
                }
                is ErrorResult -> {
                    // The error message is shown inside a card styled like the other sections,
                    // with 16dp of inner padding.
                    ErrorContent(
                        menu.error.message,
                        Modifier
                            .fillMaxWidth()
                            .cardBackground(color = LocalThemeColors.current.cardBackground, shape = RoundedCornerShape(16.dp)),
                        0.dp,
                        PaddingValues(16.dp)
                    )
                }
                is SuccessState -> {
                    // In the success state a null personal skips only the personal info card. The
                    // nickname item below is still shown.
                    if (personal != null) {
                        personalInfoSection(
                            email,
                            phone,
                            personal,
                            callbacks.onEmailClick,
                            callbacks.onPhoneClick,
                            callbacks.onIdentityAndAddressConfirmationClick,
                            callbacks.onIdentityConfirmationClick,
                            callbacks.onAddressConfirmationClick,
                            callbacks.onRiskAcceptanceClick,
                            { callbacks.onQuestionnaireClick(personal.questionnaire) }
                        )
                    }

                    HeightSpacer(24.dp)

                    ProfileMenuItem(
                        R.string.nickname,
                        Modifier.cardBackground(
                            color = LocalThemeColors.current.cardBackground,
                            shape = RoundedCornerShape(16.dp),
                            onClick = callbacks.onNicknameClick
                        ),
                        R.drawable.ic_chat_user_24_bulk
                    )

                    // The applications section and the spacer before it need both personal and its
                    // applications to be non-null.
                    val applications = personal?.applications
                    if (applications != null) {
                        HeightSpacer(24.dp)
                        applicationsSection(
                            applications,
                            callbacks.onSwapFreeClick,
                            callbacks.onPoliticalStatusClick,
                            { callbacks.onChangeReferralGroupClick(applications.partnerChangeStatus) }
                        )
                    }

                    if (showLinkedAccounts) {
                        HeightSpacer(24.dp)
                        ProfileMenuItem(
                            R.string.linkedAccounts,
                            Modifier.cardBackground(
                                color = LocalThemeColors.current.cardBackground,
                                shape = RoundedCornerShape(16.dp),
                                onClick = callbacks.onLinkedAccountsClick
                            ),
                            R.drawable.ic_add_account_24_bulk
                        )
                    }
                }
            }
        }

        // The logout item sits outside the region check and the load-state branches, so every
        // client can always reach it. trailingIcon = null leaves out the chevron the other menu
        // items show.
        HeightSpacer(24.dp)

        ProfileMenuItem(
            R.string.logout,
            Modifier.cardBackground(
                color = LocalThemeColors.current.cardBackground,
                shape = RoundedCornerShape(16.dp),
                onClick = callbacks.onLogoutClick
            ),
            R.drawable.ic_logout_24_bulk,
            trailingIcon = null
        )

        HeightSpacer(16.dp)
    }
}

/**
 * Reads every remaining row of the cursor into ForeignKeyWithSequence objects, using the id, seq,
 * from and to columns. The column indexes are looked up once by name before the loop. The cursor
 * is advanced but not closed here, so closing it is the caller's job.
 */
fun readForeignKeys(cursor: Cursor): List<TableInfo.ForeignKeyWithSequence> {
    val idColumnIndex = cursor.getColumnIndex("id")
    val seqColumnIndex = cursor.getColumnIndex("seq")
    val fromColumnIndex = cursor.getColumnIndex("from")
    val toColumnIndex = cursor.getColumnIndex("to")
    // moveToNext starts at the cursor's current position. A new cursor yields all rows, but a
    // cursor that has already been moved yields only the rows after it.
    val result = buildList {
        while (cursor.moveToNext()) {
            add(
                TableInfo.ForeignKeyWithSequence(
                    cursor.getInt(idColumnIndex),
                    cursor.getInt(seqColumnIndex),
                    cursor.getString(fromColumnIndex),
                    cursor.getString(toColumnIndex)
                )
            )
        }
    }
    // The list is sorted by ForeignKeyWithSequence's own ordering, so the result does not depend
    // on the order the rows came in.
    return result.sorted()
}

fun readIndexInfo(database: SupportSQLiteDatabase, name: String, unique: Boolean): TableInfo.Index? {
    database.query("PRAGMA index_xinfo(`" + name + "`)").use { cursor ->
        val seqnoColumnIndex = cursor.getColumnIndex("seqno")
        val cidColumnIndex = cursor.getColumnIndex("cid")
        val nameColumnIndex = cursor.getColumnIndex("name")
        val descColumnIndex = cursor.getColumnIndex("desc")
        // If any of the four expected columns is missing from the result, the function returns
        // null instead of building a partial index.
        if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
            return null
        }
        // Both maps are keyed by seqno, and TreeMap keeps its keys in ascending order. Because of
        // that, columns and orders line up position by position in key order whatever order the
        // rows arrive in.
        val columnsMap = TreeMap<Int, String>()
        val ordersMap = TreeMap<Int, String>()
        while (cursor.moveToNext()) {
            // Negative cid marks the rowid or an expression, not a table column
            if (cursor.getInt(cidColumnIndex) < 0) {
                continue
            }
            val seqno = cursor.getInt(seqnoColumnIndex)
            val columnName = cursor.getString(nameColumnIndex)
            // A desc value above zero means a descending key and anything else means ascending.
            // Example: rows (seqno 0, cid 2, name b, desc 1), (seqno 1, cid 0, name a, desc 0) and
            // (seqno 2, cid -1) give columns [b, a] and orders [DESC, ASC].
            val order = if (cursor.getInt(descColumnIndex) > 0) "DESC" else "ASC"
            columnsMap[seqno] = columnName
            ordersMap[seqno] = order
        }
        val columns = columnsMap.values.toList()
        val orders = ordersMap.values.toList()
        return TableInfo.Index(name, unique, columns, orders)
    }
}
