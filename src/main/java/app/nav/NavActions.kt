/*
 * Builds NavDirections for the main graph's global actions. One goes to the subscription screen
 * with the caller's bundle nested under the "bundle" key, and one goes to the log screen with no
 * arguments.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.animalface.camera.R

/**
 * The main graph's global actions that the activity-level NavController takes.
 */
object NavActions {
    val factory = NavActions

    fun actionToSubIap(bundle: Bundle): NavDirections = object : NavDirections {
        override val actionId = R.id.action_to_subIapFragment
        override val arguments = Bundle().apply { putBundle("bundle", bundle) }
    }

    fun actionToLog(): NavDirections = ActionOnlyNavDirections(R.id.action_to_logFragment)
}
