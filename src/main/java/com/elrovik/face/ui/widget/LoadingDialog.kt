/*
 * Shows a dialog whose view is inflated from dialog_loading. Its PAG view plays the loading
 * animation from the app's assets as soon as the view is created.
 */
package com.elrovik.face.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.animalface.camera.R
import org.libpag.PAGImageView

/**
 * The loading overlay BaseFragment shows: layout dialog_loading with the looping loading PAG.
 */
class LoadingDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_loading, container, false)
        view.findViewById<PAGImageView>(R.id.pag_view).apply {
            setPath("assets://animal_loading.pag")
            // Set to -1 so the animation keeps looping while the dialog is shown.
            setRepeatCount(-1)
            play()
        }
        return view
    }
}
