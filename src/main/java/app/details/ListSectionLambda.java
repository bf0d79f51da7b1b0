/*
 * Fills a TabScope with a form section in three parts, in order: a header slot rendered with the
 * form, one row per visible field, and a trailing extra slot. Each row is built by ListItemContent
 * from the field list, a DispatchLambda pairing the footer callback with the form, the shared
 * section content, the padding and the click handler. An empty visibleFields list still produces
 * the header and extra slots, with zero rows.
 */
package app.details;

import app.compose.content.ComposableContent;

import app.compose.core.TabScope;

import app.compose.padding.PaddingValues;

import app.compose.util.ComposeUtils;

import app.flow5.DispatchLambda;

import app.form3.Form;

import app.mapping.DefaultMapper;

import app.sessions.ListItemContent;

import app.ui.lambda.ComposableLambdaImpl;

import app.widget.quotes2.IndexedLookupLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSectionLambda implements Function1 {
    public final Form state;
    public final PaddingValues modifier;
    public final Function2 onClick;
    public final ComposableLambdaImpl sectionContent;
    public final ComposableContent header;
    public final Function2 footer;
    public final ComposableContent extra;

    public ListSectionLambda(Form form, PaddingValues paddingValues, Function2 function2, ComposableLambdaImpl composableLambdaImpl, ComposableContent composableContent, Function2 function22, ComposableContent composableContent2) {
        this.state = form;
        this.modifier = paddingValues;
        this.onClick = function2;
        this.sectionContent = composableLambdaImpl;
        this.header = composableContent;
        this.footer = function22;
        this.extra = composableContent2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TabScope tabScope = (TabScope) obj;
        Form form = this.state;
        // SlotLambda case 2 renders the header content with the form, and it is added before the
        // rows so it sits above them.
        ComposableLambdaImpl composableLambdaImpl = new ComposableLambdaImpl(new SlotLambda(this.header, form, 2), true, 2099237684);
        ComposeUtils.addWithDefaultName(tabScope, null, composableLambdaImpl, 3);
        List list = form.visibleFields;
        // Pairs the footer callback with this form, and this pairing is handed to every row.
        DispatchLambda dispatchLambda = new DispatchLambda(9, this.footer, form);
        DefaultMapper mapper = new DefaultMapper(4);
        // The row count is taken once here, so rows reflect visibleFields as it was when invoke
        // ran.
        int size = list.size();
        IndexedLookupLambda indexedLookupLambda = new IndexedLookupLambda(18, list, mapper);
        IndexedLookupLambda indexedLookupLambda2 = new IndexedLookupLambda(19, list);
        ListItemContent listItemContent = new ListItemContent(list, dispatchLambda, this.sectionContent, this.modifier, this.onClick, 8);
        tabScope.items(size, indexedLookupLambda, indexedLookupLambda2, new ComposableLambdaImpl(listItemContent, true, -632812321));
        // Case 3 renders the extra content after the rows, again with the same form.
        ComposableLambdaImpl composableLambdaImpl3 = new ComposableLambdaImpl(new SlotLambda(this.extra, form, 3), true, 1948179563);
        ComposeUtils.addWithDefaultName(tabScope, null, composableLambdaImpl3, 3);
        return Unit.INSTANCE;
    }
}
