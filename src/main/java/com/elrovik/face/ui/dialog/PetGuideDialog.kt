/*
 * Runs a four-step tap-through guide in a full-screen dialog, where each step plays a PAG
 * animation alongside its caption. PetGuideBuilder inflates the layout, hides all but the first
 * animation and caption, and starts step one inside create(). Each tap on the root view moves the
 * guide from pet to pack to prop to gold and reports the finished step to PetGuideListener; the
 * last tap dismisses the dialog. The current step number lives in the builder, not the dialog, and
 * is what a skip reports. Dismissing the dialog stops the four step animations and frees their
 * caches.
 */
package com.elrovik.face.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.elrovik.face.utils.AnalyticsHelper
import com.animalface.camera.R
import org.libpag.PAGView

class PetGuideDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    /**
     * These are assigned only in PetGuideBuilder.create(). dismiss() reads the four step views, so
     * it depends on the dialog having been built there.
     */
    lateinit var petPag: PAGView
    lateinit var packPag: PAGView
    lateinit var propPag: PAGView
    lateinit var goldPag: PAGView
    /**
     * This is the tap target for every step. Its click listener is replaced at each step, so this
     * one view drives the whole sequence.
     */
    lateinit var rootPag: PAGView

    override fun show() {
        super.show()
        val window = window ?: return
        val attributes = window.attributes
        attributes.gravity = Gravity.CENTER
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attributes
    }

    /**
     * This runs after super.dismiss(), so each step animation is stopped and its cache freed once
     * the window is gone. rootPag is not stopped here.
     */
    override fun dismiss() {
        super.dismiss()
        petPag.stop()
        petPag.freeCache()
        packPag.stop()
        packPag.freeCache()
        propPag.stop()
        propPag.freeCache()
        goldPag.stop()
        goldPag.freeCache()
    }

    /**
     * The callbacks arrive in step order. onSkip receives the step that was showing, from 1 for
     * pet through 4 for gold.
     */
    interface PetGuideListener {
        fun onShown()
        fun onPetStepDone()
        fun onPackStepDone()
        fun onPropStepDone()
        fun onGoldStepDone()
        fun onSkip(step: Int)
    }

    class PetGuideBuilder(private val context: Context) {
        /**
         * The step is 0 before create(). showPetStep sets it to 1 during create, so any skip
         * reports a value from 1 to 4.
         */
        private var step = 0
        private var listener: PetGuideListener? = null
        /**
         * The caption views are held by the builder and reassigned by each create(), so one
         * builder should back only one dialog at a time.
         */
        private lateinit var petGuideText: TextView
        private lateinit var packText: TextView
        private lateinit var propText: TextView
        private lateinit var goldText: TextView



        fun setListener(onClickListener: PetGuideListener): PetGuideBuilder {
            listener = onClickListener
            return this
        }

        /**
         * Only the pet animation and its caption stay visible. The other three animation and
         * caption pairs start out GONE and are revealed one at a time.
         */
        fun create(): PetGuideDialog {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = PetGuideDialog(context, R.style.dialog_pet_guide)
            val view = inflater.inflate(R.layout.dialog_pet_guide, null)
            view.findViewById<TextView>(R.id.tv_skip).setOnClickListener {
                onSkipClick(dialog, it)
            }
            dialog.petPag = view.findViewById(R.id.pagView_click_pet)
            dialog.rootPag = view.findViewById(R.id.pag_root)
            petGuideText = view.findViewById(R.id.tv_pet_guide_text_1)

            dialog.packPag = view.findViewById(R.id.pagView_click_pack)
            dialog.packPag.visibility = View.GONE
            packText = view.findViewById(R.id.tv_click_pack)
            packText.visibility = View.GONE

            dialog.propPag = view.findViewById(R.id.pagView_click_prop)
            dialog.propPag.visibility = View.GONE
            propText = view.findViewById(R.id.tv_click_prop)
            propText.visibility = View.GONE

            dialog.goldPag = view.findViewById(R.id.pagView_click_gold)
            dialog.goldPag.visibility = View.GONE
            goldText = view.findViewById(R.id.tv_click_gold)
            goldText.visibility = View.GONE

            dialog.setContentView(view)

            // The listener receives onShown while the dialog is still being built, before the
            // caller shows it.
            listener?.onShown()

            showPetStep(dialog)
            return dialog
        }

        /**
         * Each show*Step method stops and hides the previous step's animation and caption, reveals
         * its own, and rebinds rootPag so the next tap reaches the matching handler. Step 1 has
         * nothing earlier to hide.
         */
        private fun showPetStep(dialog: PetGuideDialog) {
            step = 1
            dialog.petPag.setPath("assets://guide_pet_click_pet.pag")
            dialog.petPag.setRepeatCount(-1)
            dialog.petPag.play()
            dialog.rootPag.setOnClickListener {
                onPetRootClick(dialog, it)
            }
        }

        /**
         * For example, a tap during step 1 calls onPetRootClick, which sends onPetStepDone, and
         * then this method sets step to 2 and hides petPag.
         */
        private fun showPackStep(dialog: PetGuideDialog) {
            step = 2
            dialog.petPag.stop()
            dialog.petPag.visibility = View.GONE
            petGuideText.visibility = View.GONE
            dialog.packPag.visibility = View.VISIBLE
            dialog.packPag.setPath("assets://guide_pet_click_pack.pag")
            dialog.packPag.setRepeatCount(-1)
            dialog.packPag.play()
            packText.visibility = View.VISIBLE

            dialog.rootPag.setOnClickListener {
                onPackRootClick(dialog, it)
            }
        }

        private fun showPropStep(dialog: PetGuideDialog) {
            step = 3
            dialog.packPag.stop()
            dialog.packPag.visibility = View.GONE
            packText.visibility = View.GONE
            dialog.propPag.visibility = View.VISIBLE
            dialog.propPag.setPath("assets://guide_pet_click_bottle.pag")
            dialog.propPag.setRepeatCount(-1)
            dialog.propPag.play()
            propText.visibility = View.VISIBLE

            dialog.rootPag.setOnClickListener {
                onPropRootClick(dialog, it)
            }
        }

        private fun showGoldStep(dialog: PetGuideDialog) {
            step = 4
            dialog.propPag.stop()
            dialog.propPag.visibility = View.GONE
            propText.visibility = View.GONE
            dialog.goldPag.visibility = View.VISIBLE
            dialog.goldPag.setPath("assets://guide_pet_click_gold.pag")
            dialog.goldPag.setRepeatCount(-1)
            dialog.goldPag.play()
            goldText.visibility = View.VISIBLE

            dialog.rootPag.setOnClickListener {
                onGoldRootClick(dialog, it)
            }
        }


        /**
         * The step is reported before dismissing, so skipping during the prop animation sends
         * onSkip(3). The analytics event is sent after dismiss.
         */
        private fun onSkipClick(dialog: PetGuideDialog, view: View) {
            listener?.onSkip(step)
            dialog.dismiss()
            AnalyticsHelper.trackOperation("2", "petpage_lead_click")
        }

        /**
         * The listener is told a step is done before the next step's views change.
         */
        private fun onPetRootClick(dialog: PetGuideDialog, view: View) {
            listener?.onPetStepDone()
            showPackStep(dialog)
        }

        private fun onPackRootClick(dialog: PetGuideDialog, view: View) {
            listener?.onPackStepDone()
            showPropStep(dialog)
        }

        private fun onPropRootClick(dialog: PetGuideDialog, view: View) {
            listener?.onPropStepDone()
            showGoldStep(dialog)
        }

        /**
         * This is the last step, and no further show method runs, so step stays 4. The gold
         * animation is stopped by dismiss() rather than here.
         */
        private fun onGoldRootClick(dialog: PetGuideDialog, view: View) {
            listener?.onGoldStepDone()
            dialog.dismiss()
        }

    }
}
