/*
 * Shows a full-screen dialog that asks for a pet name and passes the trimmed text to a callback
 * supplied by the caller. NamePetBuilder inflates the layout, wires the close and OK views, and
 * returns the dialog, which the caller then shows.
 */
package com.elrovik.face.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.animalface.camera.R

class NamePetDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * The window attributes are set after super.show() so that the centered, screen-filling size
     * applies each time the dialog appears.
     */
    override fun show() {
        super.show()
        val window = window ?: return
        val attributes = window.attributes
        attributes.gravity = Gravity.CENTER
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attributes
    }

    class NamePetBuilder(private val context: Context) {
        /**
         * This stays null until setOnConfirmListener is called. With no listener, OK only closes
         * the dialog.
         */
        private var onConfirm: ((String) -> Unit)? = null


        fun setOnConfirmListener(onClickListener: (String) -> Unit): NamePetBuilder {
            onConfirm = onClickListener
            return this
        }

        /**
         * The click lambdas read onConfirm at click time rather than capturing it here, so a
         * listener set after create() still takes effect.
         */
        fun create(): NamePetDialog {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = NamePetDialog(context, R.style.dialog_normal)
            val view = inflater.inflate(R.layout.dialog_name_pet, null)
            view.findViewById<ImageView>(R.id.img_close).setOnClickListener {
                onCloseClick(dialog, it)
            }
            val etName = view.findViewById<EditText>(R.id.et_name)
            view.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                onConfirmClick(etName, dialog, it)
            }
            etName.requestFocus()
            dialog.setContentView(view)
            return dialog
        }

        private fun onCloseClick(dialog: NamePetDialog, view: View) {
            dialog.dismiss()
        }

        private fun onConfirmClick(etName: EditText, dialog: NamePetDialog, view: View) {
            // Whitespace is trimmed, so "  Rex " arrives as "Rex". An empty or all-space entry
            // still reaches the callback, as an empty string.
            val name = etName.text.toString().trim()
            onConfirm?.invoke(name)
            dialog.dismiss()
        }
    }
}
