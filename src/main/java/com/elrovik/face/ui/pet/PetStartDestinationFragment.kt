/*
 * Chooses where the pet section opens. Once the view exists, it fetches pets of type 4 off the
 * main thread and, if there are none, adopts one, fetches again and stores the first pet's id
 * under SELECTED_PET_ID. Either way it ends in decideDestination, which reads the selected count
 * and the stored id to navigate to the select page or the pet page.
 */
package com.elrovik.face.ui.pet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elrovik.face.data.pet.PetApi
import com.elrovik.face.databinding.FragmentPetStartDestinationBinding
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.utils.SharedPrefsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PetStartDestinationFragment: Fragment() {
    /**
     * Set in onCreateView, so reading it before the view is created throws.
     */
    lateinit var binding: FragmentPetStartDestinationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPetStartDestinationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        check2AdoptRabbit()
    }

    /** 检查是否需要领取兔子，并在必要时拉取并加载 */
    fun check2AdoptRabbit() {
        lifecycleScope.launch {
            val pets = withContext(Dispatchers.IO) {
                PetApi.getPetsByType(4)
            }
            // When pets already exist, the stored id is left as it was, so decideDestination
            // relies on an earlier save.
            if (pets.isNotEmpty()) {
                decideDestination()
                return@launch
            }
            withContext(Dispatchers.IO) {
                PetApi.adopt(4)
            }
            val petList = withContext(Dispatchers.IO) {
                PetApi.getPetsByType(4)
            }
            // If adoption yields no pet, no id is saved, and decideDestination later falls through
            // to the select page.
            if (petList.isNotEmpty()) {
                val rabbitId = petList[0].id
                SharedPrefsUtil.putLong2("SELECTED_PET_ID", rabbitId)
            }
            decideDestination()
        }
    }

    /** 根据已选宠物数量决定跳转页面 */
    suspend fun decideDestination() {
        val selectedCount = SelectPetFragment.getSelectedCount()
        // 0~4 进入选择页；否则有已保存的宠物 id 时进入宠物页
        if (selectedCount in 0..4) {
            MainActivity.currentPage = 1
            findNavController().navigate(PetNavigationDirections.factory.toSelectPetFragment())
        } else {
            val rabbitId = SharedPrefsUtil.getLong2("SELECTED_PET_ID", -1L)
            // -1 is the default passed to getLong2, so it means nothing was saved.
            if (rabbitId != -1L) {
                PetFragment.Companion.setPageSource("1")
                findNavController().navigate(PetNavigationDirections.factory.toPetFragment(rabbitId))
            } else {
                MainActivity.currentPage = 1
                findNavController().navigate(PetNavigationDirections.factory.toSelectPetFragment())
            }
        }
    }
}
