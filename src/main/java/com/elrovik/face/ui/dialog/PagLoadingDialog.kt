/*
 * Shows a full-screen loading dialog that plays a PAG animation from the app's assets. The builder
 * inflates the layout, hands the PAGView to the dialog and starts playback before the dialog is
 * shown. dismiss() stops playback and releases the view's cache.
 */
package com.elrovik.face.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.animalface.camera.R
import org.libpag.PAGView

class PagLoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private var pagView: PAGView? = null

    override fun dismiss() {
        super.dismiss()
        // The reference is cleared after freeing, so a second dismiss() finds null and skips both
        // calls.
        pagView?.stop()
        pagView?.freeCache()
        pagView = null
    }

    override fun show() {
        super.show()
        val wl = window?.attributes
        wl?.gravity = Gravity.CENTER
        wl?.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = wl
    }

    class PagLoadingDialogBuilder(val context: Context) {
        fun create(): PagLoadingDialog {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = PagLoadingDialog(context, R.style.dialog_animal_loading)
            val layout = inflater.inflate(R.layout.dialog_animal_loading, null)
            dialog.pagView = layout.findViewById(R.id.pagView)
            // The file is loaded by asset path, and playback starts here rather than in show().
            dialog.pagView?.path = "assets://animal_loading.pag"
            dialog.pagView?.setRepeatCount(-1)
            dialog.pagView?.play()

            dialog.setContentView(layout)
            return dialog
        }
    }
}
