/*
 * Renders one of three screen bodies, chosen by the index given at construction. Index 0 lays out
 * the chat room from a ChatViewState and ChatRoomIntents: a top bar, then the message list, an
 * empty state or a loading box, then an input area, a user sheet and a fullscreen image
 * transition. Index 1 draws the primary overlay for a scope only when isLargeScreen is set. Any
 * other index builds the portfolio screen through SettingsContentLambda. Arguments arrive as Any?
 * and are cast on entry, so a wrong type in any slot a branch reads throws ClassCastException.
 */
package app.chat5

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.d_2
import app.chat.compose.ActionButtonGroup
import app.chat.compose.ChatInputBar
import app.chat.compose.ChatRoomTopBar
import app.chat.compose.EmptyChatState
import app.chat.compose.MessageListWithScrollButton
import app.chat3.PersonalChat2
import app.chat3.SupportChannel
import app.dashboard.PortfolioIntents
import app.dashboard.PortfolioViewState
import app.interop.Utils
import account.model.AppServices
import account.model.EuAware
import app.state.ChatsSection
import app.ui.compose2.CabinetComposables
import app.ui.compose2.SettingsContentLambda
import app.ui.filter.ComposeLambda
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import app.ui2.ActionButton
import app.ui2.BackgroundModifiers
import app.ui2.BorderModifiers
import app.ui2.ClickableModifiers
import com.litefinance.cabinet.R

/**
 * index is fixed per instance, so one instance always renders the same body; isLargeScreen is read
 * by the overlay branch, the chat user sheet and the portfolio content.
 */
class ChatContentLambda(
    private val index: Int,
    private val isLargeScreen: Boolean,
) : e80.m_2<Any?, Any?, Any?, Any?, Any?> {

    /**
     * o1 is not read by index 1; o4 must be an Int in every branch, and every branch returns Unit.
     */
    override fun invoke(o: Any?, o1: Any?, o3: Any?, o4: Any?): Any? {
        when (index) {
            0 -> {
                val state = o as ChatViewState
                val intents = o1 as ChatRoomIntents
                val composer = o3 as c2.n_2
                val changed = o4 as Int
                var dirty = changed
                // Bits 0x6 describe the first argument: when the caller left them zero, dirty gets
                // 4 if composer.g(state) is true, else 2. Bits 0x30 do the same for intents with
                // 32 or 16, and bit 0x40 from the caller picks composer.i over composer.g for that
                // check.
                if ((changed and 0x6) == 0) {
                    dirty = dirty or if (composer.g(state)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((changed and 0x40) == 0) {
                        if (composer.g(intents)) 32 else 16
                    } else {
                        if (composer.i(intents)) 32 else 16
                    }
                }
                // The second argument is false only when dirty masked with 0x93 equals 0x92, which
                // needs bit 0x80 from changed and the 2 and 16 results: changed 0x80 with both
                // checks failing gives 0x80 or 2 or 16 = 0x92. With changed 0 and both checks
                // passing, dirty is 36, 36 and 0x93 is 0, and the argument is true.
                if (composer.T(dirty and 0x1, (dirty and 0x93) != 0x92)) {
                    // Both screen bodies call ChatsSection and ActionButton with navigateBack
                    // before building their layout.
                    ChatsSection(6, composer, false)
                    ActionButton(0, composer, intents.navigateBack, false)
                    val modifier = o2.m_2.a
                    // fillMaxSize is reused by the box, the column and the fullscreen image
                    // transition, and modifier is the base that the weighted and full-width
                    // modifiers below are chained from.
                    val fillMaxSize: FillElement = d_2.c

                    // Box layout node
                    val boxModifier = i1.c_2.j(modifier).j(fillMaxSize)
                    val boxMeasurePolicy = i1.p_2.d(o2.c_2.a, false)
                    val boxKeyHash = composer.P
                    val boxLocals = composer.m()
                    val boxMaterialized = o2.a_2.c(composer, boxModifier)
                    val constructor = n3.j_2.b
                    // The box and the column go through the same steps: capture the key hash and
                    // locals, materialize the modifier, call composer.l with the constructor when
                    // composer.O is set or composer.r0 otherwise, then write measure policy,
                    // locals, key hash and modifier through the n3.j_2 setters.
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = n3.j_2.f
                    c2.b_2.B(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocals = n3.j_2.e
                    c2.b_2.B(composer, boxLocals, setLocals)
                    val setKeyHash = n3.j_2.g
                    // The key hash is written only when composer.O is set or composer.O() differs
                    // from the captured hash.
                    if (composer.O || composer.O() != boxKeyHash) {
                        a1.a_2.w(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = n3.j_2.d
                    c2.b_2.B(composer, boxMaterialized, setModifier)

                    // Column layout node
                    val columnModifier = ClickableModifiers.applyInsets(fillMaxSize)
                    val columnMeasurePolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = o2.a_2.c(composer, columnModifier)
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, columnMeasurePolicy, setMeasurePolicy)
                    c2.b_2.B(composer, columnLocals, setLocals)
                    if (composer.O || composer.O() != columnKeyHash) {
                        a1.a_2.w(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    c2.b_2.B(composer, columnMaterialized, setModifier)

                    val room = state.room
                    // The top bar is drawn even while room is null, with null passed in the eighth
                    // slot.
                    ChatRoomTopBar(
                        room,
                        state.roomMenuActions,
                        state.roomMenuExpanded,
                        intents.navigateBack,
                        intents.openRoomMenu,
                        intents.dismissRoomMenu,
                        intents.invokeRoomMenuAction,
                        null,
                        composer,
                        0,
                    )
                    // With a room, a non-empty map shows the message list and an empty map shows
                    // EmptyChatState once allMessagesLoaded is set. Every other case shows the
                    // loading box, including any state whose room is null. Each branch passes its
                    // own key to composer.d0 and ends with composer.q(false).
                    val empty = state.groupedByDateMessages.isEmpty()
                    val columnScope = i1.y_2.a
                    if (!empty && room != null) {
                        composer.d0(29523935)
                        // The list and the empty state both get weight 1 in the column, so they
                        // take the height left after the top bar and the input area.
                        MessageListWithScrollButton(
                            state.room,
                            state.groupedByDateMessages,
                            state.nextMessagesLoading,
                            state.messageUsernameVisible,
                            state.expandedMenuMessageId,
                            state.selectedSupportRate,
                            intents.loadNextMessages,
                            intents.changeMessage,
                            intents.openChatUser,
                            intents.openImage,
                            intents.openMessageMenu,
                            intents.closeMessageMenu,
                            intents.invokeMessageMenuAction,
                            intents.selectSupportRating,
                            intents.sendSupportRating,
                            Utils.applyWeight(columnScope, d_2.c(modifier, 1.0f)),
                            composer,
                            0,
                        )
                        composer.q(false)
                    } else if (state.allMessagesLoaded && room != null) {
                        composer.d0(30513176)
                        EmptyChatState(room, Utils.applyWeight(columnScope, d_2.c(modifier, 1.0f)), composer, 0)
                        composer.q(false)
                    } else {
                        composer.d0(-2077219706)

                        CabinetComposables.Tertiary.LoadingBox(0, composer)
                        composer.q(false)
                    }

                    // The input area is considered only for a non-null room whose
                    // canSendMessages() is true; otherwise the else branch only passes key
                    // 26510828 to composer.d0.
                    if (room != null && room.canSendMessages()) {
                        composer.d0(30814868)
                        // client is read once and tested twice below.
                        val client = composer.k(AppServices.client)
                        // The input bar is offered to EU clients and in support chats only
                        if (client is EuAware || room is SupportChannel) {
                            composer.d0(836773318)
                            ChatInputBar(
                                state.messageText,
                                intents.attachImage,
                                state.attachedImages,
                                state.answerMessage,
                                state.showSendMessageLoading,
                                intents.clearAnswer,
                                intents.clearAttachedImages,
                                intents.sendMessage,
                                intents.removeAttachedImage,
                                d_2.c(modifier, 1.0f),
                                composer,
                                805306368,
                            )
                        } else {
                            composer.d0(167596549)
                        }
                        composer.q(false)

                        // This test is the exact negation of the one above, so exactly one of
                        // ChatInputBar and the unavailable notice is drawn. Both blocks use key
                        // 836773318 for the drawn case and 167596549 for the empty one.
                        if (client !is EuAware && room !is SupportChannel) {
                            composer.d0(836773318)
                            val textModifier = d_2.c(modifier, 1.0f)
                            val colorsLocal = LocalThemeColors
                            // The notice spans the full width, with the theme background colour
                            // and a 0.5 border in the divider colour, and the result is passed
                            // with 16f to androidx.compose.foundation.layout.a_2.m.
                            val unavailableModifier = androidx.compose.foundation.layout.a_2.m(
                                BorderModifiers.border(
                                    BackgroundModifiers.background(
                                        textModifier,
                                        (composer.k(colorsLocal) as ThemeColors).background,
                                        v2.k0_2.a,
                                        false,
                                        null,
                                        28,
                                    ),
                                    0.5f,
                                    (composer.k(colorsLocal) as ThemeColors).divider,
                                    0.0f,
                                    0.0f,
                                    12,
                                ),
                                16f,
                            )
                            // The notice text comes from the messagingUnavailable string resource
                            // and is drawn in textSecondary with the body typography.
                            val text = v20.a_2.c(R.string.chatRoom_inputField_messagingUnavailable, composer)
                            val textStyle = (composer.k(LocalThemeTypography) as ThemeTypography).body
                            z1.a6_2.b(
                                text,
                                unavailableModifier,
                                (composer.k(colorsLocal) as ThemeColors).textSecondary,
                                0L,
                                null,
                                0L,
                                null,
                                j4.k_2(3),
                                0L,
                                0,
                                false,
                                0,
                                0,
                                textStyle,
                                composer,
                                0,
                                0,
                                65016,
                            )
                        } else {
                            composer.d0(167596549)
                        }
                        composer.q(false)

                    } else {
                        composer.d0(26510828)
                    }
                    // These two calls balance the d0 at 154 or 228 and the column begun at 91. The
                    // user sheet and image transition that follow therefore come after the column,
                    // inside the box.
                    composer.q(false)
                    composer.q(true)

                    // The user sheet is built only while chatUserBottomSheetVisible is set. In a
                    // PersonalChat2 room its fourth action is dismissChatUser instead of
                    // openChatWithUser, so that slot and the fifth both get dismissChatUser.
                    if (state.chatUserBottomSheetVisible) {
                        composer.d0(478393963)
                        ActionButtonGroup(
                            state.chatUser,
                            isLargeScreen,
                            intents.openQuateVel,
                            if (room is PersonalChat2) intents.dismissChatUser else intents.openChatWithUser,
                            intents.dismissChatUser,
                            composer,
                            0,
                        )
                    } else {
                        composer.d0(472559670)
                    }
                    composer.q(false)

                    // The transition's visibility flag is fullscreenImageUrl != null, and its
                    // content is built by ComposeLambda(8, state, intents), so it reads the same
                    // state and intents as the rest of the screen.
                    androidx.compose.animation.b_2.c(
                        state.fullscreenImageUrl != null,
                        fillMaxSize,
                        null,
                        null,
                        "fullscreen image transition",
                        k2.c_2.e(-2052406668, true, ComposeLambda(8, state, intents), composer),
                        composer,
                        221232,
                        12,
                    )
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }

            // Index 1 reads only the scope's bits (0x6), so its mask is 0x83 against 0x82 instead
            // of 0x93 against 0x92.
            1 -> {
                val scope = o as i1.t_2
                val composer = o3 as c2.n_2
                var dirty = o4 as Int
                if ((dirty and 0x6) == 0) {
                    dirty = dirty or if (composer.g(scope)) 4 else 2
                }
                if (composer.T(dirty and 0x1, (dirty and 0x83) != 0x82)) {
                    // On small screens only key 1458288353 is passed to composer.d0. On large
                    // screens Overlay gets the scope bits from dirty (and 0xe) combined with
                    // 0x180.
                    if (isLargeScreen) {
                        composer.d0(1432609698)
                        CabinetComposables.Primary.Overlay(scope, composer, dirty and 0xe or 0x180)
                    } else {
                        composer.d0(1458288353)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
                return Unit
            }

            else -> {
                // Any index other than 0 and 1 lands here, so such an index still expects
                // portfolio types and fails on the cast otherwise.
                val state = o as PortfolioViewState
                val intents = o1 as PortfolioIntents
                val composer = o3 as c2.n_2
                val changed = o4 as Int
                var dirty = changed
                if ((changed and 0x6) == 0) {
                    dirty = dirty or if (composer.g(state)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((changed and 0x40) == 0) {
                        if (composer.g(intents)) 32 else 16
                    } else {
                        if (composer.i(intents)) 32 else 16
                    }
                }
                // Same dirty-mask test as index 0, using the portfolio state and intents.
                if (composer.T(dirty and 0x1, (dirty and 0x93) != 0x92)) {
                    ChatsSection(6, composer, false)
                    ActionButton(0, composer, intents.navigateBack, false)
                    // The portfolio content is built by SettingsContentLambda(4, ...) with the
                    // inset-adjusted full-size modifier, and isLargeScreen is passed through to
                    // it.
                    i1.c_2.a(
                        ClickableModifiers.applyInsets(d_2.c),
                        null,
                        false,
                        k2.c_2.e(
                            1027840562,
                            true,
                            SettingsContentLambda(4, state, intents, isLargeScreen),
                            composer,
                        ),
                        composer,
                        3072,
                        6,
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
