/*
 * Builds a locale tag from the app's language and its upper-cased country.
 */
package util

import android.content.Context
import com.sdk.zhbuy.internal.tools.AppUtils

object LocaleUtils {
    /** "lang_COUNTRY", e.g. "zh_CN". */
    fun getLocale(context: Context) = AppUtils.getLang(context) + "_" + AppUtils.getCountry(context).uppercase()
}
