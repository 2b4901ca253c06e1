/*
 * Shows a full-screen dialog that lists the entries of one ranking and lets the user like them.
 * The Builder wires a paged RecyclerView to the adapter and loads the rank list from the local
 * database on the IO dispatcher. It then scrolls to the entry for the selected material. A like
 * writes three database updates and one remote request in parallel, then records an analytics
 * event. All of this work runs in the dialog's own coroutine scope, which is cancelled on dismiss.
 */
package com.elrovik.face.ui.rank.pop

import analytics.Analytics
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.mode.constant.MaterialConstant.Like
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.utils.AppLogger
import com.animalface.camera.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rank.RankData2

class RankDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    /**
     * Jobs launched here run on the main thread. Because of the SupervisorJob, one failed launched
     * job does not cancel the scope or any other launched job.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    override fun dismiss() {
        super.dismiss()
        // Cancelling after dismissal stops any list load or like update still running. After this,
        // further launches on this scope start nothing.
        scope.cancel()
    }


   /**
    * The attributes are reassigned after super.show(), so the window is centered and stretched to
    * match its parent in both width and height.
    */
   override fun show() {
        super.show()
        val attrs = window?.attributes
        attrs?.gravity = Gravity.CENTER
        attrs?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attrs?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = attrs
    }

    class Builder(private val context: Context) {
        private var rankData: RankData2? = null
        /**
         * This value is only used as the analytics event type when a like is recorded.
         */
        private var rankType=1;
        /**
         * Loading starts inside create, so the list may already be filling before show is called.
         */
        fun create(): RankDialog {
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = RankDialog(context, R.style.dialog_normal)
            val rootView = inflater.inflate(R.layout.dialog_rank, null)
            rootView.findViewById<ImageView>(R.id.img_close).setOnClickListener {
                dialog.dismiss()
            }
            val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
            val bannerLayoutManager = BannerLayoutManager(context)
            bannerLayoutManager.setAutoPlay(false)
            recyclerView.layoutManager = bannerLayoutManager
            // The snap helper settles scrolling on a single item, which gives one-page-at-a-time
            // paging.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)
            val popRankAdapter = PopRankAdapter(context)
            popRankAdapter.setOnLikeListener {
                // Passing the dialog's scope ties the database and network writes to the dialog's
                // lifetime.
                updateIsLike(dialog.scope, it)
            }
            recyclerView.adapter =popRankAdapter
            // If setRankData was never called, no query runs and the adapter stays empty.
            rankData?.let { rankDataDB ->
                dialog.scope.launch {
                    val data = withContext(Dispatchers.IO) {
                        QDatabase.getInstance(context).rankDao().getRankList(rankDataDB.rankId().toString())
                    }
                    // scroll to the last entry matching the selected material
                    var currentPosition = 0
                    // For example, if items 1 and 3 of five both match, the position ends at 3.
                    // With no match, it stays at 0.
                    data.forEachIndexed { index, material ->
                        if (rankDataDB.materialId() == material.materialId()) {
                            currentPosition = index
                        }
                    }
                    // setData alone does not redraw the list, so the full refresh is needed before
                    // scrolling.
                    popRankAdapter.setData(data)
                    popRankAdapter.notifyDataSetChanged()
                    recyclerView.scrollToPosition(currentPosition)
                }
            }
            dialog.setContentView(rootView)
            dialog.setCanceledOnTouchOutside(false)
            return dialog
        }

        fun setRankType(rankType:Int) : Builder{
            this.rankType=rankType;
            return this;
        }
        fun setRankData(rankDataDB: RankData2): Builder {
            this.rankData = rankDataDB
            return this
        }

         /**
          * All four tasks start at once and are awaited before tracking. If any one throws, its
          * sibling tasks are cancelled and no event is sent.
          */
         private  fun updateIsLike(scope: CoroutineScope, rankDataDB: RankData2) {
            scope.launch {
                val magicDeferred = async(Dispatchers.IO) {
                    QDatabase.getInstance(context).rankDao().updateMagicLike(
                        rankDataDB.isLike(),
                        rankDataDB.likeCount(), rankDataDB.materialId()
                    )
                }
                val moreDeferred = async(Dispatchers.IO) {
                    QDatabase.getInstance(context).rankDao()
                        .updateMore(
                            arrayOf(
                                rankDataDB
                            )
                        )
                }

                val newDeferred = async(Dispatchers.IO) {
                    QDatabase.getInstance(context).rankDao()
                        .updateNewLike(
                            rankDataDB.isLike(),
                            rankDataDB.likeCount(), rankDataDB.materialId()
                        )
                }
                // Without a dispatcher this task runs on the main thread. fetchLike moves the
                // upstream flow to IO itself.
                val remoteDeferred=async {
                    fetchLike(rankDataDB.isLike(), rankDataDB.materialId().toString())
                }
                magicDeferred.await();
                moreDeferred.await();
                newDeferred.await();
                remoteDeferred.await();
                val event = Analytics.newEvent("ranking_like")
                event.setType(rankType.toString())
                event.setContentId(rankDataDB.rankId().toString())
                event.setAction("2")
                Analytics.track(event)
            }
        }

        private suspend fun fetchLike(isLike: Boolean, id: String) {
            // The boolean is mapped to the constant the repository expects.
            val like = if (isLike) Like.YES else Like.NO
            val flow = Repository.magicRepository.materialLike(id, like)
            // collect suspends until the flow completes, and every emitted string goes to the
            // logger.
            flow.flowOn(Dispatchers.IO).collect(MaterialLikeLogger)
        }

        /**
         * This collector holds no state, so one shared instance serves every like request.
         */
        object MaterialLikeLogger : FlowCollector<String> {
            fun logMaterialLike(s: String) {
                AppLogger.log("MagicViewModel", "materialLike = $s")
            }
            override suspend fun emit(value: String) {
                logMaterialLike(value)
            }
        }
    }
}
