/*
 * Acts as one composable content body whose behavior is picked by kind. Kinds 0 and 1 render an
 * icon button's content for a ViewState scope, and kinds 2 and 3 lay out a list of spacers with
 * dividers in a LazyItemScope. The remaining kinds return a CountState when the given tab is the
 * favorites tab, or null otherwise. The single int itemId is reused as an id, a count or a state
 * value depending on kind.
 */
package app.ui.compose2;

import app.compose.core.ComposableContent;
import app.instruments.InstrumentsTab;
import app.lazy.items.ItemSpec;
import app.lazy.items.LazyItemScope;
import app.lazy.keys.DefaultKeys;
import androidx.compose.runtime.Composer;
import app.ui.widgets.ServiceLocator;
import app.ui.widgets.SpacerComponent;
import app.widget.quotes2.QuotesWidgetUiKt;
import app.widget.state2.ConfigureTab;
import app.widget.ui.WidgetDefaults;

import kotlin.Unit;

public final class FavoritesToggleContent implements ComposableContent {
    public final int kind;
    /**
     * Its meaning depends on kind: an id for renderIconButtonContent, a repeat count for kinds 2
     * and 3, and the value wrapped in CountState for kinds 4 and up.
     */
    public final int itemId;

    public FavoritesToggleContent(int itemId, int kind) {
        this.kind = kind;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ViewState viewState = (ViewState) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // When the scope's change bits (mask 6) are unset, the scope is compared against
                // the last composition: 4 marks it changed, 2 unchanged. Example: changedArg 0
                // with an unchanged scope gives 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(viewState) ? 4 : 2;
                }
                // The body runs unless the bits under 19 read exactly 18. With the value 2 from
                // above and bit 4 clear, 2 & 19 is 2, so it runs. Bit 0 is passed along as well,
                // and only the scope's bits (mask 14) are forwarded.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    ButtonKt.renderIconButtonContent(viewState, this.itemId, null, composer, 0 | (intValue & 14));
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 1:
                ViewState viewState2 = (ViewState) scope;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = (Integer) changedArg;
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(viewState2) ? 4 : 2;
                }
                if (composer2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    ButtonKt.renderIconButtonContent(viewState2, this.itemId, null, composer2, 0 | (intValue2 & 14));
                } else {
                    composer2.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 2:
                LazyItemScope repeat = (LazyItemScope) scope;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i = 0;
                int count = this.itemId;
                // A count of zero or less draws nothing. A count of 3 gives three spacers, with
                // dividers before the second and third.
                while (i < count) {
                    // every item after the first is preceded by a divider
                    if (i > 0) {
                        // Each branch opens a replace group under its own key and closes it at
                        // once. This lets the composer tell the divider and no-divider slots apart
                        // when an item's position changes.
                        composer3.startReplaceGroup(-1173704426);
                        ServiceLocator.placeDivider(WidgetDefaults.DIVIDER, 6, composer3, null);
                    } else {
                        composer3.startReplaceGroup(-2032010875);
                    }
                    composer3.endReplaceGroup();
                    SpacerComponent.Spacer(0.0f, 0, composer3, repeat.modifierFor(new ItemSpec(DefaultKeys.DEFAULT)));
                    i++;
                }
                return Unit.INSTANCE;
            case 3:
                LazyItemScope repeat2 = (LazyItemScope) scope;
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int j = 0;
                int count2 = this.itemId;
                while (j < count2) {
                    if (j > 0) {
                        composer6.startReplaceGroup(931728274);
                        ServiceLocator.placeDivider(QuotesWidgetUiKt.PaddingXSmall, 6, composer6, null);
                    } else {
                        composer6.startReplaceGroup(-1189240471);
                    }
                    composer6.endReplaceGroup();
                    SpacerComponent.Spacer(0.0f, 0, composer6, repeat2.modifierFor(new ItemSpec(DefaultKeys.DEFAULT)));
                    j++;
                }
                return Unit.INSTANCE;
            case 4:
                InstrumentsTab currentTab = (InstrumentsTab) scope;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                composer4.startReplaceGroup(57094503);
                // Returns the state rather than Unit: a CountState for the Favorites tab and null
                // for any other tab, built inside its own group.
                CountState countState = currentTab == InstrumentsTab.Favorites ? new CountState(this.itemId) : null;
                composer4.endReplaceGroup();
                return countState;
            case 5:
                ConfigureTab currentTab2 = (ConfigureTab) scope;
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                composer5.startReplaceGroup(211107054);
                CountState countState2 = currentTab2 == ConfigureTab.Favorite ? new CountState(this.itemId) : null;
                composer5.endReplaceGroup();
                return countState2;
            default:
                ConfigureTab currentTab3 = (ConfigureTab) scope;
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                composer7.startReplaceGroup(1774747270);
                CountState countState3 = currentTab3 == ConfigureTab.Favorite ? new CountState(this.itemId) : null;
                composer7.endReplaceGroup();
                return countState3;
        }
    }
}
