package tasks

import com.elrovik.face.ui.ABSubDataList
import com.elrovik.face.ui.StyleData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import com.google.gson.reflect.TypeToken

/** The paywall scenes: each cfg is an ABSubData row (scene, its page style and the product it sells). */
class SubscribeConfig : AdTaskBase(13) {
    fun getSubDataList(): ABSubDataList? =
        cfgs()?.let { Gson().fromJson(config.toString(), ABSubDataList::class.java) }

    /** The same rows read as StyleData (the page's texts and product codes under its own names); fields a row lacks keep their defaults. */
    fun getStyleDataList(): List<StyleData>? =
        cfgs()?.let { GsonBuilder().registerTypeAdapter(StyleData::class.java, InstanceCreator<StyleData> { StyleData(styleName = "") }).create()
            .fromJson<List<StyleData>>(it.toString(), object : TypeToken<List<StyleData>>() {}.type) }
}
