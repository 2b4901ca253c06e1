/*
 * Embeds a navigation host and lets a parent subscribe to its destination changes without reaching
 * into child fragments. The listener set beforehand is hooked onto the controller when the view is
 * built and unhooked when it is torn down. getNavController exposes that controller to callers.
 */
package com.elrovik.face.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.elrovik.face.databinding.FragmentPetNavBinding
import com.animalface.camera.R

class PetNavFragment : Fragment() {

    private lateinit var binding: FragmentPetNavBinding

    private var navController: NavController? = null

    /**
     * At most one listener is held. A second call replaces the first for later attach and detach
     * calls but does not attach it to a view that already exists.
     */
    private var destinationChangedListener : NavController.OnDestinationChangedListener?=null

    fun setDestinationChangedListener(listener: NavController.OnDestinationChangedListener){
        destinationChangedListener = listener
    }

    fun getNavController(): NavController? {
        return navController
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPetNavBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        destinationChangedListener?.let {navController?.removeOnDestinationChangedListener(it)  }
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lookup goes through childFragmentManager, where the host lives as a child of this
        // fragment. A missing id makes the cast throw.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment_pet_nav) as NavHostFragment
        val navController = navHostFragment.findNavController()
        this.navController = navController
        destinationChangedListener?.let {
            navController.addOnDestinationChangedListener(it)
        }
    }

    companion object {

    }

}
