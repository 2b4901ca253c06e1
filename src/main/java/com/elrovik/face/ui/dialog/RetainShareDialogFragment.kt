/*
 * Shows a dialog with a module image and a button that either opens a link or shares a file
 * through the host activity. The caller sets moduleInfo and file before the fragment is created.
 * onCreate copies them into RetainShareViewModel, and all later reads go through the view model.
 * onViewCreated fills the image and button text and wires the close and action buttons. onResume
 * clears MainActivity's shareSucceeded flag after a short delay.
 */
package com.elrovik.face.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import coil.load
import com.elrovik.face.data.mode.response.ModuleInfoVo
import com.elrovik.face.databinding.DialogFragmentRetainShareBinding
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.base.BaseDialogFragment
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import coil.transform.RoundedCornersTransformation
import java.io.File

class RetainShareDialogFragment : BaseDialogFragment() {
    companion object
    private val viewModel: RetainShareViewModel by viewModels()
    lateinit var binding :DialogFragmentRetainShareBinding

    /**
     * These plain fields are read only once, in onCreate, so they must be set before the fragment
     * is created.
     */
    var moduleInfo: ModuleInfoVo? = null
    var file: File? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null fields are skipped. When the fragment is recreated and these fields start empty
        // again, the values the view model already holds are kept.
        moduleInfo?.let {
            viewModel.moduleInfo = it
        }
        file?.let {
            viewModel.file = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentRetainShareBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Half a second after each resume, the shared MainActivity.shareSucceeded flag is reset to
        // false if it was set.
        binding.tvBtn.postDelayed({
            if ((MainActivity.shareSucceeded)) {
                (MainActivity.shareSucceeded)=false
            }
        }, 500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading from the view model means the image and text are also restored after recreation.
        // With no module info, both are left unset.
        viewModel.moduleInfo?.let { moduleInfo ->
            binding.imageView.load(moduleInfo.img_url){
                transformations(RoundedCornersTransformation(AppUtil.dpToPx(20)))
                                         }
            binding.tvBtn.text = moduleInfo.other_languages_content
        }
        binding.navRetain.setOnClickListener(object:ThrottledClickListener{
            override fun onThrottledClick(v: View?) {
                dismiss()
            }
        })
        binding.tvBtn.setOnClickListener(object:ThrottledClickListener{
            override fun onThrottledClick(v: View?) {
                // A text1 starting with "http" is opened as a link through a chooser. Any other
                // non-null text1 shares the stored file, and this needs the host to be
                // MainActivity for the cast. If text1 or the file is null, the tap does nothing.
                val text1 = viewModel.moduleInfo?.text1
                text1?.let{
                    if (it.startsWith("http")) {
                        AppUtil.openUrlWithChooser(requireActivity(), it)
                    }else{
                        viewModel.file?.let{
                            (requireActivity()as MainActivity).launchShareIntent(it.toUri(), false)
                        }
                    }
                }
            }
        })
    }

}
