/*
 * Composable content for an open-positions card and for a post's menu, chosen by the stored index.
 * Index 1 draws a padded row that nests an index-0 instance of this same class. Index 0 draws the
 * instrument icons, a header spacer and a box with the item details. When the card is not compact,
 * index 1 then adds price and volume labels. Any other index reuses the six slots with other
 * types: a post, four callbacks and a state, shown as a pair of menu entries.
 */
package app.widget.openpositions;

import android.content.Context;
import android.graphics.Bitmap;

import app.chartui.PostUi;
import app.instrument.detail.DetailScreensKt;
import app.ui.compose2.ButtonKt;
import app.ui.compose2.DropDownMenus;
import app.ui.content.DispatchingComposable;
import app.ui.content.StateResetAction;
import app.ui.widgets.ActionButtons;
import app.ui.widgets.ImageColors;
import app.ui.widgets.ServiceLocator;
import app.widget.images.ImagePair;
import app.widget.quotes2.QuotesFormatter;

import b8.g0_2;

import app.task.u0_2;
import app.task.z0_2;

import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem;
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot;
import com.litefinance.cabinet.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import numberformat.NumberFormatter;

/**
 * The slots are typed Object because each variant stores different types in the same field. The
 * cast inside each branch must match the constructor that filled it.
 */
public final class OpenPositionItemContent implements kotlin.jvm.functions.Function3 {
    public final int index;
    public final Object model;
    public final Object context;
    public final Object item;
    public final Object locale;
    public final Object imagePair;
    public final Object snapshot;

    /**
     * Always builds the item-row variant (index 1), and stores the card status in model.
     */
    public OpenPositionItemContent(CardStatus cardStatus, Context context, OpenPositionItem openPositionItem, Locale locale, ImagePair imagePair, OpenPositionsSnapshot openPositionsSnapshot) {
        this.index = 1;
        this.model = cardStatus;
        this.context = context;
        this.item = openPositionItem;
        this.locale = locale;
        this.imagePair = imagePair;
        this.snapshot = openPositionsSnapshot;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        switch (this.index) {
            case 0:
                {
                    ImagePair imagePair = (ImagePair) this.imagePair;
                    Context context = (Context) this.context;
                    OpenPositionItem openPositionItem = (OpenPositionItem) this.item;
                    OpenPositionsSnapshot openPositionsSnapshot = (OpenPositionsSnapshot) this.snapshot;
                    Locale locale = (Locale) this.locale;
                    CardStatus cardStatus = (CardStatus) this.model;
                    c2.n_2 composer = (c2.n_2) composerObj;
                    Bitmap firstBitmap;
                    k6.d_2 first;
                    // A null pair, or a null bitmap inside it, gives null for that slot, so either
                    // icon can be missing on its own. The placeholder drawable is always passed
                    // beside them.
                    if (imagePair != null && (firstBitmap = imagePair.first) != null) {
                        first = new k6.d_2(firstBitmap);
                    } else {
                        first = null;
                    }
                    Bitmap secondBitmap;
                    k6.d_2 second;
                    if (imagePair != null && (secondBitmap = imagePair.second) != null) {
                        second = new k6.d_2(secondBitmap);
                    } else {
                        second = null;
                    }
                    k6.a_2 placeholder = new k6.a_2(R.drawable.ic_placeholder_bulk_24);
                    ActionButtons.showActions(first, second, placeholder, ImageColors.placeholderTint, composer, 0);
                    ServiceLocator.showHeader(OpenPositionsWidgets.SectionSpacing, 6, composer, null);
                    // The box body is a lambda keyed 1951645202 that wraps DispatchingComposable
                    // variant 4. It receives the same context, item, snapshot, locale and card
                    // status.
                    android.support.v4.media.session.a_2.a(new s6.u_2(x6.d_2.a), 0, 0,
                            k2.c_2.e(1951645202, true, new DispatchingComposable(context, openPositionItem, openPositionsSnapshot, locale, cardStatus, 4), composer), composer, 3072, 6);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CardStatus cardStatus = (CardStatus) this.model;
                    Context context = (Context) this.context;
                    OpenPositionItem openPositionItem = (OpenPositionItem) this.item;
                    Locale locale = (Locale) this.locale;
                    ImagePair imagePair = (ImagePair) this.imagePair;
                    OpenPositionsSnapshot openPositionsSnapshot = (OpenPositionsSnapshot) this.snapshot;
                    c2.n_2 composer = (c2.n_2) composerObj;
                    s6.u_2 fillModifier = new s6.u_2(x6.d_2.a);
                    // The card's spacing and compact flag decide the row padding and whether the
                    // labels below are drawn.
                    float spacing = cardStatus.spacing;
                    boolean compact = cardStatus.compact;
                    // The third padding value is the card spacing in compact mode and TinySpacing
                    // otherwise. In non-compact mode the volume label that follows applies the
                    // card spacing as its own third padding value. For example, spacing 8 gives 8
                    // when compact, and TinySpacing followed by 8 on the volume label when not.
                    bh.b_2.a(g0_2.g(fillModifier, spacing, 0.0F, compact ? spacing : OpenPositionsWidgets.TinySpacing, 0.0F, 10), 1,
                            k2.c_2.e(-1416182072, true, new OpenPositionItemContent(imagePair, context, openPositionItem, openPositionsSnapshot, locale, cardStatus, 0), composer), composer, 3072, 2);
                    // Compact cards stop after the row. Only non-compact cards add the price and
                    // volume labels.
                    if (!compact) {
                        // Each branch calls d0 with its own key, and the single q(false) after the
                        // if follows either path. A new branch needs the same pairing.
                        composer.d0(173398093);
                        String string = context.getString(R.string.price);
                        // The price uses the item's own digit count and the locale, so two items
                        // can show different numbers of decimals.
                        String price = QuotesFormatter.formatPrice(openPositionItem.currentPrice, openPositionItem.digits, locale);
                        float maxContentHeight = OpenPositionsWidgets.MaxContentHeight;
                        k6.m_2 modifierCompanion = k6.m_2.a;
                        k6.o_2 sized = c8.u_2.g(modifierCompanion, maxContentHeight);
                        float tinySpacing = OpenPositionsWidgets.TinySpacing;
                        OpenPositionsWidgets.renderLabel(string, price, g0_2.f(sized, tinySpacing, 0.0F, 2), composer, 0);
                        // The volume goes through NumberFormatter.formatTrimmed with a null second
                        // argument. Its padding uses the card spacing so the row's end padding is
                        // restored.
                        OpenPositionsWidgets.renderLabel(context.getString(R.string.volume), NumberFormatter.formatTrimmed(openPositionItem.volume, null),
                                g0_2.g(modifierCompanion, tinySpacing, 0.0F, cardStatus.spacing, 0.0F, 10), composer, 0);
                    } else {
                        composer.d0(159570326);
                    }
                    composer.q(false);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // This variant reads imagePair as the post, context, item, snapshot and locale
                    // as four callbacks, and model as the shared state. It comes only from the
                    // seven-argument constructor.
                    PostUi selectedPost = (PostUi) this.imagePair;
                    Function0 callback = (Function0) this.context;
                    Function0 callback2 = (Function0) this.item;
                    Function0 callback3 = (Function0) this.snapshot;
                    Function0 callback4 = (Function0) this.locale;
                    z0_2 state = (z0_2) this.model;
                    c2.n_2 composer = (c2.n_2) composerObj;
                    int changed = (Integer) changedObj;
                    // The second argument is true unless the bits 0x11 of changed equal exactly
                    // 16. For example, changed 16 gives false and changed 17 gives true. When T
                    // returns false, the body is skipped and W() is called instead.
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        boolean ownAuthor = selectedPost.isOwnAuthor;
                        u0_2 empty = c2.j_2.a;
                        // The post's own author gets callbacks one and two with styles bodyStyle
                        // and captionStyle and reset codes 10 and 11. Anyone else gets callbacks
                        // three and four with cardLabel and ValueStyleKey and codes 12 and 13.
                        if (ownAuthor) {
                            composer.d0(217973911);
                            // A new StateResetAction is built only when g reports true for the
                            // callback or O() returns the c2.j_2.a value. Otherwise the object
                            // returned by O() is reused. The same check repeats for each of the
                            // four menu entries.
                            boolean invalid = composer.g(callback);
                            Object action = composer.O();
                            if (invalid || action == empty) {
                                action = new StateResetAction(callback, state, 10);
                                composer.o0(action);
                            }
                            DropDownMenus.DropDownMenuWithDefaults((Function0) action, null, false, null, DetailScreensKt.bodyStyle, composer, 24576, 14);
                            ButtonKt.WeightedItem(null, 0L, 0.0F, null, composer, 0, 15);
                            boolean invalid2 = composer.g(callback2);
                            Object action2 = composer.O();
                            if (invalid2 || action2 == empty) {
                                action2 = new StateResetAction(callback2, state, 11);
                                composer.o0(action2);
                            }
                            DropDownMenus.DropDownMenuWithDefaults((Function0) action2, null, false, null, DetailScreensKt.captionStyle, composer, 24576, 14);
                            composer.q(false);
                        } else {
                            composer.d0(219259884);
                            boolean invalid = composer.g(callback3);
                            Object action = composer.O();
                            if (invalid || action == empty) {
                                action = new StateResetAction(callback3, state, 12);
                                composer.o0(action);
                            }
                            DropDownMenus.DropDownMenuWithDefaults((Function0) action, null, false, null, DetailScreensKt.cardLabel, composer, 24576, 14);
                            ButtonKt.WeightedItem(null, 0L, 0.0F, null, composer, 0, 15);
                            boolean invalid2 = composer.g(callback4);
                            Object action2 = composer.O();
                            if (invalid2 || action2 == empty) {
                                action2 = new StateResetAction(callback4, state, 13);
                                composer.o0(action2);
                            }
                            DropDownMenus.DropDownMenuWithDefaults((Function0) action2, null, false, null, DetailScreensKt.ValueStyleKey, composer, 24576, 14);
                            composer.q(false);
                        }
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public OpenPositionItemContent(Object imagePair, Object context, Object item, Object snapshot, Object locale, Object model, int index) {
        this.index = index;
        this.imagePair = imagePair;
        this.context = context;
        this.item = item;
        this.snapshot = snapshot;
        this.locale = locale;
        this.model = model;
    }
}
