/*
 * Shows a dialog with a rounded preview image and a name, both taken from its arguments bundle.
 * The image comes from the file at the result path when that string is non-empty, and otherwise
 * from the model drawable resource id. Taps on the backdrop or on the close icon dismiss the
 * dialog. The inner content view and the action button get their own listeners, so their taps
 * don't fall through to the backdrop.
 */
package com.elrovik.face.ui.analyse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.elrovik.face.databinding.DialogFragmentFreeUnlockBinding
import com.elrovik.face.ui.base.BaseDialogFragment
import com.elrovik.face.ui.dialog.PagLoadingDialog
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.FlowEventBus
import kotlinx.coroutines.launch
import java.io.File

class FreeUnlockDialogFragment : BaseDialogFragment() {

    private lateinit var binding: DialogFragmentFreeUnlockBinding


    private var loadingDialog: PagLoadingDialog? = null

    private var shown: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentFreeUnlockBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Resets the flag and dismisses any loading dialog still held, so neither outlives the
     * fragment's view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        shown = false
        loadingDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root acts as the backdrop. dismissAllowingStateLoss lets a tap that arrives after
        // the state has been saved still dismiss the dialog without throwing.
        binding.root.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        // Giving the content view its own listener makes it clickable, so taps inside it are
        // consumed there instead of reaching the root's dismiss listener.
        binding.view.setOnClickListener(NoOpClickListener())

        binding.ivClose.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })


        binding.tvBtn.setOnClickListener(NoopTapListener())

        val resultImgPath = arguments?.getString(KEY_RESULT_IMG_PATH)
        // This is null when there is no arguments bundle, and 0 when the key is absent, because
        // Bundle.getInt defaults to 0.
        val modelImgResId = arguments?.getInt(KEY_MODEL_IMG_RES_ID)
        // An empty path is treated like a missing one, so the resource id is loaded instead.
        if (!resultImgPath.isNullOrEmpty()) {
            val imageView = binding.ivImg
            val file = File(resultImgPath)
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(file)
                    .target(imageView)
                    .transformations(RoundedCornersTransformation(AppUtil.dp2px(20f)))
                    .build()
            )
        } else {
            val imageView = binding.ivImg
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(modelImgResId)
                    .target(imageView)
                    .transformations(RoundedCornersTransformation(AppUtil.dp2px(20f)))
                    .build()
            )
        }


        binding.tvName.text = arguments?.getString(KEY_NAME)
    }

    private fun postSharedFlow(name: String?) {
        lifecycleScope.launch {
            FlowEventBus.post("updateData", name ?: "")
        }
    }

    companion object {
        const val KEY_RESULT_IMG_PATH = "resultImgPath"
        private const val KEY_MODEL_IMG_RES_ID = "modelImgResId"
        private const val KEY_NAME = "name"

    }
}
