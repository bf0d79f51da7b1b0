// Stand-in for timber.log.Timber (com.jakewharton.timber:timber, an AAR that no registry here
// serves): log calls go to every planted tree, tagged with the one-shot tag when tag() gave one.
package timber.log

import android.util.Log

class Timber private constructor() {
    abstract class Tree {
        private val explicitTag = ThreadLocal<String?>()

        internal fun takeTag(): String? = explicitTag.get().also { explicitTag.remove() }

        internal fun setTag(tag: String) = explicitTag.set(tag)

        fun d(message: String?, vararg args: Any?) = prepareLog(Log.DEBUG, null, message, args)
        fun d(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.DEBUG, t, message, args)
        fun d(t: Throwable?) = prepareLog(Log.DEBUG, t, null, emptyArray())
        fun i(message: String?, vararg args: Any?) = prepareLog(Log.INFO, null, message, args)
        fun i(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.INFO, t, message, args)
        fun w(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.WARN, t, message, args)
        fun e(message: String?, vararg args: Any?) = prepareLog(Log.ERROR, null, message, args)
        fun e(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.ERROR, t, message, args)
        fun e(t: Throwable?) = prepareLog(Log.ERROR, t, null, emptyArray())

        protected open fun isLoggable(tag: String?, priority: Int): Boolean = true

        internal open fun prepareLog(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) {
            val tag = takeTag()
            if (!isLoggable(tag, priority)) return
            var text = if (message != null && args.isNotEmpty()) message.format(*args) else message.orEmpty()
            if (t != null) text = if (text.isEmpty()) Log.getStackTraceString(t) else text + "\n" + Log.getStackTraceString(t)
            log(priority, tag, text, t)
        }

        protected abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    /** Logs to android.util.Log under the given tag or the calling class's name. */
    open class DebugTree : Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            Log.println(priority, tag ?: callerTag(), message)
        }

        private fun callerTag(): String = Throwable().stackTrace
            .firstOrNull { it.className != DebugTree::class.java.name && !it.className.startsWith("timber.log.") }
            ?.className?.substringAfterLast('.')?.substringBefore('$') ?: "Timber"
    }

    /** Sends each call to every planted tree. */
    companion object Forest : Tree() {
        private val trees = ArrayList<Tree>()

        @JvmStatic
        fun plant(tree: Tree) {
            require(tree !== this) { "Cannot plant Timber into itself." }
            synchronized(trees) { trees += tree }
        }

        @JvmStatic
        val forest: List<Tree>
            get() = synchronized(trees) { trees.toList() }

        @JvmStatic
        fun tag(tag: String): Tree {
            forest.forEach { it.setTag(tag) }
            return this
        }

        override fun prepareLog(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) {
            val tag = takeTag()
            forest.forEach { tree ->
                if (tag != null) tree.setTag(tag)
                tree.prepareLog(priority, t, message, args)
            }
        }

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            forest.forEach { tree ->
                if (tag != null) tree.setTag(tag)
                tree.prepareLog(priority, null, message, emptyArray())
            }
        }
    }
}
