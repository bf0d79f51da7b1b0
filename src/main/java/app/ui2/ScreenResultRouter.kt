/*
 * Drives the app's screen flow as a chain of suspending calls: each function shows a screen
 * through ScreenNavigator.show, waits for that screen's result value, checks its type and then
 * shows a follow-up screen or hands off to another routing function. openStart leads into
 * openProfile, and openProfile, openItem and openDetails call one another, so how deep the
 * navigation goes follows how deeply these suspend calls are nested. A result of an unexpected
 * type ends the flow with an IllegalStateException naming the expected class and the actual value.
 * DrawingArea stands apart from routing and only wraps a drawing lambda into an EmptyBox.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.a_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import blocking.BlockCompleted
import connections.ConnectionsClosed
import creation.CreationDetails
import details.DetailsAction
import details.OpenDetailsAuthor
import details.OpenDetailsItem
import details.ShowDetailsInfo
import importing.ImportResult
import item.CloseItem
import item.EditItem
import item.ItemAction
import item.OpenItemAuthor
import item.OpenItemDetails
import item.ReportItem
import item.ShareItem
import item.ShowItemHelp
import itemedit.ItemEdited
import layout.EmptyBox
import navigation.ScreenNavigator
import profile.Block
import profile.EditProfile
import profile.ManageConnections
import profile.OpenAbout
import profile.OpenConnections
import profile.OpenDetails
import profile.OpenItem
import profile.OpenLink
import profile.OpenMedia
import profile.OpenProfile
import profile.OpenSettings
import profile.ProfileAction
import profile.Report
import profile.SendMessage
import profileedit.ProfileEdited
import profilepick.ProfilePicked
import reporting.ReportCompleted
import settings.SettingsClosed
import start.ContinueExisting
import start.CreateNew
import start.ImportExisting
import start.ProfileChosen
import start.StartChoice

/**
 * Builds a modifier with a_2.a from the given modifier and onDraw lambda and passes it to
 * EmptyBox.
 */
@Composable
fun DrawingArea(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    EmptyBox(a_2.a(modifier, onDraw))
}

/**
 * Shows the start screen with flag and branches on the StartChoice it returns. Every branch ends
 * in openProfile, so this returns only after that profile flow, and anything opened from it, has
 * finished. ContinueExisting and ImportExisting take one extra screen, CreateNew takes two, and
 * ProfileChosen goes straight to the profile.
 */
suspend fun openStart(navigator: ScreenNavigator, flag: Boolean) {
    val startResult = navigator.show({ StartScreen(flag) }, 0)
    // The safe cast yields null both for a null value and for a value of another type, so either
    // one ends in the IllegalStateException.
    val choice = startResult.value as? StartChoice
        ?: throw IllegalStateException(
            "expected ${StartChoice::class.java.simpleName} screen result but was ${startResult.value}"
        )
    when (choice) {
        is ContinueExisting -> {
            val result = navigator.show({ ContinueScreen(choice) }, 0)
            val picked = result.value as? ProfilePicked
                ?: throw IllegalStateException(
                    "expected ${ProfilePicked::class.java.simpleName} screen result but was ${result.value}"
                )
            openProfile(navigator, picked.profileId)
        }
        is CreateNew -> {
            val result = navigator.show({ CreateScreen(choice) }, 0)
            val details = result.value as? CreationDetails
                ?: throw IllegalStateException(
                    "expected ${CreationDetails::class.java.simpleName} screen result but was ${result.value}"
                )
            // The CreationDetails from the first creation screen feed the second screen, and only
            // the ProfilePicked from that second screen decides which profile opens.
            val nextResult = navigator.show({ CreationDetailsScreen(details) }, 0)
            val picked = nextResult.value as? ProfilePicked
                ?: throw IllegalStateException(
                    "expected ${ProfilePicked::class.java.simpleName} screen result but was ${nextResult.value}"
                )
            openProfile(navigator, picked.profileId)
        }
        is ImportExisting -> {
            val result = navigator.show({ ImportScreen(choice) }, 0)
            val imported = result.value as? ImportResult
                ?: throw IllegalStateException(
                    "expected ${ImportResult::class.java.simpleName} screen result but was ${result.value}"
                )
            // An import goes straight to the profile by the imported id, with no separate pick
            // screen.
            openProfile(navigator, imported.profileId)
        }
        is ProfileChosen -> openProfile(navigator, choice.profileId)
    }
}

/**
 * Shows the item screen and dispatches on the ItemAction it returns. Help, share, report and edit
 * each show one screen, check only the type of its result and then return. Details and author hand
 * off to openDetails and openProfile, and CloseItem returns at once.
 */
suspend fun openItem(navigator: ScreenNavigator, itemId: Long) {
    val itemResult = navigator.show({ ItemScreen(itemId) }, 0)
    val action = itemResult.value as? ItemAction
        ?: throw IllegalStateException(
            "expected ${ItemAction::class.java.simpleName} screen result but was ${itemResult.value}"
        )
    // OpenItemDetails passes null as the origin profile, so an author action on those details
    // always opens a profile screen and never takes the close path in openDetails.
    when (action) {
        is ShowItemHelp -> {
            val result = navigator.show({ ItemHelpScreen() }, 0)
            // A null result also fails this check, because null is not Unit.
            if (result.value !is Unit) {
                throw IllegalStateException("expected Unit screen result but was ${result.value}")
            }
        }
        is ShareItem -> {
            val result = navigator.show({ ShareItemScreen(action) }, 0)
            if (result.value !is Unit) {
                throw IllegalStateException("expected Unit screen result but was ${result.value}")
            }
        }
        is ReportItem -> {
            val result = navigator.show({ ReportItemScreen(action) }, 0)
            if (result.value !is Unit) {
                throw IllegalStateException("expected Unit screen result but was ${result.value}")
            }
        }
        is EditItem -> {
            val result = navigator.show({ EditItemScreen(action) }, 0)
            // Only the result type is checked. The ItemEdited value itself is not used here.
            if (result.value !is ItemEdited) {
                throw IllegalStateException(
                    "expected ${ItemEdited::class.java.simpleName} screen result but was ${result.value}"
                )
            }
        }
        is OpenItemDetails -> openDetails(navigator, action.detailsId, null)
        is OpenItemAuthor -> openProfile(navigator, action.profileId)
        is CloseItem -> Unit
    }
}

/**
 * Shows the profile screen for profileId and dispatches on the ProfileAction it returns. Most
 * actions show one screen and check its result type. OpenItem and OpenDetails hand off to other
 * routers, and OpenDetails passes profileId along so details can recognise where they were opened
 * from. Block and Report call navigator.close with 2 once they complete.
 */
suspend fun openProfile(navigator: ScreenNavigator, profileId: String) {
    val profileResult = navigator.show({ ProfileScreen(profileId) }, 0)
    val action = profileResult.value as? ProfileAction
        ?: throw IllegalStateException(
            "expected ${ProfileAction::class.java.simpleName} screen result but was ${profileResult.value}"
        )
    when (action) {
        is OpenAbout -> {
            // AboutScreen and EditProfileScreen take the id from this call rather than from the
            // action, and MessageScreen receives both.
            val result = navigator.show({ AboutScreen(profileId) }, 0)
            if (result.value !is Unit) {
                throw IllegalStateException("expected Unit screen result but was ${result.value}")
            }
        }
        is OpenLink -> {
            val result = navigator.show({ LinkScreen(action) }, 0)
            if (result.value !is Unit) {
                throw IllegalStateException("expected Unit screen result but was ${result.value}")
            }
        }
        is OpenMedia -> {
            val result = navigator.show({ MediaScreen(action) }, 0)
            if (result.value !is Unit) {
                throw IllegalStateException("expected Unit screen result but was ${result.value}")
            }
        }
        is OpenItem -> openItem(navigator, action.itemId)
        is EditProfile -> {
            val result = navigator.show({ EditProfileScreen(profileId) }, 0)
            if (result.value !is ProfileEdited) {
                throw IllegalStateException(
                    "expected ${ProfileEdited::class.java.simpleName} screen result but was ${result.value}"
                )
            }
        }
        is SendMessage -> {
            val result = navigator.show({ MessageScreen(profileId, action) }, 0)
            if (result.value !is Unit) {
                throw IllegalStateException("expected Unit screen result but was ${result.value}")
            }
        }
        is OpenConnections -> {
            val result = navigator.show({ ConnectionsScreen(action) }, 0)
            if (result.value !is ConnectionsClosed) {
                throw IllegalStateException(
                    "expected ${ConnectionsClosed::class.java.simpleName} screen result but was ${result.value}"
                )
            }
        }
        is OpenSettings -> {
            val result = navigator.show({ SettingsScreen(action) }, 0)
            if (result.value !is SettingsClosed) {
                throw IllegalStateException(
                    "expected ${SettingsClosed::class.java.simpleName} screen result but was ${result.value}"
                )
            }
        }
        is ManageConnections -> {
            // Two screens in fixed order: ManageConnectionsScreen must return ConnectionsClosed
            // before ConnectionSettingsScreen is shown, so any other first result throws and the
            // settings screen never appears.
            val result = navigator.show({ ManageConnectionsScreen(action) }, 0)
            if (result.value !is ConnectionsClosed) {
                throw IllegalStateException(
                    "expected ${ConnectionsClosed::class.java.simpleName} screen result but was ${result.value}"
                )
            }
            val nextResult = navigator.show({ ConnectionSettingsScreen(action) }, 0)
            if (nextResult.value !is SettingsClosed) {
                throw IllegalStateException(
                    "expected ${SettingsClosed::class.java.simpleName} screen result but was ${nextResult.value}"
                )
            }
        }
        is Block -> {
            val result = navigator.show({ BlockScreen(action) }, 0)
            if (result.value !is BlockCompleted) {
                throw IllegalStateException(
                    "expected ${BlockCompleted::class.java.simpleName} screen result but was ${result.value}"
                )
            }
            // This is reached only after BlockScreen returned BlockCompleted. Any other result
            // throws first and skips the close.
            navigator.close(2)
        }
        is Report -> {
            val result = navigator.show({ ReportScreen(action) }, 0)
            if (result.value !is ReportCompleted) {
                throw IllegalStateException(
                    "expected ${ReportCompleted::class.java.simpleName} screen result but was ${result.value}"
                )
            }
            // As with Block, the close runs only once ReportScreen has returned ReportCompleted.
            navigator.close(2)
        }
        is OpenDetails -> openDetails(navigator, action.detailsId, profileId)
        is OpenProfile -> {
            // Reopening the profile that is already shown is a no-op
            if (!kotlin.text.s_2.l(action.profileId, profileId)) {
                // Opens a new profile flow nested inside this one. The current call returns when
                // that nested flow finishes.
                openProfile(navigator, action.profileId)
            }
        }
    }
}

/**
 * profileId is the profile these details were reached from, or null when they were reached from an
 * item. Since openItem can open details and openProfile can open items, these routers can nest
 * repeatedly with no depth limit in the code, and each level is one more pending suspend call.
 */
suspend fun openDetails(navigator: ScreenNavigator, detailsId: Long, profileId: String?) {
    val detailsResult = navigator.show({ DetailsScreen(detailsId) }, 0)
    val action = detailsResult.value as? DetailsAction
        ?: throw IllegalStateException(
            "expected ${DetailsAction::class.java.simpleName} screen result but was ${detailsResult.value}"
        )
    when (action) {
        is OpenDetailsItem -> openItem(navigator, action.itemId)
        is ShowDetailsInfo -> {
            val result = navigator.show({ DetailsInfoScreen(action) }, 0)
            if (result.value !is Unit) {
                throw IllegalStateException("expected Unit screen result but was ${result.value}")
            }
        }
        is OpenDetailsAuthor -> {
            // Going back to the profile these details were opened from closes instead of stacking it again
            if (profileId != null && kotlin.text.s_2.l(action.profileId, profileId)) {
                // Example: openProfile("p") chooses OpenDetails, which calls openDetails(id, "p").
                // If the author action then carries an id for which s_2.l holds against "p",
                // navigator.close(2) runs instead of a second openProfile("p").
                navigator.close(2)
            } else {
                // Taken whenever profileId is null or s_2.l does not hold for the two ids.
                openProfile(navigator, action.profileId)
            }
        }
    }
}
