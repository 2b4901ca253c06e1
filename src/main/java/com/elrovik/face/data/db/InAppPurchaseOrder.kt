/*
 * Room maps this class to the iap_order table, one in-app purchase order per transaction id,
 * holding product code, price and where the purchase page was shown.
 */
package com.elrovik.face.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A transaction id is the sole primary key, so two orders sharing one id collide.
 */
@Entity(tableName = "iap_order")
data class InAppPurchaseOrder(
    @PrimaryKey @ColumnInfo(name = "tran_id") val tranId: String,
    //内购产品id
    @ColumnInfo(name = "code") val code: String,

    //内购产品价格
    @ColumnInfo(name = "price") val price: Long,

    //购买场景
    @ColumnInfo(name = "scene") val scene: String,

    //支付样式
    @ColumnInfo(name = "style") val style: String,

    //支付页面的位置
    @ColumnInfo(name = "log_position") val logPosition: String,

    //内购点击关联对象
    @ColumnInfo(name = "log_associated_obj") val logAssociatedObj: String
)
