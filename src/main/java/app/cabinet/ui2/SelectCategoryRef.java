/*
 * Property reference to NotificationsIntents.selectCategory, the one argument-carrying intent.
 * NotificationsViewModel joins the flow it selects with the current permission state.
 */
package app.cabinet.ui2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class SelectCategoryRef extends PropertyReference1Impl
{

    public final static SelectCategoryRef instance = new SelectCategoryRef( NotificationsIntents.class, "selectCategory", "getSelectCategory()Lru/evlarex/mvi/UiIntentFactory1;", 0 );

    public SelectCategoryRef( Class cls, String str, String str2, int i )
    {
        super( cls, str, str2, i );
    }

    @Override
    public final Object get( Object obj )
    {
        return ( (NotificationsIntents) obj ).selectCategory;
    }

}
