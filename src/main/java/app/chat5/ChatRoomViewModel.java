/*
 * Drives one chat room screen: the constructor stores the collaborators, builds the store state
 * from the chat type and derives stateFlow, and b() declares the initial u0_2 state plus an
 * ordered list of fd0.h_2 bindings. Each binding takes a source (an intent via i(...), stateFlow
 * or a flow derived from it, or a flow on dependencies or state) and sets handlers in its b field,
 * its c field or both. f() hands out the single ChatRoomIntents that those intent sources refer
 * to. sendRoomEvent is a static helper that may seed the rooms cache for a newly created personal
 * chat before sending the room event through dependencies.f.
 */
package app.chat5;

import app.ui2.ng_2;

import app.chat3.MessageId;

import app.profile.settings.x0_2;

import com.garmetor.common.websocket.data.entity.ChatRoomNetworkModel;

import app.feature.w0_2;

import java.util.LinkedHashMap;
import java.util.List;

import jb0.z1_2;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class ChatRoomViewModel extends jd0.e_2 {
    public final long roomId;
    public final ek.j_2 dependencies;
    public final ph.a_2 userSession;
    public final cv.a_2 messageRepository;
    public final fl.q_2 imageRepository;
    public final vi.d_2 networkClient;
    /**
     * Made by invoking store with a new hl.n_2 and the chat type and cast to fl.u_2; b() binds to
     * its k member and to the image flow reached through l.a.
     */
    public final fl.u_2 state;
    /**
     * Derived by J from an an.l over the chat type and a q_2 holding this view model; several
     * bindings in b() read it directly or pass it through J again with ek.g_2 or q_2 steps.
     */
    public final kb0.j_2 stateFlow;
    public final ChatRoomIntents intents;

    public ChatRoomViewModel(long chatId, app.chat3.a0_2 chatType, Function2 store, ek.j_2 dependencies, ph.a_2 userSession, cv.a_2 messageRepository, fl.q_2 imageRepository, vi.d_2 networkClient) {
        this.roomId = chatId;
        this.dependencies = dependencies;
        this.userSession = userSession;
        this.messageRepository = messageRepository;
        this.imageRepository = imageRepository;
        this.networkClient = networkClient;

        this.state = (fl.u_2) store.invoke(new hl.n_2(), chatType);
        this.stateFlow = jb0.u_2.J(new an.l(18, chatType), new q_2(1, this, null));

        // Assigned last, after q_2 has already received this, so intents is still null for
        // anything reading it during construction; f() returns this same instance afterwards.
        this.intents = new ChatRoomIntents();
    }

    /**
     * Works in two steps: for a personal chat (app.chat3.m_2) with created true it first puts a
     * ChatRoomNetworkModel into the store's rooms state, then for any chat it launches the send on
     * the event sender's scope.
     */
    public static final void sendRoomEvent(ChatRoomViewModel chatRoomViewModel,
                                           app.chat3.p_2 chat,
                                           boolean created,
                                           String chatRoomId,
                                           MessageId messageId) {
        ek.j_2 chatWebSocket = chatRoomViewModel.dependencies;

        // Only a personal chat that was just created is seeded; every other case skips straight to
        // sending.
        if (chat instanceof app.chat3.m_2 && created) {
            app.chat3.m_2 chatPersonal = (app.chat3.m_2) chat;
            au.g0_2 storeChats = ((ck.s_2) chatWebSocket.e).b;
            List rooms = dk.b_2.a;
            long chatModelId = chatPersonal.a;
            // Built from the personal chat's fields a, b, c, d and f; a becomes the model id,
            // which is also the map key used below.
            ChatRoomNetworkModel chatModel = new ChatRoomNetworkModel(
                    chatModelId,
                    1,
                    "chat",
                    null,
                    chatPersonal.b,
                    chatPersonal.c,
                    chatPersonal.d,
                    "",
                    0,
                    chatPersonal.f
            );

            // adds the room to the cached rooms unless it is already there
            z1_2 roomsState = storeChats.b;
            if (!((au.y_2) roomsState.getValue()).i.containsKey(chatModelId)) {
                Object previous;
                au.y_2 current;
                // Compare-and-set retry: it reads the current y_2, builds a copy whose map i also
                // holds chatModel under its id, and loops until n accepts the swap, so a write
                // that lands in between is not lost.
                do {
                    previous = roomsState.getValue();
                    current = (au.y_2) previous;
                } while (!roomsState.n(previous,
                        au.y_2.a(current, null, null, null, null, null, null, null, null,
                                s70.o0_2.j(current.i, new Pair<>(chatModel.a, chatModel)), null, null, null, 15871)));
            }
        }

        ek.o_2 eventSender = chatWebSocket.f;
        long chatId = chat.d();
        // The source tag is "Android App" only for app.chat3.n_2 chats; every other chat sends
        // null.
        String source = chat instanceof app.chat3.n_2 ? "Android App" : null;
        lb0.d_2 senderScope = eventSender.b;
        // eventSender.b stays null until start() has run, so this throws; by then a personal chat
        // may already have been added to the rooms cache above.
        if (senderScope == null) {
            throw new IllegalStateException("make sure you call the start() function");
        }
        // Hands chatId, chatRoomId, messageId and source to ek.n_2, started on the sender's own
        // scope rather than the view model's.
        gb0.e0_2.u(senderScope, null, null, new ek.n_2(eventSender, chatId, chatRoomId, messageId, source, null), 3);
    }

    /**
     * Assembles the screen config: a k8.m_2 scope keyed by u0_2, its initial state, the bindings
     * in the order written below, then conversion by ng_2.c wrapped in fd0.a_2.
     */
    @Override
    public final fd0.a_2 b() {
        // stateClass serves both as the scope's type and as the single key under which every
        // binding list entry below is stored.
        KClass stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(u0_2.class);
        k8.m_2 scope = new k8.m_2(stateClass);
        s70.f0_2 emptyList = s70.f0_2.a;

        // Starting state: empty collections from s70.f0_2.a and s70.o0_2.b(), every boolean false,
        // the rest null except a d4.c0_2 value and w_2.None.
        u0_2 initialState = new u0_2(
                null,
                s70.o0_2.b(),
                false,
                false,
                false,
                false,
                emptyList,
                false,
                null,
                null,
                new d4.c0_2(
                        7,
                        0L,
                        null
                ),
                emptyList,
                null,
                false,
                null,
                app.chat3.w_2.None
        );

        scope.c = new Pair<>(initialState, null);

        // Every block from here on follows one pattern: create an fd0.h_2 over a source, set b, c
        // or both, then append it to the list for stateClass.
        fd0.h_2 binding = new fd0.h_2(i(j_2.c));
        binding.c = new k_2(0, this, null);
        // scope.d is cast to LinkedHashMap, so a scope whose d holds another map type throws
        // ClassCastException here.
        LinkedHashMap bindings = (LinkedHashMap) scope.d;
        // each binding is appended to the list kept for the state class, created on first use
        Object bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        // This and the next binding read stateFlow wrapped in w0_2, the second after combining it
        // with dependencies through an ek.g_2 step.
        binding = new fd0.h_2(new w0_2(this.stateFlow, 8));
        binding.c = new h_2(1, this, null);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(new w0_2(jb0.u_2.J(this.stateFlow, new ek.g_2(4, this.dependencies, null)), 8));
        binding.c = new mk.c_2(this, null, 24);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        // Unlike the two above, these stateFlow-derived bindings are not wrapped in w0_2 and set
        // only b.
        binding = new fd0.h_2(jb0.u_2.J(this.stateFlow, new q_2(0, this, null)));
        binding.b = new on.y_2(3, null, 28);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(jb0.u_2.J(this.stateFlow, new ek.g_2(5, this.dependencies, null)));
        binding.b = new bo.m_2(3, null, 9);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        // i(...) is given each intent's property object (d_2.c, e_2.c and so on) to produce the
        // binding source.
        binding = new fd0.h_2(i(d_2.c));
        binding.c = new lz.h_2(this, null, 3);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(e_2.c));
        binding.c = new c10.g0_2(this, null, 14);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(f_2.c));
        binding.b = new g_2(3, null, 0);
        binding.c = new h_2(0, this, null);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        // Bindings on dependency flows (l, m, u, o, n, p) are interleaved with the intent bindings
        // rather than grouped.
        binding = new fd0.h_2(this.dependencies.l);
        binding.c = new mk.c_2(this, null, 21);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(this.dependencies.m);
        binding.c = new mk.c_2(this, null, 22);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(i_2.c));
        binding.b = new on.y_2(3, null, 25);
        binding.c = new br.h_2(this, null, 14);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        // The source wraps the l.c intent source together with this view model in an x0_2 before
        // binding.
        binding = new fd0.h_2(new x0_2(27, i(l.c), this));
        binding.b = new on.y_2(3, null, 26);
        binding.c = new m_2(0, this, null);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(jb0.u_2.J(this.stateFlow, new ek.g_2(6, this.dependencies, null)));
        binding.c = new m_2(1, this, null);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(n_2.c));
        binding.b = new on.y_2(3, null, 27);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(o_2.c));
        binding.c = new m30.k_2(this, null, 1);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(this.dependencies.u);
        binding.c = new mk.c_2(this, null, 23);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(l0_2.c));
        binding.b = new g_2(3, null, 6);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(m0_2.c));
        binding.b = new g_2(3, null, 7);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(n0.c));
        binding.b = new t_2(3, null, 3);
        binding.c = new lz.h_2(this, null, 4);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(o0_2.c));
        binding.c = new bo.r_2(this, null, 3);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(this.dependencies.o);
        binding.b = new t_2(3, null, 4);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(h0_2.c));
        binding.b = new g_2(3, null, 4);
        binding.c = new k_2(4, this, null);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(i0_2.c));
        binding.c = new m_2(3, this, null);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(j0_2.c));
        binding.b = new g_2(3, null, 5);
        binding.c = new m_2(4, this, null);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(k0_2.c));
        binding.c = new m_2(5, this, null);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(this.dependencies.n);
        binding.c = new br.h_2(this, null, 16);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        // The named property objects here and below stand in the same place as the c members
        // passed to i(...) elsewhere.
        binding = new fd0.h_2(i(AttachImageProperty.ATTACH_IMAGE));
        binding.c = new k_2(1, this, null);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        // Binds state.k, which comes from the store object built in the constructor, setting only
        // b.
        binding = new fd0.h_2(this.state.k);
        binding.b = new on.y_2(3, null, 29);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        // imageFlow is taken from state.l.a with e0(false) and wrapped in au.d_2; this binding
        // sets both b and c.
        w0_2 imageFlow = this.state.l.a.e0(false);
        binding = new fd0.h_2(new au.d_2(imageFlow, 15));
        binding.b = new t_2(3, null, 0);
        binding.c = new br.h_2(this, null, 15);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(ClearAttachedImagesProperty.CLEAR_ATTACHED_IMAGES));
        binding.c = new k_2(2, this, null);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(c0_2.c));
        binding.b = new j30.g0_2(3, null, 3);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(d0_2.c));
        binding.b = new g_2(3, null, 3);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(e0_2.c));
        binding.b = new t_2(3, null, 2);
        binding.c = new c10.g0_2(this, null, 15);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(f0_2.c));
        binding.c = new h_2(3, this, null);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(g0_2.c));
        binding.b = new g_2(3, null, 2);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(b0_2.c));
        binding.c = new h_2(2, this, null);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(this.dependencies.p);
        binding.c = new k_2(3, this, null);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(OpenImageProperty.OPEN_IMAGE));
        binding.b = new t_2(3, null, 1);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(CloseImageProperty.CLOSE_IMAGE));
        binding.b = new g_2(3, null, 1);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(y_2.c));
        binding.c = new m_2(2, this, null);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(z_2.c));
        binding.c = new v_2(1, this, null);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        binding = new fd0.h_2(i(a0_2.c));
        binding.c = new v_2(0, this, null);
        bindingList = bindings.get(stateClass);
        ((List) (bindingList == null ? m6.n0.s(bindings, stateClass) : bindingList)).add(binding);

        // Turns the filled scope, holding the initial state and every binding above, into the
        // config that fd0.a_2 wraps.
        fd0.f_2 config = ng_2.c(scope);
        return new fd0.a_2(config);
    }

    /**
     * Returns the constructor's single ChatRoomIntents, the object whose fields the intent sources
     * in b() read.
     */
    @Override
    public final de.l f() {
        return this.intents;
    }
}
