/*
 * Bundles many unrelated two-argument functions into one Function2 class, and type, fixed at
 * construction, picks the branch that runs. The branches fall into four groups: composable content
 * drawn with the composer passed as p1, copies of screen view states with one field replaced by
 * p2, an ordering of chat rooms that returns -1, 0 or 1, and small extractors and predicates. Each
 * branch casts its arguments to the types it expects, so a mismatched call throws
 * ClassCastException. The composer branches return Unit, except type 0, which returns null.
 */
package app.navigation

import app.accounttypes.AccountTypeTexts
import app.banners.Banners
import app.charts.ChartValues
import app.chat3.ChatCategory
import app.chat3.ChatRoom
import app.content.ContentState
import app.details.DetailsViewState
import app.entrytypes.EntryTypes
import app.error.presentation.ErrorStateMapper
import app.feed.FeedEntry
import app.feed.GroupEntry
import app.flow6.DrawableResources
import app.form.FormViewState
import app.ui2.ImageComposables
import app.listing.ListingViewState
import app.loading.LoadActive
import app.loading.LoadInactive
import app.loading.LoadState
import app.menu.MenuScreen
import app.operations.OperationScreen
import app.operations.OperationViewState
import app.options.ListEntry
import app.placeholder.PlaceholderScreen
import app.request.RequestFailed
import app.request.RequestIdle
import app.request.RequestRunning
import app.request.RequestState
import app.ui.appearance.AppearanceLocals
import app.ui.appearance.AppearanceSettings
import app.ui.defaults.ElementDefaults
import app.ui.elements.WrapperElement
import app.ui.modifiers.ModifierUtils
import app.ui.theme.ThemeColors
import app.util3.ModifierBackgrounds
import app.widgets.InfoWidgets
import app.widgets.StatusWidgets
import app.task.b_2
import app.task.n_2
import com.litefinance.cabinet.R

// type selects which of the grouped functions this instance runs
class SwitchFunction(val type: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded, so this behaves exactly like the primary constructor.
     */
    constructor(unused: Int, type: Int) : this(type)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                val composer = p1 as n_2
                // d0, the placeholder content and q(false) are called in this order. Branches 26
                // and 27 use the same pairing around their painter loads.
                composer.d0(-1959891749)
                PlaceholderScreen.content(null, composer, 1)
                composer.q(false)
                return null
            }

            1 -> {
                val state = p1 as ContentState
                val status = p2 as LoadState
                val content = state.content
                // Returns a new ContentState that keeps the old content and takes the given load
                // status. p1 itself is left unchanged.
                return ContentState(status, content)
            }

            // Branch 2 places the Boolean in the tenth copy argument and branch 3 in the ninth,
            // and each pairs it with its own final integer, so the two update different fields.
            2 -> return FormViewState.copy(
                p1 as FormViewState, null, null, null, null, 0, null, null, false, p2 as Boolean, false, null, 7167
            )

            3 -> return FormViewState.copy(
                p1 as FormViewState, null, null, null, null, 0, null, null, p2 as Boolean, false, false, null, 7679
            )

            // Returns a copy of the details state with the Boolean placed in the fourth copy
            // argument.
            4 -> return DetailsViewState.copy(p1 as DetailsViewState, null, null, null, p2 as Boolean, 7)

            5 -> {
                // support first, then system channel, then the most recent rooms
                val room = p1 as ChatRoom
                val otherRoom = p2 as ChatRoom
                // result stays 0 when both rooms share a category, or when two ordinary rooms have
                // the same update second.
                var result = 0
                val category = room.category
                val support = ChatCategory.Support
                if (category != support) {
                    val otherCategory = otherRoom.category
                    if (otherCategory != support) {
                        val systemChannel = ChatCategory.SystemChannel
                        if (category == systemChannel) {
                            result = if (otherCategory == systemChannel) 0 else -1
                        } else if (otherCategory != systemChannel) {
                            // A missing updatedAt counts as epoch second 0, so such a room sorts
                            // after rooms with later timestamps. For example, rooms at 200 and 100
                            // give a difference of 100 and the result -1, so the newer room comes
                            // first.
                            val seconds = room.updatedAt?.epochSecond ?: 0L
                            val difference = seconds - (otherRoom.updatedAt?.epochSecond ?: 0L)
                            if (difference > 0L) {
                                result = -1
                            } else if (difference < 0L) {
                                result = 1
                            }
                        } else {
                            // An ordinary room always sorts after a system-channel room.
                            result = 1
                        }
                    } else {
                        // Any room that is not support sorts after a support room.
                        result = 1
                    }
                } else {
                    result = if (otherRoom.category == support) 0 else -1
                }
                return result
            }

            6 -> {
                val composer = p1 as n_2
                // Branches 6, 7 and 8 differ only in the content drawn; each passes b_2.F(1) with
                // the composer and ignores p2.
                StatusWidgets.content(b_2.F(1), composer)
                return Unit
            }

            7 -> {
                val composer = p1 as n_2
                InfoWidgets.content(b_2.F(1), composer)
                return Unit
            }

            8 -> {
                val composer = p1 as n_2
                Banners.content(b_2.F(1), composer)
                return Unit
            }

            9 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                // Branches 9, 11, 12, 13, 25, 26, 27 and 28 use the same check: T gets the lowest
                // bit of changed, and whether its two low bits differ from 2. For changed = 2 this
                // gives (0, false), and for changed = 3 it gives (1, true). When T returns false,
                // W is called and nothing is drawn.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The wrapper is narrowed to half of the fraction before the background color
                    // is applied and the account-type texts are drawn inside it.
                    val modifier = ModifierUtils.fraction(WrapperElement(ElementDefaults.DEFAULT), 0.5f)
                    AccountTypeTexts.content(ModifierBackgrounds.background(modifier, ThemeColors.background), composer, 0)
                } else {
                    composer.W()
                }
                return Unit
            }

            10 -> {
                val values = p2 as ChartValues
                // The order is first, third, second, so the middle value of the result is the
                // third field. p1 is ignored.
                return listOf(values.first.floatValue(), values.third.floatValue(), values.second.floatValue())
            }

            11 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Same pattern as branch 9, but draws the operation screen with 0 as its first
                    // argument.
                    OperationScreen.content(0, composer)
                } else {
                    composer.W()
                }
                return Unit
            }

            12 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                // Only the W path can run here, so this branch never draws anything.
                if (!composer.T(changed and 1, (changed and 3) != 2)) {
                    composer.W()
                }
                return Unit
            }

            13 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Same pattern as branch 11, but draws the menu screen.
                    MenuScreen.content(0, composer)
                } else {
                    composer.W()
                }
                return Unit
            }

            14 -> {
                val composer = p1 as n_2
                // Unlike branch 11, this draws the operation screen with b_2.F(1) and no check on
                // changed.
                OperationScreen.content(b_2.F(1), composer)
                return Unit
            }

            15 -> {
                val state = p1 as OperationViewState
                // true marks a request as running. On false, an existing RequestFailed is kept so
                // the error stays visible; any other state resets to RequestIdle.
                val requestState: RequestState = if (p2 as Boolean) {
                    RequestRunning
                } else {
                    val current = state.requestState
                    if (current is RequestFailed) current else RequestIdle
                }
                return OperationViewState.copy(state, null, false, null, null, requestState, null, false, null, null, 495)
            }

            16 -> {
                val state = p1 as OperationViewState
                // Resets the request state to RequestIdle whatever p2 holds, using the same copy
                // mask as branches 15 and 21.
                return OperationViewState.copy(state, null, false, null, null, RequestIdle, null, false, null, null, 495)
            }

            // Branches 17 and 18 place the load state in different copy slots (fifth and tenth),
            // each with its own mask.
            17 -> return OperationViewState.copy(
                p1 as OperationViewState, null, false, null, p2 as LoadState, null, null, false, null, null, 503
            )

            18 -> return OperationViewState.copy(
                p1 as OperationViewState, null, false, null, null, null, null, false, null, p2 as LoadState, 255
            )

            // Branches 19 and 20 place the Boolean in the third and eighth copy slots
            // respectively.
            19 -> return OperationViewState.copy(
                p1 as OperationViewState, null, p2 as Boolean, null, null, null, null, false, null, null, 509
            )

            20 -> return OperationViewState.copy(
                p1 as OperationViewState, null, false, null, null, null, null, p2 as Boolean, null, null, 447
            )

            21 -> {
                val state = p1 as OperationViewState
                val error = p2 as Throwable
                // The throwable is turned into a failure state through ErrorStateMapper before it
                // is stored in the request slot.
                return OperationViewState.copy(
                    state, null, false, null, null, RequestFailed(ErrorStateMapper.map(error)), null, false, null, null, 495
                )
            }

            // Returns the entry's value and ignores p1.
            22 -> return (p2 as ListEntry).value

            23 -> return ListingViewState.copy(p1 as ListingViewState, p2 as LoadState, null, null, 6)

            // Maps true to LoadActive and false to LoadInactive. Branch 23 instead takes the
            // LoadState directly.
            24 -> return ListingViewState.copy(
                p1 as ListingViewState, if (p2 as Boolean) LoadActive else LoadInactive, null, null, 6
            )

            25 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The light or dark error image is chosen from the isLight flag of the
                    // appearance settings read through composer.k. Branch 28 is identical.
                    ImageComposables.image(
                        DrawableResources.painter(
                            if ((composer.k(AppearanceLocals.LocalAppearance) as AppearanceSettings).isLight)
                                R.drawable.img_error_light_1024 else R.drawable.img_error_dark_1024,
                            0, composer
                        ),
                        "image placeholder icon", null, null, null, 0.0f, null, composer, 48, 124
                    )
                } else {
                    composer.W()
                }
                return Unit
            }

            26 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Chooses the light or dark lightning image, wrapping each painter load in its
                    // own d0 call and a q(false) call. Branch 27 repeats this with different d0
                    // constants.
                    val painter = if ((composer.k(AppearanceLocals.LocalAppearance) as AppearanceSettings).isLight) {
                        composer.d0(-456343949)
                        val lightPainter = DrawableResources.painter(R.drawable.img_lightning_light_1024, 0, composer)
                        composer.q(false)
                        lightPainter
                    } else {
                        composer.d0(-456255692)
                        val darkPainter = DrawableResources.painter(R.drawable.img_lightning_dark_1024, 0, composer)
                        composer.q(false)
                        darkPainter
                    }
                    ImageComposables.image(painter, "lightning image", null, null, null, 0.0f, null, composer, 48, 124)
                } else {
                    composer.W()
                }
                return Unit
            }

            27 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val painter = if ((composer.k(AppearanceLocals.LocalAppearance) as AppearanceSettings).isLight) {
                        composer.d0(-1033651044)
                        val lightPainter = DrawableResources.painter(R.drawable.img_lightning_light_1024, 0, composer)
                        composer.q(false)
                        lightPainter
                    } else {
                        composer.d0(-1033562787)
                        val darkPainter = DrawableResources.painter(R.drawable.img_lightning_dark_1024, 0, composer)
                        composer.q(false)
                        darkPainter
                    }
                    ImageComposables.image(painter, "lightning image", null, null, null, 0.0f, null, composer, 48, 124)
                } else {
                    composer.W()
                }
                return Unit
            }

            28 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    ImageComposables.image(
                        DrawableResources.painter(
                            if ((composer.k(AppearanceLocals.LocalAppearance) as AppearanceSettings).isLight)
                                R.drawable.img_error_light_1024 else R.drawable.img_error_dark_1024,
                            0, composer
                        ),
                        "image placeholder icon", null, null, null, 0.0f, null, composer, 48, 124
                    )
                } else {
                    composer.W()
                }
                return Unit
            }

            else -> {
                val entry = p2 as FeedEntry
                var result = false
                // Returns true only for a GROUP entry that is also a GroupEntry with at least one
                // item. A GROUP entry of another class gives false. p1 is ignored, and every type
                // above 28, or below 0, lands here.
                if (entry.type() == EntryTypes.GROUP) {
                    val group = entry as? GroupEntry
                    if (group != null && !group.items.isEmpty()) {
                        result = true
                    }
                }
                return result
            }
        }
    }
}
