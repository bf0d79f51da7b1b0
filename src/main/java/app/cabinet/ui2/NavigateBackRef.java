/*
 * Property reference to NotificationsIntents.navigateBack. NotificationsViewModel passes its
 * shared instance to intentFlow so the back-navigation transition listens to that factory.
 */
package app.cabinet.ui2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class NavigateBackRef extends PropertyReference1Impl
{

    public final static NavigateBackRef instance = new NavigateBackRef( NotificationsIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0 );

    public NavigateBackRef( Class cls, String str, String str2, int i )
    {
        super( cls, str, str2, i );
    }

    @Override
    public final Object get( Object obj )
    {
        return ( (NotificationsIntents) obj ).navigateBack;
    }

}
