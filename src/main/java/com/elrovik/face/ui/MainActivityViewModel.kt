/*
 * Holds the main screen's event flows and checks whether the user has a subscription. Callers emit
 * codes through emitAction and emitRefresh, and collectors read them from actionFlow and
 * refreshFlow. validSubscription either answers from the cached subscribes list or launches
 * toValid, which queries the remote API first by the stored account id and then by the Android id.
 * Each result is stored in subscribes and in the companion's isSubscribed, whose setter also
 * writes the value to shared preferences.
 */
package com.elrovik.face.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.service.RetrofitFactory
import com.elrovik.face.data.remote.go.SUBPayload
import com.elrovik.face.data.remote.go.SubTranOrder
import com.elrovik.face.utils.AppLog.logDebug
import com.elrovik.face.utils.AppUtil.getAndroidId
import com.elrovik.face.utils.SharedPrefsUtil.getBooleanWithDefault
import com.elrovik.face.utils.SharedPrefsUtil.getStringWithDefault
import com.elrovik.face.utils.SharedPrefsUtil.putBoolean2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class MainActivityViewModel: ViewModel() {

    var valid: Boolean = false
    /**
     * Starts at -1, so a new collector first sees -1. A StateFlow skips a value equal to the
     * current one, so emitting the same code twice in a row notifies only once.
     */
    private val actionF by lazy { MutableStateFlow(-1) }
    /**
     * Has no replay and no buffer: emit suspends until every current collector has taken the
     * value, and a value emitted while nobody collects is lost.
     */
    private val refreshF by lazy { MutableSharedFlow<Int>() }

    val refreshFlow: MutableSharedFlow<Int>
        get() = refreshF

    val actionFlow: MutableStateFlow<Int>
        get() = actionF

    suspend fun emitAction(msgType: Int) {
        logDebug("MainActivityViewModel", "actionEmit = $msgType")
        actionF.emit(msgType)
    }

    suspend fun emitRefresh(msgType: Int) {
        refreshF.emit(msgType)
    }

    var subscribes: List<SubTranOrder>? = null
    var selectedId: Int? = null
    var faceFunction: FaceFunction? = null
    var graphicsStyle: GraphicsStyle? = null

    /**
     * 验证订阅
     * 尝试使用 accountId 验证
     * 尝试使用 androidId 验证
     */
    suspend fun toValid(function: (List<SubTranOrder>?) -> Unit) {
        // With the empty default, a missing account id skips straight to the Android id query.
        val accountId = getStringWithDefault("ACCOUNT_ID", "")
        if (!accountId.isNullOrEmpty()) {
            val list = withContext(Dispatchers.IO) {
                return@withContext try {
                    RetrofitFactory.instance.subscribeApi().querySubscribes(
                        "animalface",
                        System.currentTimeMillis(),
                        SUBPayload.createSUBPayload(),
                        accountId
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    isSubscribed = false
                    null
                }
            }
            logDebug("MainActivityViewModel", "accountId subscribes = $list")
            subscribes = list
            isSubscribed = subscribes != null && subscribes!!.isNotEmpty()
            // Only a non-empty account result returns early; an empty list or a failed call falls
            // through, and the Android id result then overwrites subscribes.
            if (isSubscribed) {
                function.invoke(subscribes)
                return
            }
        }
        val androidList = withContext(Dispatchers.IO) {
            return@withContext try {
                RetrofitFactory.instance.subscribeApi()
                    .querySubscribes("animalface", System.currentTimeMillis(), SUBPayload.createSUBPayload(), getAndroidId())
            } catch (e: Exception) {
                e.printStackTrace()
                isSubscribed = false
                null
            }
        }
        logDebug("MainActivityViewModel", "androidId subscribes = $androidList")
        subscribes = androidList
        isSubscribed = subscribes != null && subscribes!!.isNotEmpty()
        // The callback runs even when the list is null or empty, on the dispatcher of the
        // coroutine that called toValid.
        function.invoke(subscribes)
    }

    fun validSubscription(
        scope: CoroutineScope? = null,
        reValidate: Boolean = false,
        callback: (List<SubTranOrder>?) -> Unit
    ) {
        if (reValidate) { //重新验证
            if (scope == null) {
                // Without a caller scope, the query and the callback run on Dispatchers.Default,
                // not the main thread.
                viewModelScope.launch(Dispatchers.Default) { toValid(callback) }
            } else {
                scope.launch { toValid(callback) }
            }
        } else {
            // Only the first entry's expires_date is checked, as epoch milliseconds. With
            // expires_date 1000 and now 1500, the cache is cleared and the callback gets null
            // without a new query.
            if (subscribes != null && subscribes!!.isNotEmpty()) {
                val subscribe = subscribes!![0]
                val time = System.currentTimeMillis()
                if (time >= subscribe.expires_date) {
                    isSubscribed = false
                    subscribes = null
                }
                // On the cached path, the callback runs synchronously on the caller's thread.
                callback.invoke(subscribes)
            } else {
                if (scope == null) {
                    viewModelScope.launch(Dispatchers.Default) { toValid(callback) }
                } else {
                    scope.launch { toValid(callback) }
                }
            }
        }
    }

    companion object {
        /**
         * Starts false in each process. After a restart, isSubscribed reads false until a check
         * runs, while isSubscribedPersisted still returns the stored value.
         */
        private var subscribed: Boolean = false
        var isSubscribed: Boolean
            get() = subscribed
            set(value) {
                subscribed = value
                putBoolean2(SUBSCRIBED_KEY, value)
            }

        /**
         * The last confirmed subscription state, kept across launches until the next check.
         */
        fun isSubscribedPersisted(): Boolean = getBooleanWithDefault(SUBSCRIBED_KEY, false)

        private const val SUBSCRIBED_KEY = "IS_SUBSCRIBED"
    }

}
