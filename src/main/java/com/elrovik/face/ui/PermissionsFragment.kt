/*
 * A headless fragment that asks for a set of runtime permissions and reports one Boolean back to a
 * caller. The companion's requestPermissions removes any earlier fragment under the same tag,
 * stores the listener in a static field, and adds a new instance with the permission array in its
 * arguments. onCreate reads that array and either launches the system dialog or finishes at once
 * with true. The dialog result is written to shared preferences, then finishWithResult removes the
 * fragment and passes the outcome to the stored listener.
 */
package com.elrovik.face.ui

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.SharedPrefsUtil

class PermissionsFragment : Fragment() {

    /**
     * Filled in onCreate from the arguments, so hasAllPermissions and the launcher callback must
     * not run before onCreate.
     */
    private lateinit var requiredPermissions: Array<String>

    // Register the permissions callback, which handles the user's response to the
    // system permissions dialog.
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->

            AppLog.instance.logDebug(
                "PermissionsFragment",
                "Result permissions.entries.size = ${permissions.entries.size}"
            )
            // An empty result map counts as a denial, and PERMISSION_DENY is not written on this
            // path.
            if (permissions.entries.isEmpty()) {
                finishWithResult(false)
                return@registerForActivityResult
            }
            var assResult = true
            permissions.entries.forEach {
                AppLog.instance.logDebug(
                    "PermissionsFragment",
                    "key = ${it.key} ; value = ${it.value}"
                )
                // Only keys listed in requiredPermissions are counted, and one denial is enough
                // for false; for example {CAMERA=true, RECORD_AUDIO=false} with both required
                // gives false.
                if (requiredPermissions.contains(it.key)) {
                    if (!it.value) {
                        assResult = false
                    }
                }
            }
            // The inverse of the result is stored, so PERMISSION_DENY is true when any required
            // permission was refused.
            SharedPrefsUtil.putBoolean2("PERMISSION_DENY", !assResult)
            finishWithResult(assResult)
        }


    fun finishWithResult(result: Boolean) {
        // commitAllowingStateLoss lets the removal go ahead even after the host's state has been
        // saved, where a plain commit would throw.
        this.parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        // The static listener is cleared before it is invoked, so a second call to this method
        // finds nothing to invoke.
        val callback = requestPermissionCallback
        requestPermissionCallback = null
        callback?.invoke(result)
    }

    fun hasAllPermissions(context: Context): Boolean {
        requiredPermissions.forEach {
            if (ContextCompat.checkSelfPermission(
                    context,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments and the !! both throw if the fragment was not created with a
        // "permissions" array, as requestPermissions does.
        requiredPermissions = requireArguments().getStringArray("permissions")!!
        val context = requireContext()
        if (!hasAllPermissions(context)) {
            // Request missing permissions
            permissionLauncher.launch(requiredPermissions)
        } else {
            // When everything is already granted, no dialog is shown and the listener gets true
            // straight away.
            finishWithResult(true)
        }
    }


    companion object {
        /**
         * Static, so it holds only the most recent request's listener; a new request before the
         * old one finishes replaces it.
         */
        private var requestPermissionCallback: ((Boolean) -> Unit)? = null

        fun requestPermissions(
            fragmentManager: FragmentManager,
            permissions: Array<String>,
            listener: (Boolean) -> Unit
        ) {
            val findFragment = fragmentManager.findFragmentByTag("PermissionsFragment")
            // An earlier fragment under the same tag is removed without calling finishWithResult,
            // so its listener is dropped, not invoked.
            if (findFragment != null) {
                AppLog.instance.logDebug("PermissionsFragment", "remove PermissionsFragment")
                fragmentManager.beginTransaction().remove(findFragment).commitAllowingStateLoss()
            }
            requestPermissionCallback = listener
            val bundle = Bundle()
            bundle.putStringArray("permissions", permissions)
            val permissionFragment = PermissionsFragment()
            permissionFragment.arguments = bundle
            fragmentManager.beginTransaction()
                .add(permissionFragment, "PermissionsFragment")
                .commitAllowingStateLoss()
            AppLog.instance.logDebug("PermissionsFragment", "add PermissionsFragment")
        }


        /**
         * A stateless check that needs no fragment; an empty array returns true.
         */
        fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
            permissions.forEach { permission ->
                val result = ContextCompat.checkSelfPermission(context, permission)
                AppLog.instance.logDebug(
                    "PermissionsFragment",
                    "checkSelfPermission permission = $permission : result = $result"
                )
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }

            return true
        }
    }


}
