/*
 * Gives a fragment its own navigation host and forwards that host's destination changes to one
 * caller-supplied listener. State flows one way: setDestinationChangedListener stores the
 * listener, onViewCreated fetches the controller and attaches the listener, and onDestroyView
 * takes it off again.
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
import com.elrovik.face.databinding.FragmentCameraNavBinding
import com.animalface.camera.R

class CameraNavFragment : Fragment() {

    private lateinit var binding : FragmentCameraNavBinding


    private var navController : NavController? = null
    /**
     * The field outlives the view, so the same listener is attached again each time onViewCreated
     * runs.
     */
    private var destinationChangedListener : NavController.OnDestinationChangedListener?=null

    fun setDestinationChangedListener(listener : NavController.OnDestinationChangedListener){
        destinationChangedListener = listener
    }

    fun getNavController(): NavController? {
        return navController
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentCameraNavBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // This mirrors the add in onViewCreated and does nothing if no listener was set or no
        // controller was ever obtained.
        destinationChangedListener?.let {navController?.removeOnDestinationChangedListener(it)  }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment_camera_nav) as NavHostFragment
        val navController = navHostFragment.findNavController()
        this.navController = navController

        destinationChangedListener?.let {
            // NavController calls a newly added listener at once with the current destination if
            // there is one, so the caller sees the starting screen too.
            navController.addOnDestinationChangedListener(it)
        }

    }

    companion object {

    }

}
