/*
 * Holds one subscription product that Gson builds from JSON, with each property bound to the key
 * named in its @SerializedName. Prices and currency stay as text, while periods and discount type
 * are integers. Being Serializable, the whole object can go through Java serialization.
 */
package com.elrovik.face.data.remote.go

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubProduct(
    @SerializedName("product_id") val product_id: String,
    @SerializedName("product_name") val product_name: String,
    @SerializedName("price") val price: String,
    @SerializedName("original_price") val original_price: String,
    @SerializedName("sub_period") val sub_period: Int,
    @SerializedName("sub_discount_type") val sub_discount_type: Int,
    @SerializedName("sub_discount_period") val sub_discount_period: Int,
    @SerializedName("sub_discount_price") val sub_discount_price: String,
    @SerializedName("description") val description: String,
    @SerializedName("currency_code") val currency_code: String,
    @SerializedName("currency_symbol") val currency_symbol: String,
    @SerializedName("remark") val remark: String,
) : Serializable {
    /**
     * An empty companion object lets extension functions and properties be declared on
     * SubProduct.Companion and called as SubProduct.name.
     */
    companion object
}
