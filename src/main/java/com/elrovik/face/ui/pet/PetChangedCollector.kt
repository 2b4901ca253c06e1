/*
 * Applies each emitted pet record to the PetFragment. It stores the pet on the view model, loads
 * status animation files, and fills in the head image, name, gold, level and progress bar. It then
 * either consumes a prop type handed back through the navigation saved state, or restarts a random
 * pet animation. It writes pagFiles, level2Items and pendingProp on the fragment and reads binding
 * and requireContext, so it needs the fragment's view to exist.
 */
package com.elrovik.face.ui.pet

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.elrovik.face.data.db.PetWithProp
import com.elrovik.face.data.pet.SignInRewardHelper
import com.elrovik.face.ui.FaceUiHelper
import com.animalface.camera.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PetChangedCollector(
    private val fragment: PetFragment,
    private val scope: CoroutineScope
) : FlowCollector<PetWithProp?> {

    override suspend fun emit(pet: PetWithProp?) {
        onPetChanged(pet)
    }

    private suspend fun onPetChanged(pet: PetWithProp?) {
        // Null emissions are ignored, so the previous pet's UI and view model state stay in place.
        if (pet == null) return

        fragment.viewModel.pet = pet

        val context = fragment.requireContext()
        // Stored on the fragment before pickRandomPag is called further down.
        val files = FaceUiHelper.loadStatusPagFiles(context, pet.pet.type, pet.pet.level)
        fragment.pagFiles = files

        val binding = fragment.binding

        // Types 1 to 4 map to fixed head drawables, and any other value falls back to the bear
        // icon.
        val headRes = when (pet.pet.type) {
            1 -> R.drawable.icon_pet_sheep_org
            2 -> R.drawable.icon_pet_cat_org
            3 -> R.drawable.icon_pet_dog_org
            4 -> R.drawable.icon_pet_rabbit_org
            else -> R.drawable.icon_pet_bear_org
        }
        binding.imgPetHead.setImageResource(headRes)

        val newPropType =
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.get<Int>("usePropType")
        if (newPropType != null) {
            // Removing the key makes the request one-shot, so a later emission does not apply the
            // prop again.
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<Int>("usePropType")

            val item = pet.props.find { it.type == newPropType }
            if (item != null) {
                // When the fragment is not resumed, the prop is parked in pendingProp; a type with
                // no matching owned prop is dropped.
                if (fragment.isResumed) fragment.useProp(item) else fragment.pendingProp = item
            }
        } else {
            val pagFile = fragment.pickRandomPag()
            // The animation restarts from progress 0 only when a file was picked and the view is
            // visible.
            if (pagFile != null && binding.pagViewPet.isVisible) {
                binding.pagViewPet.pause()
                binding.pagViewPet.setProgress(0.0)
                binding.pagViewPet.setComposition(pagFile)
                binding.pagViewPet.play()
            }
        }

        fragment.level2Items =
            FaceUiHelper.buildStatusItems(pet.props, pet.pet.level)
        binding.tvName.text = pet.pet.name
        binding.tvGold.text = pet.pet.gold.toString()
        binding.tvLevel.text = "Lv" + pet.pet.level
        // For example, a level progress of 0.456 gives 45, since toInt truncates.
        val goldProgress = ((SignInRewardHelper.getLevelProgress(pet.pet.exp)) * 100).toInt()
        binding.progressBar.progress = goldProgress

        // Re-renders the selected status panel; any other index leaves the panels unchanged.
        when (fragment.viewModel.statusIndex) {
            1 -> fragment.refreshLevel2Packs()
            2 -> fragment.showLevel2Packs()
            3 -> fragment.showLevel3Packs()
        }
    }
}
