/*
 * Shows one generated result image with its title and description, and lets the user either go
 * back or save the image to the photo album. Both actions and the screen's appearance are reported
 * through StatisticReporter with the same sub type, tab and associated object taken from the
 * navigation arguments. The download click checks storage permission first. If the permission is
 * missing, the save happens later from the permission request callback rather than from the click.
 * The album write runs on the IO dispatcher inside lifecycleScope, and the success toast is shown
 * back on the main thread.
 */
package com.elrovik.face.ui.analyse

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import com.elrovik.face.databinding.FragmentSaveToAlbumBinding
import com.elrovik.face.ui.PermissionsFragment
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.CommonUtil
import com.animalface.camera.R
import analytics.StatisticParams
import analytics.StatisticReporter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveToAlbumFragment : BackPressFragment() {
    private lateinit var binding: FragmentSaveToAlbumBinding
    private val args: SaveToAlbumFragmentArgs by navArgs()
    /**
     * Set on the first request made from this screen and never reset, so a later denied attempt
     * leads to the settings page unless the system still reports a rationale.
     */
    private var permissionRequested = false
    /**
     * Chosen once when the fragment is built, and the same array is used both to check and to
     * request, so the two always agree.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10+
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    } else { // below Android 10
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun hasPermission(
        storagePermission1: String,
        storagePermission2: String
    ): Boolean {

        val currentContext = requireContext()
        // When permissions are already granted this returns true at once and the caller saves
        // directly.
        return if (PermissionsFragment.hasPermissions(currentContext, permissions)) {
            true
        } else {
            // A request is made on the first attempt in this screen, or when the system reports a
            // rationale for every permission. Otherwise the user is sent to the settings page instead.
            if (!permissionRequested || shouldShowRationale()) {
                permissionRequested = true
                requestPermission(
                    "",
                    ""
                )
            } else {
                showNoPermissionUI()
                // If we don't have permission and can't request it,
                // go to the app's settings page
                val permissionsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A "package" URI with the app's own package name makes the settings action
                    // open this app's detail page.
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }
                startActivity(permissionsIntent)
            }
            // Returned even after a request is launched; the save then runs from the
            // requestPermission callback if the user grants it.
            false

        }
    }

    override fun onBackPressed() {
        // System back goes through the same report-then-navigate path as the close button, so both
        // are counted as the same click event.
        navigateBackWithReport()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSaveToAlbumBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgClose.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                navigateBackWithReport()
            }
        })

        binding.imgDownload.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                checkPermissionAndSave()
            }
        })

        val imageResult = binding.imgResult
        val imgFiles = File(args.resultInfo.imgResultPath)
        // Coil loads the result file from the path in the navigation arguments asynchronously into
        // the image view.
        imageResult.load(imgFiles)

        binding.tvTitle.text = args.resultInfo.title
        binding.tvDes.text = args.resultInfo.des

        // Any generate type other than 0 is reported as "3", for example 1 becomes "3" while 0
        // becomes "2"; the same mapping is repeated in navigateBackWithReport and saveToAlbum.
        val imgGenerateType = if (args.resultInfo.imgGenerateType == 0) "2" else "3"
        val tab = args.resultInfo.tab
        val taskID = args.resultInfo.associatedObj
        StatisticReporter.report(
            StatisticParams(
                business_sub_type = imgGenerateType,
                event_name = "style_details_show",
                associated_obj = taskID,
                tab = tab
            )
        )

    }

    private fun navigateBackWithReport() {
        val imgGenerateType = if (args.resultInfo.imgGenerateType == 0) "2" else "3"
        val tab = args.resultInfo.tab
        val taskID = args.resultInfo.associatedObj
        // Reported before navigateUp so the click is recorded while the arguments are still
        // available.
        StatisticReporter.report(
            StatisticParams(
                click_position = "2",
                business_sub_type = imgGenerateType,
                event_name = "style_details_click",
                associated_obj = taskID,
                tab = tab
            )
        )
        findNavController().navigateUp()
    }

    private fun checkPermissionAndSave() {
        if (hasPermission("", "")) {
            saveToAlbum()
        }
    }


    private fun saveToAlbum() {
        val imgGenerateType = if (args.resultInfo.imgGenerateType == 0) "2" else "3"
        val tab = args.resultInfo.tab
        val taskID = args.resultInfo.associatedObj
        // Logged before the save starts, so the click is counted whether or not the write later
        // completes.
        StatisticReporter.report(
            StatisticParams(
                click_position = "1",
                business_sub_type = imgGenerateType,
                event_name = "style_details_click",
                associated_obj = taskID,
                tab = tab
            )
        )
        lifecycleScope.launch(Dispatchers.Main) {
            // Decoding the watermark and writing the picture run off the main thread; the toast
            // below waits for this block to finish.
            withContext(Dispatchers.IO) {
                CommonUtil.savePicToAlbum(
                    requireContext(),
                    File(args.resultInfo.imgResultPath),
                    "${System.currentTimeMillis()}.jpg",
                    BitmapFactory.decodeResource(resources, R.drawable.watermark)
                )
            }
            Toast.makeText(requireContext(), R.string.save_to_album_succeed, Toast.LENGTH_SHORT)
                .show()
        }

    }

    /**
     * @return true if a rationale should be shown for every permission.
     */
    private fun shouldShowRationale(): Boolean {
        // The return inside forEach leaves shouldShowRationale itself on the first permission
        // without a rationale, so true needs every entry to report one.
        permissions.forEach {
            val rationale = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it)
            AppLog.logDebug("SaveToAlbumFragment", "shouldShowRequestPermissionRationale = $it : result = $rationale")
            if (!rationale) {
                return false
            }
        }
        return true
    }

    private fun showNoPermissionUI() {
        // Posting to the main dispatcher lets this be called from the permission callback and
        // still show the toast on the UI thread.
        lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(
                requireContext(),
                R.string.pls_allow_storage_permissions,
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    private fun requestPermission(
        storagePermission1: String,
        storagePermission2: String
    ) {
        // The request is hosted in the child fragment manager, and the callback either saves
        // straight away or shows the no-permission toast.
        PermissionsFragment.requestPermissions(
            childFragmentManager,
            permissions
        ) { isGranted ->
            if (isGranted) {
                saveToAlbum()
            } else {
                showNoPermissionUI()
            }
        }
    }

    companion object
}
