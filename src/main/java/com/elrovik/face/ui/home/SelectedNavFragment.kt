/*
 * Owns a nested navigation host and passes its destination changes to whichever listener the
 * parent registered. Order matters: setDestinationChangedListener comes first, then view creation
 * attaches the listener to the host's controller, and view destruction removes it.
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
import com.elrovik.face.databinding.FragmentSelectedNavBinding
import com.animalface.camera.R

class SelectedNavFragment : Fragment() {

    private lateinit var binding : FragmentSelectedNavBinding
    /**
     * This stays null before the view is first created, so callers of getNavController must handle
     * null.
     */
    private var navController: NavController? = null

    private var destinationChangedListener: NavController.OnDestinationChangedListener?=null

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
        binding = FragmentSelectedNavBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // This undoes the registration from onViewCreated, so each view lifetime attaches the
        // listener exactly once.
        destinationChangedListener?.let {navController?.removeOnDestinationChangedListener(it)  }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment_selected_nav) as NavHostFragment
        // The local val shadows the field, so the listener is attached to a non-null controller
        // without a safe call.
        val navController = navHostFragment.findNavController()
        this.navController = navController
        destinationChangedListener?.let {
            navController.addOnDestinationChangedListener(it)

        }


    }

    companion object {

    }

}
