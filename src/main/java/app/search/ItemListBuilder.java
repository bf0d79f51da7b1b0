/*
 * Function1 that calls scope.n with the size of the stored items list and a ComposableLambdaImpl
 * wrapping a SearchOptionItem. That SearchOptionItem also receives onSelect, the SelectorField
 * model and a shape from CornerSizeDefaults.allCorners(16). Variant 0 and every other variant
 * differ only in the numeric codes given to CopierDetailsLambda, ListContent and
 * CountryCodeFormatter, and in the last SearchOptionItem argument, 0 or 1.
 */
package app.search;

import app.cards.CopierDetailsLambda;
import app.cards.CountryCodeFormatter;
import app.corner.CornerSizeDefaults;
import app.corner.ShapeType;
import app.form3.SelectorField;
import app.ui.lambda.ComposableLambdaImpl;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lazylist.ItemListScope;
import debug.tokens.ListContent;

public final class ItemListBuilder implements Function1 {
    public final int variant;
    public final List items;
    public final Function1 onSelect;
    public final SelectorField model;

    public ItemListBuilder(List items, Function1 onSelect, SelectorField model, int variant) {
        this.variant = variant;
        this.items = items;
        this.onSelect = onSelect;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                ItemListScope scope = (ItemListScope) obj;
                CopierDetailsLambda copierDetailsLambda = new CopierDetailsLambda(24);
                ShapeType allCorners = CornerSizeDefaults.allCorners(16);
                List list = this.items;
                // The same list is passed twice to SearchOptionItem and once each to ListContent
                // and CountryCodeFormatter, so all of them read the same elements.
                scope.n(list.size(), new ListContent(20, copierDetailsLambda, list), new CountryCodeFormatter(4, list), new ComposableLambdaImpl(new SearchOptionItem(list, list, allCorners, this.onSelect, this.model, 0), true, -1091073711));
                return Unit.a;
            }
            default: {
                ItemListScope scope = (ItemListScope) obj;
                CopierDetailsLambda copierDetailsLambda = new CopierDetailsLambda(25);
                ShapeType allCorners = CornerSizeDefaults.allCorners(16);
                List list = this.items;
                scope.n(list.size(), new ListContent(21, copierDetailsLambda, list), new CountryCodeFormatter(5, list), new ComposableLambdaImpl(new SearchOptionItem(list, list, allCorners, this.onSelect, this.model, 1), true, -1091073711));
                return Unit.a;
            }
        }
    }
}
