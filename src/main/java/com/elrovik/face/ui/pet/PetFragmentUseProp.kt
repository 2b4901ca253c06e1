/*
 * Consumes a prop on the IO dispatcher; for each LevelUp reward in the response, it switches to
 * the main thread to play the level-up animation, update the experience and log an analytics
 * event.
 */
package com.elrovik.face.ui.pet

import androidx.lifecycle.lifecycleScope
import com.elrovik.face.data.db.Prop
import com.elrovik.face.data.pet.LevelUp
import com.elrovik.face.data.pet.PetApi
import com.elrovik.face.utils.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun PetFragment.usePropJob(prop: Prop) {
    withContext(Dispatchers.IO) {
        PetApi.consumeProp(prop) { rsp ->
            rsp.data?.forEach { reward ->
                if (reward is LevelUp) {
                    // UI work runs on Main inside lifecycleScope, so it is cancelled along with
                    // the fragment's lifecycle.
                    lifecycleScope.launch(Dispatchers.Main) {
                        showLevelUpAnimation()
                        updateFirstBackExp(reward.exp)
                        AnalyticsHelper.trackOperation(
                            reward.level.toString(),
                            "exp_level",
                            entrance = reward.petId.toString()
                        )
                    }
                }
            }
        }
    }
}
