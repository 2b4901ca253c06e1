/*
 * Holds the views of one guide list item, looked up once when the holder is created so that each
 * rebind of a recycled holder reuses them.
 */
package com.elrovik.face.ui.analyse

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.animalface.camera.R
import org.libpag.PAGView

class GuideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imgHead: ImageView = itemView.findViewById(R.id.img_head)
    val pagView: PAGView = itemView.findViewById(R.id.pagView)
    val headTag: TextView = itemView.findViewById(R.id.tv_img_head_tag)
    val title: TextView = itemView.findViewById(R.id.tv_1)
    val subtitle: TextView = itemView.findViewById(R.id.tv_2)
    val button: TextView = itemView.findViewById(R.id.tv_btn)
    val buttonTag: ImageView = itemView.findViewById(R.id.img_btn_tag)
    val adBanner: RelativeLayout = itemView.findViewById(R.id.ad_banner)
    /**
     * HairstyleGuideAdapter attaches the click listener and toggles clickability on this view,
     * while button only shows text.
     */
    val buttonView: View = itemView.findViewById(R.id.view_btn)
}
