// Stand-in for the activity-result API of androidx.activity:activity (an AAR that no registry here
// serves): a registry hands out launchers under keys and request codes, launches through its owner,
// and passes each result, parsed by the launcher's contract, to the registered callback.
package androidx.activity.result

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.random.Random

class ActivityResult(val resultCode: Int, val data: Intent?) {
    override fun toString(): String = "ActivityResult{resultCode=$resultCode, data=$data}"
}

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)

    abstract fun unregister()

    abstract val contract: ActivityResultContract<I, *>
}

interface ActivityResultRegistryOwner {
    val activityResultRegistry: ActivityResultRegistry
}

interface ActivityResultCaller {
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I>
}

abstract class ActivityResultRegistry {
    private class Entry(val callback: ActivityResultCallback<*>, val contract: ActivityResultContract<*, *>)

    private val keyToCode = HashMap<String, Int>()
    private val codeToKey = HashMap<Int, String>()
    private val entries = HashMap<String, Entry>()
    private val launchedKeys = HashSet<String>()
    private val pendingResults = HashMap<String, ActivityResult>()

    abstract fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I)

    /** Registered until unregister(); results are delivered at once. */
    fun <I, O> register(
        key: String,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> {
        val code = codeFor(key)
        entries[key] = Entry(callback, contract)
        pendingResults.remove(key)?.let { callback.onActivityResult(contract.parseResult(it.resultCode, it.data)) }
        return launcher(key, code, contract)
    }

    /** Registered while the owner lives; results that arrive while it is not started wait until it is. */
    fun <I, O> register(
        key: String,
        lifecycleOwner: LifecycleOwner,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> {
        val code = codeFor(key)
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    entries[key] = Entry(callback, contract)
                    pendingResults.remove(key)?.let { callback.onActivityResult(contract.parseResult(it.resultCode, it.data)) }
                }
                Lifecycle.Event.ON_STOP -> entries.remove(key)
                Lifecycle.Event.ON_DESTROY -> unregister(key)
                else -> Unit
            }
        })
        return launcher(key, code, contract)
    }

    private fun <I, O> launcher(key: String, code: Int, contract: ActivityResultContract<I, O>) =
        object : ActivityResultLauncher<I>() {
            override fun launch(input: I) {
                launchedKeys.add(key)
                try {
                    onLaunch(code, contract, input)
                } catch (e: Exception) {
                    launchedKeys.remove(key)
                    throw e
                }
            }

            override fun unregister() = unregister(key)

            override val contract: ActivityResultContract<I, *> = contract
        }

    private fun codeFor(key: String): Int = keyToCode.getOrPut(key) {
        var code: Int
        do {
            code = Random.nextInt(0x7fff0000) + 0x10000
        } while (codeToKey.containsKey(code))
        codeToKey[code] = key
        code
    }

    fun unregister(key: String) {
        launchedKeys.remove(key)
        entries.remove(key)
        pendingResults.remove(key)
        keyToCode.remove(key)?.let { codeToKey.remove(it) }
    }

    /** Passes a result to the launcher that asked for it; false when the code is not one of this registry's. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = codeToKey[requestCode] ?: return false
        launchedKeys.remove(key)
        val entry = entries[key]
        if (entry == null) {
            pendingResults[key] = ActivityResult(resultCode, data)
        } else {
            @Suppress("UNCHECKED_CAST")
            (entry.callback as ActivityResultCallback<Any?>).onActivityResult(entry.contract.parseResult(resultCode, data))
        }
        return true
    }

    /** Passes a result known without launching anything. */
    fun <O> dispatchResult(requestCode: Int, result: O): Boolean {
        val key = codeToKey[requestCode] ?: return false
        launchedKeys.remove(key)
        @Suppress("UNCHECKED_CAST")
        (entries[key]?.callback as ActivityResultCallback<O>?)?.onActivityResult(result)
        return true
    }
}

/** What the visual-media pickers are asked for. */
class PickVisualMediaRequest(
    val mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo,
)

class IntentSenderRequest(
    val intentSender: IntentSender,
    val fillInIntent: Intent? = null,
    val flagsMask: Int = 0,
    val flagsValues: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    class Builder(private val intentSender: IntentSender) {
        private var fillInIntent: Intent? = null
        private var flagsMask = 0
        private var flagsValues = 0

        fun setFillInIntent(fillInIntent: Intent?) = apply { this.fillInIntent = fillInIntent }
        fun setFlags(values: Int, mask: Int) = apply { flagsValues = values; flagsMask = mask }
        fun build() = IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> = object : Parcelable.Creator<IntentSenderRequest> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel) = IntentSenderRequest(
                source.readParcelable(IntentSender::class.java.classLoader)!!,
                source.readParcelable(Intent::class.java.classLoader),
                source.readInt(),
                source.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<IntentSenderRequest>(size)
        }
    }
}
