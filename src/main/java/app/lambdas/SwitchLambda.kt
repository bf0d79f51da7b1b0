/*
 * Runs one of the bodies selected by caseId, reading the two captured values from first and second
 * and casting each to the type that body expects. Cases 0 to 4 and 21 to 24 compute and return a
 * value: the single member matching a JVM signature, a list of KTypeProjection values, a filtered
 * or mapped list, or a newly built descriptor or context. Case 8 builds an annotation-style
 * string. The other cases pass second, or a value built from it, to a callback or view-model sink
 * held in first and return Unit. Callers must pair each caseId with values of the matching types,
 * because a mismatch only shows up as a ClassCastException when invoke runs.
 */
package app.lambdas

import actions.ItemAction
import actions.MenuAction
import actions.NavigateAction
import actions.OpenAction
import content.TextEntry
import entries.ActiveEntry
import entries.EmptyEntry
import entries.Entry
import entries.EntryEvent
import entries.EntryRef
import entries.EntrySelected
import entries.IdleEntry
import entrylist.EntryListViewModel
import events.TextEvent
import feed.FeedViewModel
import filters.Filter
import items.ItemSelection
import linkmodels.Link
import links.LinksViewModel
import menu.MenuViewModel
import options.OptionChange
import options.OptionClick
import app.lambdas.c0_2
import app.lambdas.c_2
import app.lambdas.e2_2
import app.lambdas.k0_2
import app.lambdas.u1_2
import app.lambdas.v1_2
import app.lambdas.w1
import app.lambdas.x1
import picker.PickerResult
import prefs.PrefsState
import screen.ScreenViewModel
import search.SearchViewModel
import settings.SettingsViewModel
import tags.TagInput
import tags.TagSubmitted
import topics.Topic
import topics.TopicFilter
import topics.TopicSelection
import java.util.Collections
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.reflect.KTypeProjection

// Each caseId selects one of the lambda bodies merged into this class.
public class SwitchLambda : Function0<Any?> {
    /**
     * Set once in the constructor and read on every invoke; any value outside 0 to 28 goes to the
     * default branch, which expects a Function1 in first and an ItemAction in second.
     */
    @JvmField
    public val caseId: Int;
    /**
     * Its type depends on caseId: a view model, a callback, a list, or a reflection object. In
     * case 2 it is a nullable cached result.
     */
    @JvmField
    public val first: Any?;
    /**
     * May be null only where the cast allows it, as in case 1, where a null Function0 means no
     * per-argument value is built; case 3 never reads it.
     */
    @JvmField
    public val second: Any?;
    
    /**
     * The values are stored unchecked, so wrong types are not detected here but later, when invoke
     * casts them.
     */
    public constructor(caseId: Int, first: Any?, second: Any?) : super() {
        this.caseId = `caseId`
        this.first = `first`
        this.second = `second`
    }
    
    override fun invoke(): Any? {
        val caseId = this.caseId
        when (caseId) {
            0 -> {
                // Finds the one function or constructor of first.e whose JVM signature string
                // equals first.f, using second as the member name.
                val first = this.first as k0_2
                val second = this.second as String
                val container = first.e
                val jvmDescriptor = first.f
                val members: Collection<*>
                val matchingMembers = ArrayList<Any?>()
                // The name <init> switches to scanning every constructor of the container instead
                // of looking members up by name.
                if (second == "<init>") {
                    members = s70.d0_2.n0(container.e())
                    for (member in members) {
                        val descriptor = member as v80.j_2
                        // When both checks on the descriptor pass, the raw signature must start
                        // with constructor-impl and end with )V, or require throws
                        // IllegalArgumentException with the message below. It is then rebuilt from
                        // the raw signature and a string derived from descriptor.p() before the
                        // comparison.
                        val signature = if (descriptor.G() && aa0.h_2.c(descriptor.p())) {
                            val rawSignature = e2_2.c(descriptor).a()
                            require(rawSignature.startsWith("constructor-impl") && rawSignature.endsWith(")V")) {
                                "Invalid signature of $descriptor: $rawSignature"
                            }
                            kotlin.text.t_2.H(rawSignature, "V") + w90.b_2.b(ea0.e_2.f(descriptor.p()).b())
                        } else {
                            e2_2.c(descriptor).a()
                        }
                        if (signature == jvmDescriptor) {
                            matchingMembers.add(member)
                        }
                    }
                } else {
                    // Any other name is looked up on the container by name, and each candidate's
                    // signature string is compared with jvmDescriptor.
                    members = container.f(x90.e_2.e(second))
                    for (member in members) {
                        if (e2_2.c(member as v80.t_2).a() == jvmDescriptor) {
                            matchingMembers.add(member)
                        }
                    }
                }
                // Exactly one match is accepted. Zero or several matches both throw, listing every
                // scanned member one per line, or stating that no members were found when that
                // listing is empty.
                if (matchingMembers.size != 1) {
                    val found = s70.d0_2.L(members, "\n", null, null, c_2.j, 30)
                    throw gb0.d0_2(
                        "Function '$second' (JVM signature: $jvmDescriptor) not resolved in $container:" +
                            (if (found.length == 0) " no members found" else "\n" + found)
                    )
                }
                return matchingMembers.single() as v80.t_2
            }
            1 -> {
                // Maps each type argument of first.a to a KTypeProjection; when there are none, an
                // empty list is returned before anything lazy is created.
                val first = this.first as v1_2
                val second = this.second as Function0<*>?
                val arguments = first.a.y()
                if (arguments.isEmpty()) {
                    return emptyList<KTypeProjection>()
                }
                // All arguments share this one lazy value, and PUBLICATION mode lets concurrent
                // callers compute it while all of them see a single published result.
                val parameterizedType = lazy(LazyThreadSafetyMode.PUBLICATION, u1_2(first, 1))
                return arguments.mapIndexed { index, item ->
                    val argument = item as oa0.o0_2
                    // A star argument becomes KTypeProjection.STAR and carries no type.
                    if (argument.c()) {
                        KTypeProjection.STAR
                    } else {
                        // When second is null, the argument's type gets null instead of the
                        // per-index value built from first, index and the shared lazy type.
                        val type = v1_2(
                            argument.b(),
                            if (second != null) ka0.r_2(first, index, parameterizedType) else null,
                            false
                        )
                        // Variance follows the ordinal: 0 maps to INVARIANT, 1 to IN and 2 to OUT.
                        // For example, an argument with ordinal 2 yields KTypeProjection(OUT,
                        // type), and any other ordinal throws NoWhenBranchMatchedException.
                        when (argument.a().ordinal) {
                            0 -> KTypeProjection(m80.z_2.INVARIANT, type)
                            1 -> KTypeProjection(m80.z_2.IN, type)
                            2 -> KTypeProjection(m80.z_2.OUT, type)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
            2 -> {
                // A non-null first is returned unchanged; only a null first triggers resolution
                // from the container of second.a.
                var result = this.first as x1?
                val second = this.second as w1
                if (result == null) {
                    val container = second.a.p_4()
                    val resolved: Any?
                    if (container is v80.e_2) {
                        resolved = w1.b(container)
                    } else {
                        // A container of neither accepted kind throws, and the container is named
                        // in the message.
                        if (container !is v80.c_2) {
                            throw gb0.d0_2("Unknown type parameter container: $container")
                        }
                        val parent = container.p_4()
                        val containerClass: c0_2
                        // If the callable's parent is not of the class kind, the class comes from
                        // the member's source instead. That member must be deserialized and its
                        // source must yield a Java class; otherwise the exceptions below are
                        // thrown.
                        if (parent !is v80.e_2) {
                            val member = container as? ma0.l
                                ?: throw gb0.d0_2("Non-class callable descriptor must be deserialized: $container")
                            val source = (member.h0() as? q90.g_2)?.c
                            val javaClass = (source as? a90.b_2)?.a
                                ?: throw gb0.d0_2("Container of deserialized member is not resolved: $member")
                            containerClass = f80.j0_2.a.b(javaClass) as c0_2
                        } else {
                            containerClass = w1.b(parent)
                        }
                        resolved = container.M0(jf.d_2(15, containerClass), Unit)
                    }
                    // The resolved value is only held in a local variable, so it is not written
                    // back into first.
                    result = resolved as x1
                }
                return result
            }
            3 -> {
                // Keeps, in their original order, the non-null results of oa0.c_2.f for each
                // element; an empty input gives an empty list.
                val first = this.first as List<*>
                val list = ArrayList<oa0.w_2>()
                for (item in first) {
                    val type = oa0.c_2.f(item as oa0.w_2)
                    if (type != null) {
                        list.add(type)
                    }
                }
                return list
            }
            4 -> {
                val first = this.first as pa0.i_2
                val second = this.second as pa0.f_2
                // A null lazy value counts as an empty list, so the result is then empty;
                // otherwise each element is mapped through e0 with second.
                val value = (first.e as Lazy<*>).value as List<*>?
                return (value ?: emptyList<Any?>()).map { (it as oa0.x0_2).e0(second) }
            }
            5 -> {
                (this.first as Function1<Any?, Any?>).invoke(this.second as ItemSelection)
                return Unit
            }
            6 -> {
                // The entry's text is wrapped in a TextEvent before it is sent to the screen's
                // events.
                val events = (this.first as ScreenViewModel).events
                val text = (this.second as TextEntry).text
                events.b(TextEvent(text))
                return Unit
            }
            7 -> {
                (this.first as FeedViewModel).actions.b(this.second as ItemAction)
                return Unit
            }
            8 -> {
                // Produces @ followed by the canonical class name and then the map entries, each
                // rendered by q80.e_2.a, joined by comma and space inside parentheses. For a class
                // foo.Ann with two entries the result is @foo.Ann(first, second).
                val first = this.first as Class<*>
                val second = this.second as Map<*, *>
                val builder = StringBuilder()
                builder.append('@')
                builder.append(first.canonicalName)
                s70.d0_2.K(second.entries, builder, ", ", "(", ")", q80.e_2.a, 48)
                return builder.toString()
            }
            9 -> {
                // Only an ActiveEntry is pushed to the list's updates. IdleEntry and EmptyEntry
                // are ignored, and any other Entry subtype throws NoWhenBranchMatchedException.
                val first = this.first as Entry
                if (first is ActiveEntry) {
                    (this.second as EntryListViewModel).updates.b(first)
                } else if (first !is IdleEntry && first !is EmptyEntry) {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            10 -> {
                (this.first as Function1<Any?, Any?>).invoke(this.second as OptionClick)
                return Unit
            }
            11 -> {
                (this.first as Function1<Any?, Any?>).invoke(this.second as OptionChange)
                return Unit
            }
            12 -> {
                (this.first as MenuViewModel).actions.b(this.second as MenuAction)
                return Unit
            }
            13 -> {
                (this.first as Function1<Any?, Any?>).invoke((this.second as PickerResult).value)
                return Unit
            }
            14 -> {
                val state = (this.first as SettingsViewModel).state
                val prefs = this.second as PrefsState
                // Flips enabled: a state with enabled true is replaced by a copy with enabled
                // false, and the reverse.
                state.b(PrefsState.withEnabled(prefs, !prefs.enabled))
                return Unit
            }
            15 -> {
                (this.first as SearchViewModel).filters.b(this.second as Filter)
                return Unit
            }
            16 -> {
                val callback = this.first as Function1<Any?, Any?>
                val id = (this.second as EntryRef).id
                // The callback receives a new EntrySelected built from the reference's id, not the
                // EntryRef itself.
                callback.invoke(EntrySelected(id))
                return Unit
            }
            17 -> {
                (this.first as Function1<Any?, Any?>).invoke(this.second as OpenAction)
                return Unit
            }
            18 -> {
                (this.first as Function1<Any?, Any?>).invoke(this.second as NavigateAction)
                return Unit
            }
            19 -> {
                val callback = this.first as Function1<Any?, Any?>
                val name = (this.second as TagInput).name
                // As in case 16, the callback receives a wrapper built from the input's name, here
                // a TagSubmitted.
                callback.invoke(TagSubmitted(name))
                return Unit
            }
            20 -> {
                (this.first as LinksViewModel).links.b(this.second as Link)
                return Unit
            }
            21 -> {
                val first = this.first as u80.f_2
                val second = this.second as na0.k_2
                val module = first.a
                val fragmentsProvider = (module.x(u80.f_2.e) as y80.x_2).e
                // Only fragments of type la0.c_2 are kept from the provider's list before one is
                // picked as the new descriptor's container.
                val fragments = (fragmentsProvider.invoke() as List<*>).filterIsInstance<la0.c_2>()
                val fragment = s70.d0_2.E(fragments) as la0.c_2
                val classDescriptor = y80.k_2(
                    fragment,
                    u80.f_2.f,
                    v80.x_2.ABSTRACT,
                    v80.f_2.INTERFACE,
                    Collections.singletonList(module.h().e()),
                    second
                )
                // Initialisation happens after construction because the object passed to y is
                // built from classDescriptor itself, so it cannot exist before the descriptor
                // does.
                classDescriptor.y(u80.a_2(second, classDescriptor), s70.h0_2.a, null)
                return classDescriptor
            }
            22 -> {
                val first = this.first as u80.i_2
                val second = this.second as na0.k_2
                return u80.n_2(first.l(), second, ba0.d_2(25, first))
            }
            23 -> {
                val first = this.first as u80.n_2
                val second = this.second as na0.k_2
                val module = first.g().a
                val classId = u80.f_2.g
                return v80.v_2.f(module, classId, com.google.firebase.messaging.t_2(second, first.g().a)).t()
            }
            24 -> {
                val first = this.first as l90.i_2
                val second = this.second as v80.e_2
                val context = first.j
                val components = context.a as k90.a_2
                // A fresh components object is built from the existing one's fields, so the
                // returned object for second does not share that components instance with first.
                val copiedComponents = k90.a_2(
                    components.a,
                    components.b,
                    components.c,
                    components.d,
                    components.e,
                    components.f,
                    components.h,
                    components.i,
                    components.j,
                    components.k,
                    components.l,
                    components.m,
                    components.n,
                    components.o,
                    components.p,
                    components.q,
                    components.r,
                    components.s,
                    components.t,
                    components.u,
                    components.v,
                    components.w
                )
                val childContext = com.google.firebase.messaging.t_2(
                    copiedComponents,
                    context.b as k90.f_2,
                    context.c as Lazy<*>
                )
                // The new object reuses first's p_4() and h but is built for second, in the child
                // context.
                return l90.i_2(childContext, first.p_4(), first.h, second)
            }
            25 -> {
                (this.first as Function1<Any?, Any?>).invoke(this.second as TopicSelection)
                return Unit
            }
            26 -> {
                val state = this.second as c2.z0_2
                val selected = state.value as List<*>
                // Both the contains check and the removal compare by TopicFilter equality.
                // Assuming equal ids compare equal, with [TopicFilter(3)] selected, topic 3 yields
                // an empty list and topic 5 yields [TopicFilter(3), TopicFilter(5)].
                val id = (this.first as Topic).id
                // Removes the topic filter when already selected, adds it otherwise.
                state.value = if (selected.contains(TopicFilter(id))) {
                    (state.value as List<Any?>) - TopicFilter(id)
                } else {
                    (state.value as List<Any?>) + TopicFilter(id)
                }
                return Unit
            }
            27 -> {
                (this.first as Function1<Any?, Any?>).invoke(this.second as String)
                return Unit
            }
            28 -> {
                (this.first as Function1<Any?, Any?>).invoke(this.second as EntryEvent)
                return Unit
            }
            else -> {
                (this.first as Function1<Any?, Any?>).invoke(this.second as ItemAction)
                return Unit
            }
        }
    }
}
