/*
 * Holds the composable content pieces for the promo screen as static ComposableLambdaImpl values
 * and adds banner rows into a list scope. Each static value wraps a ContentLambda, ScreenLambdas
 * or SectionSlotLambda selector number together with a fixed key. All of them are built once, in
 * the static initializer. addBannerItem builds a fresh lambda for each banner and reuses the
 * shared closeContent after it. The caller-owned Counter carries the banner position from one call
 * to the next.
 */
package app.calendar2;

import java.util.Collection;
import java.util.List;

import app.dashboard.model.Banner2;
import app.dashboard.model.BannersAndHints;
import collections.CollectionUtils;
import app.ui.lambda.ComposableLambdaImpl;
import app.copier.ContentLambda;
import intents.SimpleIntentFactory;
import listing.ComposeUtils;
import refs.Counter;
import scopes.ListScope;
import app.camera.ScreenLambdas;
import app.form.state.ComposeSlotLambda;

/**
 * The class has only static members, so it acts as a holder and is not instantiated.
 */
public abstract class PromoComponents {
    public static final ComposableLambdaImpl bannerContent;
    public static final ComposableLambdaImpl calendarContent;
    public static final ComposableLambdaImpl closeContent;
    public static final ComposableLambdaImpl countContent;
    public static final ComposableLambdaImpl detailsContent;
    public static final ComposableLambdaImpl emptyContent;
    public static final ComposableLambdaImpl errorContent;
    public static final ComposableLambdaImpl favoriteContent;
    public static final ComposableLambdaImpl footerContent;
    public static final ComposableLambdaImpl headerContent;
    public static final ComposableLambdaImpl itemContent;
    public static final ComposableLambdaImpl loadingContent;
    public static final ComposableLambdaImpl promptContent;
    public static final ComposableLambdaImpl retryContent;
    public static final ComposableLambdaImpl sectionContent;
    public static final ComposableLambdaImpl separatorContent;
    public static final ComposableLambdaImpl shareContent;
    public static final ComposableLambdaImpl titleContent;

    static {
        // Each value is created once, when the class is first initialized, so every use shares the
        // same instance; these all pass false where addBannerItem passes true.
        ContentLambda compose = new ContentLambda(21);
        headerContent = new ComposableLambdaImpl(compose, false, 57763189);
        ContentLambda compose2 = new ContentLambda(23);
        footerContent = new ComposableLambdaImpl(compose2, false, 948919724);
        ScreenLambdas screenLambdas = new ScreenLambdas(16);
        emptyContent = new ComposableLambdaImpl(screenLambdas, false, -2107566428);
        ContentLambda compose3 = new ContentLambda(24);
        loadingContent = new ComposableLambdaImpl(compose3, false, 1464865744);
        ContentLambda compose4 = new ContentLambda(25);
        errorContent = new ComposableLambdaImpl(compose4, false, 377123655);
        ContentLambda compose5 = new ContentLambda(26);
        retryContent = new ComposableLambdaImpl(compose5, false, -1539520586);
        ContentLambda compose6 = new ContentLambda(27);
        bannerContent = new ComposableLambdaImpl(compose6, false, 1940007472);
        ContentLambda compose7 = new ContentLambda(28);
        titleContent = new ComposableLambdaImpl(compose7, false, 1812689838);
        ContentLambda compose8 = new ContentLambda(29);
        detailsContent = new ComposableLambdaImpl(compose8, false, -1618507344);
        SectionSlotLambda slot = new SectionSlotLambda(0);
        separatorContent = new ComposableLambdaImpl(slot, false, 960861361);
        ScreenLambdas screenLambdas2 = new ScreenLambdas(17);
        calendarContent = new ComposableLambdaImpl(screenLambdas2, false, -776869094);
        SectionSlotLambda slot1 = new SectionSlotLambda(1);
        new ComposableLambdaImpl(slot1, false, -1556482869);
        SectionSlotLambda slot2 = new SectionSlotLambda(2);
        new ComposableLambdaImpl(slot2, false, -360731902);
        SectionSlotLambda slot3 = new SectionSlotLambda(3);
        closeContent = new ComposableLambdaImpl(slot3, false, 1894387878);
        SectionSlotLambda slot4 = new SectionSlotLambda(4);
        shareContent = new ComposableLambdaImpl(slot4, false, -892018731);
        SectionSlotLambda slot5 = new SectionSlotLambda(5);
        favoriteContent = new ComposableLambdaImpl(slot5, false, 2051330988);
        SectionSlotLambda slot6 = new SectionSlotLambda(6);
        countContent = new ComposableLambdaImpl(slot6, false, -465756048);
        SectionSlotLambda slot7 = new SectionSlotLambda(7);
        sectionContent = new ComposableLambdaImpl(slot7, false, 153778302);
        SectionSlotLambda slot8 = new SectionSlotLambda(8);
        itemContent = new ComposableLambdaImpl(slot8, false, -1434985208);
        ContentLambda compose9 = new ContentLambda(22);
        promptContent = new ComposableLambdaImpl(compose9, false, 2077496167);
    }

    // Adds the banner at the counter's position to the list and advances the counter
    public static final void addBannerItem(ViewState viewState, Counter counter, TraderScreenIntents traderScreenIntents, ListScope scope) {
        // A null bannersAndHints or an empty banner list returns without touching the counter.
        BannersAndHints bannersAndHints = viewState.bannersAndHints;
        if (bannersAndHints != null) {
            List list = bannersAndHints.banners;
            if (list != null && !((Collection) list).isEmpty()) {
                // Example: with three banners and counter.index 1, the second banner is added,
                // followed by closeContent, and the index becomes 2. If getOrNull yields no banner
                // for the index, nothing is added but the index still advances.
                int i = counter.index;
                SimpleIntentFactory bannerClick = traderScreenIntents.bannerClick;
                float padding = DashboardSectionsKt.contentPadding;
                Banner2 banner = (Banner2) CollectionUtils.getOrNull(i, list);
                if (banner != null) {
                    // The per-banner slot lambda captures this banner and the bannerClick intent,
                    // so a new one is built on every call, unlike the static contents.
                    ComposeSlotLambda slotLambda = new ComposeSlotLambda(27, banner, bannerClick);
                    ComposeUtils.addWithDefaultName(scope, null, new ComposableLambdaImpl(slotLambda, true, -1123647121), 3);
                    // closeContent is the shared static instance and is added directly after every
                    // banner.
                    ComposeUtils.addWithDefaultName(scope, null, closeContent, 3);
                }
                // The counter advances even when no banner was found, so positions past the end
                // keep counting upward.
                counter.index++;
            }
        }
    }
}
