/*
 * Shows a full-screen, centered dialog with a prop's image and two buttons, and reports which
 * button was tapped. The nested builder holds the prop and a Boolean callback. Its create()
 * inflates the layout, sets the image, wires both buttons and returns the dialog without showing
 * it. The use button passes true and the stay button passes false, and each then dismisses.
 * setPropBean must be called before create(), and setListener before any tap, because both fields
 * are lateinit.
 */
package com.elrovik.face.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.elrovik.face.ui.PropBean
import com.animalface.camera.R

/**
 * 获取道具成功提示
 */
class GetPropDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * The window size is set after super.show(), which replaces whatever size the dialog_normal
     * style gave it, so the dialog covers the whole screen.
     */
    override fun show() {
        super.show()
        val wl = window?.attributes
        wl?.gravity = Gravity.CENTER
        wl?.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = wl
    }

    class GetPropDialogBuilder(val context: Context) {
        private lateinit var propBean: PropBean
        private lateinit var btnClickListener: (Boolean) -> Unit

        fun create(): GetPropDialog {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = GetPropDialog(context, R.style.dialog_normal)
            // The layout is inflated with no parent, so the root's own layout params are dropped
            // and the window size set in show() decides its extent.
            val layout = inflater.inflate(R.layout.dialog_get_prop_succeed, null)
            val propImgView = layout.findViewById<ImageView>(R.id.img_prop)
            propImgView.setImageResource(propBean.imgResId)
            layout.findViewById<View>(R.id.btn_to_use).setOnClickListener {
                onUseClick(dialog, it)
            }

            layout.findViewById<View>(R.id.btn_stay_here).setOnClickListener {
                onStayClick(dialog, it)
            }
            dialog.setContentView(layout)
            return dialog
        }

        private fun onStayClick(dialog: GetPropDialog, it: View) {
            btnClickListener.invoke(false)
            dialog.dismiss()
        }

        /**
         * The callback runs before dismiss(), so the listener sees the dialog still attached.
         */
        private fun onUseClick(dialog: GetPropDialog, it: View) {
            btnClickListener.invoke(true)
            dialog.dismiss()
        }


        fun setListener(btnClickListener: (Boolean) -> Unit): GetPropDialogBuilder {
            this.btnClickListener = btnClickListener
            return this
        }

        fun setPropBean(propBean: PropBean): GetPropDialogBuilder {
            this.propBean = propBean
            return this
        }

    }
}
