/*
 * Returns the serializer kept in FriendsEntityBase's lazy field; the first call builds it, and
 * later calls get the value the Lazy has kept.
 */
package app.entity;

import com.garmetor.common.feature.myfriends.data.entity.FriendsEntityBase;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FriendEntityCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) FriendsEntityBase.lazySerializer).getValue();
    }
}
