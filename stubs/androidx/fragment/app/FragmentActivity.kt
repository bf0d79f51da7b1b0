// Stand-in for androidx.fragment.app.FragmentActivity of androidx.fragment:fragment (an AAR that no
// registry here serves): a ComponentActivity whose supportFragmentManager moves its fragments with
// the activity's own lifecycle.
package androidx.fragment.app

import android.os.Bundle
import androidx.activity.ComponentActivity

open class FragmentActivity : ComponentActivity() {
    val supportFragmentManager: FragmentManager = FragmentManager(this, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.dispatchState(Fragment.CREATED)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportFragmentManager.dispatchState(Fragment.VIEW_CREATED)
    }

    override fun onStart() {
        super.onStart()
        supportFragmentManager.dispatchState(Fragment.STARTED)
        supportFragmentManager.executePendingTransactions()
    }

    override fun onResume() {
        super.onResume()
        supportFragmentManager.dispatchState(Fragment.RESUMED)
    }

    override fun onPause() {
        supportFragmentManager.dispatchState(Fragment.STARTED)
        super.onPause()
    }

    override fun onStop() {
        supportFragmentManager.dispatchState(Fragment.VIEW_CREATED)
        super.onStop()
    }

    override fun onDestroy() {
        supportFragmentManager.dispatchState(Fragment.INITIALIZING)
        super.onDestroy()
    }
}
