/*
 * Shows the stored sticker image and lets the user close it or save it. onViewCreated loads the
 * sticker file and sets up three click handlers: the background and close views pop the back
 * stack, while the save view reports an event and then hands the same file to the album-saving
 * helper off the main thread.
 */
package com.elrovik.face.ui.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import analytics.StatisticParams
import analytics.StatisticReporter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.load
import com.elrovik.face.databinding.FragmentInsStickerImgBinding
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.CommonUtil
import com.elrovik.face.utils.FileUtil
import com.animalface.camera.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InsStickerImgFragment : BackPressFragment() {
    lateinit var binding: FragmentInsStickerImgBinding

    override fun onBackPressed() {
    }

    private fun clickSave() {
        // The event is reported on every save tap, even when no sticker file exists and nothing is
        // saved.
        StatisticReporter.reportAbTest(
            StatisticParams(
                category = "2",
                action = "result_click",
                session_id = "7"
            )
        )
        val photoFile = FileUtil.getStickerPhotoFile()
        if (photoFile.exists()) {
            // The coroutine is tied to the fragment's lifecycle, so it is cancelled if the
            // fragment is destroyed before the save finishes.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // The name includes the current epoch milliseconds, so saves made at different
                    // times get different names.
                    CommonUtil.savePicToAlbum(
                        requireContext(),
                        photoFile,
                        "imgsticker_${System.currentTimeMillis()}.png"
                    )
                }
                // This runs only after the IO block returns, back on the main dispatcher of
                // lifecycleScope. If the file was missing, no toast is shown.
                Toast.makeText(
                    requireContext(),
                    R.string.result_save_success,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInsStickerImgBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val photoFile = FileUtil.getStickerPhotoFile()
        // If the file is missing, the image view stays as inflated, but the click handlers below
        // are still set.
        if (photoFile.exists()) {
            binding.img.load(photoFile)
        }
        binding.viewBg.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                findNavController().navigateUp()
            }
        })
        binding.viewClose.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                findNavController().navigateUp()
            }
        })
        binding.viewSave.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                clickSave()
            }
        })
    }
}
