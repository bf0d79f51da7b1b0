/*
 * Maps an integer kind to one of several unrelated one-argument operations, so a single class can
 * stand in for many different lambdas. Most kinds take a list, remove every element whose runtime
 * class is exactly one fixed type, and hand the filtered list and the target to
 * CollectionUtils.withItem. The other kinds add the argument to a collection, test reflected enum
 * methods, match an item's subject, return a fixed marker, or resolve a UserModeModel that is
 * created once and cached. Both kind and target are fixed at construction, and only kind 25
 * touches shared state: the component's registry map.
 */
package app.account.flow

import app.cabinet.ui.CryptoNetworkSelectionState
import app.cabinet.ui.WalletsState
import app.di7.AppComponent
import app.navigation3.CancelAllOrders
import app.navigation3.CloseAllTrades
import app.navigation3.CreatePost
import app.navigation3.ZenteTro
import app.navigation3.FullscreenChart
import app.navigation3.Hint
import app.navigation3.InstrumentAnalytics
import app.navigation3.Instruments2
import app.navigation3.OpenTradeDirection
import app.navigation3.SignalsFastTradeTab
import app.navigation3.SignalsTab
import app.navigation3.Traders2
import app.navigation3.QuateVel
import app.navigation3.WebViewTab
import app.navigation3.Calendar2
import wallet.action.AddWalletEvent
import wallet.action.AddWalletMethodSelectionEvent
import wallet.action.VerificationEvent
import wallet.action.WalletDetailsEvent
import domain.UserModeModel
import registry.ConcurrentRegistry
import reflect.EnumInfo
import util.CollectionUtils
import matching.Matcher
import marker.Marker
import model.Item
import storage.ItemCollection
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * Function selected by [kind]. Most kinds drop every list element of the target's
 * exact class and append the target to the result.
 */
class ClassFilterFunction(val kind: Int, val target: Any?) : (Any?) -> Any? {
    /**
     * Every branch casts param and target with a plain as, so an argument of the wrong type throws
     * ClassCastException instead of yielding null. Targets cast to a nullable type let a null
     * target through, while kinds 4, 5 and 25 need a non-null target.
     */
    override fun invoke(param: Any?): Any? = when (kind) {
        // The comparison is on the exact runtime class, so subclasses of ProfileData stay in the
        // list. The sequence pass gives the same list as the plain filter used by the other kinds.
        0 -> {
            @Suppress("UNCHECKED_CAST")
            CollectionUtils.withItem(
                (param as List<Any>).asSequence().filter { it.javaClass != ProfileData::class.java }.toList(),
                target as ProfileData?,
            )
        }
        // For example, the list [x, r1, y], where r1 is an ObserverRegistry, filters to [x, y],
        // and withItem then receives that list and the target.
        1 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != ObserverRegistry::class.java },
                target as ObserverRegistry?,
            )
        }
        2 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != RecomposeScope::class.java },
                target as RecomposeScope?,
            )
        }
        3 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != InformationResponseCompanion::class.java },
                target as InformationResponseCompanion?,
            )
        }
        // This mutates the target collection as a side effect, and callers get Unit rather than a
        // list.
        4 -> {
            (target as ItemCollection).add(param)
            Unit
        }
        // A predicate over reflected methods, where true keeps the method.
        5 -> {
            val enumKClass = target as EnumInfo?
            val method = param as Method
            when {
                // Synthetic methods are rejected before the enum check, so they are dropped even
                // when the class is not an enum.
                method.isSynthetic -> false
                // The !! throws NullPointerException for a null target, but only for non-synthetic
                // methods. For a non-enum class, every non-synthetic method passes.
                !enumKClass!!.enumClass.isEnum -> true
                // Only values() with no parameters and valueOf(String) are dropped, which are the
                // static methods every Java enum provides. Overloads with other parameter lists
                // are kept.
                method.name == "values" && method.parameterTypes.isEmpty() -> false
                method.name == "valueOf" && method.parameterTypes.contentEquals(
                    arrayOf(
                        String::class.java,
                    ),
                ) -> false
                else -> true
            }
        }
        // The result is whatever matches returns for the item's subject, and a null matcher is
        // passed along unchanged.
        6 -> {
            val matcher = target as Matcher?
            (param as Item).getSubject().matches(matcher)
        }
        // The param cast only checks the type: a non-Item argument throws, while null is accepted.
        // The result is always the marker, whatever param is.
        7 -> {
            val marker = target as Marker?
            param as Item?
            marker
        }
        // Same filter-and-add pattern as kind 0, except the target is read into a local before the
        // cast.
        8 -> {
            val previous = target
            @Suppress("UNCHECKED_CAST")
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != CryptoNetworkSelectionState::class.java },
                previous as CryptoNetworkSelectionState?,
            )
        }
        9 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != WalletsState::class.java },
                target as WalletsState?,
            )
        }
        10 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != ZenteTro::class.java },
                target as ZenteTro?,
            )
        }
        11 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != QuateVel::class.java },
                target as QuateVel?,
            )
        }
        12 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != Hint::class.java },
                target as Hint?,
            )
        }
        13 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != WebViewTab::class.java },
                target as WebViewTab?,
            )
        }
        14 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != Calendar2::class.java },
                target as Calendar2?,
            )
        }
        15 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != Instruments2::class.java },
                target as Instruments2?,
            )
        }
        16 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != SignalsTab::class.java },
                target as SignalsTab?,
            )
        }
        17 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != SignalsFastTradeTab::class.java },
                target as SignalsFastTradeTab?,
            )
        }
        18 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != Traders2::class.java },
                target as Traders2?,
            )
        }
        19 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != InstrumentAnalytics::class.java },
                target as InstrumentAnalytics?,
            )
        }
        20 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != CreatePost::class.java },
                target as CreatePost?,
            )
        }
        21 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != CancelAllOrders::class.java },
                target as CancelAllOrders?,
            )
        }
        22 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != FullscreenChart::class.java },
                target as FullscreenChart?,
            )
        }
        23 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != OpenTradeDirection::class.java },
                target as OpenTradeDirection?,
            )
        }
        24 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != CloseAllTrades::class.java },
                target as CloseAllTrades?,
            )
        }
        25 -> {
            // The param is only type-checked here, and the component actually used comes from the
            // target.
            param as AppComponent?
            val container = (target as AppComponent).module.container
            // Lazily creates the user mode model once and caches it in the registry.
            @Suppress("UNCHECKED_CAST")
            val instances = container.registry.map as ConcurrentHashMap<String, Any>
            // A lock-free read comes first, so once the model is cached, later calls never take
            // the lock.
            val cached = instances["com.garmetor.common.domain.UserModeModel"]
            val resolved = if (cached == null) {
                // This locks on the map object itself and reads the entry again. A thread that
                // lost the race therefore reuses the instance the winner stored instead of
                // creating a second one.
                synchronized(instances) {
                    var created: Any? = instances["com.garmetor.common.domain.UserModeModel"]
                    if (created == null) {
                        created = UserModeModel(container.getUserModeSource())
                        instances["com.garmetor.common.domain.UserModeModel"] = created
                    }
                    // Both the cached and the freshly created paths go through unwrap, so the
                    // caller sees the same kind of value either way.
                    ConcurrentRegistry.unwrap(created)
                }
            } else {
                ConcurrentRegistry.unwrap(cached)
            }
            // The cast is to a nullable type, so a null from unwrap returns null instead of
            // throwing.
            resolved as UserModeModel?
        }
        26 -> {
            CollectionUtils.withItem(
                (param as List<Any>).filter { it.javaClass != WalletDetailsEvent::class.java },
                target as WalletDetailsEvent?,
            )
        }
        27 -> {
            @Suppress("UNCHECKED_CAST")
            CollectionUtils.withItem(
                (param as List<Any>).filter {
                    // For non-null elements, it::class.java is the same runtime class as
                    // javaClass, so this filter behaves like the earlier kinds.
                    it::class.java != VerificationEvent::class.java
                },
                target as VerificationEvent?,
            )
        }
        // Any kind above 28, or a negative kind, falls through to the final AddWalletEvent branch
        // below.
        28 -> CollectionUtils.withItem(
            (param as List<Any>).filter {
                it::class.java != AddWalletMethodSelectionEvent::class.java
            },
            target as AddWalletMethodSelectionEvent?,
        )
        else -> CollectionUtils.withItem(
            (param as List<Any>).filter { it::class.java != AddWalletEvent::class.java },
            target as AddWalletEvent?,
        )
    }
}
