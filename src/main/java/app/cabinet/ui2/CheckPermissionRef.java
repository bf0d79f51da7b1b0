/*
 * Property reference to NotificationsIntents.checkNotificationsPermission. Its single shared
 * instance is passed to intentFlow in NotificationsViewModel, and get reads that intent factory
 * from the holder it is given.
 */
package app.cabinet.ui2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class CheckPermissionRef extends PropertyReference1Impl
{

    public final static CheckPermissionRef instance = new CheckPermissionRef( NotificationsIntents.class, "checkNotificationsPermission", "getCheckNotificationsPermission()Lru/evlarex/mvi/UiIntentFactory0;", 0 );

    public CheckPermissionRef( Class cls, String str, String str2, int i )
    {
        super( cls, str, str2, i );
    }

    @Override
    public final Object get( Object obj )
    {
        return ( (NotificationsIntents) obj ).checkNotificationsPermission;
    }

}
