/*
 * Collects analytics beans, stores them in a local database and uploads them on a repeating cycle,
 * while recording when tracked activities start and stop. A companion object holds configuration
 * set by init and initWithActivityFilters, which must run before the first getInstance, and the
 * lazily built singleton reads that state in its constructor. In the main process, one
 * HandlerThread runs database and queue work, and the main Handler runs listener callbacks and
 * scheduling. Each cycle drains the in-memory queue, uploads in chunks of at most 20, and
 * schedules the next run through JobScheduler or an RTC_WAKEUP alarm. Other processes save each
 * bean and broadcast its id so the main process uploads it.
 */
package com.sdk.statistic

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import app.statistic.StatisticStore
import lifecycle.LifecycleBean
import com.sdk.statistic.bean.AbsDataBean
import com.sdk.statistic.bean.BaseDataBean
import util.DeviceUtil
import util.LogUtil
import java.util.LinkedList
import org.json.JSONObject
import upload.Uploader

class StatisticsManager {
    companion object {
        private lateinit var sContext: Context
        private var application: Application? = null
        private var includeActivities: HashSet<Class<out Activity>>? = null
        private var excludeActivities: HashSet<Class<out Activity>>? = null
        /**
         * Starts as a bare suffix; init prefixes the package name once, because the
         * basicInfoInitialized guard stops a second prefix, giving the broadcast action the alarm
         * fires and the receiver matches.
         */
        private var uploadAction = ".statistic.ACTION_UPLOAD_DATA"
        /**
         * Also prefixed with the package name in init; non-main processes send this action with a
         * bean id so the main process loads and uploads that bean.
         */
        private var notifyUploadAction = ".statistic.ACTION_NOTIFY_TO_UPLOAD_DATA"
        private var dataVersion = "1"
        private var channel = ""
        private var basicInfoInitialized = false
        private var debugEnabled = false
        private lateinit var mainProcessName: String
        /**
         * The singleton is built on the first getInstance, so everything its constructor reads
         * (context, process name, application, actions) must already be set by then.
         */
        private val instance = lazy { InstanceHolder.getInstance() }
        private var isWithinFirstRunWindow = false
        //数据类型
        private var realtimeTypes: IntArray = intArrayOf(1, 2, 3)
        /**
         * postStatisticData queues these types for the next cycle instead of trying an immediate
         * upload; types listed in none of the three arrays are only saved.
         */
        private var deferredTypes: IntArray = intArrayOf(5, 6)
        /**
         * hasPendingScheduledData loads these types from the database, and that check runs only as
         * part of the timed check in scheduleUploadCheck.
         */
        private var scheduledTypes: IntArray = intArrayOf(4)

        /**
         * Runs only once, because later calls return at the guard. The upload and notify actions
         * get the package name as a prefix here, so calling it twice would break them. getInstance
         * throws IllegalStateException until this has finished.
         */
        fun init(context: Context, mainProcessName: String, channel: String, hosts: Array<String>, productId: String, productKey: String, debugMode: Boolean) {
            if (isBasicInfoInitialized()) return
            setContext(context)
            setMainProcessName(mainProcessName)
            setChannel(channel)
            setUploadAction(context.packageName + getUploadAction())
            setNotifyUploadAction(context.packageName + getNotifyUploadAction())
            Uploader.init(context, hosts, productId, productKey)
            val curProcessName = LogUtil.getCurProcessName(this.getContext())
            // From API 28 a WebView data directory cannot be shared across processes, so each
            // non-main process gets its process name as a suffix; errors are only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    if (this.getMainProcessName() != null && this.getMainProcessName() != curProcessName) {
                        WebView.setDataDirectorySuffix(curProcessName)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            LogUtil.setDebug(debugMode)
            setBasicInfoInitialized(true)
        }

        /**
         * Must run before the first getInstance, because the constructor registers lifecycle
         * callbacks only on the application stored here. Repeated calls add to the existing sets
         * and never remove classes from them.
         */
        fun initWithActivityFilters(application: Application, includeActivities: Array<Class<out Activity>>?=null, excludeActivities: Array<Class<out Activity>>?=null) {
            StatisticsManager.application = application
            if (!includeActivities.isNullOrEmpty()) {
                if (StatisticsManager.includeActivities == null) StatisticsManager.includeActivities = HashSet()
                for (activity in includeActivities) {
                    StatisticsManager.getIncludeActivities()?.add(activity)
                }
            }
            if (!excludeActivities.isNullOrEmpty()) {
                if (StatisticsManager.excludeActivities == null) StatisticsManager.excludeActivities = HashSet()
                for (activity in excludeActivities) {
                    StatisticsManager.getExcludeActivities()?.add(activity)
                }
            }
        }
        fun initLibrary(context: Context) {
            DeviceIdentifier.resolveDeviceId(context)
        }

        /**
         * If there is no include set, every activity passes; otherwise the class must be in it. A
         * class in the exclude set is then rejected, even if it is also in the include set.
         */
        fun isTrackable(activity: Activity): Boolean {
            var result = StatisticsManager.getIncludeActivities()?.contains(activity.javaClass) != false
            if (result && StatisticsManager.getExcludeActivities() != null) {
                result = !StatisticsManager.getExcludeActivities()!!.contains(activity.javaClass)
            }
            return result
        }

        fun getDataVersion(): String {
            return dataVersion
        }

        fun getContext(): Context = sContext

        fun setContext(context: Context) {
            sContext = context
        }

        fun getInstance(): StatisticsManager {
            return instance.value
        }

        fun getNotifyUploadAction(): String {
            return notifyUploadAction
        }

        fun getUploadAction(): String {
            return uploadAction
        }

        fun setUploadAction(uploadAction: String) {
            StatisticsManager.uploadAction = uploadAction
        }

        fun setNotifyUploadAction(notifyUploadAction: String) {
            this.notifyUploadAction = notifyUploadAction
        }

        fun getChannel(): String {
            return channel
        }

        fun setChannel(channel: String) {
            this.channel = channel
        }

        fun inDeferredTypes(data: Int): Boolean {
            return deferredTypes.contains(data)
        }

        fun inRealtimeTypes(data: Int): Boolean {
            return realtimeTypes.contains(data)
        }

        fun isBasicInfoInitialized(): Boolean {
            return basicInfoInitialized
        }

        fun setBasicInfoInitialized(basicInfoInitialized: Boolean) {
            this.basicInfoInitialized = basicInfoInitialized
        }

        fun isDebugEnabled(): Boolean {
            return debugEnabled
        }

        fun getMainProcessName(): String {
            return mainProcessName
        }

        fun setMainProcessName(mainProcessName: String) {
            this.mainProcessName = mainProcessName
        }
        fun getIncludeActivities(): HashSet<Class<out Activity>>? {
            return includeActivities
        }

        fun getExcludeActivities(): HashSet<Class<out Activity>>? {
            return excludeActivities
        }
    }

    /**
     * Stores first-run time, last scheduled upload time, last analysis time and the
     * base-data-uploaded flag under the file name "statistic_sp".
     */
    private val preferences: SharedPreferences

    // 定时上次时间
    private var lastScheduleUploadTime: Long = 0
    /**
     * Null means the alarm path is used; switchScheduler sets it, and a JobScheduler that keeps
     * refusing jobs resets it to null.
     */
    private var jobScheduler: JobScheduler? = null
    private lateinit var alarmManager: AlarmManager
    private var alarmIntent: PendingIntent? = null
    private var listeners: ArrayList<StatisticsListener>? = null
    /**
     * Both are recomputed by analyzeActivityRecords; appUseTime is summed in milliseconds and then
     * divided down to seconds.
     */
    private var activeCount = 0
    private var appUseTime = 0
    /**
     * Set only by ConnectivityReceiver and false until the first connectivity broadcast, so
     * startUploadTask schedules nothing before the receiver reports a live network.
     */
    private var networkConnected = false
    private val mainHandler = Handler(Looper.getMainLooper())
    private val activeActivities = HashSet<Class<out Activity>>()
    /**
     * The delay between upload cycles, and also the delay before reloading the queue after the
     * network returns while Uploader reports ready.
     */
    private var uploadIntervalMillis: Long = 1000 * 60
    /**
     * Every database, queue and upload-start task is posted here, so they run one after another on
     * the single "statistic-thread" looper.
     */
    private var workerHandler: Handler
    private var workerThread: HandlerThread
    private var mProcessName: String?
    private val dataQueue: DataQueue
    /**
     * Beans whose upload failed wait here under their own lock, because onFailure runs on the
     * worker thread and postDataInQueue moves them back to the front of the queue.
     */
    private val pendingBeans: LinkedList<AbsDataBean>
    private val database: StatisticStore

    private val connectivityReceiver: ConnectivityReceiver = ConnectivityReceiver()
    private var justInstalled = false

    /**
     * The context and process name are read before the initialisation check, so a missing init
     * fails on the lateinit context first, not on the check's message.
     */
    private constructor() {
        // 获取进程名
        mProcessName = LogUtil.getCurProcessName(getContext())

        dataQueue = DataQueue()
        pendingBeans = LinkedList()
        database=StatisticStore()
        check(isBasicInfoInitialized()) { "Please invoke the method \"initBasicInfo\" first!!!" }
        //获取SharedPreferences
        preferences = getContext().getSharedPreferences("statistic_sp", Context.MODE_PRIVATE)
        val service = getContext().getSystemService(Context.ALARM_SERVICE)
        alarmManager = (service ?: throw NullPointerException("null cannot be cast to non-null type android.app.AlarmManager")) as AlarmManager
        workerThread = HandlerThread("statistic-thread")
        workerThread.start()
        workerHandler = Handler(workerThread.looper)
        initLibrary(getContext())

        // Only the main process tracks first run, registers the receiver and runs the upload
        // cycle; other processes only save beans and forward their ids.
        if (isMainProcess()) {
            //获取第一次运行的时间
            var firstRunTime = preferences.getLong("first_run_time", 0L)
            // With no stored first-run time, one is recorded now and justInstalled is set so the
            // next analysis reports at least one active session. The flag is cleared once more
            // than 11520000*10 ms have passed since first run.
            if (firstRunTime == 0L) {
                recordFirstRunTime()
                justInstalled = true
                firstRunTime = preferences.getLong("first_run_time", 0L)
            }
            // 判断是否是初始安装阶段
            if (System.currentTimeMillis() - firstRunTime > 11520000*10L) {
                isWithinFirstRunWindow = false
            }
            lastScheduleUploadTime = preferences.getLong("last_schedule_upload_time", 0L)
            // One receiver handles connectivity changes, the alarm's upload action and
            // notifications from other processes.
            val filter = IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                addAction(uploadAction)
                addAction(notifyUploadAction)
            }
            // From API 33 a runtime receiver must declare whether it is exported; here it is not
            // exported, which matches the package-restricted broadcasts this class sends.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getContext().registerReceiver(connectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            else
                getContext().registerReceiver(connectivityReceiver, filter)

            // Registered only while the flag is unset; the first successful upload of a bean with
            // pn 1 sets it, and later runs skip the listener.
            if (!isBaseDataUploaded()) {
                addListener(object : StatisticsListener {
                    override fun onUploadStatisticDataSuccess(bean: AbsDataBean) {
                        if (bean.pn == 1 && !isBaseDataUploaded()) {
                            setBaseDataUploadedFlag(true)
                        }
                    }
                    override fun onUploadStatisticDataStart(bean: AbsDataBean) {}
                    override fun onUploadStatisticDataFailed(bean: AbsDataBean) {}
                })
            }
            // Startup cycle on the worker: the queue is rebuilt from the database only when
            // online, any leftover job or alarm is cancelled, and then one cycle runs.
            workerHandler.post(Runnable {
                val connected = DeviceUtil.isNetworkConnected(getContext())
                if (connected) {
                    reloadQueue()
                }
                cancelUploadTask()
                postUploadCycle(connected)
            })
        }
        // Callbacks run on the main thread, so activeActivities is only touched there; the start
        // and stop records go to the worker, keeping their order in the database.
        application?.registerActivityLifecycleCallbacks(object : LifecycleCallbacksAdapter() {

            override fun onActivityStarted(activity: Activity) {
                if (!isTrackable(activity)) {
                    return
                }
                // An empty set before adding means no tracked activity was visible, so this start
                // begins a session; the matching stop test below ends one.
                if (activeActivities.isEmpty()) {
                    LogUtil.info("StatisticsSDK_1.28", "进入应用")
                }
                activeActivities.add(activity.javaClass)
                val bean = LifecycleBean(activity.javaClass.name)
                bean.isStart = true
                workerHandler.post(Runnable {
                    database.insertLifecycle(bean)
                })
            }

            override fun onActivityStopped(activity: Activity) {
                if (!isTrackable(activity)) {
                    return
                }
                activeActivities.remove(activity.javaClass)
                if (activeActivities.isEmpty()) {
                    LogUtil.info("StatisticsSDK_1.28", "退出应用")
                }
                val bean = LifecycleBean(activity.javaClass.name)
                bean.isStop = true
                workerHandler.post(Runnable {
                    database.insertLifecycle(bean)
                })
            }

        })
    }

    /**
     * Replays stored start and stop records in order, tracking visible activity names; a session
     * runs from the start record that makes the set non-empty to the stop record that empties it.
     * Example: start A at 1000, start B at 2000, stop A at 3000, stop B at 5000 gives one session,
     * 4000 ms of use, so appUseTime 4 and deleteIndex 3. Runs on the caller's thread.
     */
    fun analyzeActivityRecords() {
        val editor = preferences.edit()
        val lastAnalyzeTime = preferences.getLong("key_last_analyze_activity_time", 0)
        activeCount = 0
        appUseTime = 0
        var activityStartTime: Long
        val records: ArrayList<LifecycleBean> = database.loadLifecycles()
        if (records.isNotEmpty()) {
            val prevActivityNames = HashSet<String>()
            val endIndex = records.size
            var deleteIndex = -1
            activityStartTime =  0L
            for (index in 0 until endIndex) {
                val bean = records[index]
                if (bean.isStart) {
                    if (prevActivityNames.isEmpty()) {
                        activityStartTime = bean.time
                        // A session counts as active only if it began after the previous analysis,
                        // so sessions already counted in an earlier run are not counted again.
                        if (lastAnalyzeTime == 0L || activityStartTime > lastAnalyzeTime) {
                            activeCount++
                        }
                    }
                    prevActivityNames.add(bean.activityName)
                } else {
                    prevActivityNames.remove(bean.activityName)
                    if (prevActivityNames.isEmpty()) {
                        deleteIndex = index
                        val endTime = bean.time
                        if (activityStartTime > 0 && endTime > 0 && endTime > activityStartTime) {
                            appUseTime += (endTime-activityStartTime).toInt()
                        }
                        activityStartTime = 0L
                    }
                }
            }
            // Only records up to the last closed session are deleted by their times; later records
            // belong to a session still open, and they stay for the next analysis.
            if (deleteIndex > -1) {
                // 删除已分析的记录
                val times = LongArray(deleteIndex + 1)
                for (index in 0..deleteIndex) {
                    times[index] = records[index].time
                }
                database.deleteByTimes(times)
            }
            // Converts the summed milliseconds to whole seconds, dropping any remainder; for
            // example, 4999 ms becomes 4.
            appUseTime /= 1000
            LogUtil.info("StatisticsSDK_1.28", "mAppActiveCount: $activeCount, mAppUseTime: $appUseTime, deleteIdx: $deleteIndex")
        }
        records.clear()
        // A fresh install with no completed session still reports one active session, once; the
        // flag is then cleared.
        if (justInstalled) {
            if (activeCount == 0) activeCount = 1
            justInstalled = false
        }
        editor.putLong("key_last_analyze_activity_time", System.currentTimeMillis()).apply()

    }

    /**
     * Removes only the scheduler that is in use: job id 0 when JobScheduler is set, otherwise the
     * stored alarm PendingIntent if one was created.
     */
    private fun cancelUploadTask() {
        if (jobScheduler != null) {
            jobScheduler!!.cancel(0)
        } else if (alarmIntent != null) {
            alarmManager.cancel(alarmIntent!!)
        }
    }

    /**
     * An existing database means data was stored by an earlier install, so first run is moved back
     * by the same 11520000*10 ms offset the constructor checks. The first-run window then counts
     * as already over.
     */
    @Synchronized
    fun recordFirstRunTime() {
        if (database.databaseExists(getContext())) {
            // 有数据库 说明之前有存过数据，app是已安装过的，只是新更的包
            preferences.edit().putLong("first_run_time", System.currentTimeMillis() - 11520000*10L).apply()
        } else {
            preferences.edit().putLong("first_run_time", System.currentTimeMillis()).apply()
        }
    }
    /**
     * Upload results arrive on another thread, so both outcomes post back to the worker to touch
     * the database, and listener calls are posted on to the main thread.
     */
    private fun uploadBeans(beans: List<AbsDataBean>) {
        Uploader.upload(getContext(), beans, object : Uploader.UploadListener {
            override fun onSuccess(beans: List<AbsDataBean>?) {
                LogUtil.info("Thread", "volley current therad " + Thread.currentThread().name)
                // Listeners hear of success before the rows are deleted; trimDatabase runs first,
                // then each uploaded bean is deleted, and purgeDatabase runs even if a step
                // throws.
                workerHandler.post(Runnable {
                    if (listeners != null && beans != null) {
                        for (bean in beans) {
                            mainHandler.post {
                                for (listener in listeners!!) {
                                    listener.onUploadStatisticDataSuccess(bean)
                                }
                            }
                        }
                    }
                    try {
                        database.trimDatabase()
                        if (beans != null) {
                            for (bean in beans) {
                                database.deleteBean(bean)
                            }
                        }
                        database.closeDatabase()
                    } catch (e: Exception) {
                        LogUtil.error(e)
                    } finally {
                        database.purgeDatabase()
                    }
                })
            }

            // Failed beans are not deleted from the database; they go to pendingBeans, so the next
            // postDataInQueue sends them first.
            override fun onFailure(beans: List<AbsDataBean>?) {
                workerHandler.post(Runnable {
                    if (beans != null) {
                        for (bean in beans) {
                            if (listeners != null) {
                                mainHandler.post {
                                    for (listener in listeners!!) {
                                        listener.onUploadStatisticDataFailed(bean)
                                    }
                                }
                            }
                            synchronized(pendingBeans) { pendingBeans.add(bean) }
                        }
                    }
                })
            }
        })
    }
    fun getAndroidId2(): String {
        LogUtil.debug("有人来读取android id")
        return DeviceUtil.getAndroidId(getContext())
    }

    /**
     * resolveDeviceId returns a JSON string; any parse error or a missing "oaid" key gives an
     * empty string.
     */
    fun getOaid(): String {
        var oaid = ""
        try {
            val deviceIds = DeviceIdentifier.resolveDeviceId(getContext())
            val jsonObject = JSONObject(deviceIds)
            oaid = jsonObject.optString("oaid", "")
        } catch (t: Exception) {
        }
        return oaid
    }

    fun isBaseDataUploaded(): Boolean {
        return preferences.getBoolean("key_base_data_is_uploaded", false)
    }

    /**
     * Compares the parsed clientTime, as written by saveBeanWithTime, with the last scheduled
     * upload time held in memory.
     */
    fun isBeforeLastSchedule(timeStr: String): Boolean {
        val time = LogUtil.parseTime(timeStr)
        return time < lastScheduleUploadTime
    }

    /**
     * A null process name counts as the main process, so the upload cycle still runs when the name
     * cannot be found.
     */
    fun isMainProcess(): Boolean {
        return mProcessName == null || mProcessName == mainProcessName
    }
    /**
     * Rebuilds the queue from the whole database. Realtime and deferred types are always kept;
     * other types are kept only if saved before the last scheduled upload. Newer ones wait for the
     * next scheduled check.
     */
    fun reloadQueue() {
        dataQueue.clear()
        val beans = database.loadAllBeans()
        val validList = mutableListOf<AbsDataBean>()

        for (bean in beans) {
            if (inRealtimeTypes(bean.pn) || inDeferredTypes(bean.pn) || isBeforeLastSchedule(bean.clientTime)) {
                validList.add(bean)
            }
        }

        dataQueue.addAll(validList)
    }
    /**
     * Has a side effect: every stored bean of the scheduled types is added to the queue, and the
     * result only reports whether any were found.
     */
    private fun hasPendingScheduledData(): Boolean {
        val newList = database.loadBeansByPns(scheduledTypes)
        dataQueue.addAll(newList)
        return newList.isNotEmpty()
    }

    /**
     * Runs when the alarm's upload action arrives. The scheduled types are loaded only when
     * online, more than 28,800,000 ms (8 hours) after the last scheduled upload, and when some
     * exist. Because && short-circuits, the database is not queried otherwise.
     */
    fun scheduleUploadCheck() {
        workerHandler.post {
            val networkAvailable = DeviceUtil.isNetworkConnected(getContext())
            val shouldTriggerSchedule = networkAvailable &&
                    System.currentTimeMillis() - lastScheduleUploadTime > 28800000L &&
                    hasPendingScheduledData()

            if (shouldTriggerSchedule) {
                lastScheduleUploadTime = System.currentTimeMillis()
                preferences.edit()
                    .putLong("last_schedule_upload_time", lastScheduleUploadTime)
                    .apply()
            }

            // The cycle runs whether or not the scheduled check passed; offline, it only
            // reschedules and does not post data.
            postUploadCycle(networkAvailable)
        }
    }
    /**
     * Runs on the worker thread. Failed beans are put back at the head of the queue, then the
     * whole queue is drained into a list, with an upload-start callback posted for each bean.
     */
    fun postDataInQueue() {
        // 将pendingBeans的数据添加到queue中
        if (!pendingBeans.isEmpty()) {
            synchronized(pendingBeans) {
                dataQueue.addAllAt(0, pendingBeans)
                pendingBeans.clear()
            }
        }
        // 上传mQueue
        if (dataQueue.isEmpty()) {
            LogUtil.debug("mQueue is empty, return")
            return
        }
        LogUtil.debug("postDataInQueue， mQueue size: ${dataQueue.size()}")
        val beans = LinkedList<AbsDataBean>()

        var bean: AbsDataBean?

        while (dataQueue.hasNext()) {

            bean = dataQueue.next()

            bean?.let {
                beans.add(it)
                listeners?.let {lds ->
                    mainHandler.post {
                        for (listener in lds) {
                            listener.onUploadStatisticDataStart(it)
                        }
                    }
                }

            }

        }
        // Lists larger than 20 are split into chunks of at most 20. For example, 45 beans give
        // count 3 (45/20=2 plus 1 for the remainder), so chunks [0,20), [20,40) and [40,45) are
        // each uploaded on their own.
        val size = beans.size
        if(size> 20){
            val count = if (size % 20 > 0) (size / 20 + 1) else (size / 20)
            if (count > 0) {
                var index0 = 0
                var index1: Int
                for (index in 0 until count) {
                    index1 = index0 + 20.coerceAtMost(size - index0)
                    val subBeans: List<AbsDataBean> = beans.subList(index0, index1)
                    uploadBeans(subBeans)
                    index0 = index1
                }
            }
        } else {
            uploadBeans(beans)
        }

    }

    fun enqueueBean(bean: AbsDataBean) {
        dataQueue.add(bean)
    }

    /**
     * The list is created on first use, and a listener equal to one already registered is not
     * added again.
     */
    fun addListener(l: StatisticsListener) {
        if (listeners == null) {
            listeners = ArrayList()
        }
        if (!listeners!!.contains(l)) {
            listeners!!.add(l)
        }
    }

    /**
     * Stamps clientTime before the insert; isBeforeLastSchedule later parses this string with
     * LogUtil.parseTime.
     */
    fun saveBeanWithTime(bean: AbsDataBean) {
        val time: String = LogUtil.getBeiJinTime()
        bean.clientTime = time
        database.insertBean(bean)
    }

    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    fun setAndroidId2(id: String) {
        DeviceUtil.setAndroidId(getContext(), id)
    }

    fun setBaseDataUploadedFlag(uploaded: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("key_base_data_is_uploaded", uploaded)
        editor.apply()
    }

    /**
     * Main process only: cancels the current scheduler, picks JobScheduler or the alarm, and
     * starts a task at once. startUploadTask also calls it after repeated scheduling failures.
     */
    fun switchScheduler(useJobScheduler: Boolean) {
        if (isMainProcess()) {
            cancelUploadTask()
            if (useJobScheduler) {
                val service = getContext().getSystemService("jobscheduler")
                jobScheduler = (service ?: throw NullPointerException("null cannot be cast to non-null type android.app.job.JobScheduler")) as JobScheduler
            } else {
                jobScheduler = null
            }
            startUploadTask(0L)
        }
    }

    fun setUploadInterval(interval: Long) {
        uploadIntervalMillis = interval
    }

    /**
     * Returns at once while networkConnected is false. Each call replaces job 0 or reuses the
     * single alarm PendingIntent, so only one upload task is pending at a time.
     */
    fun startUploadTask(delayMillis: Long) {
        if(!networkConnected)return
        var delayMillis = delayMillis
        if (jobScheduler != null) {
            LogUtil.debug("startUploadDataTask by JobScheduler")
            jobScheduler!!.cancel(0)
            val component = ComponentName(getContext(), StatisticsJobService::class.java)
            val builder = JobInfo.Builder(0, component)
            // A zero or negative delay becomes 1000 ms, and the deadline is 1000 ms after the
            // minimum latency, so a delay of 0 runs the job between 1 and 2 seconds later.
            if (delayMillis <= 0) {
                delayMillis = 1000L
            }
            builder.setMinimumLatency(delayMillis)
            builder.setOverrideDeadline(delayMillis + 1000)
            val jobInfo = builder.build()
            // If scheduling throws IllegalStateException, all jobs are cancelled and one retry is
            // made; a second failure switches to the alarm path, which schedules again with delay
            // 0.
            try {
                jobScheduler!!.schedule(jobInfo)
            } catch (e: IllegalStateException) {
                jobScheduler!!.cancelAll()
                try {
                    jobScheduler!!.schedule(jobInfo)
                } catch (e1: IllegalStateException) {
                    LogUtil.debug("Disable jobScheduler and use alarmManger instead")
                    switchScheduler(false)
                }
            }
        } else {
            LogUtil.debug("startUploadDataTask by AlarmManager")
            // Wall-clock trigger time; RTC_WAKEUP wakes the device, and the broadcast goes to this
            // package's receiver with the upload action.
            val time = System.currentTimeMillis() + delayMillis
            var flag: Int
            // The PendingIntent is built once and reused, so later alarms replace the same one and
            // cancelUploadTask can cancel it; API 31 and up need an explicit mutability flag, here
            // FLAG_IMMUTABLE.
            if (alarmIntent == null) {
                val intent = Intent(uploadAction)
                intent.setPackage(getContext().packageName)
                flag = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                alarmIntent = PendingIntent.getBroadcast(getContext(), 0, intent, flag)
            }
            // 使用 RTC_WAKEUP 以便在系统休眠时也能定时
            LogUtil.setAlarm(alarmManager, AlarmManager.RTC_WAKEUP, time, alarmIntent)
        }
    }

    /**
     * Posts queued data only when asked, then schedules the next run after uploadIntervalMillis on
     * the main thread. Each alarm leads to scheduleUploadCheck, which calls this again, and that
     * keeps the cycle repeating.
     */
    fun postUploadCycle(postData: Boolean) {
        if (postData) {
            //立刻提交数据
            postDataInQueue()
        }
        mainHandler.post{ startUploadTask(uploadIntervalMillis)}
    }

    /**
     * An inner class, so it reads and sets the instance's network flag and handlers.
     */
    private inner class ConnectivityReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // When connected, the main process marks the network live, rebuilds the queue on the
            // worker and then restarts the upload task with no delay. If Uploader reports ready,
            // the rebuild waits one upload interval first.
            if (action == ConnectivityManager.CONNECTIVITY_ACTION) {
                if (DeviceUtil.isNetworkConnected(context)) {
                    LogUtil.info("StatisticsSDK_1.28", "net connection ok , check post queue!")
                    if (isMainProcess()) {
                        networkConnected = true
                        LogUtil.info("StatisticsSDK_1.28", "network changes to ok, start next upload task")
                        if (Uploader.isReady()) {
                            workerHandler.postDelayed(Runnable {
                                reloadQueue()
                                mainHandler.post { cancelUploadTask();startUploadTask(0L);  }
                            }, uploadIntervalMillis)
                        } else {

                            workerHandler.post(Runnable {
                                reloadQueue()
                                mainHandler.post{ cancelUploadTask();startUploadTask(0L); }
                            })

                        }
                    }
                } else {
                    // Losing the network only clears the flag; pending tasks are not cancelled,
                    // and startUploadTask will not schedule new ones until the network returns.
                    networkConnected = false
                    LogUtil.info("StatisticsSDK_1.28", "lost network,quit!")
                }
            } else if (action == uploadAction) {
                // Fired by the alarm from startUploadTask.
                scheduleUploadCheck()
            } else if (action == notifyUploadAction) {

                // A bean saved by another process is loaded by id; a missing extra gives -1. It is
                // posted without saving again, since the sending process has already stored it.
                workerHandler.post(Runnable {
                    val bean = database.findBean(intent.getLongExtra("id", -1))
                    if (bean != null) {
                        postStatisticData(bean, false)
                    }
                })

            }
        }
    }

    /**
     * Same parsing as getOaid but through the cached lookup; the context argument is not used, and
     * getContext() is read instead.
     */
    fun getOaidFromContext(context: Context): String {
        var oaid = ""
        try {
            val deviceIds = DeviceIdentifier.fetchOaidWithCache(getContext())
            val jsonObject = JSONObject(deviceIds)
            oaid = jsonObject.optString("oaid", "")
        } catch (t: Exception) {
        }
        return oaid
    }

    /**
     * Recomputes the activity statistics first, so the base bean carries the active-session count
     * from the records analysed just now.
     */
    fun sendBaseData() {
        analyzeActivityRecords()
        val bean = BaseDataBean()
        bean.activeCount = activeCount
        sendBean(bean)
    }

    /**
     * Every BaseDataBean gets the current activeCount, which holds the value from the last
     * analyzeActivityRecords; the bean is then saved and posted.
     */
    fun sendBean(bean: AbsDataBean) {
        if (bean is BaseDataBean) {
            bean.activeCount = activeCount
        }
        postStatisticData(bean, true)
    }

    /**
     * Empty implementations of every callback, so the anonymous subclass in the constructor
     * overrides only start and stop.
     */
    open class LifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }
        override fun onActivityStarted(activity: Activity) { }
        override fun onActivityResumed(activity: Activity) { }
        override fun onActivityPaused(activity: Activity) { }
        override fun onActivityStopped(activity: Activity) { }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
        override fun onActivityDestroyed(activity: Activity) { }
    }

    /**
     * An empty Android id is only logged; the bean is still processed. All work, including the
     * optional save, runs on the worker thread.
     */
    fun postStatisticData(bean: AbsDataBean, needSave: Boolean) {
        if ("" == DeviceUtil.getAndroidId(getContext())) {
            Log.e(
                "StatisticsSDK_1.28",
                "请在项目中调用 setAndroidId(id : String) 方法设置android id"
            )
        }
        if (isMainProcess()) {
            workerHandler.post(Runnable {
                if (needSave) saveBeanWithTime(bean)
                // Realtime types upload alone at once when online and otherwise wait in the queue;
                // deferred types always wait; other types are only saved and reach upload through
                // reloadQueue or the scheduled check.
                if (inRealtimeTypes(bean.pn)) {
                    if (DeviceUtil.isNetworkConnected(getContext())) {//实时的数据，能发通
                        val beans = LinkedList<AbsDataBean>()
                        beans.add(bean)
                        uploadBeans(beans)
                    } else {
                        //进入普通的队列处理
                        enqueueBean(bean)
                    }
                } else if (inDeferredTypes(bean.pn)) {
                    //进入普通的队列处理
                    enqueueBean(bean)
                }
            })
        } else {
            // A non-main process has no receiver or upload cycle, so it saves the bean and
            // broadcasts its id with the notify action to this package for the main process to
            // upload.
            workerHandler.post(Runnable {
                if (needSave) saveBeanWithTime(bean)
                val intent = Intent(notifyUploadAction)
                intent.setPackage(getContext().packageName)
                intent.putExtra("id", bean.id)
                getContext().sendBroadcast(intent)
            })
        }

    }

    /**
     * Holds the single instance, which is built when InstanceHolder is first accessed through the
     * companion's lazy getInstance.
     */
    private object InstanceHolder {
        val manager: StatisticsManager = StatisticsManager()
        fun getInstance(): StatisticsManager {
            return manager
        }
    }
}
