/*
 * Two fixed chat category lists: allChannels holds SystemChannel, Favorite and Support in that
 * order, and baseChannels holds the same without Favorite. Both lists are fixed-size.
 */
package channels;

import app.chat3.ChatCategory;

import java.util.Arrays;
import java.util.List;

public abstract class ChannelGroups {
    public static final List allChannels;
    public static final List baseChannels;

    static {
        allChannels = Arrays.asList(ChatCategory.SystemChannel, ChatCategory.Favorite, ChatCategory.Support);
        baseChannels = Arrays.asList(ChatCategory.SystemChannel, ChatCategory.Support);
    }
}
