/*
 * Presents a child navigation host and reports its destination changes to a listener given by the
 * enclosing screen. The listener is saved, added to the host's NavController in onViewCreated, and
 * removed in onDestroyView. getNavController hands that same controller to callers.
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
import com.elrovik.face.databinding.FragmentWallpaperNavBinding
import com.animalface.camera.R

class WallpaperNavFragment : Fragment() {

    private lateinit var binding : FragmentWallpaperNavBinding
    private var navController : NavController? = null

    /**
     * The field is nullable so the fragment works without a listener; both attach and detach skip
     * when it is null.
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
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentWallpaperNavBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // The safe calls make this a no-op when the view was never created or no listener was
        // given.
        destinationChangedListener?.let{navController?.removeOnDestinationChangedListener(it)}
       super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment_wallpaper_nav) as NavHostFragment
        // Adding a listener makes NavController call it straight away with the current
        // destination, if there is one.
        val navController = navHostFragment.findNavController()
        this.navController = navController

        destinationChangedListener?.let {
            navController.addOnDestinationChangedListener(it)
        }
    }

    companion object {

    }

}
