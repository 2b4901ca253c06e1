package tasks

import com.elrovik.face.ui.ABSubDataList
import com.google.gson.Gson

/** The paywall scenes: each cfg is an ABSubData row (scene, its page style and the product it sells). */
class SubscribeConfig : AdTaskBase(13) {
    fun getSubDataList(): ABSubDataList? =
        cfgs()?.let { Gson().fromJson(config.toString(), ABSubDataList::class.java) }
}
