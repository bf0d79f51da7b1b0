/*
 * Shows a bottom bar driven by a ChatListStore and finds views in an Android view tree that match
 * a pattern of ViewSpec entries. ShowBottomBar turns the store's flows into state and hands them
 * to the stateless ShowBottomBarContent, which animates the bar in and out. findMatchingViews
 * walks the tree depth-first, using one pattern element per level and tagging each view with a
 * dotted path of visible-child positions. visibleChildren supplies those children.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import app.flow.transformFlow
import app.hierarchy.ViewSpec
import app.hierarchy.viewHint
import app.hierarchy.viewText
import app.match.ViewMatch
import app.state.ChatListStore
import app.state.BottomBarState
import app.text.TextNormalizer
import app.ui.bottombar.BottomBarSections
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.Modifier
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import com.garmetor.common.feature.bottombar.BottomBarSection
import java.util.ArrayList

object ViewFinder {

    @Composable
    fun ShowBottomBar(
        store: ChatListStore,
        list: List<BottomBarSection>,
        modifier: Modifier = Modifier,
        itemContent: e80.l,
    ) {
        // Until the flows emit, the bar renders with a default BottomBarState and stays hidden
        // because visibility starts false.
        val state = store.state.collectAsState(BottomBarState()).value
        ShowBottomBarContent(
            state = state,
            visible = store.visibilities.transformFlow { it }.collectAsState(false).value,
            list = list,
            onSectionClick = store::reportSectionClick,
            modifier = modifier,
            itemContent = itemContent
        )
    }

    @Composable
    fun ShowBottomBarContent(
        state: BottomBarState,
        visible: Boolean,
        list: List<BottomBarSection>,
        onSectionClick: (BottomBarSection) -> Unit,
        modifier: Modifier = Modifier,
        itemContent: e80.l,
    ) {
        // The offset lambdas return the bar's full height, so it slides in from below its final
        // position and back out the same way while its height expands or shrinks.
        AnimatedVisibility(
            visible = visible,
            modifier = modifier,
            enter = expandVertically() + slideInVertically(initialOffsetY = { it }),
            exit = shrinkVertically() + slideOutVertically(targetOffsetY = { it }),
        ) {
            BottomBarSections(list, state, itemContent, onSectionClick)
        }
    }

    /**
     * Find views matching a pattern, recursing into visible children.
     *
     * @param view                 Root view (to start searching from)
     * @param viewPattern          Pattern to match
     * @param viewPatternPosition  Starting element in [viewPattern] (position)
     * @param viewPositionInParent Which child does [view] belong to
     * @param parentViewId         Path ID of view's parent; the view's own ID is `$parentViewId.$viewPositionInParent`
     * @return List of matched views with their path IDs
     */
    fun findMatchingViews(
        view: View?,
        viewPattern: List<ViewSpec>,
        viewPatternPosition: Int,
        viewPositionInParent: Int,
        parentViewId: String?
    ): ArrayList<ViewMatch> {
        // Each call builds its own list; recursive results are appended into it.
        val matches = ArrayList<ViewMatch>()
        if (view == null) {
            return matches
        }

        // Path IDs nest by visible position: parent "r.0" and position 2 give "r.0.2". A null
        // parentViewId renders as "null" in the template.
        val viewId = "$parentViewId.$viewPositionInParent"

        if (viewPatternPosition < viewPattern.size) {
            val viewChecker = viewPattern[viewPatternPosition]
            // ".." retries the next pattern element on every visible sibling, this view included,
            // under this view's path, and does not descend into this view's children.
            if (viewChecker.className == "..") {
                val parent = view.parent
                if (parent is ViewGroup) {
                    for ((positionInParent, sibling) in parent.visibleChildren().withIndex()) {
                        matches += findMatchingViews(
                            sibling,
                            viewPattern,
                            viewPatternPosition + 1,
                            positionInParent,
                            viewId
                        )
                    }
                }
                return matches
            }
            // The view is recorded even if more pattern elements follow, and its children are not
            // searched.
            if (viewChecker.className == ".") {
                // "." matches the current view
                matches += ViewMatch(view, viewId)
                return matches
            }
            // An index of -1 accepts any position among visible siblings.
            if (viewChecker.index != -1 && viewPositionInParent != viewChecker.index) {
                // if position in parent doesn't match, bail
                return matches
            }
            // Exact canonical names match directly. Otherwise a spec name containing "android."
            // matches on its last segment alone, so "android.widget.TextView" also accepts any
            // class whose simple name is TextView.
            if (view.javaClass.canonicalName != viewChecker.className) {
                val androidClassNamePattern = Regex(".*android\\..*")
                if (viewChecker.className.matches(androidClassNamePattern)) {
                    val classNameParts = viewChecker.className.split(".")
                    if (classNameParts.isNotEmpty()) {
                        val simpleClassName = classNameParts[classNameParts.size - 1]
                        if (view.javaClass.simpleName != simpleClassName) {
                            return matches
                        }
                    } else {
                        return matches
                    }
                } else {
                    return matches
                }
            }
            // flag 1: view id
            if ((viewChecker.flags and 1) > 0 &&
                viewChecker.id != view.id
            ) return matches
            // flag 2: visible text
            if ((viewChecker.flags and 2) > 0) {
                // For flags 2, 8, 16 and 4 the spec value may equal either the raw string or its
                // stripped, normalized form.
                val visibleText = view.viewText()
                val visibleTextStripped =
                    TextNormalizer.normalize(TextNormalizer.strip(visibleText))
                if (viewChecker.viewName != visibleText && viewChecker.viewName != visibleTextStripped
                ) return matches
            }
            // flag 8: content description
            if ((viewChecker.flags and 8) > 0) {
                // A null content description compares as an empty string.
                val viewDescription = view.contentDescription?.toString() ?: ""
                val viewDescriptionStripped =
                    TextNormalizer.normalize(TextNormalizer.strip(viewDescription))
                if (viewChecker.contentDescription != viewDescription
                    && viewChecker.contentDescription != viewDescriptionStripped
                ) return matches
            }
            // flag 16: hint
            if ((viewChecker.flags and 16) > 0) {
                val viewHint = view.viewHint()
                val viewHintStripped = TextNormalizer.normalize(TextNormalizer.strip(viewHint))
                if (viewChecker.hint != viewHint
                    && viewChecker.hint != viewHintStripped
                ) return matches
            }
            // flag 4: tag
            if ((viewChecker.flags and 4) > 0) {
                // A null tag also compares as an empty string.
                val viewTag = if (view.tag != null) view.tag.toString() else ""
                val viewTagStripped = TextNormalizer.normalize(TextNormalizer.strip(viewTag))
                if (viewChecker.tag != viewTag
                    && viewChecker.tag != viewTagStripped
                ) return matches
            }

            // Matching an earlier element records nothing; only a view that satisfies the final
            // element is added.
            if (viewPatternPosition == viewPattern.size - 1) {
                // view matches the last pattern element; add it to list
                matches += ViewMatch(
                    view,
                    viewId
                )
            }
        } else {
            // pattern already consumed; every view reached from here matches
            matches += ViewMatch(view, viewId)
        }

        // Children are checked against the next element, so each element covers one level of
        // depth. After the final element matches, the children start past the pattern's end, so
        // all visible descendants are added. With pattern [FrameLayout, TextView] and root ID
        // "r.0", a TextView at visible index 1 is recorded as "r.0.1".
        if (view is ViewGroup) {
            for ((positionInParent, child) in view.visibleChildren().withIndex()) {
                matches += findMatchingViews(
                    child, viewPattern,
                    viewPatternPosition + 1, positionInParent, viewId
                )
            }
        }

        return matches
    }

    /**
     * Get direct children of view group (only those that are visible).
     *
     * @return List of direct children (only those that are visible)
     */
    fun ViewGroup.visibleChildren(): ArrayList<View> {
        // INVISIBLE and GONE children are skipped. The positions used for ViewSpec.index and path
        // IDs therefore count only visible siblings.
        val children = ArrayList<View>()
        val viewCount = childCount
        if (viewCount > 0) {
            repeat(viewCount) { childPosition ->
                val child = getChildAt(childPosition)
                if (child.visibility == View.VISIBLE) {
                    children += child
                }
            }
        }
        return children
    }
}
