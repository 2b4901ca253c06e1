package tasks

import org.json.JSONObject

/** An A/B-config task: the back end answers its sid with an "infos_<id>" entry, kept here. */
abstract class AdTaskBase(val id: Int) {
    @Volatile
    var config = JSONObject()
        private set

    open fun updateConfig(json: String) {
        config = JSONObject(json)
    }

    /** The entry's config items: {"filter_id", "abtest_id", "cfgs": [...]}. */
    protected fun cfgs() = config.optJSONArray("cfgs")
}

typealias AdTask = AdTaskBase
