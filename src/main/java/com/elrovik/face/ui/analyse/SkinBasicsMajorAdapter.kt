/*
 * Shows a list of saved skin analyses as three kinds of rows, picked for each item by whether its
 * encrypted base JSON and pro JSON are present. Rows that have both are bound inline. Both blobs
 * are decrypted and parsed with Gson. The pro result fills an eleven-page tabbed pager of face
 * maps and marked rectangles, plus the scored eye, wrinkle, pore and spot sections. The base
 * result supplies the eyelid labels and the spot flags. The other row kinds go to EmptyItemBinder
 * and ProAnalysisItemProvider, which get the fragment and this adapter. All rows share some
 * adapter state: one looping highlight animator, a click callback and the tab index that is
 * restored on every bind.
 */
package com.elrovik.face.ui.analyse

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.data.db.SkinAnalysis
import com.elrovik.face.data.mode.response.FacePlusPlusBaseResult
import com.elrovik.face.data.mode.response.FacePlusPlusProResult
import com.elrovik.face.data.mode.response.Rectangle
import com.elrovik.face.databinding.ItemAnalyseSkinGuideBasicsBinding
import com.elrovik.face.databinding.ItemAnalyseSkinGuideEmptyBinding
import com.elrovik.face.databinding.ItemAnalyseSkinGuideMajorBinding
import com.elrovik.face.ui.MajorSkinAnalyseBean
import com.elrovik.face.utils.AesStringCodec
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.applyProgressStyle
import com.elrovik.face.utils.applyTextGradient
import com.elrovik.face.utils.onVisibilityChange
import com.animalface.camera.R
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

/**
 * The fragment goes to both row providers and to the visibility callbacks built in onBind. isPro
 * is passed only to EmptyItemBinder, so it affects only rows with no base data.
 */
class SkinBasicsMajorAdapter(fragment: SkinBasicsGuideFragment, data: List<SkinAnalysis>, isPro: Int? = 1) :
    BaseMultiItemAdapter<SkinAnalysis>(data) {

    /**
     * Holds the single animator for the whole adapter, not one per row. Once it is set, later
     * binds of any row skip creating another, so only the first bound row gets the sweeping
     * highlight.
     */
    internal var animator: ObjectAnimator? = null
    /**
     * Only one callback is held; a later set replaces the earlier one.
     */
    internal var btnClickListener: (() -> Unit)? = null
    /**
     * Tab index that each detail row reopens on its next bind. 0 means the default first page, and
     * no restore step runs for it.
     */
    private var selectedTab: Int = 0
    
    /**
     * Stores the callback for code that holds this adapter. Calling this does not rebind or notify
     * any row.
     */
    fun setBtnClickListener(btnClickListener: () -> Unit) {
        this.btnClickListener = btnClickListener
    }

    /**
     * Changing the index does not touch rows already on screen. It takes effect only when onBind
     * next runs for a detail row, for example after a notify call or a scroll back into view.
     */
    fun setSelectedTab(tabIndex: Int) {
        this.selectedTab = tabIndex
    }

    /**
     * Registers the row kinds by view type: 2 for rows with no base data, 0 for rows with base
     * data only, and 1 for rows with both, which are bound by the anonymous listener below.
     * onItemViewType at the end of the chain decides which type each position gets.
     */
    init {
        addItemType(2, EmptyItemBinder(isPro, fragment, this))
            .addItemType(0, ProAnalysisItemProvider(fragment, this))
            .addItemType(1, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<SkinAnalysis, ItemRightVH> {
                // Inflates the detail layout without attaching it to the parent, as RecyclerView
                // needs. The mediator field of the new holder starts as null.
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemRightVH {
                    val view = ItemAnalyseSkinGuideMajorBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ItemRightVH(view)
                }

                @SuppressLint("SetTextI18n")
                override fun onBind(holder: ItemRightVH, position: Int, item: SkinAnalysis?) {
                    // Each bind registers visibility callbacks on the two download views, each
                    // built around the fragment. What they do on a change is defined in those
                    // callback classes.
                    holder.viewBinding.viewDownloadMajor.onVisibilityChange(block = SkinBasicsMajorAdapter3OnBind1(fragment))

                    holder.viewBinding.viewDownloadMajor2.onVisibilityChange(block = SkinBasicsMajorAdapter3OnBind2(fragment))

                    // The base blob is decrypted first, and only the Gson parse is inside the try.
                    // A parse failure prints the stack trace and yields null. A null item or null
                    // baseJson also gives null. Every later read of skinExtendData then goes down
                    // its else or "has" branch.
                    val skinExtendData = item?.baseJson?.let {
                        val jsonData = AesStringCodec.decryptToString(it)
                        try {
                            Gson().fromJson(jsonData, FacePlusPlusBaseResult::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // The pro blob is decoded the same way into FacePlusPlusProResult. A null
                    // result makes every check below that compares a value with 0 fail, so each
                    // sub-score shows "+0" and each total shows 0.
                    val baseData = item?.proJson?.let {
                        val jsonData = AesStringCodec.decryptToString(it)
                        try {
                            Gson().fromJson(jsonData, FacePlusPlusProResult::class.java)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // Gathers the acne, acne_pustule and acne_nodule rectangles into one list for
                    // the fourth pager page. For example, 2 acne, 1 pustule and no nodule
                    // rectangles give a list of 3. A missing category adds nothing.
                    val clBeyond = ArrayList<Rectangle>()
                    baseData?.acne?.rectangle?.let { clBeyond.addAll(it) }
                    baseData?.acne_pustule?.rectangle?.let { clBeyond.addAll(it) }
                    baseData?.acne_nodule?.rectangle?.let { clBeyond.addAll(it) }

                    // Page i of this list pairs with tab label report_pro_tab_i in the mediator
                    // below, so the two must change together. Every page gets the same image path.
                    // Page 0 carries the two scores. Pages with a face-map field overlay that map.
                    // Pages with an empty string and a result list draw rectangles instead.
                    val list = listOf(
                        MajorSkinAnalyseBean(item?.imgPath, "", null, skinScore = item?.skinScore, potentialScore = item?.potentialScore),
                        MajorSkinAnalyseBean(item?.imgPath, baseData?.face_maps?.texture_enhanced_pores, null),
                        MajorSkinAnalyseBean(item?.imgPath, baseData?.face_maps?.texture_enhanced_blackheads, null),
                        MajorSkinAnalyseBean(item?.imgPath, "", result = clBeyond),
                        MajorSkinAnalyseBean(item?.imgPath, "", result = baseData?.closed_comedones?.rectangle),
                        MajorSkinAnalyseBean(item?.imgPath, baseData?.face_maps?.texture_enhanced_lines, null),
                        MajorSkinAnalyseBean(item?.imgPath, baseData?.face_maps?.texture_enhanced_oily_area, null),
                        MajorSkinAnalyseBean(item?.imgPath, baseData?.face_maps?.red_area, null),
                        MajorSkinAnalyseBean(item?.imgPath, baseData?.face_maps?.brown_area, null),
                        MajorSkinAnalyseBean(item?.imgPath, "", result = baseData?.brown_spot?.rectangle),
                        MajorSkinAnalyseBean(item?.imgPath, "", result = baseData?.mole?.rectangle),
                    )

                    // A new SkinMajorAdapter is built on every bind, so a reused holder always
                    // shows the current item's pages, never the pages of its previous item.
                    val adapter = SkinMajorAdapter(list)
                    holder.viewBinding.viewPager.adapter = adapter
                    // Swiping is turned off, so the page changes only through tab selection or
                    // setCurrentItem.
                    holder.viewBinding.viewPager.isUserInputEnabled = false
                    // Holders are recycled, so the mediator from the previous bind still links
                    // this same tab layout and pager. It is detached before a new one is made, so
                    // the two don't both react to changes.
                    holder.mediator?.detach()
                    // autoRefresh is true, so tabs are rebuilt when the pager adapter's data
                    // changes. smoothScroll is false, so tapping a tab jumps straight to its page.
                    // Indexes outside 0..10 would leave a tab with no text, but the list above has
                    // exactly 11 pages.
                    holder.mediator = TabLayoutMediator(holder.viewBinding.tabLayout, holder.viewBinding.viewPager, true, false) { tab, index ->
                        when (index) {
                            0 -> tab.text = AppUtil.getStringResource(R.string.report_pro_tab_0)
                            1 -> tab.text = AppUtil.getStringResource(R.string.report_pro_tab_1)
                            2 -> tab.text = AppUtil.getStringResource(R.string.report_pro_tab_2)
                            3 -> tab.text = AppUtil.getStringResource(R.string.report_pro_tab_3)
                            4 -> tab.text = AppUtil.getStringResource(R.string.report_pro_tab_4)
                            5 -> tab.text = AppUtil.getStringResource(R.string.report_pro_tab_5)
                            6 -> tab.text = AppUtil.getStringResource(R.string.report_pro_tab_6)
                            7 -> tab.text = AppUtil.getStringResource(R.string.report_pro_tab_7)
                            8 -> tab.text = AppUtil.getStringResource(R.string.report_pro_tab_8)
                            9 -> tab.text = AppUtil.getStringResource(R.string.report_pro_tab_9)
                            10 -> tab.text = AppUtil.getStringResource(R.string.report_pro_tab_10)
                        }
                    }
                    // attach builds the tabs from the current pager adapter, so it must run after
                    // the adapter is set above.
                    holder.mediator?.attach()

                    // 恢复之前选中的标签
                    if (selectedTab != 0) {
                        // The tab mode switches to scrollable only when a non-zero tab is
                        // restored, so the selected tab can be scrolled to among the 11. With 0
                        // the layout keeps the mode it has.
                        holder.viewBinding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                        // The pager is moved without animation. The tab selection is posted so
                        // that it runs after the tab layout has handled the freshly attached tabs.
                        // This keeps the restored tab highlighted as well as its page shown.
                        holder.viewBinding.viewPager.setCurrentItem(selectedTab, false)
                        holder.viewBinding.tabLayout.post {
                            holder.viewBinding.tabLayout.getTabAt(selectedTab)?.select()
                        }
                    }

                    // The lead value is put into the description as a percentage, e.g. 80 gives
                    // "80%".
                    holder.viewBinding.tvAhead.text = context.getString(R.string.skin_score_desc, "${item?.lead}%")
                    item?.skinScore?.let {
                        // The gradient is applied before the text is set. Both steps are skipped
                        // when skinScore is null, so a reused holder keeps its previous score text
                        // and style.
                        holder.viewBinding.tvSkinTotalScore.applyTextGradient(score = it)
                    }
                    item?.skinScore?.let {
                        holder.viewBinding.tvSkinTotalScore.text = it.toString()
                    }
                    // A missing lead gives progress 0. The style call then uses 75 in place of 0,
                    // so an empty bar still gets a style; for example, lead 42 is styled with 42.
                    holder.viewBinding.scoreProgressBar.progress = item?.lead?.toInt() ?: 0
                    holder.viewBinding.scoreProgressBar.applyProgressStyle(score = if (holder.viewBinding.scoreProgressBar.progress == 0) 75 else holder.viewBinding.scoreProgressBar.progress)
                    // The animation setup is posted so that bgSkinScore has been laid out and its
                    // width is real. The early return keeps one animator for the whole adapter,
                    // even though every detail row reaches this point.
                    holder.viewBinding.bgSkinScore.post {
                        if (animator != null) return@post
                        val width = holder.viewBinding.bgSkinScore.width.toFloat()
                        // The travel distance is the view width plus 164dp, converted to pixels.
                        // For example, a 300px wide view on a device where 164dp comes to 492px
                        // moves 792px.
                        val translationBy = width + AppUtil.dpToPxInt(164f)

                        val anim = ObjectAnimator.ofFloat(holder.viewBinding.ivAnim, "translationX", 0f, translationBy).apply {
                            duration = 1500
                            interpolator = LinearInterpolator()
                        }

                        anim.addListener(object : android.animation.AnimatorListenerAdapter() {
                            // When a run ends, the image is hidden and the same animator is
                            // started again at once. This makes it repeat forever until something
                            // stops the stored animator.
                            override fun onAnimationEnd(animation: android.animation.Animator) {
                                holder.viewBinding.ivAnim.isVisible = false
                                anim.start()
                            }

                            // Each start, including every restart from onAnimationEnd, shows the
                            // image again. So it is hidden only for the instant between runs.
                            override fun onAnimationStart(animation: android.animation.Animator) {
                                holder.viewBinding.ivAnim.isVisible = true
                            }
                        })

                        anim.start()
                        // The animator is stored only after its first start, so the animator check
                        // above stops any later posted block from making a second one.
                        animator = anim
                    }
                    // The left eyelid value comes from the base result. Values 1 and 2 have their
                    // own labels. Anything else, including a missing result, shows eyelids_0.
                    holder.viewBinding.tvParallel.text = when (skinExtendData?.left_eyelids?.value) {
                        1 -> AppUtil.getStringResource(R.string.eyelids_1)
                        2 -> AppUtil.getStringResource(R.string.eyelids_2)
                        else -> AppUtil.getStringResource(R.string.eyelids_0)
                    }
                    holder.viewBinding.tvFanShaped.text = when (skinExtendData?.right_eyelids?.value) {
                        1 -> AppUtil.getStringResource(R.string.eyelids_1)
                        2 -> AppUtil.getStringResource(R.string.eyelids_2)
                        else -> AppUtil.getStringResource(R.string.eyelids_0)
                    }
                    // 判断是否有眼袋
                    var eyeScore = if (baseData?.eye_pouch?.value == 0) {
                        holder.viewBinding.tvEyeBagStatus.text = AppUtil.getStringResource(R.string.no_eyes_pouch)
                        holder.viewBinding.tvEyeBagScore.text = "+11"
                        holder.viewBinding.tvEyeBagScore.setTextColor(ContextCompat.getColor(context, R.color.color_f09767))
                        11
                    } else {
                        holder.viewBinding.tvEyeBagStatus.text = AppUtil.getStringResource(R.string.has_eyes_pouch)
                        holder.viewBinding.tvEyeBagScore.text = "+0"
                        holder.viewBinding.tvEyeBagScore.setTextColor(ContextCompat.getColor(context, R.color.color_DADEE8))
                        0
                    }

                    // 判断是否有黑眼圈
                    if (baseData?.dark_circle?.value == 0) {
                        holder.viewBinding.tvBlackEyeStatus.text = AppUtil.getStringResource(R.string.no_eyes_circle)
                        holder.viewBinding.tvBlackEyeScore.text = "+11"
                        // The eye total is at most 22: 11 for no pouch plus 11 for no dark circle.
                        eyeScore += 11
                        holder.viewBinding.tvBlackEyeScore.setTextColor(ContextCompat.getColor(context, R.color.color_f09767))
                    } else {
                        holder.viewBinding.tvBlackEyeStatus.text = AppUtil.getStringResource(R.string.has_eyes_circle)
                        holder.viewBinding.tvBlackEyeScore.text = "+0"
                        holder.viewBinding.tvBlackEyeScore.setTextColor(ContextCompat.getColor(context, R.color.color_DADEE8))
                    }
                    // 判断是否有眼袋,没有眼袋时则不显示眼袋严重程度
                    if (baseData?.eye_pouch?.value == 0) {
                        holder.viewBinding.tvPouchDegree.visibility = View.GONE
                        holder.viewBinding.tvPouchDegreeStatus.visibility = View.GONE
                    } else {
                        holder.viewBinding.tvPouchDegree.visibility = View.VISIBLE
                        holder.viewBinding.tvPouchDegreeStatus.visibility = View.VISIBLE
                    }
                    // Severity values 1 and 2 have their own labels. Any other value or null shows
                    // eye_pouch_severity_0.
                    holder.viewBinding.tvPouchDegreeStatus.text = when (baseData?.eye_pouch_severity?.value) {
                        1 -> AppUtil.getStringResource(R.string.eye_pouch_severity_1)
                        2 -> AppUtil.getStringResource(R.string.eye_pouch_severity_2)
                        else -> AppUtil.getStringResource(R.string.eye_pouch_severity_0)
                    }
                    // 判断是否有黑眼圈,没有黑眼圈时则不显示黑眼圈类型
                    if (baseData?.dark_circle?.value == 0) {
                        holder.viewBinding.tvDarkType.visibility = View.GONE
                        holder.viewBinding.tvDarkTypeStatus.visibility = View.GONE
                    } else {
                        holder.viewBinding.tvDarkType.visibility = View.VISIBLE
                        holder.viewBinding.tvDarkTypeStatus.visibility = View.VISIBLE
                    }
                    holder.viewBinding.tvDarkTypeStatus.text = when (baseData?.dark_circle?.value) {
                        1 -> AppUtil.getStringResource(R.string.dark_circle_1)
                        2 -> AppUtil.getStringResource(R.string.dark_circle_2)
                        3 -> AppUtil.getStringResource(R.string.dark_circle_3)
                        else -> AppUtil.getStringResource(R.string.dark_circle_0)
                    }
                    holder.viewBinding.tvEyeScore.text = eyeScore.toString()
                    // 是否有抬头纹
                    var wrinkleScore = if (baseData?.forehead_wrinkle?.value == 0) {
                        holder.viewBinding.tvWrinkleStatus1.text = AppUtil.getStringResource(R.string.no_wrinkle_forehead)
                        holder.viewBinding.tvWrinkleScore1.text = "+6"
                        holder.viewBinding.tvWrinkleScore1.setTextColor(ContextCompat.getColor(context, R.color.color_f09767))
                        6
                    } else {
                        holder.viewBinding.tvWrinkleStatus1.text = AppUtil.getStringResource(R.string.has_wrinkle_forehead)
                        holder.viewBinding.tvWrinkleScore1.text = "+0"
                        holder.viewBinding.tvWrinkleScore1.setTextColor(ContextCompat.getColor(context, R.color.color_DADEE8))
                        0
                    }
                    // 是否有鱼尾纹
                    if (baseData?.crows_feet?.value == 0) {
                        holder.viewBinding.tvWrinkleStatus2.text = AppUtil.getStringResource(R.string.no_crows_feet)
                        holder.viewBinding.tvWrinkleScore2.text = "+6"
                        wrinkleScore += 6
                        holder.viewBinding.tvWrinkleScore2.setTextColor(ContextCompat.getColor(context, R.color.color_f09767))
                    } else {
                        holder.viewBinding.tvWrinkleStatus2.text = AppUtil.getStringResource(R.string.has_crows_feet)
                        holder.viewBinding.tvWrinkleScore2.text = "+0"
                        holder.viewBinding.tvWrinkleScore2.setTextColor(ContextCompat.getColor(context, R.color.color_DADEE8))
                    }
                    // 是否有眼部细纹
                    if (baseData?.eye_finelines?.value == 0) {
                        holder.viewBinding.tvWrinkleStatus3.text = AppUtil.getStringResource(R.string.no_eye_finelines)
                        holder.viewBinding.tvWrinkleScore3.text = "+6"
                        wrinkleScore += 6
                        holder.viewBinding.tvWrinkleScore3.setTextColor(ContextCompat.getColor(context, R.color.color_f09767))
                    } else {
                        holder.viewBinding.tvWrinkleStatus3.text = AppUtil.getStringResource(R.string.has_eye_finelines)
                        holder.viewBinding.tvWrinkleScore3.text = "+0"
                        holder.viewBinding.tvWrinkleScore3.setTextColor(ContextCompat.getColor(context, R.color.color_DADEE8))
                    }
                    // 是否有川字纹
                    if (baseData?.glabella_wrinkle?.value == 0) {
                        holder.viewBinding.tvWrinkleStatus4.text = AppUtil.getStringResource(R.string.no_glabella)
                        holder.viewBinding.tvWrinkleScore4.text = "+6"
                        wrinkleScore += 6
                        holder.viewBinding.tvWrinkleScore4.setTextColor(ContextCompat.getColor(context, R.color.color_f09767))
                    } else {
                        holder.viewBinding.tvWrinkleStatus4.text = AppUtil.getStringResource(R.string.has_glabella)
                        holder.viewBinding.tvWrinkleScore4.text = "+0"
                        holder.viewBinding.tvWrinkleScore4.setTextColor(ContextCompat.getColor(context, R.color.color_DADEE8))
                    }
                    // 是否有法令纹
                    if (baseData?.nasolabial_fold?.value == 0) {
                        holder.viewBinding.tvWrinkleStatus5.text = AppUtil.getStringResource(R.string.no_nasolabial)
                        holder.viewBinding.tvWrinkleScore5.text = "+6"
                        wrinkleScore += 6
                        holder.viewBinding.tvWrinkleScore5.setTextColor(ContextCompat.getColor(context, R.color.color_f09767))
                    } else {
                        holder.viewBinding.tvWrinkleStatus5.text = AppUtil.getStringResource(R.string.has_nasolabial)
                        holder.viewBinding.tvWrinkleScore5.text = "+0"
                        holder.viewBinding.tvWrinkleScore5.setTextColor(ContextCompat.getColor(context, R.color.color_DADEE8))
                    }
                    // The six count rows pass the raw counts into the item format string. A
                    // missing count goes in as null and is not replaced with 0.
                    holder.viewBinding.tvWrinkleStatus6.text = context.getString(R.string.item, baseData?.fine_line?.forehead_count)
                    holder.viewBinding.tvWrinkleStatus7.text = context.getString(R.string.item, baseData?.fine_line?.left_undereye_count)
                    holder.viewBinding.tvWrinkleStatus8.text = context.getString(R.string.item, baseData?.fine_line?.right_undereye_count)
                    holder.viewBinding.tvWrinkleStatus9.text = context.getString(R.string.item, baseData?.wrinkle_count?.forehead_count)
                    holder.viewBinding.tvWrinkleStatus10.text = context.getString(R.string.item, baseData?.wrinkle_count?.left_undereye_count)
                    holder.viewBinding.tvWrinkleStatus11.text = context.getString(R.string.item, baseData?.wrinkle_count?.right_undereye_count)
                    // The total is written only after all five wrinkle checks, because each check
                    // can add to wrinkleScore.
                    holder.viewBinding.tvWrinkleTotalScore.text = wrinkleScore.toString()
                    // 毛孔情况
                    var poreScore = if (baseData?.pores_forehead?.value == 0) {
                        holder.viewBinding.tvPoreStatus1.text = AppUtil.getStringResource(R.string.no_pores)
                        holder.viewBinding.tvPoreScore1.text = "+6"
                        holder.viewBinding.tvPoreScore1.setTextColor(ContextCompat.getColor(context, R.color.color_f09767))
                        6
                    } else {
                        holder.viewBinding.tvPoreStatus1.text = AppUtil.getStringResource(R.string.has_pores)
                        holder.viewBinding.tvPoreScore1.text = "+0"
                        holder.viewBinding.tvPoreScore1.setTextColor(ContextCompat.getColor(context, R.color.color_DADEE8))
                        0
                    }

                    if (baseData?.pores_left_cheek?.value == 0) {
                        holder.viewBinding.tvPoreStatus2.text = AppUtil.getStringResource(R.string.no_pores)
                        holder.viewBinding.tvPoreScore2.text = "+6"
                        poreScore += 6
                        holder.viewBinding.tvPoreScore2.setTextColor(ContextCompat.getColor(context, R.color.color_f09767))
                    } else {
                        holder.viewBinding.tvPoreStatus2.text = AppUtil.getStringResource(R.string.has_pores)
                        holder.viewBinding.tvPoreScore2.text = "+0"
                        holder.viewBinding.tvPoreScore2.setTextColor(ContextCompat.getColor(context, R.color.color_DADEE8))
                    }
                    if (baseData?.pores_right_cheek?.value == 0) {
                        holder.viewBinding.tvPoreStatus3.text = AppUtil.getStringResource(R.string.no_pores)
                        holder.viewBinding.tvPoreScore3.text = "+6"
                        poreScore += 6
                        holder.viewBinding.tvPoreScore3.setTextColor(ContextCompat.getColor(context, R.color.color_f09767))
                    } else {
                        holder.viewBinding.tvPoreStatus3.text = AppUtil.getStringResource(R.string.has_pores)
                        holder.viewBinding.tvPoreScore3.text = "+0"
                        holder.viewBinding.tvPoreScore3.setTextColor(ContextCompat.getColor(context, R.color.color_DADEE8))
                    }

                    if (baseData?.pores_jaw?.value == 0) {
                        holder.viewBinding.tvPoreStatus4.text = AppUtil.getStringResource(R.string.no_pores)
                        holder.viewBinding.tvPoreScore4.text = "+6"
                        poreScore += 6
                        holder.viewBinding.tvPoreScore4.setTextColor(ContextCompat.getColor(context, R.color.color_f09767))
                    } else {
                        holder.viewBinding.tvPoreStatus4.text = AppUtil.getStringResource(R.string.has_pores)
                        holder.viewBinding.tvPoreScore4.text = "+0"
                        holder.viewBinding.tvPoreScore4.setTextColor(ContextCompat.getColor(context, R.color.color_DADEE8))
                    }
                    // These rows show the enlarged pore counts for forehead, both cheeks and chin,
                    // straight from the pro result.
                    holder.viewBinding.tvPoreStatus5.text = context.getString(R.string.item, baseData?.enlarged_pore_count?.forehead_count)
                    holder.viewBinding.tvPoreStatus6.text = context.getString(R.string.item, baseData?.enlarged_pore_count?.left_cheek_count)
                    holder.viewBinding.tvPoreStatus7.text = context.getString(R.string.item, baseData?.enlarged_pore_count?.right_cheek_count)
                    holder.viewBinding.tvPoreStatus8.text = context.getString(R.string.item, baseData?.enlarged_pore_count?.chin_count)
                    holder.viewBinding.tvPoreTotalScore.text = poreScore.toString()
                    // 是否有黑头
                    var spotScore = if (skinExtendData?.blackhead?.value == 0) {
                        holder.viewBinding.tvSpotStatus1.text = AppUtil.getStringResource(R.string.no_blackhead)
                        holder.viewBinding.tvSpotScore1.text = "+6"
                        holder.viewBinding.tvSpotScore1.setTextColor(ContextCompat.getColor(context, R.color.color_f09767))
                        6
                    } else {
                        holder.viewBinding.tvSpotStatus1.text = AppUtil.getStringResource(R.string.has_blackhead)
                        holder.viewBinding.tvSpotScore1.text = "+0"
                        holder.viewBinding.tvSpotScore1.setTextColor(ContextCompat.getColor(context, R.color.color_DADEE8))
                        0
                    }
                    if (skinExtendData?.acne?.value == 0) {
                        holder.viewBinding.tvSpotStatus2.text = AppUtil.getStringResource(R.string.no_acne)
                        holder.viewBinding.tvSpotScore2.text = "+6"
                        spotScore += 6
                        holder.viewBinding.tvSpotScore2.setTextColor(ContextCompat.getColor(context, R.color.color_f09767))
                    } else {
                        holder.viewBinding.tvSpotStatus2.text = AppUtil.getStringResource(R.string.has_acne)
                        holder.viewBinding.tvSpotScore2.text = "+0"
                        holder.viewBinding.tvSpotScore2.setTextColor(ContextCompat.getColor(context, R.color.color_DADEE8))
                    }
                    if (skinExtendData?.mole?.value == 0) {
                        holder.viewBinding.tvSpotStatus3.text = AppUtil.getStringResource(R.string.no_mole)
                        holder.viewBinding.tvSpotScore3.text = "+6"
                        spotScore += 6
                        holder.viewBinding.tvSpotScore3.setTextColor(ContextCompat.getColor(context, R.color.color_f09767))
                    } else {
                        holder.viewBinding.tvSpotStatus3.text = AppUtil.getStringResource(R.string.has_mole)
                        holder.viewBinding.tvSpotScore3.text = "+0"
                        holder.viewBinding.tvSpotScore3.setTextColor(ContextCompat.getColor(context, R.color.color_DADEE8))
                    }
                    if (skinExtendData?.skin_spot?.value == 0) {
                        holder.viewBinding.tvSpotStatus4.text = AppUtil.getStringResource(R.string.no_brown_spot)
                        holder.viewBinding.tvSpotScore4.text = "+6"
                        spotScore += 6
                        holder.viewBinding.tvSpotScore4.setTextColor(ContextCompat.getColor(context, R.color.color_f09767))
                    } else {
                        holder.viewBinding.tvSpotStatus4.text = AppUtil.getStringResource(R.string.has_brown_spot)
                        holder.viewBinding.tvSpotScore4.text = "+0"
                        holder.viewBinding.tvSpotScore4.setTextColor(ContextCompat.getColor(context, R.color.color_DADEE8))
                    }
                    // Count rows 6 to 9 are the sizes of the rectangle lists, not separate count
                    // fields. Row 8 counts only acne rectangles, not the merged list shown on
                    // pager page 3. A missing list passes null.
                    holder.viewBinding.tvSpotStatus5.text = context.getString(R.string.item, baseData?.blackhead_count)
                    holder.viewBinding.tvSpotStatus6.text = context.getString(R.string.item, baseData?.brown_spot?.rectangle?.size)
                    holder.viewBinding.tvSpotStatus7.text = context.getString(R.string.item, baseData?.mole?.rectangle?.size)
                    holder.viewBinding.tvSpotStatus8.text = context.getString(R.string.item, baseData?.acne?.rectangle?.size)
                    holder.viewBinding.tvSpotStatus9.text = context.getString(R.string.item, baseData?.closed_comedones?.rectangle?.size)
                    // The spot total is at most 24: four flags at 6 each.
                    holder.viewBinding.tvSpotTotalScore.text = spotScore.toString()
                    // This text is always replaced further down with the skin age, so the age
                    // value always decides what it finally shows.
                    holder.viewBinding.tvSkinTypeAgeBtnMajor.text = ""
                    // Skin types 0 to 3 map to their own labels. Anything else, including null,
                    // falls back to skin_type_0.
                    holder.viewBinding.tvSkinTypeBtnMajor.text = when (baseData?.skin_type?.skin_type) {
                        0 -> AppUtil.getStringResource(R.string.skin_type_0)
                        1 -> AppUtil.getStringResource(R.string.skin_type_1)
                        2 -> AppUtil.getStringResource(R.string.skin_type_2)
                        3 -> AppUtil.getStringResource(R.string.skin_type_3)
                        else -> AppUtil.getStringResource(R.string.skin_type_0)
                    }
                    // Oily area values are fractions multiplied by 100 for display, with no
                    // rounding. For example, 0.5 shows as "50.0%".
                    holder.viewBinding.tvPercentage1Area.text = "${baseData?.oily_intensity?.t_zone?.area?.times(100)}%"
                    holder.viewBinding.tvPercentage2Area.text = "${baseData?.oily_intensity?.left_cheek?.area?.times(100)}%"
                    holder.viewBinding.tvPercentage3Area.text = "${baseData?.oily_intensity?.right_cheek?.area?.times(100)}%"
                    // Sensitivity intensity is shown as it arrives, while sensitivity area is
                    // scaled by 100 like the oily areas.
                    holder.viewBinding.tvSensitivityLevel.text = "${baseData?.sensitivity?.sensitivity_intensity}%"
                    holder.viewBinding.tvSensitivityArea.text = "${baseData?.sensitivity?.sensitivity_area?.times(100)}%"
                    // Skintone values 0 to 4 have their own labels. Anything else falls back to
                    // skintone_0.
                    holder.viewBinding.tvPigmentationType.text = when (baseData?.skintone?.value) {
                        0 -> AppUtil.getStringResource(R.string.skintone_0)
                        1 -> AppUtil.getStringResource(R.string.skintone_1)
                        2 -> AppUtil.getStringResource(R.string.skintone_2)
                        3 -> AppUtil.getStringResource(R.string.skintone_3)
                        4 -> AppUtil.getStringResource(R.string.skintone_4)
                        else -> AppUtil.getStringResource(R.string.skintone_0)
                    }
                    // A missing skin age becomes 0 before it is formatted, unlike the count rows
                    // above.
                    holder.viewBinding.tvSkinTypeAgeBtnMajor.text = context.getString(R.string.skin_age, baseData?.skin_age?.value ?: 0)
                    // Melanin concentration is shown out of 100 with no scaling. The brown area
                    // below is a fraction scaled by 100.
                    holder.viewBinding.tvPigmentationLevel.text = "${baseData?.melanin?.melanin_concentration}/100"
                    holder.viewBinding.tvPigmentationArea.text = "${baseData?.melanin?.brown_area?.times(100)}%"
                }
            })
            .onItemViewType { position, skinAnalysis ->
                // 无基础数据为2,基础与专业数据都有为1,只有基础数据为0
                val baseJson = skinAnalysis[position].baseJson
                // Both checks treat null and empty the same way. A row with pro data but no base
                // data still gets type 2, so it goes to EmptyItemBinder.
                if (baseJson != null && baseJson.isNotEmpty()) {
                    val proJson = skinAnalysis[position].proJson
                    if (proJson != null && proJson.isNotEmpty()) 1 else 0
                } else {
                    2
                }
            }
    }

    class ItemEmptyVH(viewBinding: ItemAnalyseSkinGuideEmptyBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val viewBinding = viewBinding
    }

    class ItemLeftVH(viewBinding: ItemAnalyseSkinGuideBasicsBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val viewBinding = viewBinding
    }

    /**
     * Only the detail row holder is bound inside this file. Its binding gives onBind direct access
     * to all the score and pager views.
     */
    class ItemRightVH(viewBinding: ItemAnalyseSkinGuideMajorBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val viewBinding = viewBinding
        /**
         * Holds the tab-to-pager link from the last bind, so the next bind of this recycled holder
         * can detach it before making a new one.
         */
        var mediator: TabLayoutMediator? = null
    }

    companion object

}
