/*
 * Renders one of thirteen screen bodies, chosen by the integer kind, through a single
 * four-argument invoke. For most kinds p1 is the screen state, p2 its actions object, p3 the
 * Composer and p4 an Int of change flags, and payload carries the one extra object that screen
 * needs, such as a handler, a view model or a display item. Each branch first merges the flags
 * with composer.changed checks, then either emits its layout through the composer or calls
 * skipToGroupEnd. Every layout node is built by the same order of calls: measure policy, key hash,
 * locals and materialized modifier are computed; a reusable node is started, then created or
 * reused; its properties are set; its children are emitted; then the node is ended. Statistics and
 * referral-group bodies live in private methods that invoke calls, and small derived values are
 * cached with rememberedValue and updateRememberedValue.
 */
package analytics4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import animation.ComposeOutlines
import branches.MapHashing
import captured.DoubleCaptureLambdas
import captured.SingleCaptureLambdas
import com.litefinance.cabinet.R
import app.ui.compose2.BottomSheetContent
import app.ui.compose2.ButtonKt
import app.ui.compose2.ComposeComponentsKt
import components.PullRefreshLambdas
import app.ui.compose2.SettingsSectionKt
import composables.ComposableLambdas
import contacts.ContactsActions
import contacts.ContactsHandler
import contacts.ContactsState
import currency2.Currency2
import deposit.DepositLambdas
import documents.DocumentsActions
import documents.DocumentsComposables
import documents.DocumentsFooter
import documents.DocumentsHandler
import documents.DocumentsState
import app.document.ChangeEmail
import fields.ChangeEmailContract
import fields.ChangePhone
import app.util3.TextFormatting
import app.util3.UiFormatUtils
import forms.FormReady
import functions.QuadFunction
import app.graphics.paint.ColorUtils
import app.graphics.paint.ItemBackground
import app.coroutine2.MapUtils
import java.util.Collections
import layout.Arrangements
import layout.Boxes
import layout.ColumnScopeInstance
import layout.Columns
import layout.InsetsModifiers
import lazylist.LazyListStateFactory
import loading.Loaded
import markets.AnalyticsCategory
import messages.MessageItem
import node.UiNode
import notices.NoticeItem
import orders.OrdersActions
import orders.OrdersComposables
import orders.OrdersHandler
import orders.OrdersState
import paging.PagedListLambdas
import paging.PagedLists
import program.ProgramActions
import program.ProgramComposables
import program.ProgramHandler
import program.ProgramState
import referralcards.ApplicationCards
import referralforms.FormLambdas
import referralgroup.ReferralGroupActions
import referralgroup.ReferralGroupComposables
import referralgroup.ReferralGroupHandler
import referralgroup.ReferralGroupState
import referralstatus.ApprovedApplication
import referralstatus.NoApplication
import referralstatus.PendingApplication
import referralstatus.RejectedApplication
import replenishment.ReplenishmentActions
import replenishment.ReplenishmentFormLambdas
import replenishment.ReplenishmentState
import replenishment.ReplenishmentStateLambdas
import replenishment.ReplenishmentTopBarLambdas
import replenishment.SupportIconContent
import resources.Strings
import runtime.Composer
import runtime.Composers
import runtime.Updater
import shapes.RoundedCorners
import statistics.NavigationLambdas
import statistics.StatisticsEmptyState
import app.cards.TradeStatisticsComposables
import statisticsdata.StatisticsContent
import statisticsfilter.StatisticsTab
import statisticsitems.StatisticsEntry
import systembars.SystemBarsEffect
import app.screen3.TextKt
import textstyle.TextAlignment
import theme.AppColors
import theme.AppTypography
import theme.ColorLocals
import theme.TypographyLocals
import transfer.TransferActions
import transfer.TransferState
import transfer.TransferTopBarLambdas
import transfer.TransferViewModel
import transferforms.AccountSelectors
import debug.tokens.Alignments
import debug.tokens.Modifier
import debug.tokens.ModifierMaterializer
import validation.ValidatedForm
import verification.VerificationActions
import verification.VerificationComposables
import verification.VerificationHandler
import verification.VerificationState
import verification.VerificationTopBarLambdas
import weights.ColumnWeights

/**
 * Merged composable screen content lambdas: [kind] selects the screen and [payload] holds
 * the captured handler. Layout nodes are emitted inline on the passed composer.
 */
class DynamicContentLambda(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : QuadFunction<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Draws the statistics list for the tab passed in p2, using the three item lists, suffix and
     * decimals held in the StatisticsContent payload. The list for the tab is cached in a
     * remembered slot and is picked again only when the tab or one of the three lists changes. A
     * non-empty list becomes a scrolling column of surface rows whose corner shape depends on each
     * row's position. An empty list renders StatisticsEmptyState instead.
     */
    private fun renderStatistics(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val content = payload as StatisticsContent
        val tab = p2 as StatisticsTab
        val composer = p3 as Composer
        // Change flags from the caller; bits 0x10 to 0x40 describe the tab argument and are tested
        // below before asking the composer.
        val changed = p4 as Int
        val firstItems = content.firstTabItems
        // Starts as the second tab's list, so tab ordinal 1 needs no assignment in the when below;
        // ordinals 0 and 2 replace it.
        var items = content.secondTabItems
        val thirdItems = content.thirdTabItems
        // && binds tighter than ||, so this reads as (A && changed(ordinal)) || B. For changed =
        // 0: 0 xor 0x30 = 48 > 32, so the composer is asked about the ordinal. For changed = 0x30:
        // 0x30 xor 0x30 = 0, and 0x30 and 0x30 = 48, not 32, so the result is false without
        // asking. For changed = 0x20: 0x20 xor 0x30 = 16, which is not above 32, but 0x20 and 0x30
        // = 32, so the result is true.
        val tabChanged = ((changed and 0x70) xor 0x30) > 32 && composer.changed(tab.ordinal) ||
            (changed and 0x30) == 32
        // Boolean or is not short-circuiting, so every composer.changed call on this line runs on
        // each pass, even when an earlier one is already true.
        val invalid = composer.changed(firstItems) or tabChanged or composer.changed(items) or
            composer.changed(thirdItems)
        var remembered = composer.rememberedValue()
        val empty = Composers.empty
        // The cache is rebuilt when any input changed or the slot still holds the Composers.empty
        // marker, as it does on the first pass.
        if (invalid || remembered === empty) {
            // Maps the tab ordinal to its list: 0 picks the first tab's list, 1 keeps the second,
            // 2 picks the third. Any other ordinal throws NoWhenBranchMatchedException.
            when (tab.ordinal) {
                0 -> items = content.firstTabItems
                1 -> {}
                2 -> items = thirdItems
                else -> throw NoWhenBranchMatchedException()
            }
            // Stores the picked list, so later passes with unchanged inputs read it back instead
            // of choosing again.
            composer.updateRememberedValue(items)
            remembered = items
        }
        val list = remembered as List<*>
        val emptyModifier: Modifier = Modifier
        // The non-empty branch emits a column of rows; the empty branch opens and ends a single
        // replace group around the empty state.
        if (list.isNotEmpty()) {
            composer.startReplaceGroup(-1560002108)
            // Vertical scrolling uses a scroll state remembered through the composer. The column
            // is then padded by 16dp on all sides and fills the full width.
            val scrollModifier = PaddingModifiers.verticalScroll(emptyModifier, PaddingModifiers.rememberScrollState(composer))
            val spacing = 16f
            val columnModifier = scrollModifier.padding(spacing.dp).fillMaxWidth(1f)
            // Column node
            val measurePolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, columnModifier)
            val nodeFactory = UiNode.Constructor
            // Opens the column node. While the composer is inserting, a new node is built from
            // UiNode.Constructor; otherwise the node already in place is reused. The Updater.set
            // calls that follow apply the measure policy, locals and modifier to whichever node is
            // current.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, UiNode.SetMeasurePolicy)
            Updater.set(composer, localMap, UiNode.SetResolvedCompositionLocals)
            val setKeyHash = UiNode.SetCompositeKeyHash
            // The key hash is written only when a node is new, or when the remembered value
            // differs from the current compound key hash, so an unchanged reused node is not
            // updated again.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            Updater.set(composer, materialized, UiNode.SetModifier)
            // Shared 16-radius rounded shape; the rows derive their own shapes from it by zeroing
            // corners.
            val roundedShape = RoundedCorners.shape(spacing)
            composer.startReplaceGroup(1292862870)
            // Each entry opens its own replace group and ends it after its row is emitted.
            list.forEachIndexed { index, item ->
                val size = list.size
                val indexChanged = composer.changed(index)
                // The row shape depends only on the list size and the row index, so it is cached
                // per row and rebuilt only when either of them changes.
                val shapeInvalid = composer.changed(size) or indexChanged
                var shape = composer.rememberedValue()
                if (shapeInvalid || shape === empty) {
                    // Only the outer corners of the first and last rows stay rounded.
                    shape = if (list.size == 1) {
                        roundedShape
                    } else if (index == 0) {
                        val bottomStart = ShapeFactory.cornerSize(0)
                        roundedShape.copy(bottomEnd = ShapeFactory.cornerSize(0), bottomStart = bottomStart)
                    } else if (index == list.size - 1) {
                        roundedShape.copy(topStart = ShapeFactory.cornerSize(0), topEnd = ShapeFactory.cornerSize(0))
                    } else {
                        ColorUtils.rectangleShape
                    }
                    composer.updateRememberedValue(shape)
                }
                // The remembered shape is read back as an ItemBackground whether it was just
                // computed or cached.
                val itemShape = shape as ItemBackground
                val entry = item as StatisticsEntry
                composer.startReplaceGroup(-197649091)
                // Each row is a full-width surface in the theme's surface color with the row
                // shape. It is padded 16dp at the start, top and end, and 16dp at the bottom only
                // on the last row. For three rows, only index 2 gets the bottom padding.
                val itemModifier = Surface2.surface(
                    emptyModifier.fillMaxWidth(1f),
                    (composer.consume(ColorLocals.localColors) as AppColors).surface,
                    itemShape,
                    false,
                    null,
                    28,
                ).padding(
                    start = spacing.dp,
                    top = spacing.dp,
                    end = spacing.dp,
                    bottom = (if (index == list.size - 1) spacing else 0f).dp,
                )
                // Picks the row composable by the same tab ordinals used to choose the list. Each
                // case wraps its call in its own replace group.
                when (tab.ordinal) {
                    0 -> {
                        composer.startReplaceGroup(-197200646)
                        // Amount tab: the row gets the entry date formatted by
                        // UiFormatUtils.dateFormatter, the raw amount and the content's suffix.
                        TradeStatisticsComposables.amountRow(
                            entry.date.format(UiFormatUtils.dateFormatter()),
                            entry.amount,
                            content.suffix,
                            itemModifier,
                            composer,
                            0,
                        )
                        composer.end(false)
                    }
                    1 -> {
                        composer.startReplaceGroup(-196915229)
                        val date = entry.date.format(UiFormatUtils.dateFormatter())
                        val count = entry.count.toString()
                        val decimals = content.decimals
                        // A null decimals value becomes 0 before it is passed to countRow.
                        val decimalsValue = decimals ?: 0
                        // The count is passed as its toString text, next to the formatted date.
                        TradeStatisticsComposables.countRow(decimalsValue, 0, composer, date, count, itemModifier)
                        composer.end(false)
                    }
                    2 -> {
                        composer.startReplaceGroup(-196611708)
                        val date = entry.date.format(UiFormatUtils.dateFormatter())
                        val value = entry.value
                        // A null entry value becomes 0. The value row receives 384 as its flags,
                        // where the other rows receive 0.
                        TradeStatisticsComposables.valueRow(value ?: 0, 384, composer, date, itemModifier)
                        composer.end(false)
                    }
                    else -> throw MapHashing.unexpectedBranch(-837646316, composer, false)
                }
                // Closes the per-entry replace group that was opened before the row shape and
                // modifier were built.
                composer.end(false)
            }
            // After the loop, this is the only closing call on the non-empty branch, which opened
            // two replace groups and a reusable column node before it.
            MapUtils.closeGroups(composer, false, true, false)
        } else {
            composer.startReplaceGroup(-1558377150)
            // The last argument is ((changed shr 3) and 0xe) or 0x30. For changed = 0x20: 0x20 shr
            // 3 = 4, 4 and 0xe = 4, and 4 or 0x30 = 0x34 = 52.
            StatisticsEmptyState.render(
                tab,
                emptyModifier.padding(horizontal = 16.dp).fillMaxSize(),
                composer,
                changed shr 3 and 0xe or 0x30,
            )
            composer.end(false)
        }
        return Unit
    }

    /**
     * Draws the referral-group screen from the ReferralGroupState in p1 and the
     * ReferralGroupActions in p2, with the handler from payload. A status-driven when picks one of
     * four layouts: a paged application form when there is no application; a status card and
     * comments for a pending one; a card, comments, resubmit and cancel buttons and a caption for
     * a rejected one; and a card, comments, a change button and a caption for an approved one.
     */
    private fun renderReferralGroup(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val handler = payload as ReferralGroupHandler
        val state = p1 as ReferralGroupState
        val actions = p2 as ReferralGroupActions
        val composer = p3 as Composer
        val changed = p4 as Int
        // If the caller's state bits (mask 6) are unset, the composer is asked and 4 or 2 is
        // added: 4 for changed, 2 for unchanged. For changed = 0 with an unchanged state, dirty
        // becomes 2.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(state)) 4 else 2) or changed
        } else {
            changed
        }
        // The same rule applies to the actions bits (mask 0x30), adding 32 for changed or 16 for
        // unchanged. Continuing the example, dirty becomes 2 or 16 = 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(actions)) 32 else 16)
        }
        // The second argument is false only when dirty's 0x93 bits equal exactly 146, that is bits
        // 2, 16 and 128 set and bit 1 clear. With dirty = 18, 18 and 0x93 = 18, so it is true. A
        // caller passing changed = 146 skips both composer checks and yields false.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // Back presses are routed to actions.onBack while this body is composed.
            PasswordKt.backHandler(0, composer, actions.onBack, false)
            // The root fills the screen and is padded below the status bar.
            val screenModifier = ClickableModifiers.statusBarsPadding(Modifier.fillMaxSize())
            // Column node
            val measurePolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, screenModifier)
            val nodeFactory = UiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, UiNode.SetMeasurePolicy)
            Updater.set(composer, localMap, UiNode.SetResolvedCompositionLocals)
            val setKeyHash = UiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            Updater.set(composer, materialized, UiNode.SetModifier)
            // The top bar's only composable content is a remembered lambda that captures the
            // actions object.
            SettingsSectionKt.topBar(
                null,
                null,
                ComposableLambdas.rememberComposableLambda(-749741505, true, SingleCaptureLambdas(13, actions), composer),
                null,
                composer,
                384,
                11,
            )
            val status = state.status
            val comments = state.comments
            val form = state.form
            // The title visibility depends only on status and form, so it is cached and rebuilt
            // when either changes. Each changed call runs because or does not short-circuit.
            val invalid = composer.changed(status) or composer.changed(form)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === Composers.empty) {
                // Examples: any Pending, Rejected or Approved status gives true. NoApplication
                // gives true only while the form is a FormReady, so a form that is still loading
                // shows no title.
                remembered = status !is NoApplication || form is FormReady
                composer.updateRememberedValue(remembered)
            }
            val showTitle = remembered as Boolean
            val emptyModifier: Modifier = Modifier
            // Both branches open a replace group so that the single end call after the if/else
            // always closes exactly one group.
            if (showTitle) {
                composer.startReplaceGroup(144515286)
                val spacing = 16f
                ComposeComponentsKt.verticalSpacer(spacing, null, composer, 6)
                val titleModifier = emptyModifier.padding(horizontal = spacing.dp)
                // The title is a titleMedium text in the primary text color, indented 16dp on both
                // sides.
                val title = Strings.string(R.string.changeReferralGroupApplication, composer)
                val titleStyle = (composer.consume(TypographyLocals.localTypography) as AppTypography).titleMedium
                TextKt.text(
                    title, titleModifier, (composer.consume(ColorLocals.localColors) as AppColors).textPrimary,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65528,
                )
            } else {
                composer.startReplaceGroup(142226525)
            }
            composer.end(false)
            // Every status branch opens its own replace group and ends it before the when returns.
            // A status that is none of the four known types throws in the final branch.
            when (status) {
                is NoApplication -> {
                    composer.startReplaceGroup(144906785)
                    // The form list's modifier comes from ColumnWeights.fillWeight on the column
                    // scope, applied to the empty modifier.
                    val listModifier = ColumnWeights.fillWeight(ColumnScopeInstance, emptyModifier)
                    val formState = state.form
                    val contentPadding = PaddingValues(horizontal = 16.dp)
                    // The list header is a remembered lambda capturing the handler. Rows are drawn
                    // by ReferralGroupComposables.formItem over the state's form.
                    val header = ComposableLambdas.rememberComposableLambda(
                        -1862524418, true, FormLambdas(16, handler), composer,
                    )
                    // The paged list gets 16dp horizontal content padding and is driven by the
                    // form state and the handler.
                    PagedLists.pagedList(
                        formState, handler, listModifier, contentPadding, ReferralGroupComposables.formItem, header,
                        composer, 224256, 0,
                    )
                    composer.end(false)
                }
                is PendingApplication -> {
                    composer.startReplaceGroup(145954616)
                    val sectionSpacing = 24f
                    ComposeComponentsKt.verticalSpacer(sectionSpacing, null, composer, 6)
                    val horizontalPadding = 16f
                    val cardModifier = emptyModifier.padding(horizontal = horizontalPadding.dp).fillMaxWidth(1f)
                    // The pending card passes 0 where the rejected and approved cards pass a
                    // string resource, and it passes 4 as its last argument where they pass 0.
                    ApplicationCards.statusCard(status, cardModifier, 0, composer, 48, 4)
                    // Comments are shown only when the list is non-empty, preceded by a 24dp
                    // spacer. The empty case still opens a group so the following end call stays
                    // balanced.
                    if (comments.isNotEmpty()) {
                        composer.startReplaceGroup(146190774)
                        ComposeComponentsKt.verticalSpacer(sectionSpacing, null, composer, 6)
                        ApplicationCards.commentsList(
                            comments, true,
                            emptyModifier.padding(horizontal = horizontalPadding.dp).fillMaxWidth(1f),
                            composer, 432,
                        )
                    } else {
                        composer.startReplaceGroup(142226525)
                    }
                    composer.end(false)
                    // The first end closes the comments group and the second closes the
                    // pending-status group.
                    composer.end(false)
                }
                is RejectedApplication -> {
                    composer.startReplaceGroup(146547987)
                    val sectionSpacing = 24f
                    ComposeComponentsKt.verticalSpacer(sectionSpacing, null, composer, 6)
                    val horizontalPadding = 16f
                    val cardModifier = emptyModifier.padding(horizontal = horizontalPadding.dp).fillMaxWidth(1f)
                    // Rejected status card, labelled with the rejected-application string.
                    ApplicationCards.statusCard(status, cardModifier, R.string.applicationRejected, composer, 48, 0)
                    if (comments.isNotEmpty()) {
                        composer.startReplaceGroup(146813750)
                        ComposeComponentsKt.verticalSpacer(sectionSpacing, null, composer, 6)
                        ApplicationCards.commentsList(
                            comments, true,
                            emptyModifier.padding(horizontal = horizontalPadding.dp).fillMaxWidth(1f),
                            composer, 432,
                        )
                    } else {
                        composer.startReplaceGroup(142226525)
                    }
                    composer.end(false)
                    ComposeComponentsKt.verticalSpacer(sectionSpacing, null, composer, 6)
                    val primaryModifier = emptyModifier.padding(horizontal = horizontalPadding.dp).fillMaxWidth(1f)
                    // Resubmit button wired to actions.onPrimaryClick, with state.isSubmitEnabled
                    // as its third argument.
                    ButtonKt.primaryButton(
                        actions.onPrimaryClick, primaryModifier, state.isSubmitEnabled, false, null, null, null, null,
                        ReferralGroupComposables.resubmitButton, composer, 100663344, 248,
                    )
                    val buttonSpacing = 8f
                    ComposeComponentsKt.verticalSpacer(buttonSpacing, null, composer, 6)
                    val secondaryModifier = emptyModifier.padding(horizontal = horizontalPadding.dp).fillMaxWidth(1f)
                    // Cancel button wired to actions.onSecondaryClick. It passes a literal false
                    // as its third argument where the primary button passes state.isSubmitEnabled.
                    ButtonKt.secondaryButton(
                        actions.onSecondaryClick, secondaryModifier, false, false, null, null, null, null,
                        ReferralGroupComposables.cancelButton, composer, 100663344, 252,
                    )
                    ComposeComponentsKt.verticalSpacer(buttonSpacing, null, composer, 6)
                    val descriptionModifier = emptyModifier.padding(horizontal = 32.dp).fillMaxWidth(1f)
                    // The caption text is built from a format resource with one fixed string
                    // argument. The same text and style are repeated in the approved branch.
                    val description = Strings.formattedString(
                        R.string.changeReferralGroup_description, arrayOf<Any?>("30"), composer,
                    )
                    val descriptionStyle = (composer.consume(TypographyLocals.localTypography) as AppTypography).caption
                    // The caption is centred text in the secondary text color and caption style,
                    // inset 32dp on both sides.
                    TextKt.text(
                        description, descriptionModifier,
                        (composer.consume(ColorLocals.localColors) as AppColors).textSecondary,
                        0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, descriptionStyle,
                        composer, 48, 0, 65016,
                    )
                    // The 16f horizontal padding value is reused here as the bottom spacer height.
                    ComposeComponentsKt.verticalSpacer(horizontalPadding, null, composer, 6)
                    composer.end(false)
                }
                else -> {
                    // Only ApprovedApplication may reach the rest of this branch; any other status
                    // throws whatever MapHashing.unexpectedBranch returns.
                    if (status !is ApprovedApplication) {
                        throw MapHashing.unexpectedBranch(697412625, composer, false)
                    }
                    composer.startReplaceGroup(148303796)
                    val sectionSpacing = 24f
                    ComposeComponentsKt.verticalSpacer(sectionSpacing, null, composer, 6)
                    val horizontalPadding = 16f
                    val cardModifier = emptyModifier.padding(horizontal = horizontalPadding.dp).fillMaxWidth(1f)
                    // Approved status card, labelled with the approved-application string.
                    ApplicationCards.statusCard(status, cardModifier, R.string.applicationApproved, composer, 48, 0)
                    if (comments.isNotEmpty()) {
                        composer.startReplaceGroup(148580533)
                        ComposeComponentsKt.verticalSpacer(sectionSpacing, null, composer, 6)
                        // Unlike the pending and rejected branches, the comments list here gets
                        // false as its second argument.
                        ApplicationCards.commentsList(
                            comments, false,
                            emptyModifier.padding(horizontal = horizontalPadding.dp).fillMaxWidth(1f),
                            composer, 432,
                        )
                    } else {
                        composer.startReplaceGroup(142226525)
                    }
                    composer.end(false)
                    ComposeComponentsKt.verticalSpacer(sectionSpacing, null, composer, 6)
                    val buttonModifier = emptyModifier.padding(horizontal = horizontalPadding.dp).fillMaxWidth(1f)
                    // The approved state offers a single secondary button that still calls
                    // actions.onPrimaryClick and honours state.isSubmitEnabled, drawn with the
                    // change-button content.
                    ButtonKt.secondaryButton(
                        actions.onPrimaryClick, buttonModifier, state.isSubmitEnabled, false, null, null, null, null,
                        ReferralGroupComposables.changeButton, composer, 100663344, 248,
                    )
                    ComposeComponentsKt.verticalSpacer(8f, null, composer, 6)
                    val descriptionModifier = emptyModifier.padding(horizontal = 32.dp).fillMaxWidth(1f)
                    val description = Strings.formattedString(
                        R.string.changeReferralGroup_description, arrayOf<Any?>("30"), composer,
                    )
                    val descriptionStyle = (composer.consume(TypographyLocals.localTypography) as AppTypography).caption
                    TextKt.text(
                        description, descriptionModifier,
                        (composer.consume(ColorLocals.localColors) as AppColors).textSecondary,
                        0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, descriptionStyle,
                        composer, 48, 0, 65016,
                    )
                    ComposeComponentsKt.verticalSpacer(horizontalPadding, null, composer, 6)
                    composer.end(false)
                }
            }
            // Closes the root column node opened before the top bar. The true argument ends a
            // node, whereas the group ends above pass false.
            composer.end(true)
        } else {
            // Reached when shouldExecute declines, so nothing under this body is emitted again on
            // this pass.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on kind and casts payload and p1 to p4 to the types that branch expects. A
     * payload of any other type fails its cast with an exception. Kinds 9 and 11 delegate to the
     * private render methods; every other kind builds its body inline and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val kind = this.kind
        val rectangle = ColorUtils.rectangleShape
        val emptyModifier: Modifier = Modifier
        val payload = this.payload
        // Kinds 0 to 11 have explicit branches. Any other value, including negative ones, falls to
        // the final branch and is treated as the contacts screen.
        when (kind) {
            0 -> {
                val category = payload as AnalyticsCategory
                val state = p1 as AnalyticsScreenState
                val actions = p2 as AnalyticsScreenActions
                val composer = p3 as Composer
                val changed = p4 as Int
                // Same merge as in the other state and actions screens: an unset state field in
                // changed becomes 4 if the state changed and 2 if not.
                var dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(state)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    // Bit 0x40 of changed selects changedInstance for the actions instead of
                    // changed. In both cases the result adds 32 or 16 to dirty.
                    val actionsChanged = if ((changed and 0x40) == 0) {
                        composer.changed(actions)
                    } else {
                        composer.changedInstance(actions)
                    }
                    dirty = dirty or (if (actionsChanged) 32 else 16)
                }
                // The body runs unless dirty's 0x93 bits equal exactly 146; with changed = 0 that
                // never happens, because bit 128 comes only from the caller.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    PasswordKt.backHandler(0, composer, actions.onBack, false)
                    // System bar appearance is applied with the constant argument 6 before the
                    // layout is built.
                    SystemBarsEffect.apply(6, composer, false)
                    // The lazy list state is remembered in this body and captured by the
                    // pull-refresh content lambda below, so that lambda and this body share the
                    // same list state.
                    val listState = LazyListStateFactory.rememberLazyListState(0, composer, 0, 3)
                    val screenModifier = ClickableModifiers.statusBarsPadding(Modifier.fillMaxSize())
                    // Column node
                    val measurePolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, screenModifier)
                    val nodeFactory = UiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, UiNode.SetMeasurePolicy)
                    Updater.set(composer, localMap, UiNode.SetResolvedCompositionLocals)
                    val setKeyHash = UiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, UiNode.SetModifier)
                    // Maps the category ordinal 0 to 6 onto the title resources for favourites,
                    // all markets, crypto, currency, stocks, commodities and indices. Any other
                    // ordinal throws NoWhenBranchMatchedException.
                    val titleRes = when (category.ordinal) {
                        0 -> R.string.analyticsTitle_favorite
                        1 -> R.string.analyticsTitle_allMarket
                        2 -> R.string.analyticsTitle_crypto
                        3 -> R.string.analyticsTitle_currency
                        4 -> R.string.analyticsTitle_stocks
                        5 -> R.string.analyticsTitle_commodities
                        6 -> R.string.analyticsTitle_index
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The title top bar shows the resolved title. Its navigation content is a
                    // remembered lambda capturing the actions object.
                    SettingsSectionKt.titleTopBar(
                        Strings.string(titleRes, composer), null, null,
                        ComposableLambdas.rememberComposableLambda(-2124195792, true, NavigationLambdas(10, actions), composer),
                        null, composer, 3072, 22,
                    )
                    val contentModifier = emptyModifier.fillMaxWidth(1f)
                    // The content area is bound to state.isRefreshing and actions.onRefresh. Its
                    // body lambda captures the list state, the state and the actions.
                    BottomSheetContent.render(
                        state.isRefreshing, actions.onRefresh, contentModifier, null, 0f, null, null,
                        ComposableLambdas.rememberComposableLambda(
                            1525459630, true, PullRefreshLambdas(22, listState, state, actions), composer,
                        ),
                        composer, 12583296, 120,
                    )
                    // Closes the root column node for the analytics screen.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Payload for kind 1 is the support-icon content, which is passed on into the
                // deposit lambda below.
                val supportIcon = payload as SupportIconContent
                val state = p1 as ReplenishmentState
                val actions = p2 as ReplenishmentActions
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(state)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(actions)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    PasswordKt.backHandler(0, composer, actions.onBack, false)
                    SystemBarsEffect.apply(6, composer, false)
                    // The root fills the screen and is padded for both the status bar and the
                    // navigation bar.
                    val screenModifier = InsetsModifiers.navigationBarsPadding(
                        ClickableModifiers.statusBarsPadding(Modifier.fillMaxSize()),
                    )
                    // Column node
                    val measurePolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, screenModifier)
                    val nodeFactory = UiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, UiNode.SetMeasurePolicy)
                    Updater.set(composer, localMap, UiNode.SetResolvedCompositionLocals)
                    val setKeyHash = UiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, UiNode.SetModifier)
                    val defaultTitle = Strings.string(R.string.accountReplenishment, composer)
                    val customTitle = state.customTitle
                    // A custom title moves the default one into the subtitle.
                    val title = customTitle ?: defaultTitle
                    // Example: with customTitle = "X", the bar shows "X" with the default
                    // replenishment title as its subtitle. With customTitle = null, it shows the
                    // default title and no subtitle.
                    val subtitle = if (customTitle != null) defaultTitle else null
                    // Both top-bar slots are remembered lambdas over the actions object, told
                    // apart by the second argument, 0 or 1.
                    SettingsSectionKt.titleTopBar(
                        title, null, subtitle,
                        ComposableLambdas.rememberComposableLambda(-356765968, true, ReplenishmentTopBarLambdas(actions, 0), composer),
                        ComposableLambdas.rememberComposableLambda(277533041, true, ReplenishmentTopBarLambdas(actions, 1), composer),
                        composer, 27648, 2,
                    )
                    // state.content selects what is shown. The three lambdas capture the state;
                    // the state and actions; and the state, actions and support icon.
                    ButtonKt.stateContent(
                        state.content,
                        ComposableLambdas.rememberComposableLambda(-702425360, true, ReplenishmentStateLambdas(state, 1), composer),
                        ComposableLambdas.rememberComposableLambda(
                            -1315155935, true, ReplenishmentFormLambdas(state, actions, 1), composer,
                        ),
                        ComposableLambdas.rememberComposableLambda(
                            -30592466, true, DepositLambdas(3, state, actions, supportIcon), composer,
                        ),
                        composer, 3504, 0,
                    )
                    // A 16dp spacer closes the column below the state content.
                    ComposeComponentsKt.verticalSpacer(16f, null, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Program screen: the handler from payload is captured, together with the state,
                // by the paged-list content lambda.
                val handler = payload as ProgramHandler
                val state = p1 as ProgramState
                val actions = p2 as ProgramActions
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(state)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(actions)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    PasswordKt.backHandler(0, composer, actions.onBack, false)
                    val screenModifier = ClickableModifiers.statusBarsPadding(Modifier.fillMaxSize())
                    // Column node
                    val measurePolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, screenModifier)
                    val nodeFactory = UiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, UiNode.SetMeasurePolicy)
                    Updater.set(composer, localMap, UiNode.SetResolvedCompositionLocals)
                    val setKeyHash = UiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, UiNode.SetModifier)
                    val navigation = ComposableLambdas.rememberComposableLambda(
                        -307468000, true, NavigationLambdas(16, actions), composer,
                    )
                    // The top bar uses a fixed title composable from ProgramComposables and a
                    // remembered navigation lambda over the actions object.
                    SettingsSectionKt.topBar(null, ProgramComposables.title, navigation, null, composer, 432, 9)
                    // Only the last content slot is supplied; the two null slots are passed as
                    // null, with 6 in the final argument.
                    ButtonKt.stateContent(
                        state.content, null, null,
                        ComposableLambdas.rememberComposableLambda(1115266689, true, PagedListLambdas(20, state, handler), composer),
                        composer, 3072, 6,
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // Orders screen: a paged list of orders under either a loaded-summary header or a
                // plain top bar.
                val handler = payload as OrdersHandler
                val state = p1 as OrdersState
                val actions = p2 as OrdersActions
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(state)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(actions)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    PasswordKt.backHandler(0, composer, actions.onBack, false)
                    // The root is padded for both system bars, given the theme's background color
                    // on a rectangle, and then fills the screen.
                    val screenModifier = InsetsModifiers.navigationBarsPadding(ClickableModifiers.statusBarsPadding(emptyModifier))
                        .background((composer.consume(ColorLocals.localColors) as AppColors).background, rectangle)
                        .fillMaxSize()
                    val spacing = 16f
                    // Column node
                    val measurePolicy = Columns.measurePolicy(Arrangements.spacedBy(spacing), Alignments.start, composer, 6)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, screenModifier)
                    val nodeFactory = UiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, UiNode.SetMeasurePolicy)
                    Updater.set(composer, localMap, UiNode.SetResolvedCompositionLocals)
                    val setKeyHash = UiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, UiNode.SetModifier)
                    // A Loaded summary shows the header with the selected period and
                    // actions.onPeriodSelected. Any other summary shows a top bar with a
                    // navigation lambda instead. Each case uses its own replace group key.
                    if (state.summary is Loaded) {
                        composer.startReplaceGroup(240054487)
                        OrdersComposables.header(
                            state.summary as Loaded, state.selectedPeriod, actions.onPeriodSelected,
                            emptyModifier.padding(horizontal = spacing.dp), composer, 3072,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(240279547)
                        SettingsSectionKt.topBar(
                            emptyModifier.padding(horizontal = spacing.dp), null,
                            ComposableLambdas.rememberComposableLambda(1956340714, true, NavigationLambdas(17, actions), composer),
                            null, composer, 390, 10,
                        )
                        composer.end(false)
                    }
                    // Rows come from state.items through the handler and OrdersComposables.item,
                    // with 16dp horizontal content padding.
                    PagedLists.pagedList(
                        state.items, handler, null, PaddingValues(horizontal = spacing.dp), OrdersComposables.item, null,
                        composer, 27648, 36,
                    )
                    // A 32dp spacer follows the list inside the spaced column.
                    ComposeComponentsKt.verticalSpacer(32f, null, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // Notice row: kinds 4, 5 and 7 read only the composer and the flags, not p1 or p2.
                val notice = payload as NoticeItem
                val composer = p3 as Composer
                val changed = p4 as Int
                // With changed = 128, (128 and 0x81) = 128, so the second argument is false. With
                // 0 or 129, it is true.
                if (composer.shouldExecute(changed and 1, (changed and 0x81) != 128)) {
                    val widthModifier = emptyModifier.fillMaxWidth(1f)
                    val colorsLocal = ColorLocals.localColors
                    // The text fills the width on the background color, with 32dp horizontal and
                    // 8dp vertical padding.
                    val textModifier = widthModifier
                        .background((composer.consume(colorsLocal) as AppColors).background, rectangle)
                        .padding(horizontal = 32.dp, vertical = 8.dp)
                    // The notice text goes through UploadScreens.resolveText with the composer
                    // before display, whereas the message row below shows its text as is.
                    val message = UploadScreens.resolveText(notice.text, composer)
                    val textStyle = (composer.consume(TypographyLocals.localTypography) as AppTypography).bodyMedium
                    TextKt.text(
                        message, textModifier, (composer.consume(colorsLocal) as AppColors).textSecondary,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65528,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val messageItem = payload as MessageItem
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x81) != 128)) {
                    val widthModifier = emptyModifier.fillMaxWidth(1f)
                    val colorsLocal = ColorLocals.localColors
                    // Same layout as the notice row but with 16dp horizontal padding.
                    val textModifier = widthModifier
                        .background((composer.consume(colorsLocal) as AppColors).background, rectangle)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                    val message = messageItem.text
                    val textStyle = (composer.consume(TypographyLocals.localTypography) as AppTypography).bodyMedium
                    TextKt.text(
                        message, textModifier, (composer.consume(colorsLocal) as AppColors).textSecondary,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65528,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // Verification screen: same column, spacing and paged-list pattern as the orders
                // screen, with a two-slot top bar instead of a summary header.
                val handler = payload as VerificationHandler
                val state = p1 as VerificationState
                val actions = p2 as VerificationActions
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(state)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(actions)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    PasswordKt.backHandler(0, composer, actions.onBack, false)
                    val screenModifier = InsetsModifiers.navigationBarsPadding(ClickableModifiers.statusBarsPadding(emptyModifier))
                        .background((composer.consume(ColorLocals.localColors) as AppColors).background, rectangle)
                        .fillMaxSize()
                    val spacing = 16f
                    // Column node
                    val measurePolicy = Columns.measurePolicy(Arrangements.spacedBy(spacing), Alignments.start, composer, 6)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, screenModifier)
                    val nodeFactory = UiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, UiNode.SetMeasurePolicy)
                    Updater.set(composer, localMap, UiNode.SetResolvedCompositionLocals)
                    val setKeyHash = UiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, UiNode.SetModifier)
                    // Both top-bar slots are remembered lambdas over the actions object, told
                    // apart by the second argument.
                    SettingsSectionKt.topBar(
                        null, null,
                        ComposableLambdas.rememberComposableLambda(-851300965, true, VerificationTopBarLambdas(actions, 0), composer),
                        ComposableLambdas.rememberComposableLambda(-717714054, true, VerificationTopBarLambdas(actions, 1), composer),
                        composer, 3456, 3,
                    )
                    PagedLists.pagedList(
                        state.items, handler, null, PaddingValues(horizontal = spacing.dp), VerificationComposables.item,
                        null, composer, 27648, 36,
                    )
                    ComposeComponentsKt.verticalSpacer(32f, null, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                // Currency label: a centred box holding the currency formatted by
                // TextFormatting.format in bodySmall style and secondary color.
                val currency = payload as Currency2
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x81) != 128)) {
                    // Box node
                    val measurePolicy = Boxes.measurePolicy(Alignments.center, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, emptyModifier)
                    val nodeFactory = UiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, UiNode.SetMeasurePolicy)
                    Updater.set(composer, localMap, UiNode.SetResolvedCompositionLocals)
                    val setKeyHash = UiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, UiNode.SetModifier)
                    TextKt.text(
                        TextFormatting.format(currency), null,
                        (composer.consume(ColorLocals.localColors) as AppColors).textSecondary,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(TypographyLocals.localTypography) as AppTypography).bodySmall,
                        composer, 0, 0, 65530,
                    )
                    // Closes the box node.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                // Documents screen: the spaced column pattern with a paged document list followed
                // by an upload footer.
                val handler = payload as DocumentsHandler
                val state = p1 as DocumentsState
                val actions = p2 as DocumentsActions
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(state)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(actions)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    PasswordKt.backHandler(0, composer, actions.onBack, false)
                    val screenModifier = InsetsModifiers.navigationBarsPadding(ClickableModifiers.statusBarsPadding(emptyModifier))
                        .background((composer.consume(ColorLocals.localColors) as AppColors).background, rectangle)
                        .fillMaxSize()
                    val spacing = 16f
                    // Column node
                    val measurePolicy = Columns.measurePolicy(Arrangements.spacedBy(spacing), Alignments.start, composer, 6)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, screenModifier)
                    val nodeFactory = UiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, UiNode.SetMeasurePolicy)
                    Updater.set(composer, localMap, UiNode.SetResolvedCompositionLocals)
                    val setKeyHash = UiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, UiNode.SetModifier)
                    SettingsSectionKt.topBar(
                        null, null,
                        ComposableLambdas.rememberComposableLambda(118364179, true, SingleCaptureLambdas(6, actions), composer),
                        null, composer, 384, 11,
                    )
                    PagedLists.pagedList(
                        state.items, handler, null, PaddingValues(horizontal = spacing.dp), DocumentsComposables.item, null,
                        composer, 27648, 36,
                    )
                    // The footer receives the same handler as the list and actions.onUpload as its
                    // action.
                    DocumentsFooter.render(handler, actions.onUpload, composer, 0)
                    ComposeComponentsKt.verticalSpacer(32f, null, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Statistics passes all four arguments through, and renderStatistics reads the tab
            // from p2.
            9 -> return renderStatistics(p1, p2, p3, p4)
            10 -> {
                // Transfer screen: the payload view model is captured, together with the state, by
                // the content lambda.
                val viewModel = payload as TransferViewModel
                val state = p1 as TransferState
                val actions = p2 as TransferActions
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(state)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(actions)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    PasswordKt.backHandler(0, composer, actions.onBack, false)
                    SystemBarsEffect.apply(6, composer, false)
                    val screenModifier = InsetsModifiers.navigationBarsPadding(
                        ClickableModifiers.statusBarsPadding(Modifier.fillMaxSize()),
                    )
                    // Column node
                    val measurePolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, screenModifier)
                    val nodeFactory = UiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, UiNode.SetMeasurePolicy)
                    Updater.set(composer, localMap, UiNode.SetResolvedCompositionLocals)
                    val setKeyHash = UiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, UiNode.SetModifier)
                    // The title bar shows the internal-transfer string, and both slots are
                    // remembered lambdas over the actions object.
                    SettingsSectionKt.titleTopBar(
                        Strings.string(R.string.internalTransfer, composer), null, null,
                        ComposableLambdas.rememberComposableLambda(-588916066, true, TransferTopBarLambdas(actions, 0), composer),
                        ComposableLambdas.rememberComposableLambda(1703739901, true, TransferTopBarLambdas(actions, 1), composer),
                        composer, 27648, 6,
                    )
                    val spacing = 16f
                    ComposeComponentsKt.verticalSpacer(spacing, null, composer, 6)
                    val selectorsModifier = emptyModifier.fillMaxWidth(1f).padding(horizontal = spacing.dp)
                    // Source and target account selectors take their current accounts and
                    // state.amount, with click callbacks from the actions object.
                    AccountSelectors.accountPair(
                        state.sourceAccount, state.targetAccount, actions.onSourceClick, actions.onTargetClick,
                        state.amount, selectorsModifier, composer, 196608,
                    )
                    ComposeComponentsKt.verticalSpacer(8f, null, composer, 6)
                    // Only the last content slot is supplied, as a lambda over the state and the
                    // view model.
                    ButtonKt.stateContent(
                        state.content, null, null,
                        ComposableLambdas.rememberComposableLambda(
                            -665404512, true, DoubleCaptureLambdas(12, state, viewModel), composer,
                        ),
                        composer, 3072, 6,
                    )
                    // Closes the transfer column node.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> return renderReferralGroup(p1, p2, p3, p4)
            else -> {
                // Contacts screen: an edit form for an email or phone contact, or a centred
                // progress indicator when no form can be shown.
                val handler = payload as ContactsHandler
                val state = p1 as ContactsState
                val actions = p2 as ContactsActions
                val composer = p3 as Composer
                val changed = p4 as Int
                // Same state and actions merge as kind 0, including the choice between
                // changedInstance and changed for the actions, but built as two vals.
                val dirtyState = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(state)) 4 else 2)
                } else {
                    changed
                }
                val dirty = if ((changed and 0x30) == 0) {
                    val actionsChanged = if ((changed and 0x40) == 0) {
                        composer.changed(actions)
                    } else {
                        composer.changedInstance(actions)
                    }
                    dirtyState or (if (actionsChanged) 32 else 16)
                } else {
                    dirtyState
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    PasswordKt.backHandler(0, composer, actions.onBack, false)
                    // The full-size modifier is used for the root column and again for the loading
                    // box.
                    val fillModifier = Modifier.fillMaxSize()
                    val screenModifier = ClickableModifiers.statusBarsPadding(fillModifier)
                    // The arrangement, alignment, node factory and property setters are held in
                    // locals and reused for the nested column and box below.
                    val arrangement = Arrangements.top
                    val alignment = Alignments.start
                    // Column node
                    val measurePolicy = Columns.measurePolicy(arrangement, alignment, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, screenModifier)
                    val nodeFactory = UiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNode.SetMeasurePolicy
                    Updater.set(composer, measurePolicy, setMeasurePolicy)
                    val setLocals = UiNode.SetResolvedCompositionLocals
                    Updater.set(composer, localMap, setLocals)
                    val setKeyHash = UiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    val setModifier = UiNode.SetModifier
                    Updater.set(composer, materialized, setModifier)
                    // The top bar takes one lambda over the actions object and one over the state
                    // and actions.
                    SettingsSectionKt.topBar(
                        null, null,
                        ComposableLambdas.rememberComposableLambda(-1708537491, true, SingleCaptureLambdas(23, actions), composer),
                        ComposableLambdas.rememberComposableLambda(-890642130, true, DoubleCaptureLambdas(23, state, actions), composer),
                        composer, 3456, 3,
                    )
                    val contactType = state.contactType
                    // The form is shown only when a contact type is set and editing is on; a null
                    // contact type goes to the progress indicator even while editing.
                    if (contactType != null && state.isEditing) {
                        composer.startReplaceGroup(-102042887)
                        // The form is a nested full-width column that scrolls vertically with its
                        // own remembered scroll state.
                        val formModifier = PaddingModifiers.verticalScroll(
                            emptyModifier, PaddingModifiers.rememberScrollState(composer),
                        ).fillMaxWidth(1f)
                        // Column node
                        val formMeasurePolicy = Columns.measurePolicy(arrangement, alignment, composer, 0)
                        val formKeyHash = composer.compoundKeyHash
                        val formLocalMap = composer.currentCompositionLocalMap()
                        val formMaterialized = ModifierMaterializer.materialize(composer, formModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(composer, formMeasurePolicy, setMeasurePolicy)
                        Updater.set(composer, formLocalMap, setLocals)
                        if (composer.inserting || composer.rememberedValue() != formKeyHash) {
                            ComposeOutlines.setCompositeKeyHash(formKeyHash, composer, formKeyHash, setKeyHash)
                        }
                        Updater.set(composer, formMaterialized, setModifier)
                        val spacing = 16f
                        ComposeComponentsKt.verticalSpacer(spacing, null, composer, 6)
                        val titleModifier = emptyModifier.padding(horizontal = spacing.dp)
                        // Contact ordinal 0 titles the form as email editing and 1 as phone
                        // editing; any other ordinal throws NoWhenBranchMatchedException.
                        val titleRes = when (contactType.ordinal) {
                            0 -> R.string.editEmail
                            1 -> R.string.editPhone
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val title = Strings.string(titleRes, composer)
                        val titleStyle = (composer.consume(TypographyLocals.localTypography) as AppTypography).titleMedium
                        TextKt.text(
                            title, titleModifier, (composer.consume(ColorLocals.localColors) as AppColors).textPrimary,
                            0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65528,
                        )
                        ComposeComponentsKt.verticalSpacer(8f, null, composer, 6)
                        // The field map depends only on the contact type, so it is cached and
                        // rebuilt when the ordinal changes.
                        val typeChanged = composer.changed(contactType.ordinal)
                        var fields = composer.rememberedValue()
                        if (typeChanged || fields === Composers.empty) {
                            fields = when (contactType.ordinal) {
                                // Email editing has a single field. Collections.singletonMap gives
                                // an immutable one-entry map keyed by a new ChangeEmail instance.
                                0 -> Collections.singletonMap(ChangeEmail(), handler.emailField)
                                1 -> {
                                    val phoneKey = ChangePhone()
                                    val phoneField = handler.phoneField
                                    val phonePair = Pair(phoneKey, phoneField)
                                    val codeKey = ChangeEmailContract()
                                    val codeField = handler.phoneCodeField
                                    // Phone editing has two fields: the phone field under a
                                    // ChangePhone key and the code field under a
                                    // ChangeEmailContract key. mapOf keeps that insertion order.
                                    mapOf(phonePair, Pair(codeKey, codeField))
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                            composer.updateRememberedValue(fields)
                        }
                        // The validated form draws the cached field map, with a remembered lambda
                        // capturing the state.
                        ValidatedForm.render(
                            fields as Map<*, *>, null,
                            ComposableLambdas.rememberComposableLambda(-792436172, true, SingleCaptureLambdas(24, state), composer),
                            composer, 384,
                        )
                        // The true end closes the nested form column and the false end closes the
                        // form's replace group.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        // Loading branch: a full-size box centres the progress indicator inside
                        // its own replace group.
                        composer.startReplaceGroup(-100400569)
                        // Box node
                        val boxMeasurePolicy = Boxes.measurePolicy(Alignments.center, false)
                        val boxKeyHash = composer.compoundKeyHash
                        val boxLocalMap = composer.currentCompositionLocalMap()
                        val boxMaterialized = ModifierMaterializer.materialize(composer, fillModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(composer, boxMeasurePolicy, setMeasurePolicy)
                        Updater.set(composer, boxLocalMap, setLocals)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            ComposeOutlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        Updater.set(composer, boxMaterialized, setModifier)
                        ButtonKt.progressIndicator(null, 0f, 0f, 0L, composer, 0, 15)
                        // The true end closes the box node and the false end closes its replace
                        // group.
                        composer.end(true)
                        composer.end(false)
                    }
                    // Closes the contacts root column after either branch has closed its own nodes
                    // and groups.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
