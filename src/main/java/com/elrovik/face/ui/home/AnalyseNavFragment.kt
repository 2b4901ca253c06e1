/*
 * Wraps a nested navigation host and passes its destination changes to a listener supplied from
 * outside. The listener is stored first, attached to the host's controller in onViewCreated and
 * detached in onDestroyView, so each view lifetime registers it once.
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
import com.elrovik.face.databinding.FragmentAnalyseNavBinding
import com.animalface.camera.R

class AnalyseNavFragment : Fragment() {

    private lateinit var binding : FragmentAnalyseNavBinding

    private var navController : NavController? = null


    /**
     * This only takes effect if it is set before onViewCreated runs; if set later, it is not
     * attached until the view is created again.
     */
    private var destinationChangedListener : NavController.OnDestinationChangedListener?=null

    fun setDestinationChangedListener(listener : NavController.OnDestinationChangedListener) {
        destinationChangedListener = listener
    }

    /**
     * This is null until the first onViewCreated, and onDestroyView does not clear the field, so
     * it keeps the last controller afterwards.
     */
    fun getNavController(): NavController? {
        return navController
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        binding = FragmentAnalyseNavBinding.inflate(inflater)

        return binding.root
    }

    companion object {

    }

    override fun onDestroyView() {
        destinationChangedListener?.let { navController?.removeOnDestinationChangedListener(it) }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the inflated layout holds no NavHostFragment under this id.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment_analyse_nav) as NavHostFragment
        val navController = navHostFragment.findNavController()
        this.navController = navController

        destinationChangedListener?.let {
            navController.addOnDestinationChangedListener(it)
        }
    }

}
