/*
 * Packs many small two-argument operations into one Function2, selected by kind. Most kinds are
 * reducers: they take a current state (HomeState, FilterViewState, ViewState, OtpViewState or
 * FormViewState) and a new value, and return an updated copy; the OTP kinds turn a Throwable into
 * error fields. Other kinds are fold steps over CoroutineContext elements, selectors that read an
 * id from a model, an equality test, or composable bodies that take a Composer and an Int of
 * changed flags. Each branch casts its arguments to the types it expects, so a mismatched argument
 * throws ClassCastException. Any kind outside 0 to 28 draws a loading indicator.
 */
package app.ralvovo

import app.flow6.DrawableResources
import app.ralvovo.model.CopierNow
import app.ralvovo.model.HistoryCopier
import app.coroutine.context.CoroutineState
import app.coroutine.state.ContextMarkerElement
import app.error.presentation.ErrorStateMapper
import app.filter.FilterViewState
import app.formstate.FormViewState
import glance.GlanceUtils
import app.graphics.Painter
import app.loading.LoadingIndicator
import app.otp.OtpTextUtils
import app.otp.ViewState as OtpViewState
import app.placeholder.PlaceholderKt
import app.screen3.Icon2
import app.task.ComposeUtils
import app.task.Composer
import app.toggles.ViewState
import app.ui2.ImageComposables
import app.ui.TextResources
import app.ui.compose2.ErrorState
import app.ui.state.ErrorAction
import app.ui.state.ErrorDetails
import app.ui.state.ErrorKind
import app.menu.MenuMarker
import app.menu.UiError
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.entity.SessionError
import com.litefinance.cabinet.R
import kotlin.Unit
import kotlin.coroutines.CoroutineContext

/**
 * kind is fixed at construction and decides on every invoke which branch runs, so one instance
 * always performs the same operation.
 */
class StateUpdater(private val kind: Int, marker: Byte) :
    Function2<Any?, Any?, Any?> {
    // Always creates the updater for kind 9; the argument is not used.
    constructor(ignored: Int) : this(9, 0)

    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 build the same copy, taking p1 as the Boolean that follows the false
            // argument; every other slot gets a null, 0.0f or false value.
            0 -> return HomeState.copy(
                p0 as HomeState,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0.0f,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                p1 as Boolean,
                null,
                null,
                7340031
            )

            1 -> return HomeState.copy(
                p0 as HomeState,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0.0f,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                p1 as Boolean,
                null,
                null,
                7340031
            )

            // Kinds 2 to 5 each put p1, cast to MenuMarker?, in a different position of the copy
            // and pass a different final integer. Kind 2 uses the second position after the state,
            // kind 3 the third, kind 4 the fourth, and kind 5 the first.
            2 -> return HomeState.copy(
                p0 as HomeState,
                null,
                p1 as MenuMarker?,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0.0f,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                8388605
            )

            3 -> return HomeState.copy(
                p0 as HomeState,
                null,
                null,
                p1 as MenuMarker?,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0.0f,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                8388603
            )

            4 -> return HomeState.copy(
                p0 as HomeState,
                null,
                null,
                null,
                p1 as MenuMarker?,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0.0f,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                8388599
            )

            5 -> return HomeState.copy(
                p0 as HomeState,
                p1 as MenuMarker?,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0.0f,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                8388606
            )

            // A failure becomes an ErrorState whose title is derived from the Throwable by
            // ErrorStateMapper.getErrorTitle, placed in the fifth slot after the state.
            6 -> {
                val state = p0 as HomeState
                val e = p1 as Throwable
                return HomeState.copy(
                    state,
                    null,
                    null,
                    null,
                    null,
                    ErrorState(ErrorStateMapper.getErrorTitle(e)),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    8388591
                )
            }

            // Kotlin == is null-aware, so two nulls compare equal and a null against a value gives
            // false without throwing; the Boolean result is returned boxed.
            7 -> return p0 == p1
            // Copies the filter state with p1 as its MenuMarker, which may be null.
            8 -> return FilterViewState.copy(p0 as FilterViewState, p1 as MenuMarker?, null, null, false, false, 30)
            9 -> {
                // Composable slot: p1 is only cast to check that it is an Int, and the placeholder
                // icon is drawn with flags from changedFlags(1) rather than the incoming ones.
                val composer = p0 as Composer
                p1 as Int
                PlaceholderKt.PlaceholderIcon(ComposeUtils.changedFlags(1), composer)
                return Unit
            }

            10 -> {
                // Fold step that ignores the element and adds one, so folding a context of three
                // elements from 0 returns 3.
                val intValue = p0 as Int
                val element = p1 as CoroutineContext.Element
                return intValue + 1
            }

            11 -> {
                val composer = p0 as Composer
                p1 as Int
                // Delegates to GlanceUtils.describeChanges with the search string resource and
                // returns its result unchanged.
                return GlanceUtils.describeChanges(composer, -686168880, R.string.search, composer, false)
            }

            12 -> {
                val composer = p0 as Composer
                val intValue = p1 as Int
                // With flags 2, 2 and 3 gives 2, so the second argument to shouldExecute is false.
                // With flags 3, it is true.
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val painter: Painter
                    // A light theme picks the light drawable and any other theme the dark one.
                    // Each choice sits in its own keyed replace group so the composer can tell the
                    // two branches apart.
                    if ((composer.consume(ThemeTextStyles.localTextStyle) as ThemeColors).isLight) {
                        composer.startReplaceGroup(-2117054172)
                        painter = DrawableResources.painter(R.drawable.img_lightning_light_1024, 0, composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-2116969883)
                        painter = DrawableResources.painter(R.drawable.img_lightning_dark_1024, 0, composer)
                        composer.end(false)
                    }
                    ImageComposables.PainterImage(
                        painter,
                        "lightning image",
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        124
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Kinds 13 and 16 build the same copy: p1 goes into the first Boolean slot and the
            // next two Booleans are false. Kinds 14 and 15 put p1 in the second and third Boolean
            // slots instead.
            13 -> return ViewState.copy(
                p0 as ViewState,
                p1 as Boolean,
                null,
                false,
                false,
                14
            )

            14 -> return ViewState.copy(
                p0 as ViewState,
                false,
                null,
                p1 as Boolean,
                false,
                11
            )

            15 -> return ViewState.copy(
                p0 as ViewState,
                false,
                null,
                false,
                p1 as Boolean,
                7
            )

            16 -> return ViewState.copy(
                p0 as ViewState,
                p1 as Boolean,
                null,
                false,
                false,
                14
            )

            // Draws the edit icon tinted with iconColor from the theme local, under the same flag
            // test as kind 12.
            17 -> {
                val composer = p0 as Composer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    Icon2.render(
                        DrawableResources.painter(R.drawable.ic_edit_24, 0, composer),
                        null,
                        null,
                        (composer.consume(ThemeTextStyles.localTextStyle) as ThemeColors).iconColor,
                        composer,
                        48,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Uses the same theme test as kind 12, but chooses the light or dark error image
            // inline instead of in separate groups.
            18 -> {
                val composer = p0 as Composer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    ImageComposables.PainterImage(
                        DrawableResources.painter(
                            (if ((composer.consume(ThemeTextStyles.localTextStyle) as ThemeColors).isLight) {
                                R.drawable.img_error_light_1024
                            } else {
                                R.drawable.img_error_dark_1024
                            }), 0, composer
                        ), "error image", null, null, null, 0.0f, null, composer, 48, 124
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Kinds 19 and 21 build the same copy, with p1 in the Boolean slot that follows the
            // two nulls.
            19 -> return OtpViewState.copy(
                p0 as OtpViewState,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                p1 as Boolean,
                false,
                false,
                null,
                130559
            )

            // Only the two limit codes keep error details. The code is stored, and the message is
            // the HTML-stripped description; when the description is null it falls back to the
            // HTML-stripped exception message, with an empty string used if that is null too. Any
            // other Throwable, including an ApiError with a different code, gives a copy with no
            // message or code and true in the last Boolean slot.
            20 -> {
                val state = p0 as OtpViewState
                val e = p1 as Throwable
                return (if (((e is ApiError && e.code == "LIMIT_ATTEMPT_CODE_EXCEEDED") || (e is ApiError && e.code == "LIMIT_RESEND_CODE_EXCEEDED"))) {
                    val apiError = e as ApiError
                    val code = apiError.code
                    val description = apiError.description
                    val message = description?.let { OtpTextUtils.stripHtmlTags(it) }
                        ?: OtpTextUtils.stripHtmlTags(e.message ?: "")
                    OtpViewState.copy(
                        state,
                        null,
                        null,
                        null,
                        false,
                        false,
                        message,
                        code,
                        false,
                        false,
                        false,
                        null,
                        130623
                    )

                } else {
                    OtpViewState.copy(
                        state,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        false,
                        false,
                        true,
                        null,
                        126975
                    )
                })
            }

            21 -> return OtpViewState.copy(
                p0 as OtpViewState,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                p1 as Boolean,
                false,
                false,
                null,
                130559
            )

            22 -> {
                val state = p0 as OtpViewState
                val e = p1 as Throwable
                // Branches are tested in order: NOT_WORK_OTP first, then the two limit codes
                // (handled as in kind 20), then session errors, and everything else last. The
                // NOT_WORK_OTP copy sets no message or code.
                return when {
                    (e is ApiError && e.code == "NOT_WORK_OTP") -> OtpViewState.copy(
                        state,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        131007
                    )

                    (e is ApiError && e.code == "LIMIT_ATTEMPT_CODE_EXCEEDED") || (e is ApiError && e.code == "LIMIT_RESEND_CODE_EXCEEDED") -> {
                        val apiError = e as ApiError
                        val code = apiError.code
                        val description = apiError.description
                        val message = description?.let { OtpTextUtils.stripHtmlTags(it) }
                            ?: OtpTextUtils.stripHtmlTags(e.message ?: "")
                        OtpViewState.copy(
                            state,
                            null,
                            null,
                            null,
                            false,
                            false,
                            message,
                            code,
                            false,
                            false,
                            false,
                            null,
                            130623
                        )

                    }

                    // A SessionError is mapped to ErrorDetails by subtype. SessionExpired and
                    // SessionTimeOut share the session-timeout description and
                    // ErrorKind.UnexpectedError, while AccessDenied gets its own description,
                    // ErrorAction and ErrorKind.AccessDenied. A SessionError of any other subtype
                    // throws NoWhenBranchMatchedException instead of returning a state.
                    e is SessionError -> {
                        val sessionError = e as SessionError
                        val details = when (sessionError) {
                            is ApiError.SessionExpired -> ErrorDetails(
                                ErrorStateMapper.getErrorTitle(e),
                                TextResources.fromRes(R.string.error_authSessionTimeOut_authorized_screenDescription),
                                null,
                                ErrorKind.UnexpectedError,
                                8
                            )

                            is ApiError.SessionTimeOut -> ErrorDetails(
                                ErrorStateMapper.getErrorTitle(e),
                                TextResources.fromRes(R.string.error_authSessionTimeOut_authorized_screenDescription),
                                null,
                                ErrorKind.UnexpectedError,
                                8
                            )

                            is ApiError.AccessDenied -> ErrorDetails(
                                ErrorStateMapper.getErrorTitle(e),
                                TextResources.fromRes(R.string.error_accessDenied_description),
                                ErrorAction,
                                ErrorKind.AccessDenied,
                                8
                            )

                            else -> throw NoWhenBranchMatchedException()
                        }
                        // The details are wrapped in a UiError and stored in the slot before the
                        // final integer, with message and code left null.
                        OtpViewState.copy(
                            state,
                            null,
                            null,
                            null,
                            false,
                            false,
                            null,
                            null,
                            false,
                            false,
                            false,
                            UiError(details, null, null, 6),
                            114687
                        )

                    }

                    else -> {
                        // Fallback for any other Throwable: it passes an empty string, not null,
                        // as the message and leaves the code null.
                        OtpViewState.copy(
                            state,
                            null,
                            null,
                            null,
                            false,
                            false,
                            "",
                            null,
                            false,
                            false,
                            false,
                            null,
                            130943
                        )
                    }
                }
            }

            23 -> {
                // The previous form state is only type-checked; the result is a new FormViewState
                // built from p1 alone, so its other fields come from the constructor and not from
                // p0.
                p0 as FormViewState
                return FormViewState(p1 as MenuMarker?)
            }

            // Kinds 24 and 25 use the Int in p0 only for its cast and return an id read from the
            // item in p1: copyingId for a HistoryCopier and userId for a CopierNow.
            24 -> {
                (p0 as Int)
                return (p1 as HistoryCopier).copyingId
            }

            25 -> {
                (p0 as Int)
                return (p1 as CopierNow).userId
            }

            26 -> {
                // Counts marker elements; a count of 0 is replaced by the element itself.
                val element = p1 as CoroutineContext.Element
                if (element is ContextMarkerElement) {
                    // An accumulator that is not an Int, such as an element returned earlier,
                    // counts as 1. Tracing from 0, the first marker returns the element, the
                    // second returns 2 and the third returns 3, while non-marker elements return
                    // p0 unchanged.
                    val intValue = (p0 as? Int) ?: 1
                    return if (intValue == 0) element else intValue + 1
                }
                return p0
            }

            27 -> {
                // Keeps the first marker element found in the context.
                var found = p0 as ContextMarkerElement?
                val element = p1 as CoroutineContext.Element
                // Once found holds an element, it is returned as is for every later element; until
                // then, a non-marker element leaves it null.
                if (found == null) {
                    if (element is ContextMarkerElement) {
                        found = element
                    } else {
                        found = null
                    }
                }
                return found
            }

            28 -> {
                // The state is returned unchanged whatever the element, so a fold with this kind
                // ends with its initial state.
                val state = p0 as CoroutineState
                val element = p1 as CoroutineContext.Element
                return state
            }

            else -> {
                // Every kind not listed above, including negative ones, lands here: the loading
                // indicator is drawn inside its own replace group, and null is returned rather
                // than Unit.
                val composer = p0 as Composer
                p1 as Int
                composer.startReplaceGroup(-618021965)
                LoadingIndicator.show(null, composer, 1)
                composer.end(false)
                return null
            }
        }
    }
}
