/*
 * Two-argument function whose selector picks one of thirty behaviours, chosen once at
 * construction. Most are reducers: they take a view state and a new value and return the updated
 * state, built through a static copy method or a constructor. Some return the same state instance
 * when the value is ignored or disabled. The rest are composable bodies called with a Composer and
 * changed flags, which either render through the composer or skip their group. Any selector
 * outside 0 to 28 reaches the loading default branch.
 */
package app.auth.screen;

import app.common.model.ChartData;
import app.pelrario.RalvoVoViewState;
import app.error.presentation.ErrorStateMapper;
import app.flow6.DrawableResources;
import app.kyc.LoadingViewState;
import app.lists.ListResult;
import app.lists.ListSource;
import app.menu.MenuClosed;
import app.menu.MenuMarker;
import app.menu.SuccessState;
import app.postdetail.PostDetailViewState;
import app.proceed.ViewState;
import app.profile.biometry.SecurityScreenKt;
import androidx.compose.runtime.Composer;
import app.ui.ContentHelpers;
import app.ui.compose2.DefaultAction;
import app.ui.compose2.EmptyAction;
import app.ui.compose2.ErrorState;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui2.ImageComposables;
import app.util3.ThemedScreenContent;
import app.verification.VerificationComposables;
import resource2.UiText;
import settings.ThemeViewState;
import twofactor.TwoFactorComposables;

import com.arkivanov.decompose.router.pages.Pages;
import com.garmetor.common.feature.auth.domain.entity.AuthorizationCanceled;
import com.garmetor.common.feature.auth.domain.entity.OtpRequired;
import com.garmetor.core.domain.entity.ApiError;
import com.litefinance.cabinet.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class StateTransforms implements Function2 {
    public final int selector;

    public StateTransforms(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.selector) {
            case 0: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                // Runs only when shouldExecute accepts the changed flags; otherwise skipToGroupEnd
                // leaves the previous output in place.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ThemeColors themeColors = (ThemeColors) composer.consume(ThemeTextStyles.localTextStyle);
                    boolean isDarkTheme = themeColors.isDark;
                    // The image is inverted against the theme: isDark true shows
                    // img_smile_light_1024, and a light theme shows the dark smile.
                    int imageRes = isDarkTheme ? R.drawable.img_smile_light_1024 : R.drawable.img_smile_dark_1024;
                    ImageComposables.PainterImage(DrawableResources.painter(imageRes, 0, composer), null, null, null, null, 0.0f, null, composer, 48, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                app.auth7.ViewState state1 = (app.auth7.ViewState) arg1;
                MenuMarker marker = (MenuMarker) arg2;
                // Replaces the marker but carries isLongRegistration over from the old state.
                return new app.auth7.ViewState(marker, state1.isLongRegistration);
            }
            case 2: {
                ViewState state2 = (ViewState) arg1;
                MenuMarker progressIndicator = (MenuMarker) arg2;
                return ViewState.copy(state2, null, null, null, null, progressIndicator, null, 47);
            }

            case 3: {
                ViewState state2 = (ViewState) arg1;
                Throwable throwable = (Throwable) arg2;
                // The throwable is mapped to an error title and wrapped in an ErrorState. That
                // goes into the same argument slot that cases 4 and 5 fill with DefaultAction and
                // EmptyAction.
                return ViewState.copy(state2, null, null, null, null, null, new ErrorState(ErrorStateMapper.getErrorTitle(throwable)), 31);
            }

            case 4: {
                ViewState state2 = (ViewState) arg1;
                boolean isActionEnabled = ((Boolean) arg2).booleanValue();
                // A false value returns the very same instance; true puts DefaultAction into the
                // action slot.
                return isActionEnabled ?
                        ViewState.copy(state2, null, null, null, null, null, DefaultAction.INSTANCE, 31) :
                        state2;
            }

            case 5: {
                ViewState state2 = (ViewState) arg1;
                Unit unit = (Unit) arg2;
                // Any Unit signal resets the action slot to EmptyAction.
                return ViewState.copy(state2, null, null, null, null, null, EmptyAction.INSTANCE, 31);
            }

            case 6: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                // Cases 6 to 11 each wrap one screen call in a replace group with its own fixed
                // key and pass 1 as the changed flags. They return null, not Unit.
                composer.startReplaceGroup(-771923116);
                ThemedScreenContent.renderThemedScreen(null, composer, 1);
                composer.endReplaceGroup();
                return null;
            }

            case 7: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                composer.startReplaceGroup(1953729582);
                TwoFactorComposables.Content(null, composer, 1);
                composer.endReplaceGroup();
                return null;
            }

            case 8: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                composer.startReplaceGroup(1908179469);
                SecurityScreenKt.SecurityScreen(null, composer, 1);
                composer.endReplaceGroup();
                return null;
            }

            case 9: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                composer.startReplaceGroup(-983115852);
                ContentHelpers.showContent(null, composer, 1);
                composer.endReplaceGroup();
                return null;
            }

            case 10: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                composer.startReplaceGroup(255730431);
                VerificationComposables.VerificationContent(null, composer, 1);
                composer.endReplaceGroup();
                return null;
            }

            case 11: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                // Cases 10 and 11 render the same verification content; only their group keys
                // differ.
                composer.startReplaceGroup(1793954205);
                VerificationComposables.VerificationContent(null, composer, 1);
                composer.endReplaceGroup();
                return null;
            }

            case 12: {
                PostDetailViewState postDetailState = (PostDetailViewState) arg1;
                boolean isLoading = ((Boolean) arg2).booleanValue();
                // The loading flag is read but ignored, and the state comes back unchanged.
                return postDetailState;
            }

            case 13: {
                PostDetailViewState postDetailState1 = (PostDetailViewState) arg1;
                MenuMarker progressIndicator1 = (MenuMarker) arg2;
                return PostDetailViewState.copy(postDetailState1, progressIndicator1, null, null, null, null, null, false, 126);
            }

            case 14: {
                PostDetailViewState postDetailState2 = (PostDetailViewState) arg1;
                Boolean showAllItems = (Boolean) arg2;
                // The flag is passed boxed, so the copy receives exactly the Boolean object given.
                return PostDetailViewState.copy(postDetailState2, null, null, null, null, null, null, showAllItems, 63);
            }

            case 15: {
                PostDetailViewState postDetailState3 = (PostDetailViewState) arg1;
                Unit unit1 = (Unit) arg2;
                // Puts a freshly built ChartData into the chart slot and passes false in the
                // boolean slot.
                return PostDetailViewState.copy(postDetailState3, null, null, null, new ChartData(6, 0L, ""), null, null, false, 71);
            }

            case 16: {
                RalvoVoViewState ralvoVoState = (RalvoVoViewState) arg1;
                MenuMarker progressIndicator = (MenuMarker) arg2;
                // Cases 16 to 18 each change one RalvoVo field: the progress marker, the loading
                // flag or the refreshing flag. They pass false in the other boolean slots and a
                // different final mask each.
                return RalvoVoViewState.copy(ralvoVoState, progressIndicator, null, null, null, false, null, null, null, false, false, null, null, 8190);
            }

            case 17: {
                RalvoVoViewState ralvoVoState2 = (RalvoVoViewState) arg1;
                Boolean isLoading1 = (Boolean) arg2;
                return RalvoVoViewState.copy(ralvoVoState2, null, null, null, null, false, null, null, null, isLoading1, false, null, null, 7679);
            }

            case 18: {
                RalvoVoViewState ralvoVoState3 = (RalvoVoViewState) arg1;
                Boolean isRefreshing = (Boolean) arg2;
                return RalvoVoViewState.copy(ralvoVoState3, null, null, null, null, false, null, null, null, false, isRefreshing, null, null, 7167);
            }

            case 19: {
                ListSource source = (ListSource) arg1;
                List newResults = (List) arg2;
                // Pairs the source's configured key with the new results.
                return new ListResult(source.config.key, newResults);
            }

            case 20: {
                Pages oldPages = (Pages) arg1;
                Pages newPages = (Pages) arg2;
                // Both page sets are ignored; the call only returns Unit.
                return Unit.INSTANCE;
            }

            case 21: {
                app.ui.screen2.ViewState state3 = (app.ui.screen2.ViewState) arg1;
                Throwable error = (Throwable) arg2;
                app.ui.screen2.ViewState result = state3;
                // Cancelled authorisation, API errors and OTP-required errors keep the current
                // state. Any other throwable, for example an IllegalStateException, replaces it
                // with a new state holding the mapped message and true.
                if (!(error instanceof AuthorizationCanceled) &&
                        !(error instanceof ApiError) &&
                        !(error instanceof OtpRequired)) {
                    UiText errorMessage = ErrorStateMapper.getErrorMessage(error);
                    result = new app.ui.screen2.ViewState(errorMessage, true);
                }
                return result;
            }

            case 22: {
                app.ui.screen2.ViewState state4 = (app.ui.screen2.ViewState) arg1;
                boolean isEnabled = ((Boolean) arg2).booleanValue();
                // The enabled flag is ignored and the state is returned as it is.
                return state4;
            }

            case 23:
                // Cases 23 to 25 each set one wallet field: the first marker slot, the second
                // marker slot, or the boxed Boolean slot. They pass false or null in the other
                // supplied slots.
                return app.wallet.screen.ViewState.copy((app.wallet.screen.ViewState) arg1, null, null, null, null, false, (MenuMarker) arg2, null, 95);

            case 24:
                return app.wallet.screen.ViewState.copy((app.wallet.screen.ViewState) arg1, null, null, null, null, false, null, (MenuMarker) arg2, 63);

            case 25:
                return app.wallet.screen.ViewState.copy((app.wallet.screen.ViewState) arg1, null, null, null, null, (Boolean) arg2, null, null, 111);

            case 26: {
                ThemeViewState themeState = (ThemeViewState) arg1;
                // The incoming flag is negated, so true stores isDarkMode false and false stores
                // true.
                boolean isDarkMode = !((Boolean) arg2).booleanValue();
                return ThemeViewState.copy(themeState, null, isDarkMode, 1);
            }

            case 27: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                // Renders nothing; it only skips its group when execution is not needed.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 28: {
                LoadingViewState loadingState = (LoadingViewState) arg1;
                MenuMarker marker = (MenuMarker) arg2;
                // Builds a fresh state from the marker alone, so nothing from the previous state
                // is kept.
                return new LoadingViewState(marker);
            }

            default: {
                LoadingViewState loadingState2 = (LoadingViewState) arg1;
                boolean isLoading2 = ((Boolean) arg2).booleanValue();
                // Loading true maps to MenuClosed and false to SuccessState.
                MenuMarker indicator = isLoading2 ? MenuClosed.INSTANCE : SuccessState.INSTANCE;
                return new LoadingViewState(indicator);
            }
        }
    }
}
