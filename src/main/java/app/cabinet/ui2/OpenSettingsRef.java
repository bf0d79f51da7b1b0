/*
 * Property reference to NotificationsIntents.openPermissionSettings. Its shared instance lets
 * NotificationsViewModel subscribe the settings-opening transition to that intent factory.
 */
package app.cabinet.ui2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class OpenSettingsRef extends PropertyReference1Impl
{

    public final static OpenSettingsRef instance = new OpenSettingsRef( NotificationsIntents.class, "openPermissionSettings", "getOpenPermissionSettings()Lru/evlarex/mvi/UiIntentFactory0;", 0 );

    public OpenSettingsRef( Class cls, String str, String str2, int i )
    {
        super( cls, str, str2, i );
    }

    @Override
    public final Object get( Object obj )
    {
        return ( (NotificationsIntents) obj ).openPermissionSettings;
    }

}
