/*
 * Shows a three-option gender picker whose choice is stored in the shared static
 * FaceAnalyseStartFragment.gender, using 0 for the auto option, 1 for male and 2 for female. When
 * the view is built, the stored value picks which option's text is drawn white. Tapping an option
 * writes its code to that shared field, passes the same code to the listener and dismisses. Cancel
 * only dismisses, so the stored value and the listener are left untouched.
 */
package com.elrovik.face.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.elrovik.face.databinding.DialogGenderBinding
import com.elrovik.face.ui.analyse.FaceAnalyseStartFragment
import com.elrovik.face.ui.base.BaseDialogFragment
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R

class GenderDialog : BaseDialogFragment() {

    private lateinit var binding: DialogGenderBinding

    /**
     * Receives the chosen code, 0, 1 or 2; it is only set through the chained setter used by the
     * companion show.
     */
    private var genderSelectedListener: ((Int) -> Unit)? = null
    fun setGenderSelectedListener(listener: (Int) -> Unit): GenderDialog {
        genderSelectedListener = listener
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogGenderBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCancel.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                dismiss()
            }
        })

        // Highlight the currently selected gender.
        when (FaceAnalyseStartFragment.gender) {
            // A stored value outside 0 to 2 matches no branch, so no option is highlighted.
            0 -> binding.tvAuto.setTextColor(AppUtil.getColor2(R.color.white))
            1 -> binding.tvMale.setTextColor(AppUtil.getColor2(R.color.white))
            2 -> binding.tvFemale.setTextColor(AppUtil.getColor2(R.color.white))
        }

        binding.viewAuto.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // The shared field is written before the listener runs, so a listener that reads
                // FaceAnalyseStartFragment.gender already sees the new choice.
                FaceAnalyseStartFragment.gender = 0
                genderSelectedListener?.invoke(0)
                dismiss()
            }
        })

        binding.viewMale.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                FaceAnalyseStartFragment.gender = 1
                genderSelectedListener?.invoke(1)
                dismiss()
            }
        })

        binding.viewFemale.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                FaceAnalyseStartFragment.gender = 2
                genderSelectedListener?.invoke(2)
                dismiss()
            }
        })
    }

    companion object {
        private const val TAG = "GenderDialog"

        fun show(childFragmentManager: FragmentManager, clickListener: (Int) -> Unit) {
            // Does nothing when a dialog with this tag is already present, so repeated taps cannot
            // open a second picker.
            if (childFragmentManager.findFragmentByTag(TAG) == null) {
                GenderDialog()
                    .setGenderSelectedListener(clickListener)
                    .show(childFragmentManager, TAG)
            }
        }
    }
}
