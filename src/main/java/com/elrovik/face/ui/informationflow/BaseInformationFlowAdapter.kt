/*
 * Base RecyclerView adapter for a mixed feed: each item's type code picks one of five built-in
 * view holders, and any other code goes to the subclass through onCreateOtherViewHolder and
 * onBindOtherViewHolder. Data comes in through setData, and click callbacks through the setters,
 * which are read only when a holder is created. The attach and detach hooks drive per-row media:
 * A1 and B2 rows get a freshly created player while on screen and release it when they leave, and
 * B1 rows start and stop auto-scroll. One main-dispatcher coroutine scope is shared by B1 and C2
 * holders and is ended by cancel().
 */
package com.elrovik.face.ui.informationflow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.VideoCacheUtil
import com.animalface.camera.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class BaseInformationFlowAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by every B1 and C2 holder; SupervisorJob stops one failed child coroutine from
     * cancelling the others. After cancel(), new coroutines launched into it are cancelled at
     * once, so call it only when the list is torn down.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    var items: List<BaseItem>? = null
        private set

    /**
     * Each callback is passed into a holder constructor in onCreateViewHolder, so it must be set
     * before rows are created; setting it later does not reach holders that already exist.
     */
    private var itemA1ClickListener: ((Pair<Int, String>) -> Unit)? = null
    private var itemB1ClickListener: ((Int) -> Unit)? = null
    private var itemB2ClickListener: ((Pair<Int, String>) -> Unit)? = null
    private var itemC1ClickListener: ((Int) -> Unit)? = null
    private var itemC2ClickListener: ((Pair<Int, String>) -> Unit)? = null

    fun cancel() {
        scope.cancel()
    }

    /**
     * Only swaps the list reference; RecyclerView is not notified, so the caller must call a
     * notify method for rows to refresh.
     */
    fun setData(data: List<BaseItem>) {
        items = data
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * The item's own type code picks the holder in onCreateViewHolder, e.g. 21 yields a
     * B1ViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items?.get(position)?.type ?: -1
    }

    fun setItemA1ClickListener(itemA1ClickListener: (Pair<Int, String>) -> Unit) {
        this.itemA1ClickListener = itemA1ClickListener
    }

    fun setItemB1ClickListener(itemB1ClickListener: (Int) -> Unit) {
        this.itemB1ClickListener = itemB1ClickListener
    }

    fun setItemB2ClickListener(itemB2ClickListener: (Pair<Int, String>) -> Unit) {
        this.itemB2ClickListener = itemB2ClickListener
    }

    fun setItemC1ClickListener(itemC1ClickListener: (Int) -> Unit) {
        this.itemC1ClickListener = itemC1ClickListener
    }

    fun setItemC2ClickListener(itemC2ClickListener: (Pair<Int, String>) -> Unit) {
        this.itemC2ClickListener = itemC2ClickListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        AppLog.logDebug(TAG,"onBindViewHolder position=$position")
        // If an item is not of the class its holder expects, the holder is left unbound. Only
        // holders outside the five built-in kinds reach onBindOtherViewHolder.
        items?.get(position)?.let { item ->
            when (holder) {
                is A1ViewHolder -> {
                    (item as? VideoItem)?.let { holder.bind(it) }
                }
                is B1ViewHolder -> {
                    (item as? ImageTextItem)?.let { holder.bind(it) }
                }
                is B2ViewHolder -> {
                    (item as? VideoTextItem)?.let { holder.bind(it) }
                }
                is C1ViewHolder -> {
                    (item as? GroupItem)?.let { holder.bind(it) }
                }
                is C2ViewHolder -> {
                    (item as? VideoGroupItem)?.let { holder.bind(it) }
                }

                else -> {
                    onBindOtherViewHolder(holder, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var holder: RecyclerView.ViewHolder? = null
        // Built-in view types; anything else is created by the subclass
        when (viewType) {
            // Codes 11 and 12 both produce an A1 row.
            11 , 12 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_a1, parent, false)
                holder = A1ViewHolder(itemView, itemA1ClickListener)
            }

            21 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_b1, parent, false)
                // B1 receives the shared scope, so cancel() also ends its coroutines.
                holder = B1ViewHolder(context, itemView, scope,itemB1ClickListener)
            }

            22 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_b2, parent, false)
                holder = B2ViewHolder(itemView, itemB2ClickListener)
            }

            31 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_c1, parent, false)
                holder = C1ViewHolder(context, itemView, itemC1ClickListener)
            }

            32 -> {
                // C2 rows reuse the item_c1 layout; only the holder class differs.
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_c1, parent, false)
                holder = C2ViewHolder(context, itemView, scope,itemC2ClickListener)
            }
        }
        // holder is still null only for codes other than 11, 12, 21, 22, 31 and 32; for example,
        // 40 is created by the subclass.
        return holder ?: onCreateOtherViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        AppLog.logDebug(TAG,"onViewAttachedToWindow position=${holder.bindingAdapterPosition}")
        when (holder) {
            is A1ViewHolder -> {
                // Each attach builds a new player through VideoCacheUtil, paired with
                // releasePlayer in onViewDetachedFromWindow.
                holder.play(VideoCacheUtil.createExoPlayer(context))
            }

            is B1ViewHolder -> {
                holder.ensureAutoScroll()
            }

            is B2ViewHolder -> {
                holder.play(VideoCacheUtil.createExoPlayer(context))
            }
        }
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        AppLog.logDebug(TAG,"onViewDetachedFromWindow position=${holder.bindingAdapterPosition}")
        // Mirrors onViewAttachedToWindow case for case, undoing what attach started for the same
        // three holder kinds.
        when (holder) {
            is A1ViewHolder -> {
                holder.releasePlayer()
            }

            is B1ViewHolder -> {
                holder.stopAutoScroll()
            }

            is B2ViewHolder -> {
                holder.releasePlayer()
            }
        }
        super.onViewDetachedFromWindow(holder)
    }

    abstract fun onCreateOtherViewHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder

    abstract fun onBindOtherViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    companion object {
        private const val TAG="BaseInformationFlowAdapter"
    }
}
