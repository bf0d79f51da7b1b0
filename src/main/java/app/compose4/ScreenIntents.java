/*
 * Holds one intent factory per screen action. Every factory is built once in the constructor and
 * kept in a final field. Fields typed UiIntentFactory0 are filled by intent0 and fields typed
 * UiIntentFactory1 by intent1. Each call gets a string equal to its field's name. The *Ref classes
 * in this package read several of these fields through Kotlin property references that name the
 * field and its getter signature. Renaming a field therefore means changing the declaration, the
 * string passed here and any matching Ref class.
 */
package app.compose4;

import app.mvi.MviIntentHolder;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

public final class ScreenIntents extends MviIntentHolder {
    /**
     * Read through NavigateBackRef.INSTANCE.
     */
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory0 openFullScreenChart;
    public final UiIntentFactory0 toggleFavorite;
    public final UiIntentFactory0 sell;
    public final UiIntentFactory0 buy;
    /**
     * Read through SwitchTabRef.INSTANCE.
     */
    public final UiIntentFactory1 switchTab;
    public final UiIntentFactory0 loadHistoryNextPage;
    /**
     * Read through LoadPostsNextPageRef.INSTANCE.
     */
    public final UiIntentFactory0 loadPostsNextPage;
    public final UiIntentFactory0 refreshHistory;
    public final UiIntentFactory1 openTradeDetails;
    public final UiIntentFactory1 openAnalytics;
    public final UiIntentFactory0 openAllAnalytics;
    public final UiIntentFactory1 configureTakeProfit;
    public final UiIntentFactory1 configureStopLoss;
    public final UiIntentFactory0 dismissQuickLimitSet;
    public final UiIntentFactory1 confirmQuickLimitSet;
    public final UiIntentFactory1 clearQuickLimit;
    public final UiIntentFactory1 changeTrade;
    public final UiIntentFactory1 openActiveTradeDetails;
    public final UiIntentFactory1 invokeDestructiveAction;
    public final UiIntentFactory0 cancelAllDeferredTrades;
    public final UiIntentFactory0 closeAllActiveTrades;
    /**
     * Read through DismissTradesBottomSheetRef.INSTANCE.
     */
    public final UiIntentFactory0 dismissTradesBottomSheet;
    public final UiIntentFactory1 changeSignalPeriod;
    public final UiIntentFactory1 configureTrailingStop;
    public final UiIntentFactory0 dismissTrailingStop;
    public final UiIntentFactory1 changeTrailingStop;
    public final UiIntentFactory0 confirmTrailingStop;
    /**
     * Read through ClearTrailingStopRef.INSTANCE.
     */
    public final UiIntentFactory0 clearTrailingStop;
    public final UiIntentFactory0 createPost;
    public final UiIntentFactory0 openMyAuthorProfile;
    public final UiIntentFactory1 openAuthorProfile;
    public final UiIntentFactory1 editPost;
    public final UiIntentFactory1 deletePost;
    public final UiIntentFactory1 savePost;
    /**
     * Read through LikePostRef.INSTANCE.
     */
    public final UiIntentFactory1 likePost;
    /**
     * Read through OpenPostRef.INSTANCE.
     */
    public final UiIntentFactory1 openPost;
    public final UiIntentFactory1 commentPost;
    public final UiIntentFactory1 sharePost;
    public final UiIntentFactory1 reportPost;
    public final UiIntentFactory1 openInstrumentFromPost;
    /**
     * Read through SelectPostsFilterRef.INSTANCE.
     */
    public final UiIntentFactory1 selectPostsFilter;
    public final UiIntentFactory1 downloadPostImage;
    public final UiIntentFactory1 copyPostImageLink;
    /**
     * Read through SharePostImageLinkRef.INSTANCE.
     */
    public final UiIntentFactory1 sharePostImageLink;

    /**
     * Assigns all 45 fields in declaration order, each with one call on this.
     */
    public ScreenIntents() {
        // Runs before any field here is assigned, so code reached from the superclass constructor
        // would see these fields as null.
        super(1, false);
        // Each string matches its field name exactly, which the Ref classes' name strings rely on.
        this.navigateBack = this.intent0("navigateBack");
        this.openFullScreenChart = this.intent0("openFullScreenChart");
        this.toggleFavorite = this.intent0("toggleFavorite");
        this.sell = this.intent0("sell");
        this.buy = this.intent0("buy");
        // intent1 is used wherever the field is UiIntentFactory1; the helper has to fit the field
        // type for the assignment to compile.
        this.switchTab = this.intent1("switchTab");
        this.loadHistoryNextPage = this.intent0("loadHistoryNextPage");
        this.loadPostsNextPage = this.intent0("loadPostsNextPage");
        this.refreshHistory = this.intent0("refreshHistory");
        this.openTradeDetails = this.intent1("openTradeDetails");
        this.openAnalytics = this.intent1("openAnalytics");
        this.openAllAnalytics = this.intent0("openAllAnalytics");
        this.configureTakeProfit = this.intent1("configureTakeProfit");
        this.configureStopLoss = this.intent1("configureStopLoss");
        this.dismissQuickLimitSet = this.intent0("dismissQuickLimitSet");
        this.confirmQuickLimitSet = this.intent1("confirmQuickLimitSet");
        this.clearQuickLimit = this.intent1("clearQuickLimit");
        this.changeTrade = this.intent1("changeTrade");
        this.openActiveTradeDetails = this.intent1("openActiveTradeDetails");
        this.invokeDestructiveAction = this.intent1("invokeDestructiveAction");
        this.cancelAllDeferredTrades = this.intent0("cancelAllDeferredTrades");
        this.closeAllActiveTrades = this.intent0("closeAllActiveTrades");
        this.dismissTradesBottomSheet = this.intent0("dismissTradesBottomSheet");
        this.changeSignalPeriod = this.intent1("changeSignalPeriod");
        this.configureTrailingStop = this.intent1("configureTrailingStop");
        this.dismissTrailingStop = this.intent0("dismissTrailingStop");
        this.changeTrailingStop = this.intent1("changeTrailingStop");
        this.confirmTrailingStop = this.intent0("confirmTrailingStop");
        this.clearTrailingStop = this.intent0("clearTrailingStop");
        this.createPost = this.intent0("createPost");
        this.openMyAuthorProfile = this.intent0("openMyAuthorProfile");
        this.openAuthorProfile = this.intent1("openAuthorProfile");
        this.editPost = this.intent1("editPost");
        this.deletePost = this.intent1("deletePost");
        this.savePost = this.intent1("savePost");
        this.likePost = this.intent1("likePost");
        this.openPost = this.intent1("openPost");
        this.commentPost = this.intent1("commentPost");
        this.sharePost = this.intent1("sharePost");
        this.reportPost = this.intent1("reportPost");
        this.openInstrumentFromPost = this.intent1("openInstrumentFromPost");
        this.selectPostsFilter = this.intent1("selectPostsFilter");
        this.downloadPostImage = this.intent1("downloadPostImage");
        this.copyPostImageLink = this.intent1("copyPostImageLink");
        this.sharePostImageLink = this.intent1("sharePostImageLink");
    }
}
