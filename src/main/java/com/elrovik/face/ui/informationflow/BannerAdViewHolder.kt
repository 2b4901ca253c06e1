/*
 * Holds the RelativeLayout with id ad_banner from an inflated row, so an adapter can place banner
 * content into it.
 */
package com.elrovik.face.ui.informationflow

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.animalface.camera.R

class BannerAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val adBannerView: RelativeLayout = itemView.findViewById(R.id.ad_banner)
}
