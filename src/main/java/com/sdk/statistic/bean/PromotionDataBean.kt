/*
 * Stores promotion attribution values under short keys in the inherited fields map, and each
 * setter overwrites one key.
 */
package com.sdk.statistic.bean

/** pn 2: promotion ("45") data from the attribution tracker. */
class PromotionDataBean : AbsDataBean(2) {

    init {
        // Each key starts as an empty string, so it is present in the map even when its setter is
        // never called.
        for (key in arrayOf("af", "aa", "ge", "re", "oaid")) fields[key] = ""
    }

    fun setAFDetails(value: String) { fields["af"] = value }
    fun setAFAgency(value: String) { fields["aa"] = value }
    fun setGa(value: String) { fields["ge"] = value }
    fun setReferrer(value: String) { fields["re"] = value }
    fun setAdvertId(value: String) { fields["oaid"] = value }
}
