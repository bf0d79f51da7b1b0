/*
 * Renders one of many screens, rows or layout steps, chosen by the integer selector, from three
 * captured values plus the two arguments given to invoke. The constructors store their arguments
 * into selector, first, second and third, sometimes in a different order from their parameter
 * list. invoke casts those values to the types that selector's branch expects, so a selector
 * paired with the wrong captures fails with a ClassCastException at render time. Most branches
 * forward straight to one content function. Others build their output inline and keep callbacks
 * and state across calls by comparing composer.O() against a shared sentinel before building a new
 * value and handing it to composer.o0.
 */
package app.ui.compose5

import androidx.compose.foundation.layout.HorizontalAlignElement
import appsection.AppSection
import banner.Banner
import banner.BannerState
import bannerui.BannerPageContent
import cabinet.CabinetScreen
import cabinetactions.CabinetActions
import cabinetstate.CabinetState
import callbacks.PageCountLambda
import cards.TitledCard
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuoteItem
import config.FeatureToggle
import config.QuoteSettings
import contentlambdas.CardBodyContent
import dates.DateRangeText
import designsystem.PagerIndicator
import designsystem.PrimaryButton
import designsystem.SecondaryButton
import designsystem.SlotContentLambda
import designsystem.ToolbarIcons
import designsystem.VerticalSpacer
import designsystem.topDivider
import details.DetailsModel
import detailsbuttons.CancelButtonContent
import detailsbuttons.CloseButtonContent
import detailsui.CommentSection
import detailsui.InfoSection
import detailsui.ItemKeyLambda
import detailsui.PaymentSection
import detailsui.SummarySection
import dimens.AvatarDimens
import feeditems.FeedItemContent
import feedui.FeedList
import feedui.FeedListConfig
import feedui.SectionList
import fields.FieldContainer
import fields.FieldRenderer
import filters.FilterState
import filters.SortState
import filterui.FilterPanel
import filterui.SortPanel
import history.HistoryContent
import history.HistoryState
import ideas.IdeasActions
import ideas.IdeasFeedState
import ideas.IdeasHeaderContent
import ideas.IdeasScreenState
import images.RemoteImage
import instrument.InstrumentToolbarState
import menucallbacks.MenuItemCallback
import menucallbacks.MenuStateLambda
import menuui.ActionsMenu
import profilemenu.AccountsLoadingItem
import profilemenu.AccountsLoadingSpacerItem
import profilemenu.AccountsSpacerItem
import profilemenu.FooterItem
import profilemenu.MenuItemContent
import profilemenu.MenuSectionContent
import profilemenu.MenuStaticContent
import profilemenu.ProfileMenuActions
import profilemenu.ProfileMenuState
import profilemenu.ProfileSpacerItem
import profilemenu.SupportSpacerItem
import profilemenu.TitleItem
import profilemenu.TitleSpacerItem
import profilemenu.dividerItem
import promo.PromoState
import promoui.PromoCard
import sections.SectionItemsState
import sections.SectionListState
import sections.SectionsState
import slots.LayoutSlot
import slots.SlotsPlacement
import support.SupportContact
import support.SupportState
import supportactions.SupportActions
import supportui.ContactRow
import supportui.InfoBlock
import supportui.SupportScreen
import theme.AppColors
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import transfer.FormStep
import transfer.MessageStep
import transfer.TransferActions
import transfer.TransferFormState
import transfer.TransferScreenState
import transferresult.TransferMessage
import widgetcallbacks.OptionClickCallback
import widgetconfig.WidgetConfig
import widgetstate.WidgetListState
import widgetstate.WidgetPickerState
import widgetui.OptionRow
import widgetui.PriceRow
import widgetui.QuoteRow
import widgetui.QuotesList
import widgetui.WidgetHeader
import widgetui.WidgetListContent
import widgetui.WidgetScreen

import java.math.BigDecimal
import java.time.LocalDateTime
import java.util.Locale

/**
 * Composable lambda shared by several call sites; [selector] picks the content it renders
 * from the captured [first], [second] and [third] values.
 */
class DispatchLambda(
    val selector: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * The enum goes to first, g to second and o to third, so a branch reading this instance sees
     * the enum as first and g as second, whatever the parameter order here.
     */
    constructor(e: Enum<*>, o: Any?, g: r70.g_2, i2: Int, i3: Int) : this(i3, e, g, o)

    /**
     * Keeps the three values in parameter order and uses i3 as the selector.
     */
    constructor(o: Any?, o1: Any?, o3: Any?, i2: Int, i3: Int) : this(i3, o, o1, o3)

    /**
     * Fixes the selector to 2, which is the branch that casts first, second and third to
     * CabinetScreen, CabinetState and CabinetActions in exactly this order.
     */
    constructor(screen: CabinetScreen, state: CabinetState, actions: CabinetActions, i2: Int) :
        this(2, screen, state, actions) {
        AppSection.Cabinet
    }

    /**
     * onSelect is stored as second and selectedId as third, the reverse of the parameter order,
     * because branch 15 reads the callback from second and the id from third.
     */
    constructor(pickerState: WidgetPickerState, selectedId: String, onSelect: Function1<*, *>) :
        this(15, pickerState, onSelect, selectedId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel compared by identity (===) with composer.O() in the caching steps below, so a
        // stored value is built only on the first pass or when an input has changed.
        val empty = c2.j_2.a
        // Starting modifier for the branches that build their own layout or buttons instead of
        // receiving a modifier in third.
        val baseModifier = o2.m_2.a
        // Values 0 to 28 each have their own branch, and any other value, negative ones included,
        // falls through to the quotes list at the end.
        return when (selector) {
            0 -> {
                val state = first as SectionsState
                val onEvent = second as Function1<Any?, Unit>
                val modifier = third as o2.p_2
                val composer = p1 as c2.n_2
                // The cast only checks that p2 is an Int. Its value is not forwarded, because the
                // callee gets c2.b_2.F(1) as its flag argument; the same holds for the other
                // forwarding branches below.
                p2 as Int
                SectionsContent(state, onEvent, modifier, composer, c2.b_2.F(1))
                Unit
            }
            1 -> {
                val state = first as SectionItemsState
                val onEvent = second as Function1<Any?, Unit>
                val modifier = third as o2.p_2
                val composer = p1 as c2.n_2
                p2 as Int
                SectionItemsContent(state, onEvent, modifier, composer, c2.b_2.F(1))
                Unit
            }
            2 -> {
                val screen = first as CabinetScreen
                val state = second as CabinetState
                val actions = third as CabinetActions
                AppSection.Cabinet
                val composer = p1 as c2.n_2
                p2 as Int
                // This branch passes c2.b_2.F(7) as the flag value rather than the F(1) used by
                // most forwarding branches.
                screen.Content(state, actions, composer, c2.b_2.F(7))
                Unit
            }
            3 -> {
                // Branch 3 is a measure step: the three captured slot contents are laid out one
                // above another, and p1 and p2 supply the scope and the incoming constraints.
                val topContent = first as k2.b_2
                val bottomContent = second as k2.b_2
                val dividerContent = third as k2.b_2
                val scope = p1 as l3.h1_2
                val constraints = p2 as k4.a_2
                // Each slot is requested under its own LayoutSlot key, with SlotContentLambda
                // variants 3, 4 and 5 for top, bottom and divider. Measuring happens in that
                // order, and all three slots use the same constraints.a.
                val topMeasurables: List<l3.k0_2> = scope.l(
                    LayoutSlot.TopContent,
                    k2.b_2(SlotContentLambda(topContent, 3, 0.toByte()), true, 385148140)
                )
                val topPlaceables = ArrayList<l3.x0_2>(topMeasurables.size)
                for (index in 0 until topMeasurables.size) {
                    // Every measurable in a slot is measured, so a slot that emits several
                    // children yields several placeables.
                    topPlaceables.add(topMeasurables[index].u(constraints.a))
                }
                val bottomMeasurables: List<l3.k0_2> = scope.l(
                    LayoutSlot.BottomContent,
                    k2.b_2(SlotContentLambda(bottomContent, 4, 0.toByte()), true, -536065276)
                )
                val bottomPlaceables = ArrayList<l3.x0_2>(bottomMeasurables.size)
                for (index in 0 until bottomMeasurables.size) {
                    bottomPlaceables.add(bottomMeasurables[index].u(constraints.a))
                }
                val dividerMeasurables: List<l3.k0_2> = scope.l(
                    LayoutSlot.Divider,
                    k2.b_2(SlotContentLambda(dividerContent, 5, 0.toByte()), true, 1417866536)
                )
                val dividerPlaceables = ArrayList<l3.x0_2>(dividerMeasurables.size)
                for (index in 0 until dividerMeasurables.size) {
                    dividerPlaceables.add(dividerMeasurables[index].u(constraints.a))
                }
                // Each slot height is the largest b among its placeables, or 0 when the slot
                // emitted nothing. For example, top placeables with b of 40 and 56 give topHeight
                // 56.
                val topHeight = topPlaceables.maxByOrNull { it.b }?.b ?: 0
                val bottomHeight = bottomPlaceables.maxByOrNull { it.b }?.b ?: 0
                val dividerHeight = dividerPlaceables.maxByOrNull { it.b }?.b ?: 0
                val width = k4.a_2.h(constraints.a)
                // SlotsPlacement receives the placeable lists plus topHeight and dividerHeight,
                // which are the two offsets it is given for positioning.
                val placement = SlotsPlacement(topPlaceables, bottomPlaceables, dividerPlaceables, topHeight, dividerHeight)
                // The total height is bottomHeight + topHeight only, so the divider adds nothing
                // to it. With topHeight 56, bottomHeight 100 and dividerHeight 1, the result is
                // 156.
                scope.c0(width, bottomHeight + topHeight, s70.o0_2.b(), placement)
            }
            4 -> {
                // Branch 4 appends profile menu items to the list scope in a fixed order: title,
                // static block, accounts, profile, sections, support and footer, with dividers
                // between them.
                val state = first as ProfileMenuState
                val featureToggle = second as FeatureToggle
                val actions = third as ProfileMenuActions
                val scope = p1 as k1.i_2
                p2 as k1.e0_2
                // Every item is added through the same j90.e_2.A call with a null first argument
                // and 3 as the last argument; only the content differs.
                j90.e_2.A(scope, null, TitleItem, 3)
                j90.e_2.A(scope, null, TitleSpacerItem, 3)
                j90.e_2.A(scope, null, k2.b_2(MenuStaticContent(1), true, 1697980885), 3)
                val accounts = state.accounts
                // accounts set to null shows the two loading items, and a non-empty list shows the
                // accounts item and its spacer. An empty list adds neither, so the menu moves
                // straight on to the profile item.
                if (accounts == null) {
                    j90.e_2.A(scope, null, AccountsLoadingItem, 3)
                    j90.e_2.A(scope, null, AccountsLoadingSpacerItem, 3)
                } else if (!accounts.items.isEmpty()) {
                    // MenuItemContent variants 0, 1 and 2 produce the accounts, profile and
                    // support items, each capturing the same state and actions.
                    val accountsContent = MenuItemContent(state, actions, 0)
                    j90.e_2.A(scope, null, k2.b_2(accountsContent, true, -711865223), 3)
                    j90.e_2.A(scope, null, AccountsSpacerItem, 3)
                }
                val profileContent = MenuItemContent(state, actions, 1)
                j90.e_2.A(scope, null, k2.b_2(profileContent, true, -766678867), 3)
                j90.e_2.A(scope, null, ProfileSpacerItem, 3)
                // Shared counter handed to every divider item
                val dividerCounter = f80.g0_2(0)
                // dividerItem runs three times when the feature toggle is enabled and four times
                // when it is disabled, always with the same counter.
                dividerItem(state, dividerCounter, actions, scope)
                val firstSection = MenuSectionContent(state, actions, 0)
                j90.e_2.A(scope, null, k2.b_2(firstSection, true, 1697980885), 3)
                val staticContent = MenuStaticContent(0)
                j90.e_2.A(scope, null, k2.b_2(staticContent, true, 1697980885), 3)
                // The extra divider, separating the static block from support, is added only while
                // the toggle is disabled.
                if (!featureToggle.isEnabled()) {
                    dividerItem(state, dividerCounter, actions, scope)
                }
                val supportContent = MenuItemContent(state, actions, 2)
                j90.e_2.A(scope, null, k2.b_2(supportContent, true, 97091247), 3)
                j90.e_2.A(scope, null, SupportSpacerItem, 3)
                dividerItem(state, dividerCounter, actions, scope)
                val secondSection = MenuSectionContent(state, actions, 1)
                j90.e_2.A(scope, null, k2.b_2(secondSection, true, 1697980885), 3)
                j90.e_2.A(scope, null, FooterItem, 3)
                dividerItem(state, dividerCounter, actions, scope)
                Unit
            }
            5 -> {
                val from = first as LocalDateTime
                val to = second as LocalDateTime
                val modifier = third as o2.p_2
                val composer = p1 as c2.n_2
                p2 as Int
                // The flag value here is c2.b_2.F(385), unlike the F(1) used by the neighbouring
                // branches.
                DateRangeText(from, to, modifier, composer, c2.b_2.F(385))
                Unit
            }
            6 -> {
                val state = first as BannerState
                val modifier = third as o2.p_2
                // onClick comes from second and the modifier from third, but Banner takes them as
                // modifier then onClick, so the capture order and the call order differ.
                val onClick = second as Function0<Unit>
                val composer = p1 as c2.n_2
                p2 as Int
                Banner(state, modifier, onClick, composer, c2.b_2.F(1))
                Unit
            }
            7 -> {
                val state = first as PromoState
                val onClick = second as Function0<Unit>
                val modifier = third as o2.p_2
                val composer = p1 as c2.n_2
                p2 as Int
                PromoCard(state, onClick, modifier, composer, c2.b_2.F(1))
                Unit
            }
            8 -> {
                val state = first as FilterState
                val onEvent = second as Function1<Any?, Unit>
                val modifier = third as o2.p_2
                val composer = p1 as c2.n_2
                p2 as Int
                FilterPanel(state, onEvent, modifier, composer, c2.b_2.F(1))
                Unit
            }
            9 -> {
                val state = first as SortState
                val onEvent = second as Function1<Any?, Unit>
                val modifier = third as o2.p_2
                val composer = p1 as c2.n_2
                p2 as Int
                SortPanel(state, onEvent, modifier, composer, c2.b_2.F(1))
                Unit
            }
            10 -> {
                val model = first as DetailsModel?
                val onCancel = second as Function0<Unit>
                val onClose = third as Function0<Unit>
                val composer = p1 as c2.n_2
                // Here p2 is read as a bit field. Whenever composer.T(changed and 1, (changed and
                // 3) != 2) is false, only composer.W() runs. For example, changed = 2 gives
                // arguments 0 and false.
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // A null model emits nothing but the empty group keyed 2105077944. That key is
                    // reused for every absent optional part in this branch.
                    if (model != null) {
                        val comment = model.comment
                        composer.d0(2106802381)
                        // Every section and button below is separated by VerticalSpacer(16f), and
                        // each spacer call passes 6 as its last argument.
                        val spacing = 16f
                        VerticalSpacer(spacing, null, composer, 6)
                        SummarySection(
                            model.title, model.subtitle, model.amount, model.currency, model.status,
                            model.date, model.icon, null, composer, 0
                        )
                        VerticalSpacer(spacing, null, composer, 6)
                        PaymentSection(model.paymentMethod, model.account, model.date, model.fee, model.total, composer, 0)
                        VerticalSpacer(spacing, null, composer, 6)
                        InfoSection(
                            model.orderId, model.createdAt, model.updatedAt, model.type, model.source,
                            model.reference, null, composer, 0
                        )
                        VerticalSpacer(spacing, null, composer, 6)
                        // The comment section appears only when model.comment is non-null. Either
                        // path is followed by composer.q(false), so each d0 key has a matching q
                        // call.
                        if (comment != null) {
                            composer.d0(2107824482)
                            CommentSection(comment, null, composer, 0)
                        } else {
                            composer.d0(2105077944)
                        }
                        composer.q(false)
                        // The cancel button is shown only when model.cancellation is non-null,
                        // while the close button further down is always shown for a non-null
                        // model.
                        if (model.cancellation != null) {
                            composer.d0(2107938934)
                            VerticalSpacer(spacing, null, composer, 6)
                            // Both buttons are stretched by d_2.c(baseModifier, 1.0f), and the
                            // cancel button calls onCancel from second.
                            PrimaryButton(
                                onCancel, androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f), false, false,
                                null, null, null, null, CancelButtonContent, composer, 100663344, 252
                            )
                        } else {
                            composer.d0(2105077944)
                        }
                        composer.q(false)
                        VerticalSpacer(spacing, null, composer, 6)
                        SecondaryButton(
                            onClose, androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f), false, false,
                            null, null, null, null, CloseButtonContent, composer, 100663344, 252
                        )
                        VerticalSpacer(spacing, null, composer, 6)
                    } else {
                        composer.d0(2105077944)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
                Unit
            }
            11 -> {
                // Branch 11 draws the transfer screen, and it draws it only when both
                // state.account and state.step are non-null. Otherwise it emits the empty group
                // keyed -628688244.
                val state = first as TransferScreenState
                val form = second as TransferFormState
                val actions = third as TransferActions
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val account = state.account
                    val step = state.step
                    if (account != null && step != null) {
                        composer.d0(-626166797)
                        // The content modifier applies ad.sb.c with ad.sb.b(composer) to
                        // baseModifier, then d_2.c at 1.0f, and a_2.o then adds 16f with 0.0f as
                        // its second value.
                        val contentModifier = androidx.compose.foundation.layout.d_2.c(
                            ad.sb.c(baseModifier, ad.sb.b(composer)), 1.0f
                        )
                        val spacing = 16f
                        val paddedModifier = androidx.compose.foundation.layout.a_2.o(spacing, 0.0f, 2, contentModifier)
                        val measurePolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                        val compositeKeyHash = composer.P
                        val localMap = composer.m()
                        val materializedModifier = o2.a_2.c(composer, paddedModifier)
                        val nodeFactory = n3.j_2.b
                        // This node-building sequence runs h0, then l(nodeFactory) or r0 depending
                        // on composer.O, then B for the measure policy, the locals and the
                        // modifier. It is closed by composer.q(true) at the end of the block.
                        composer.h0()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.r0()
                        }
                        c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                        c2.b_2.B(composer, localMap, n3.j_2.e)
                        val setKeyHash = n3.j_2.g
                        // The a1.a_2.w call runs when composer.O is true or when composer.O()
                        // differs from the compositeKeyHash read earlier.
                        if (composer.O || composer.O() != compositeKeyHash) {
                            a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                        }
                        c2.b_2.B(composer, materializedModifier, n3.j_2.d)
                        VerticalSpacer(spacing, null, composer, 6)
                        val accountName = account.name
                        // The account name is drawn in the headline style and the textPrimary
                        // colour read from LocalAppTypography and LocalAppColors.
                        val textStyle = (composer.k(LocalAppTypography) as AppTypography).headline
                        z1.a6_2.b(
                            accountName, null, (composer.k(LocalAppColors) as AppColors).textPrimary, 0L, null, 0L,
                            null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530
                        )
                        // A FormStep shows the card titled form.cardTitle, whose body is
                        // CardBodyContent variant 4 over state and actions, after an 8f spacer.
                        if (step is FormStep) {
                            composer.d0(949455669)
                            VerticalSpacer(8f, null, composer, 6)
                            TitledCard(
                                form.cardTitle, null,
                                k2.c_2.e(-1786421413, true, CardBodyContent(4, state, actions), composer),
                                null, composer, 384, 10
                            )
                            composer.q(false)
                        } else {
                            // Only FormStep and MessageStep are handled. Any other step type makes
                            // the branch throw the value returned by b8.u_2.o.
                            if (step !is MessageStep) {
                                throw b8.u_2.o(-1216299975, composer, false)
                            }
                            composer.d0(949892335)
                            VerticalSpacer(24f, null, composer, 6)
                            // The message step reads its title and text from the step and wires
                            // actions.onConfirm and actions.onCancel directly to the message.
                            TransferMessage(step.title, step.message, actions.onConfirm, actions.onCancel, composer, 0)
                            composer.q(false)
                        }
                        VerticalSpacer(24f, null, composer, 6)
                        composer.q(true)
                    } else {
                        composer.d0(-628688244)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
                Unit
            }
            12 -> {
                // A null toolbarState still draws both icons, but each receives false as its fifth
                // argument, because that argument is toolbarState != null.
                val toolbarState = first as InstrumentToolbarState?
                val onNotificationsClick = second as Function0<Unit>
                val onShareClick = third as Function0<Unit>
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                val toolbarIcons = ToolbarIcons
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val rowPolicy = i1.h1_2.a(i1.j_2.a, o2.c_2.j, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = o2.a_2.c(composer, baseModifier)
                    val nodeFactory = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, rowPolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != compositeKeyHash) {
                        a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    c2.b_2.B(composer, materializedModifier, n3.j_2.d)
                    // The notifications icon is skipped only when a non-null state has
                    // notificationsHidden set. The share icon that follows is always drawn.
                    if (toolbarState != null && toolbarState.notificationsHidden) {
                        composer.d0(-809113689)
                    } else {
                        composer.d0(-802858571)
                        // The filled bell drawable is used when notificationsEnabled is true and
                        // the inactive bell otherwise, including when the state is null. The icon
                        // is tinted with the accent colour.
                        toolbarIcons.Icon(
                            if (toolbarState != null && toolbarState.notificationsEnabled) com.litefinance.cabinet.R.drawable.ic_bell_24
                            else com.litefinance.cabinet.R.drawable.ic_inactive_bell_24,
                            "notifications", onNotificationsClick, null, toolbarState != null,
                            (composer.k(LocalAppColors) as AppColors).accent, composer, 48, 8
                        )
                    }
                    composer.q(false)
                    // The share icon passes 0L where the notifications icon passes the accent
                    // colour.
                    toolbarIcons.Icon(
                        com.litefinance.cabinet.R.drawable.ic_share_24, "share", onShareClick, null,
                        toolbarState != null, 0L, composer, 48, 40
                    )
                    composer.q(true)
                } else {
                    composer.W()
                }
                Unit
            }
            13 -> {
                val state = first as IdeasScreenState
                val feedState = second as IdeasFeedState
                val actions = third as IdeasActions
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val subscription = state.subscription
                    val banners = state.banners
                    // The banner pager appears only when a subscription exists and is not active,
                    // and there is at least one banner. A null subscription therefore shows no
                    // banners.
                    if (subscription != null && !subscription.isActive) {
                        composer.d0(753598355)
                        if (!banners.isEmpty()) {
                            composer.d0(753638469)
                            // The page-count lambda is rebuilt when composer.g(state) reports a
                            // change or nothing is stored yet, and it is reused otherwise.
                            val stateChanged = composer.g(state)
                            var pageCount = composer.O()
                            if (stateChanged || pageCount === empty) {
                                pageCount = PageCountLambda(23, state)
                                composer.o0(pageCount)
                            }
                            val pagerState = n1.e0_2.b(0, pageCount as Function0<Int>, composer, 0, 3)
                            val bannerSpacing = 16f
                            VerticalSpacer(bannerSpacing, null, composer, 6)
                            val pagerModifier = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
                            val verticalAlignment = o2.c_2.j
                            // The pager uses 16f on all four sides of i1.d1_2, 16f as a separate
                            // spacing argument and BannerPageContent variant 18 for each page.
                            ad.ob_2.a(
                                pagerState, pagerModifier,
                                i1.d1_2(bannerSpacing, bannerSpacing, bannerSpacing, bannerSpacing), null, 0,
                                bannerSpacing, verticalAlignment, null, true, null, null, null, null,
                                k2.c_2.e(535738465, true, BannerPageContent(18, state, actions), composer),
                                composer, 102433200, 24576, 16024
                            )
                            // The indicator is drawn only for more than one banner. One banner
                            // gives the pager alone, and three give the pager plus the indicator.
                            if (banners.size > 1) {
                                composer.d0(754610691)
                                VerticalSpacer(8f, null, composer, 6)
                                val horizontalAlignment = o2.c_2.n
                                PagerIndicator(
                                    pagerState, HorizontalAlignElement(horizontalAlignment), 0, null, 0L, 0L,
                                    0.0f, 0.0f, 0.0f, null, composer, 0, 1020
                                )
                            } else {
                                composer.d0(749980376)
                            }
                            composer.q(false)
                        } else {
                            composer.d0(749980376)
                        }
                        composer.q(false)
                    } else {
                        composer.d0(749980376)
                    }
                    composer.q(false)
                    val spacing = 16f
                    VerticalSpacer(spacing, null, composer, 6)
                    val feed = state.feed
                    // The feed padding uses 16f for start, end and bottom, and 0.0f for the second
                    // value.
                    val contentPadding = androidx.compose.foundation.layout.a_2.c(spacing, 0.0f, spacing, spacing, 2)
                    val header = k2.c_2.e(1904568347, true, IdeasHeaderContent(state, 1), composer)
                    val footer = k2.c_2.e(193895866, true, CardBodyContent(7, feedState, state), composer)
                    // The item-key lambda captures nothing, so it is built once and never rebuilt.
                    var itemKey = composer.O()
                    if (itemKey === empty) {
                        itemKey = ItemKeyLambda(23)
                        composer.o0(itemKey)
                    }
                    // FeedList takes the header (IdeasHeaderContent variant 1), the footer
                    // (CardBodyContent variant 7 over feedState and state) and FeedItemContent
                    // variant 7 for each item.
                    FeedList(
                        feed, feedState, null, contentPadding, header, footer, itemKey as Function2<Any?, Any?, Any?>,
                        k2.c_2.e(-1376471877, true, FeedItemContent(7, feedState, actions, state), composer),
                        composer, 14380032, 4
                    )
                } else {
                    composer.W()
                }
                Unit
            }
            14 -> {
                val state = first as SectionListState
                val content = second as Function2<Any?, Any?, Any?>
                val modifier = third as o2.p_2
                val composer = p1 as c2.n_2
                p2 as Int
                SectionList(state, content, modifier, composer, c2.b_2.F(1))
                Unit
            }
            15 -> {
                val pickerState = first as WidgetPickerState
                // selectedId is read from third and onSelect from second, matching how the fourth
                // constructor stores them.
                val selectedId = third as String
                val onSelect = second as Function1<Any?, Unit>
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    pickerState.options.forEachIndexed { index, option ->
                        val rowModifier = topDivider(
                            baseModifier, (composer.k(LocalAppColors) as AppColors).divider, index != 0
                        )
                        // A row is selected when its option id equals selectedId. Duplicate ids
                        // would mark several rows as selected.
                        val selected = option.id == selectedId
                        // Each row's click callback is rebuilt when composer.g reports a change in
                        // onSelect or in that option. OptionClickCallback variant 8 captures both.
                        val callbackChanged = composer.g(onSelect) or composer.g(option)
                        var onClick = composer.O()
                        if (callbackChanged || onClick === empty) {
                            onClick = OptionClickCallback(8, onSelect, option)
                            composer.o0(onClick)
                        }
                        OptionRow(option, selected, onClick as Function0<Unit>, rowModifier, composer, 0)
                    }
                } else {
                    composer.W()
                }
                Unit
            }
            16 -> {
                val primaryAction = first as Function0<Unit>
                val secondaryAction = second as Function0<Unit>
                val tertiaryAction = third as Function0<Unit>
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // expandedState is created once as c2.b_2.v(false) and then reused. The menu
                    // callbacks below all capture that same object, so they read and change one
                    // shared value.
                    var expandedState = composer.O()
                    if (expandedState === empty) {
                        expandedState = c2.b_2.v(false)
                        composer.o0(expandedState)
                    }
                    val expanded = expandedState as c2.z0_2
                    // The animated value targets 0.4f while expanded is true and 1.0f otherwise.
                    // It is then applied to iconSecondary to form the tint.
                    val alpha = b1.g_2.b(
                        if (expanded.value as Boolean) 0.4f else 1.0f, null,
                        "menu icon alpha animation", composer, 3072, 22
                    )
                    val toolbarIcons = ToolbarIcons
                    // The icon padding is built from o2.m_2.a rather than baseModifier, with 6f as
                    // the only non-zero amount.
                    val iconModifier = androidx.compose.foundation.layout.a_2.q(o2.m_2.a, 0.0f, 0.0f, 6f, 0.0f, 11)
                    val tint = v2.r_2.b(
                        (composer.k(LocalAppColors) as AppColors).iconSecondary,
                        (alpha.value as Number).toFloat()
                    )
                    // The toggle (MenuStateLambda variant 28) and dismiss (variant 29) callbacks
                    // depend only on expanded, so each is built once.
                    var toggleMenu = composer.O()
                    if (toggleMenu === empty) {
                        toggleMenu = MenuStateLambda(expanded, 28)
                        composer.o0(toggleMenu)
                    }
                    toolbarIcons.Icon(
                        com.litefinance.cabinet.R.drawable.ic_more_24, "image menu icon",
                        toggleMenu as Function0<Unit>, iconModifier, false, tint, composer, 3504, 16
                    )
                    val isExpanded = expanded.value as Boolean
                    var dismissMenu = composer.O()
                    if (dismissMenu === empty) {
                        dismissMenu = MenuStateLambda(expanded, 29)
                        composer.o0(dismissMenu)
                    }
                    val onDismiss = dismissMenu as Function0<Unit>
                    // Each item callback is rebuilt only when composer.g reports its own action
                    // changed. MenuItemCallback variants 7, 8 and 9 each wrap one action together
                    // with expanded.
                    val primaryChanged = composer.g(primaryAction)
                    var onPrimary = composer.O()
                    if (primaryChanged || onPrimary === empty) {
                        onPrimary = MenuItemCallback(primaryAction, expanded, 7)
                        composer.o0(onPrimary)
                    }
                    val primaryClick = onPrimary as Function0<Unit>
                    val secondaryChanged = composer.g(secondaryAction)
                    var onSecondary = composer.O()
                    if (secondaryChanged || onSecondary === empty) {
                        onSecondary = MenuItemCallback(secondaryAction, expanded, 8)
                        composer.o0(onSecondary)
                    }
                    val secondaryClick = onSecondary as Function0<Unit>
                    val tertiaryChanged = composer.g(tertiaryAction)
                    var onTertiary = composer.O()
                    if (tertiaryChanged || onTertiary === empty) {
                        onTertiary = MenuItemCallback(tertiaryAction, expanded, 9)
                        composer.o0(onTertiary)
                    }
                    // ActionsMenu receives expanded.value as read above, the dismiss callback and
                    // the three wrapped actions in primary, secondary, tertiary order.
                    ActionsMenu(
                        isExpanded, onDismiss, primaryClick, secondaryClick, onTertiary as Function0<Unit>,
                        null, composer, 48
                    )
                } else {
                    composer.W()
                }
                Unit
            }
            17 -> {
                val state = first as HistoryState
                val config = second as FeedListConfig
                val modifier = third as o2.p_2
                val composer = p1 as c2.n_2
                p2 as Int
                HistoryContent(state, config, modifier, composer, c2.b_2.F(1))
                Unit
            }
            18 -> {
                val state = first as SupportState
                val actions = second as SupportActions
                val modifier = third as o2.p_2
                val composer = p1 as c2.n_2
                p2 as Int
                // SupportScreen gets c2.b_2.F(385) as its flag value.
                SupportScreen(state, actions, modifier, composer, c2.b_2.F(385))
                Unit
            }
            19 -> {
                val contact = first as SupportContact
                val text = second as String
                val modifier = third as o2.p_2
                val composer = p1 as c2.n_2
                p2 as Int
                ContactRow(contact, text, modifier, composer, c2.b_2.F(1))
                Unit
            }
            20 -> {
                val title = first as String
                val subtitle = second as String
                val text = third as String
                val composer = p1 as c2.n_2
                p2 as Int
                InfoBlock(title, subtitle, text, composer, c2.b_2.F(1))
                Unit
            }
            21 -> {
                val request = first as k6.r_2?
                val fallback = second as k6.a_2
                val imageSource = third as x6.a_2
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // A null request falls back to the captured fallback value. Only in that case
                    // is a placeholder built from imageSource; otherwise the placeholder stays
                    // null.
                    val model: k6.r_2 = if (request == null) fallback else request
                    var placeholderImage: k6.e_2? = null
                    if (request == null) {
                        placeholderImage = k6.e_2(k6.s_2(imageSource))
                    }
                    // The image size and shape come from AvatarDimens, applied through ad.ma_2.a
                    // and c8.u_2.f.
                    RemoteImage(
                        model, null, ad.ma_2.a(c8.u_2.f(AvatarDimens.size), AvatarDimens.shape), 0,
                        placeholderImage, composer, 32816, 8
                    )
                } else {
                    composer.W()
                }
                Unit
            }
            22 -> {
                val renderer = first as FieldRenderer
                val text = second as String
                val modifier = third as o2.p_2
                val composer = p1 as c2.n_2
                p2 as Int
                // The render call is made on the captured FieldRenderer itself, with flag value
                // c2.b_2.F(385).
                renderer.Render(text, modifier, composer, c2.b_2.F(385))
                Unit
            }
            23 -> {
                val label = first as Function2<Any?, Any?, Any?>
                val content = second as k2.b_2
                val modifier = third as o2.p_2
                val composer = p1 as c2.n_2
                p2 as Int
                // FieldContainer is called with c2.b_2.F(55), the only branch using that value.
                FieldContainer(label, content, modifier, composer, c2.b_2.F(55))
                Unit
            }
            24 -> {
                val config = first as WidgetConfig
                // onBack comes from third and onSelect from second, while WidgetScreen takes
                // config, onBack and then onSelect.
                val onBack = third as Function0<Unit>
                val onSelect = second as Function1<Any?, Unit>
                val composer = p1 as c2.n_2
                p2 as Int
                WidgetScreen(config, onBack, onSelect, composer, c2.b_2.F(1))
                Unit
            }
            25 -> {
                val config = first as WidgetConfig
                val onClick = second as Function0<Unit>
                val modifier = third as o2.p_2
                val composer = p1 as c2.n_2
                p2 as Int
                WidgetHeader(config, onClick, modifier, composer, c2.b_2.F(1))
                Unit
            }
            26 -> {
                val symbol = first as String
                val label = second as String
                val price = third as BigDecimal
                val composer = p1 as c2.n_2
                p2 as Int
                PriceRow(symbol, label, price, composer, c2.b_2.F(1))
                Unit
            }
            27 -> {
                val item = first as QuoteItem
                val settings = second as QuoteSettings
                val locale = third as Locale
                val composer = p1 as c2.n_2
                p2 as Int
                QuoteRow(item, settings, locale, composer, c2.b_2.F(1))
                Unit
            }
            28 -> {
                val state = first as WidgetListState
                val text = second as String
                val modifier = third as o2.p_2
                val composer = p1 as c2.n_2
                p2 as Int
                WidgetListContent(state, text, modifier, composer, c2.b_2.F(1))
                Unit
            }
            else -> {
                // This branch handles any selector outside 0 to 28. It uses baseModifier because
                // no modifier is captured, and the list is cast only to List<*>, so its element
                // types are not checked here.
                val quotes = first as List<*>
                val title = second as String
                val subtitle = third as String
                val composer = p1 as c2.n_2
                p2 as Int
                val changedFlags = c2.b_2.F(1)
                QuotesList(quotes, title, subtitle, baseModifier, composer, changedFlags)
                Unit
            }
        }
    }
}
