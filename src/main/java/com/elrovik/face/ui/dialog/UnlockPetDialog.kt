/*
 * Shows a full-screen dialog that plays a looping PAG animal banner and logs pet analytics. The
 * Builder inflates the layout, chooses the animation asset from the type and starts playback. It
 * also wires the close and check buttons and copies the type into the dialog. Each show() sizes
 * the window to fill the screen, loads all pets on the IO dispatcher from a main-thread scope, and
 * logs their count with the type as entrance. dismiss() stops and releases the animation and
 * cancels that scope.
 */
package com.elrovik.face.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.elrovik.face.data.pet.PetApi
import com.elrovik.face.utils.AnalyticsHelper
import com.animalface.camera.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGView

class UnlockPetDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var pagView: PAGView? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope. The scope is cancelled
     * in dismiss, so a pet fetch still running when the dialog closes is dropped.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Set by the Builder in build(). It is used only as the analytics entrance value.
     */
    private var type = 1

    override fun dismiss() {
        super.dismiss()
        pagView?.stop()
        pagView?.freeCache()
        pagView = null
        scope.cancel()
    }

    override fun show() {
        super.show()
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
        // The pet list is fetched off the main thread. The tracking call then runs back on Main
        // once withContext returns the list.
        scope.launch {
            val allPets = withContext(Dispatchers.IO) {
                PetApi.getAllPets()
            }
            AnalyticsHelper.trackOperation(allPets.size.toString(), "pet_get_num", entrance = type.toString())
        }
    }

    class Builder(private val context: Context) {

        private var clickListener: View.OnClickListener? = null
        private var type = 1

        /**
         * Must be called before build(), which reads the type when picking the asset. Values other
         * than 2 to 5, including the default 1, fall back to the sheep banner.
         */
        fun setType(type: Int): Builder {
            this.type = type
            return this
        }

        fun setOnClickListener2(onClickListener: View.OnClickListener): Builder {
            this.clickListener = onClickListener
            return this
        }

        /**
         * Logs the close click with the value "2", then dismisses, which also stops and frees the
         * animation.
         */
        private fun onCloseClick(dialog:UnlockPetDialog,v: View) {
            AnalyticsHelper.trackOperation("2", "pet_get_click")
            dialog.dismiss()
        }

        fun build(): UnlockPetDialog {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = UnlockPetDialog(context, R.style.dialog_normal)
            val view = inflater.inflate(R.layout.dialog_unlock_pet, null)
            view.findViewById<ImageView>(R.id.img_close).setOnClickListener { onCloseClick(dialog,it) }
            dialog.pagView =  view.findViewById(R.id.pagView)
            dialog.type = type
            val pagFile = when(type) {
                2->PAGFile.Load(context.assets, "banner_cat_bmp.pag")
                3->PAGFile.Load(context.assets, "banner_dog_bmp.pag")
                4->PAGFile.Load(context.assets, "banner_rabbit_bmp.pag")
                5->PAGFile.Load(context.assets, "banner_bear_bmp.pag")
                else->PAGFile.Load(context.assets, "banner_sheep_bmp.pag")
            }
            dialog.pagView?.setComposition(pagFile)
            dialog.pagView?.repeatCount = -1
            dialog.pagView?.play()
            // If setOnClickListener2 was never called, a null listener is attached here.
            view.findViewById<TextView>(R.id.tv_to_check).setOnClickListener(clickListener)
            dialog.setContentView(view)
            return dialog
        }
    }

}
