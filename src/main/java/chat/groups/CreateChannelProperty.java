/*
 * Kotlin property reference to CreateChatIntents.createChannel, shared as INSTANCE for
 * CreateChatViewModel's intentFlow call; get casts its receiver to CreateChatIntents.
 */
package chat.groups;

import f80.a0_2;

public final class CreateChannelProperty extends a0_2 {
	public static final CreateChannelProperty INSTANCE = new CreateChannelProperty(CreateChatIntents.class, "createChannel", "getCreateChannel()Lru/evlarex/mvi/UiIntentFactory0;", 0);

	@Override
	public final Object get(Object receiver) {
		return ((CreateChatIntents)receiver).createChannel;
	}

	public CreateChannelProperty(Class owner, String name, String signature, int flags) {
		super(owner, name, signature, flags);
	}
}
