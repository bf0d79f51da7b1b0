/*
 * Renders one of nine composable bodies, picked by variant, from the four captured values and the
 * invoke arguments. In most variants p2 chooses a tab, section, page, mode or load state, and p3
 * is the composer. p4 carries change flags where a variant reads it, and only the form-field
 * variant reads p1. Variants 0, 3 and the fallback switch on an enum ordinal to draw screen
 * sections, variant 1 builds a profile banner, 2 chooses an amount form, 4 and 6 render a pager
 * page, 5 draws a form block once per form, and 7 wraps form content in load-state handling. Each
 * d0 call is closed by a q(false) later in the same branch. Callbacks and looked-up values are
 * rebuilt and handed to o0 only when the g or e checks report true or O() returns the empty
 * marker.
 */
package app.compose.lambdas

import amountmodel.AmountMode
import amountscreen.AmountScreenActions
import amountscreen.AmountScreenHandlers
import amountscreen.AmountScreenState
import amountui.AmountComponents
import bannercallbacks.BannerCallback
import banners.VerificationSummary
import callbacks.BoundCallback
import com.litefinance.cabinet.R
import composeerrors.BranchErrors
import design.BannerStyle
import design.DesignComponents
import formblocks.FormBlockComponents
import formblocks.FormBlocks
import formcontent.FormScreenContent
import formdomain.FieldId
import formdomain.FormDefinition
import formdomain.FormField
import formpage.FormPageActions
import formpage.FormPageState
import formviewmodel.FormViewModel
import investoroverview.InvestorOverview
import investorscreen.InvestorLoadedContent
import investorscreen.InvestorScreenActions
import investorscreen.InvestorScreenState
import investorscreen.InvestorStatisticsContent
import investortabs.InvestorTab
import loading.LoadState
import partnerstabs.PartnersTab
import partnersui.PartnersComponents
import partnersui.PartnersListContent
import placeholders.PlaceholderComponents
import references.MergedFunctionReference
import sections.SectionComponents
import theme.AppColors
import theme.ThemeLocals
import traderlist.TraderListComponents
import traderlist.TraderListError
import traderlist.TraderListLoaded
import traderlist.TraderListState
import quatevel.QuateVelActions
import quatevel.QuateVelState
import traderprofiletabs.QuateVelTab
import traderprofileui.QuateVelSections
import traders.EmptyKind
import traders.PartnersState
import traders.TraderCategory
import traders.TraderItem
import tradersui.TraderComponents
import app.flow.coroutines.TraderTabs
import uikit.ModifierDecorations
import uikit.TextResolver
import verification.BannerType
import verification.CombinedDocumentsStatus
import verification.DetailedStatus
import verification.PendingStatus
import verification.ProfileBanner
import verification.SeparateDocumentsStatus
import verification.VerificationStatus
import verification.VerifiedStatus

/**
 * Several composable lambda bodies merged into one class; [variant] selects the body that runs
 * and the four captured values are interpreted accordingly.
 */
class ComposableLambda4(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val variant: Int,
) : e80.m_2<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Returns Unit on every path that doesn't throw. Each variant casts the captured fields to its
     * own types, so an instance built with fields of other types fails with ClassCastException on
     * its first invoke.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Values returned by composer.O() are compared with empty by identity (===). A match
        // forces a fresh callback or value to be built and passed to composer.o0.
        val empty = c2.j_2.a
        // Most modifier chains below start from modifier, through d_2.c(modifier, 1.0f), the
        // background and padding helpers, or dividerAbove.
        val modifier = o2.m_2.a
        when (variant) {
            0 -> {
                // Variant 0: the ordinal of the section in p2 picks overview (0), details (1) or
                // history (2). Any other ordinal throws.
                val state = first as SectionsState
                val status = second as VerificationStatus
                val actions = third as SectionsActions
                val historyActions = fourth as HistoryActions
                val section = p2 as ScreenSection
                val composer = p3 as c2.n_2
                when (section.ordinal) {
                    0 -> {
                        composer.d0(-1225746445)
                        val fillWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                        // The overview flag is true only while the verification status is a
                        // PendingStatus.
                        SectionComponents.OverviewSection(
                            state.overview, status is PendingStatus, state.content, actions.onOverviewAction,
                            fillWidth, composer, 24576
                        )
                        composer.q(false)
                    }
                    1 -> {
                        composer.d0(-1225170279)
                        // Details render only for a DetailedStatus. For any other status the
                        // branch opens d0(-1228423915) and draws nothing, and both nested pairs
                        // are closed by the two q(false) calls below.
                        if (status is DetailedStatus) {
                            composer.d0(-1225097212)
                            val fillWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                            SectionComponents.DetailsSection(
                                status, state.details, actions.onDetailsAction, actions.onDetailsSecondaryAction,
                                fillWidth, composer, 24576
                            )
                        } else {
                            composer.d0(-1228423915)
                        }
                        composer.q(false)
                        composer.q(false)
                    }
                    2 -> {
                        composer.d0(-1225419736)
                        val fillWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                        // History is the only section that receives historyActions.
                        SectionComponents.HistorySection(state.content, state.history, historyActions, fillWidth, composer, 3072)
                        composer.q(false)
                    }
                    else -> throw BranchErrors.unexpectedBranch(-1147919952, composer, false)
                }
            }
            1 -> {
                // Variant 1: p2 indexes banners and p4 supplies the change flags. The banner's
                // type ordinal is read again from banners[index] to pick the title, description,
                // style, icon and closability.
                val banners = first as List<*>
                val summary = second as VerificationSummary?
                val onBannerClick = third as Function1<*, *>
                val onBannerClose = fourth as Function1<*, *>
                val index = p2 as Int
                val composer = p3 as c2.n_2
                val changed = p4 as Int
                val titleType = (banners[index] as ProfileBanner).type.ordinal
                // Ordinals 0 to 3 are the rejection banners, 4 is verification and 5 is the
                // questionnaire. Any other ordinal throws NoWhenBranchMatchedException.
                val titleRes = when (titleType) {
                    0 -> R.string.profileInfo_banners_rejection_address_title
                    1 -> R.string.profileInfo_banners_rejection_email_title
                    2 -> R.string.profileInfo_banners_rejection_identity_title
                    3 -> R.string.profileInfo_banners_rejection_phone_title
                    4 -> R.string.profileInfo_banners_verification_title
                    5 -> R.string.profileInfo_banners_questionnaire_title
                    else -> throw NoWhenBranchMatchedException()
                }
                val title = v20.a_2.c(titleRes, composer)
                val descriptionType = (banners[index] as ProfileBanner).type.ordinal
                val descriptionRes = when (descriptionType) {
                    0 -> R.string.profileInfo_banners_rejection_address_description
                    1 -> R.string.profileInfo_banners_rejection_email_description
                    2 -> R.string.profileInfo_banners_rejection_identity_description
                    3 -> R.string.profileInfo_banners_rejection_phone_description
                    // Every description format receives arguments, but only the verification
                    // banner (ordinal 4) uses the singleArgument resource.
                    4 -> R.string.profileInfo_banners_verification_singleArgument
                    5 -> R.string.profileInfo_banners_questionnaire_description
                    else -> throw NoWhenBranchMatchedException()
                }
                // arguments lists each checked item that is not a VerifiedStatus. It stays null
                // when there is no summary, and the format call then gets an empty string in its
                // place.
                val arguments: String?
                if (summary == null) {
                    composer.d0(-772948287)
                    composer.q(false)
                    arguments = null
                } else {
                    composer.d0(-302028480)
                    // Example: email unverified, phone verified, and separate documents with
                    // address unverified and personality verified. This gives parts [email text,
                    // address text], joined as "email text, address text". If every check passes,
                    // parts stays empty and joinToString returns empty text.
                    val parts = ArrayList<String>()
                    val email = summary.email
                    val documents = summary.documents
                    if (email !is VerifiedStatus) {
                        composer.d0(1007481217)
                        parts.add(v20.a_2.c(R.string.profileInfo_banners_verification_arguments_email, composer))
                    } else {
                        composer.d0(1163638759)
                    }
                    composer.q(false)
                    if (summary.phone !is VerifiedStatus) {
                        composer.d0(1007487169)
                        parts.add(v20.a_2.c(R.string.profileInfo_banners_verification_arguments_phone, composer))
                    } else {
                        composer.d0(1163638759)
                    }
                    composer.q(false)
                    // Separate documents add address and personality independently. Combined
                    // documents add both, personality first, only when their single status is
                    // unverified. Any other documents type adds nothing.
                    if (documents is SeparateDocumentsStatus) {
                        composer.d0(1167516208)
                        if (documents.address !is VerifiedStatus) {
                            composer.d0(1167572690)
                            parts.add(v20.a_2.c(R.string.profileInfo_banners_verification_arguments_address, composer))
                        } else {
                            composer.d0(1163638759)
                        }
                        composer.q(false)
                        if (documents.personality !is VerifiedStatus) {
                            composer.d0(1167787086)
                            parts.add(v20.a_2.c(R.string.profileInfo_banners_verification_arguments_personality, composer))
                        } else {
                            composer.d0(1163638759)
                        }
                        composer.q(false)
                        composer.q(false)
                    } else {
                        composer.d0(1167957679)
                        if (documents is CombinedDocumentsStatus && documents.status !is VerifiedStatus) {
                            composer.d0(1168093056)
                            parts.add(v20.a_2.c(R.string.profileInfo_banners_verification_arguments_personality, composer))
                            parts.add(v20.a_2.c(R.string.profileInfo_banners_verification_arguments_address, composer))
                        } else {
                            composer.d0(1163638759)
                        }
                        composer.q(false)
                        composer.q(false)
                    }
                    arguments = parts.joinToString(", ")
                    composer.q(false)
                }
                val description = v20.a_2.d(descriptionRes, arrayOf<Any>(arguments ?: ""), composer)
                val styleType = (banners[index] as ProfileBanner).type.ordinal
                // Style: ordinals 4 and 5 get Accent, and every other ordinal gets Negative.
                val style = if (styleType != 4) {
                    if (styleType != 5) BannerStyle.Negative else BannerStyle.Accent
                } else {
                    BannerStyle.Accent
                }
                val iconType = (banners[index] as ProfileBanner).type.ordinal
                // Icon: 4 gets the shield, 5 the pencil-and-paper icon, and every other ordinal
                // the error warning.
                val icon = if (iconType != 4) {
                    if (iconType != 5) R.drawable.ic_warning_error_24_bulk else R.drawable.ic_pencil_paper_bulk_24
                } else {
                    R.drawable.ic_shield_check_24_bulk
                }
                // Only the EuQuestionnaire banner type is not closable.
                val closable = (banners[index] as ProfileBanner).type != BannerType.EuQuestionnaire
                val clickInputsChanged = composer.g(onBannerClick) or composer.g(banners)
                // Worked values: with changed = 0x20, indexFlags is 0x10 and (changed and 0x30) ==
                // 32, so the index term is true without calling e. With changed = 0x10, indexFlags
                // is 32 and the term is false. With changed = 0, indexFlags is 48, so
                // composer.e(index) decides.
                val indexFlags = (changed and 0x70) xor 0x30
                val clickInvalid = clickInputsChanged or
                    ((indexFlags > 32 && composer.e(index)) || (changed and 0x30) == 32)
                // The click callback is rebuilt when onBannerClick, banners or the index term
                // reports a change, or when O() returns empty. Otherwise the object returned by
                // O() is used.
                var onClick = composer.O()
                if (clickInvalid || onClick === empty) {
                    onClick = BannerCallback(onBannerClick, banners, index, 0)
                    composer.o0(onClick)
                }
                // The close callback runs the same test with onBannerClose in place of
                // onBannerClick. Besides the wrapped function, the last BannerCallback argument (0
                // for click, 1 for close) separates the two objects.
                val closeInvalid = composer.g(onBannerClose) or composer.g(banners) or
                    ((indexFlags > 32 && composer.e(index)) || (changed and 0x30) == 32)
                var onClose = composer.O()
                if (closeInvalid || onClose === empty) {
                    onClose = BannerCallback(onBannerClose, banners, index, 1)
                    composer.o0(onClose)
                }
                DesignComponents.Banner(
                    title, description, style, null, false, closable, icon, null,
                    onClick as Function0<*>, onClose as Function0<*>, null, composer, 0, 0, 1176
                )
            }
            2 -> {
                // Variant 2: mode ordinal 0 shows the basic form and 1 shows the amount form with
                // limits. Other ordinals throw.
                val state = first as AmountScreenState
                val handlers = second as AmountScreenHandlers
                val actions = third as AmountScreenActions
                val controller = fourth as c1.v1_2
                val mode = p2 as AmountMode
                val composer = p3 as c2.n_2
                when (mode.ordinal) {
                    0 -> {
                        composer.d0(-479978815)
                        val status = state.status
                        val onChange = handlers.onChange
                        AmountComponents.BasicForm(
                            state.asset, null, state.title, status, onChange, state.hint, controller,
                            actions.onConfirm, actions.onDismiss, null, null, composer, 48, 1536
                        )
                        composer.q(false)
                    }
                    1 -> {
                        composer.d0(-479453396)
                        val status = state.status
                        val onChange = handlers.onChange
                        val asset = state.asset
                        val title = state.title
                        val limits = state.limits
                        // Without limits, min and max are null and the scale falls back to 5. With
                        // limits, all three come from it.
                        val min = if (limits != null) limits.min else null
                        val max = if (limits != null) limits.max else null
                        AmountComponents.AmountForm(
                            asset, state.amount, if (limits != null) limits.scale else 5, title, min, max, status,
                            onChange, handlers.onValueChange, state.hint, state.error, controller,
                            actions.onConfirm, actions.onDismiss, composer, 0
                        )
                        composer.q(false)
                    }
                    else -> throw BranchErrors.unexpectedBranch(677252421, composer, false)
                }
            }
            3 -> {
                // Variant 3: p2 is the investor tab. constraints and listState are used only by
                // the deals tab (ordinal 3).
                val constraints = first as androidx.compose.foundation.layout.c_2
                val listState = second as k1.e0_2
                val state = third as InvestorScreenState
                val actions = fourth as InvestorScreenActions
                val tab = p2 as InvestorTab
                val composer = p3 as c2.n_2
                when (tab.ordinal) {
                    0 -> {
                        composer.d0(317802159)
                        val details = state.details
                        // The overview receives the layout d_2.c value directly, not a chain built
                        // from modifier.
                        InvestorOverview.Overview(
                            state.header, details, actions.onHeaderAction, actions.onOverviewAction,
                            androidx.compose.foundation.layout.d_2.c, composer, 24576
                        )
                        composer.q(false)
                    }
                    1 -> {
                        composer.d0(318183211)
                        val details = state.details
                        // Statistics render only when details is non-null, because the chart
                        // points and period are read from it.
                        if (details == null) {
                            composer.d0(318183210)
                            composer.q(false)
                        } else {
                            composer.d0(318183211)
                            val fillWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                            TraderComponents.StatisticsSection(
                                state.profitSeries, state.balanceSeries, state.equitySeries, state.selectedPoint,
                                state.selectedIndex, details.chartPoints, details.period, state.chartState,
                                actions.onChartAction, actions.onChartEvent, fillWidth,
                                k2.c_2.e(-640309139, true, InvestorStatisticsContent(0, actions), composer),
                                composer, 0, 54, 0
                            )
                            composer.q(false)
                        }
                        composer.q(false)
                    }
                    2 -> {
                        composer.d0(564500966)
                        // Tab 2 hands loadState to StateContent along with an
                        // InvestorLoadedContent body built from state and actions.
                        DesignComponents.StateContent(
                            state.loadState, null, null,
                            k2.c_2.e(-1156614100, true, InvestorLoadedContent(state, actions, 0), composer),
                            composer, 3072, 6
                        )
                        composer.q(false)
                    }
                    3 -> {
                        composer.d0(317160614)
                        // fitToViewport sizes the deals list modifier from constraints.c() and
                        // listState.
                        val listModifier = TraderComponents.fitToViewport(
                            androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), constraints.c(), listState, composer
                        )
                        val page = state.dealsPage
                        val items = if (page != null) page.items else null
                        // A missing page or null items falls back to an empty list, so DealsList
                        // always gets a non-null list.
                        val deals = items ?: emptyList<Any?>()
                        TraderComponents.DealsList(
                            deals, actions.onDealClick, actions.onDealsAction, state.dealsFooter,
                            state.dealsLoadState, listModifier, composer, 0
                        )
                        composer.q(false)
                    }
                    else -> throw BranchErrors.unexpectedBranch(564422149, composer, false)
                }
            }
            4 -> {
                // Variant 4: p2 is a page index mapped through PartnersTab.entries, so an index
                // outside the entries throws IndexOutOfBoundsException. Ordinal 0 uses the
                // first-tab items and callback, and ordinal 1 the second.
                val partners = first as PartnersState
                val onFirstTabClick = second as Function1<*, *>
                val tab = third as PartnersTab
                val onSecondTabClick = fourth as Function1<*, *>
                val page = p2 as Int
                val composer = p3 as c2.n_2
                val ordinal = PartnersTab.entries[page].ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    // A non-empty list draws a themed card background with PartnersListContent
                    // inside. An empty list draws EmptyState instead.
                    if (!(partners.secondTabItems as Collection<*>).isEmpty()) {
                        composer.d0(-1206997459)
                        val listModifier = ModifierDecorations.background(
                            modifier, (composer.k(ThemeLocals.LocalAppColors) as AppColors).cardBackground,
                            q1.e_2.a(16), false, null, 28
                        )
                        // The content body is rebuilt when partners or this tab's callback reports
                        // a change, or when O() returns empty. The last PartnersListContent
                        // argument is 1 here and 0 for the first tab.
                        val invalid = composer.g(partners) or composer.g(onSecondTabClick)
                        var content = composer.O()
                        if (invalid || content === empty) {
                            content = PartnersListContent(partners, onSecondTabClick, 1)
                            composer.o0(content)
                        }
                        zc.s8_2.a(listModifier, null, null, false, null, null, null, false, null, content as Function1<*, *>, composer, 0, 510)
                        composer.q(false)
                    } else {
                        composer.d0(-1206164210)
                        val emptyModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.c, 16)
                        // EmptyState receives the captured tab, not the tab derived from page.
                        PartnersComponents.EmptyState(EmptyKind.Partners, emptyModifier, tab, composer, 54, 0)
                        composer.q(false)
                    }
                } else if (!partners.firstTabItems.isEmpty()) {
                    composer.d0(-1208190277)
                    val listModifier = ModifierDecorations.background(
                        modifier, (composer.k(ThemeLocals.LocalAppColors) as AppColors).cardBackground,
                        q1.e_2.a(16), false, null, 28
                    )
                    val invalid = composer.g(partners) or composer.g(onFirstTabClick)
                    var content = composer.O()
                    if (invalid || content === empty) {
                        content = PartnersListContent(partners, onFirstTabClick, 0)
                        composer.o0(content)
                    }
                    zc.s8_2.a(listModifier, null, null, false, null, null, null, false, null, content as Function1<*, *>, composer, 0, 510)
                    composer.q(false)
                } else {
                    composer.d0(-1207308978)
                    val emptyModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.c, 16)
                    PartnersComponents.EmptyState(EmptyKind.Partners, emptyModifier, tab, composer, 54, 0)
                    composer.q(false)
                }
            }
            5 -> {
                // Variant 5: p1 is the field, p2 its padding and p4 the change flags. formState's
                // value must be a FormDefinition.
                val pageState = first as FormPageState
                val pageActions = second as FormPageActions
                val viewModel = third as FormViewModel
                val formState = fourth as c2.q2_2<*>
                val field = p1 as FormField
                val padding = p2 as i1.d1_2
                val composer = p3 as c2.n_2
                val changed = p4 as Int
                // dirty starts from changed. When the field bits (and 6) are zero, it adds 4 if
                // g(field) is true or 2 otherwise. The padding bits (and 0x30) are filled the same
                // way with 32 or 16.
                var dirty = if ((changed and 6) == 0) {
                    (if (!composer.g(field)) 2 else 4) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.g(padding)) 32 else 16
                }
                // Worked value: changed = 0 with g(field) true and g(padding) false gives dirty =
                // 4 or 16 = 20. Then 20 and 0x93 is 16, not 146, so T receives (0, true). When T
                // returns false, only W is called.
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    // Nothing is drawn when the form has no block.
                    val block = FormBlocks.findBlock(formState.value as FormDefinition)
                    if (block != null) {
                        val key = field.key()
                        // The first field of the form that belongs to the block
                        val blockField = ((formState.value as FormDefinition).fields as Iterable<*>).firstOrNull {
                            FormBlocks.blockFieldIds.contains(FieldId((it as FormField).key()))
                        } as FormField?
                        val blockKey = if (blockField != null) blockField.key() else null
                        // Every field runs this body, but the block is drawn only at the field
                        // whose key matches the first block field's key, so it appears once per
                        // form. All other fields open d0(974967696) and draw nothing.
                        if (if (blockKey == null) false else key == blockKey) {
                            composer.d0(978862350)
                            val paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, padding)
                            val values = pageState.values
                            val onAction = pageActions.onAction
                            val viewModelChanged = composer.g(viewModel)
                            var onFieldChange = composer.O()
                            // The change handler is a reference to FormViewModel.onFieldChange. It
                            // is rebuilt when g(viewModel) reports true or O() returns empty.
                            if (viewModelChanged || onFieldChange === empty) {
                                onFieldChange = MergedFunctionReference(
                                    2, viewModel, FormViewModel::class.java, "onFieldChange",
                                    "onFieldChange-DmtQDTA(Ljava/lang/String;Lcom/garmetor/common/feature/form/domain/entity/FormField\$Value;)V",
                                    0, 14
                                )
                                composer.o0(onFieldChange)
                            }
                            // The block is padded with this field's padding and receives the
                            // page's current values and onAction.
                            FormBlockComponents.Block(block, onFieldChange as Function2<*, *, *>, onAction, paddedModifier, values, composer, 0)
                        } else {
                            composer.d0(974967696)
                        }
                    } else {
                        composer.d0(974967696)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
            }
            6 -> {
                // Variant 6: p2 is a page index into TraderTabs.categories. The state must be a
                // TraderListError or a TraderListLoaded, and anything else throws.
                val listState = first as TraderListState
                val onRetry = second as Function1<*, *>
                val selectedCategory = third as TraderCategory?
                val onTraderClick = fourth as Function1<*, *>
                val page = p2 as Int
                val composer = p3 as c2.n_2
                val minHeight = TraderListComponents.contentMinHeight
                val category = TraderTabs.categories[page] as TraderCategory
                // Error state: title and message are resolved only when their resources are
                // non-null; otherwise ErrorView receives null.
                if (listState is TraderListError) {
                    composer.d0(-1889292176)
                    val errorModifier = androidx.compose.foundation.layout.d_2.g(minHeight, 0.0f, 2, modifier)
                    val titleResource = listState.title
                    val title: String?
                    if (titleResource == null) {
                        composer.d0(-1889192822)
                        composer.q(false)
                        title = null
                    } else {
                        composer.d0(-1889192821)
                        title = TextResolver.resolve(titleResource, composer)
                        composer.q(false)
                    }
                    val messageResource = listState.message
                    val message: String?
                    if (messageResource == null) {
                        composer.d0(-1889134294)
                        composer.q(false)
                        message = null
                    } else {
                        composer.d0(-1889134293)
                        message = TextResolver.resolve(messageResource, composer)
                        composer.q(false)
                    }
                    // The retry callback binds onRetry to this page's category. It is rebuilt when
                    // g(onRetry) or e(category.ordinal) reports true, or when O() returns empty.
                    val invalid = composer.g(onRetry) or composer.e(category.ordinal)
                    var onClick = composer.O()
                    if (invalid || onClick === empty) {
                        onClick = BoundCallback(18, onRetry, category)
                        composer.o0(onClick)
                    }
                    TraderListComponents.ErrorView(title, message, onClick as Function0<*>, errorModifier, composer, 3072)
                    composer.q(false)
                } else {
                    if (listState !is TraderListLoaded) {
                        throw BranchErrors.unexpectedBranch(-1169323457, composer, false)
                    }
                    composer.d0(-1888977681)
                    // The page's trader list is read from tradersByCategory and handed to o0. It
                    // is looked up again only when listState or the category ordinal reports a
                    // change, or when O() returns empty.
                    val invalid = composer.g(listState) or composer.e(category.ordinal)
                    var traders = composer.O()
                    if (invalid || traders === empty) {
                        // A category missing from the map yields null, which later produces
                        // placeholder rows.
                        traders = (listState.tradersByCategory as Map<*, *>)[category] as List<*>?
                        composer.o0(traders)
                    }
                    val items = traders as List<*>?
                    val measurePolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val columnModifier = o2.a_2.c(composer, modifier)
                    val factory = n3.j_2.b
                    composer.h0()
                    // factory is passed to l only when the O property is true; otherwise r0 is
                    // called.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setCompositeKeyHash = n3.j_2.g
                    // a1.a_2.w runs when the O property is true or when O() differs from the
                    // compositeKeyHash read above.
                    if (composer.O || composer.O() != compositeKeyHash) {
                        a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    c2.b_2.B(composer, columnModifier, n3.j_2.d)
                    // Null items draw five placeholder rows. Each row has a divider above it
                    // except the first (index 0).
                    if (items == null) {
                        composer.d0(1504102267)
                        for (index in 0 until 5) {
                            PlaceholderComponents.TraderRowPlaceholder(
                                androidx.compose.foundation.layout.a_2.n(
                                    DesignComponents.dividerAbove(
                                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                                        (composer.k(ThemeLocals.LocalAppColors) as AppColors).divider, index != 0
                                    ),
                                    16, 12
                                ),
                                composer, 0
                            )
                        }
                        composer.q(false)
                    } else if (items.isEmpty() && selectedCategory == TraderCategory.Favorite) {
                        composer.d0(1504615193)
                        val emptyModifier = androidx.compose.foundation.layout.a_2.o(
                            16, 0.0f, 2, androidx.compose.foundation.layout.d_2.g(minHeight, 0.0f, 2, modifier)
                        )
                        TraderListComponents.EmptyView(
                            v20.a_2.c(R.string.emptyFavorites, composer),
                            v20.a_2.c(R.string.traders_empty_favorites_subtitle, composer),
                            emptyModifier, composer, 384
                        )
                        composer.q(false)
                    } else {
                        composer.d0(1504974607)
                        // Each row gets a divider above it except the first, and a click callback
                        // bound to its trader. The callback is rebuilt when onTraderClick or the
                        // trader reports a change.
                        items.forEachIndexed { index, entry ->
                            val trader = entry as TraderItem
                            val rowModifier = DesignComponents.dividerAbove(
                                androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                                (composer.k(ThemeLocals.LocalAppColors) as AppColors).divider, index != 0
                            )
                            val clickInvalid = composer.g(onTraderClick) or composer.g(trader)
                            var onRowClick = composer.O()
                            if (clickInvalid || onRowClick === empty) {
                                onRowClick = BoundCallback(19, onTraderClick, trader)
                                composer.o0(onRowClick)
                            }
                            TraderComponents.TraderRow(
                                trader,
                                androidx.compose.foundation.a_2.d(rowModifier, false, null, null, onRowClick as Function0<*>, 7),
                                composer, 0, 0
                            )
                        }
                        composer.q(false)
                    }
                    composer.q(true)
                    composer.q(false)
                }
            }
            7 -> {
                // Variant 7: p2 is the load state and p4 the change flags. StateContent receives a
                // body that renders FormScreenContent with the captured view model, padding,
                // header and footer.
                val viewModel = first as FormViewModel
                val padding = second as i1.d1_2
                val header = third as e80.l<*, *, *, *>
                val footer = fourth as e80.l<*, *, *, *>
                val loadState = p2 as LoadState
                val composer = p3 as c2.n_2
                val changed = p4 as Int
                // Worked flags: changed = 0x30 gives (0x30 shr 3) and 0xe = 6, and 6 or 0xc00 =
                // 0xc06.
                DesignComponents.StateContent(
                    loadState, null, null,
                    k2.c_2.e(2109223179, true, FormScreenContent(viewModel, padding, header, footer, 2), composer),
                    composer, ((changed shr 3) and 0xe) or 0xc00, 6
                )
            }
            else -> {
                // Fallback for any variant outside 0 to 7: p2 is the QuateVel tab. Ordinals 0 to 4
                // pick subscription, summary, statistics, info and deals, and other ordinals
                // throw.
                val state = first as QuateVelState
                val actions = second as QuateVelActions
                val constraints = third as androidx.compose.foundation.layout.c_2
                val listState = fourth as k1.e0_2
                val tab = p2 as QuateVelTab
                val composer = p3 as c2.n_2
                // deals is set only in the deals tab, from the page's items when a page exists.
                var deals: List<*>? = null
                when (tab.ordinal) {
                    0 -> {
                        composer.d0(-730182645)
                        // The subscription section is drawn only when a subscription exists;
                        // otherwise the nested d0/q pair draws nothing.
                        if (state.subscription != null) {
                            composer.d0(-1160765652)
                            val fillWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                            QuateVelSections.SubscriptionSection(
                                state.subscription, actions.onSubscribe, actions.onUnsubscribe, actions.onEdit,
                                actions.onPause, actions.onResume, actions.onShare, actions.onOpenTerms,
                                actions.onOpenHelp, state.subscriptionDetails, fillWidth, composer, 0
                            )
                        } else {
                            composer.d0(-1169440630)
                        }
                        composer.q(false)
                        composer.q(false)
                    }
                    1 -> {
                        composer.d0(-1159890770)
                        val fillWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                        QuateVelSections.SummarySection(state.profile, fillWidth, composer, 48)
                        composer.q(false)
                    }
                    2 -> {
                        composer.d0(-1159664997)
                        val fillWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                        // Chart points and period come from profile here, while the investor
                        // statistics tab reads them from details.
                        val profile = state.profile
                        val chartPoints = profile.chartPoints
                        val period = profile.period
                        val chartState = state.chartState
                        val onChartAction = actions.onChartAction
                        val onChartEvent = actions.onChartEvent
                        val profitSeries = state.profitSeries
                        val balanceSeries = state.balanceSeries
                        val equitySeries = state.equitySeries
                        val selectedIndex = state.selectedIndex
                        // Unlike the investor statistics call, this one passes null instead of a
                        // content body and uses different trailing flags.
                        TraderComponents.StatisticsSection(
                            profitSeries, balanceSeries, equitySeries, state.selectedPoint, selectedIndex,
                            chartPoints, period, chartState, onChartAction, onChartEvent, fillWidth, null,
                            composer, 0, 6, 2048
                        )
                        composer.q(false)
                    }
                    3 -> {
                        composer.d0(-1158846132)
                        val fillWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                        QuateVelSections.InfoSection(state.infoItems, state.infoDetails, actions.onInfoAction, fillWidth, composer, 3072)
                        composer.q(false)
                    }
                    4 -> {
                        composer.d0(-1158500792)
                        // Uses the same viewport sizing and empty-list fallback as the investor
                        // deals tab.
                        val listModifier = TraderComponents.fitToViewport(
                            androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), constraints.c(), listState, composer
                        )
                        val page = state.dealsPage
                        if (page != null) {
                            deals = page.items
                        }
                        TraderComponents.DealsList(
                            deals ?: emptyList<Any?>(), actions.onDealClick, actions.onDealsAction,
                            state.dealsFooter, state.dealsLoadState, listModifier, composer, 0
                        )
                        composer.q(false)
                    }
                    else -> throw BranchErrors.unexpectedBranch(-730182530, composer, false)
                }
            }
        }
        return Unit
    }
}
