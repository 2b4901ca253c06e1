/*
 * Turns a tracker response body into a TTKInfo for the given tracker and keeps the raw body on it.
 */
package info

import com.selmeno.v2.TTKInfo
import com.selmeno.v2.Tracker
import org.json.JSONObject

/**
 * Reads a tracker answer (`{"status":1,"userInfo":{channel,campaign,userFrom,accountId}}`, as
 * zhbuy's JSONUtil.json2Object does). Any other status gives null.
 */
object TtkInfoParser {
    @JvmStatic
    fun parse(body: String, tracker: Tracker): TTKInfo? {
        val json = JSONObject(body)
        // A body that is not JSON throws from the line above, and any status other than 1 returns
        // null.
        if (json.optInt("status", 0) != 1) return null
        // When the status is 1, a missing userInfo object throws JSONException, while missing
        // inner fields read as empty strings or 0.
        val userInfo = json.getJSONObject("userInfo")
        return TTKInfo(tracker).apply {
            originData = body
            channel = userInfo.optString("channel")
            campaign = userInfo.optString("campaign")
            ad105UseCampaign = campaign
            userFrom = userInfo.optInt("userFrom")
            accountId = userInfo.optString("accountId")
        }
    }
}
