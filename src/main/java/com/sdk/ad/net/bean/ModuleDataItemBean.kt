package com.sdk.ad.net.bean

import java.io.Serializable

/**
 * One ad source of a module, as the ad-config server lists it (JSON field names are these names).
 */
class ModuleDataItemBean : Serializable {
    var moduleId: Int = 0
    var virtualModuleId: Int = 0
    /** Source id: 62 GDT, 63 Baidu, 64 Pangle, 69 Kuaishou, 70 Pangle mediation, 76 TopOn. */
    var advDataSource: Int = 0
    /** Style id, see com.sdk.ad.AdStyle. */
    var onlineAdvType: Int = 0
    var fbTabId: String? = null
    var render_type: Boolean = true
    var fbAdvPos: Int = 0
    var fbIds: Array<String>? = null
    var fbAdvCount: Int = 1
    var url: String? = null
    var adClickCount: Int = 0
}
