/*
 * Receives Firebase Cloud Messaging pushes and routes each one by the fields in its data map.
 * Pushes of type "incoming_call" are parsed and handed to IncomingCallService as a foreground
 * service, and other "call_" pushes are forwarded there as a raw bundle. Everything else is split
 * into instant-message, parameter-based and type/topic-based handlers. These handlers may update
 * badge counts, the shared message data set and the DataManager counter, send a local broadcast so
 * open screens refresh, and finish in showNotification on the channel created in onCreate. The
 * pushType field is reset per message, written by imNotifyHandle and read by showNotification, so
 * it carries state between those calls on the same instance.
 */
package dorvovia.app1111.Service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobPost.dataSet.SharedDataSet
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.jaldelin.IncomingCallService
import com.jaldelin.model.IncomingCallPayload
import dorvovia.app1111.DataEnum.Parameter
import dorvovia.app1111.LogoActivity
import dorvovia.app1111.MainActivity
import dorvovia.app1111.MainApplication
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.EventFlowHelper
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.NoticeMessage.IM.chatroom.IMDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import me.leolin.shortcutbadger.ShortcutBadger
import tw.com.torrovik.IMAndroidSdk.data.IMData
import tw.com.torrovik.IMAndroidSdk.utility.IMIntentCode
import timber.log.Timber
import java.security.SecureRandom
import java.util.Locale

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Lazy because getString needs the service's base context, which is attached only after
     * construction; it is first read in onCreate, when resources are available.
     */
    private val channelId: String by lazy {getString(R.string.notification_channel_notify_id)}
    private val channelCallId = "channel_call"
    /**
     * A SupervisorJob keeps one failed incoming-call coroutine from cancelling the scope for later
     * ones; onDestroy cancels it to stop pending work.
     */
    private val serviceJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.IO + serviceJob)

    private val dataManager : DataManager by lazy { DataManager.getInstance(
        applicationContext
    ) }
    private var imData: IMData? = null
    /**
     * Set by imNotifyHandle from the IM payload; showNotification skips posting when it is "1" or
     * "2", so it must be reset before each new message.
     */
    private var pushType : String? = null
    private var timeSpan : String? = null


    override fun onCreate() {
        super.onCreate()
        // Creating the channel here means it exists before any handler posts to channelId, and it
        // is in place before the first message is delivered.
        createNotificationChannel()
    }

    override fun onDestroy() {
        // Cancelled before super so any handleIncomingCall still running is stopped with the
        // service.
        serviceJob.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Clears the value left by an earlier IM push; without this a regular notification
        // arriving after a "1" or "2" IM push would be built but never posted.
        pushType = null
        var from: String = message.from ?: ""
        if (from.isBlank()) from = "UnknownC"

        // A mutable copy is needed so the notification title can be merged in; the incoming-call
        // paths below still read the original message.data.
        val data: MutableMap<String, String> = message.data.toMutableMap()
        // Copies a non-blank notification title into data only when data has no usable "title".
        // For example, a notification title "Hi" with no data title gives data["title"] = "Hi".
        message.notification?.let {
            val title: String? = it.title?.takeIf { title -> title.isNotBlank() }
            title?.let { titleValue ->
                if (data["title"].isNullOrBlank()) data["title"] = titleValue
            }
        }


        // 判斷是否是 incoming_call 類型
        val notificationType = message.data["notification_type"] ?: ""



        // Parsing and starting the call service happen off the main thread; the early return keeps
        // call pushes out of the normal notification flow.
        if (notificationType == "incoming_call") {
            serviceScope.launch {
                handleIncomingCall(message.data)
            }
            return
        }

        // Any other "call_" type is passed to IncomingCallService, with the action name in
        // FCM_ACTION and every data entry copied into a Bundle as strings.
        if (notificationType.startsWith("call_")) {
            // 直接轉發給 Service 處理（可依 notificationType 分流 action）
            val intent = Intent(this, IncomingCallService::class.java)
            intent.putExtra("FCM_ACTION", notificationType)
            intent.putExtra("FROM_FCM", true)
            val bundle = Bundle()
            for ((key, value) in message.data) {
                bundle.putString(key, value)
            }
            intent.putExtra("FCM_DATA", bundle)
            startService(intent)
            // Only "call_missed" also continues to the regular handlers below and can produce a
            // normal notification; for example, "call_ended" stops here.
            if (notificationType != "call_missed") {
                // 不進一般推播流程
                return
            }
        }

        // An empty data map produces nothing. runCatching absorbs any exception from the handlers,
        // so a malformed field drops that push without crashing the service.
        if (data.isNotEmpty()) {
            runCatching {
                // A non-blank "parameter" selects the parameter-based handlers; otherwise the
                // type, pushType or sender topic decides.
                when (!data["parameter"].isNullOrBlank()) {
                    true -> handlePayloadWithParameter(data)
                    false -> handlePayloadWithoutParameter(message.from, data)
                }
            }
            return
        }

    }



    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // An empty token is ignored. Otherwise it is stored, and the refresh flag marks that it
        // still has to be sent elsewhere.
        if (token.isNotEmpty()) {
            PreferenceHelper.fcmTokenId = token
            PreferenceHelper.fcmTokenRefresh = true
        }
    }



    /**
     * Logs every key and value, then parses the map. A parse failure is reported to Crashlytics
     * and the push is dropped.
     */
    private suspend fun handleIncomingCall(data: Map<String, String>) {
        lateinit var payload: IncomingCallPayload
        data.forEach { (k, v) -> Timber.d("$k => $v") }
        try {
            payload = IncomingCallPayload.fromMap(data)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            return
        }
        Timber.d("putExtra $payload")

        // 把資訊塞進 Intent 並啟動 Service
        val intent = Intent(this, IncomingCallService::class.java)
        intent.putExtra("extra_call_payload", payload)  // ← 一次把整包物件放進去
        intent.putExtra("FROM_FCM", true)
        // startForegroundService obliges IncomingCallService to call startForeground promptly, or
        // the system stops it.
        startForegroundService(intent)
    }



    /**
     * @Description => 1. 產生IMData的物件
     */
    private fun createIMData(): IMData? {
        val token = PreferenceHelper.fcmTokenId
        val deviceId = PreferenceHelper.getDeviceId()
        // Without stored user data there is no IMData, and imNotifyHandle stops without a
        // notification.
        val userPref = UserPreference.getUserData() ?: return null
        return IMData.createForJob(
            userPref.name,
            userPref.talentNo,
            userPref.photoUrl,
            userPref.guidNo, token, deviceId
        )
    }

    /**
     * @Description => 2. 通知處理
     * @Param => data : 推播資料
     */
    private fun notificationHandle(data: Map<String, String>) {
        // Gated only on the app's stored notification preference; nothing is shown or counted when
        // it is off.
        if (checkNotifySetting()) {
            val from = data["apptitle"]
            val title = data["title"]
            val message = data["message"]
            val url = data["url"]
            val parameter = data["parameter"]
            val count = data["count"]
            val web = data["web"]

            // "IV" requires login and updates badges and counters. "PM" and "WN" skip the login
            // check, and any other value requires login before the notification is shown.
            when (parameter?.uppercase(Locale.ROOT)) {
                "IV" -> { // 面試邀約
                    if (!PreferenceHelper.isLogin()) return
                    var interviewCount = 0
                    runCatching {
                        // A missing count becomes "0". A non-numeric count fails inside
                        // runCatching and leaves 0, so "abc" gives a badge of 0 and "3" gives 3.
                        interviewCount = (count ?: "0").toInt()
                    }
                    ShortcutBadger.applyCount(applicationContext, interviewCount)
                    runCatching {
                        // Adds one to the stored MESSAGE value when it is an Int. For any other
                        // stored type the safe cast yields null, and null is what setData
                        // receives.
                        dataManager.setData(
                            DataManagerKey.MESSAGE,
                            (dataManager.getData(DataManagerKey.MESSAGE) as? Int)?.plus(
                                (1)
                            )
                        )
                    }

                    // The context is set before messageDataSet is read so the data set can save;
                    // the interview count replaces, not adds to, the stored number.
                    SharedDataSet.instance().setContext(applicationContext)
                    SharedDataSet.instance().messageDataSet.apply {
                        this?.setInterViewNum(interviewCount)
                        this?.save()
                    }

                    ShortcutBadger.applyCount(applicationContext, interviewCount)
                    sendNewNotifyBroadcast(false, parameter)
                }

                "PM", "WN" -> { // 工作職缺更新通知 | 快速接單通知
                }

                else -> {
                    if (!PreferenceHelper.isLogin()) return
                }
            }


            // Tapping opens MainActivity when the app is in the foreground, otherwise
            // LogoActivity. CLEAR_TASK with NEW_TASK replaces whatever task the app had.
            Intent(
                this,
                if (isAppInForeground()) MainActivity::class.java else LogoActivity::class.java
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                putExtra(Parameter.NOTICE_URL, url)
                putExtra(Parameter.NOTICE_WEB, web)
                putExtra(Parameter.NOTICE_TITLE, title)
                putExtra(Parameter.NOTICE_PARAMETER, parameter)

                // A random id gives each of these pushes its own notification instead of replacing
                // the previous one.
                showNotification(from ?: "1111", message ?: "UnknownB", this, getNotificationID())
            }
        }
    }

    private fun isAppInForeground(): Boolean {
        val application = application as? MainApplication
        // Returns false if the application is not a MainApplication or has no lifecycle observer.
        return application?.lifecycleObserver?.isAppInForeground() ?: false
    }

    private fun getCurrentVisibleFragment(): String? {
        val application = application as? MainApplication
        return application?.lifecycleObserver?.getCurrentVisibleFragment()
    }

    //取得通知ID
    private fun getNotificationID(): Int {
        // Any Int, including negatives, is a valid id. The value is also the PendingIntent request
        // code, so distinct notifications keep distinct intents.
        return SecureRandom().nextInt()
    }

    /**
     * 計算圖片縮放倍率，上限為 4
     */
    private fun compressionImage(height: Int, width: Int, size: Int = 200): Int {
        // Doubles the factor while both half-dimensions still exceed size, then caps it at 4. For
        // 1000×900 with size 200: halves 500 and 450 give 2, then 4, then 125 stops, so 4. For
        // 3000×3000 the loop reaches 8, and the cap returns 4.
        var inSampleSize = 1
        if (height > size || width > size) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize > size && halfWidth / inSampleSize > size) {
                inSampleSize *= 2
            }
        }
        return if (inSampleSize > 4) 4 else inSampleSize
    }

    /**
     * @Description => 3. 訊息推播通知
     * @param data : 推播資料
     */
    private fun imNotifyHandle(data: Map<String, String>) {
        val from: String? = data["apptitle"]
        pushType = data["pushType"]
        val sender: String? = data["sender"]
        val logoURL: String? = data["imgURL"]
        val messages: String? = data["message"]
        val companyId: String? = data["oNo"]
        val companyUserId: String? = data["uNo"]
        val talentNo: String? = data["tNo"]
        val jobNo: String? = data["eNo"]
        val jobName: String? = data["eName"]
        val remoteSignalId: String? = data["cId"]
        timeSpan = data["timeSpan"]
        // A numeric oNo becomes the notification id, so later messages from the same company
        // replace the earlier one; otherwise all fall back to NOTIFY_ID_IM.
        val notificationId = companyId?.toIntOrNull() ?: NOTIFY_ID_IM
        // pushType, tNo, oNo, uNo and eNo must all be present, or the push is dropped.
        if (pushType.isNullOrBlank() || talentNo.isNullOrBlank() || companyId.isNullOrBlank() ||
            companyUserId.isNullOrBlank() || jobNo.isNullOrBlank()
        ) {
            return
        }
        try {
            val userPref = UserPreference.getUserData()
            val kick = PreferenceHelper.isLogin()
            // Shown only to a logged-in user whose talentNo matches tNo, and never for messages
            // whose sender equals the user's own name. Any exception while checking drops the
            // push.
            if (!kick || userPref == null || userPref.talentNo != talentNo) {
                return
            } else {
                if (sender == userPref.name) return
            }
        }  catch (e: Exception) {
            return
        }

        val messageImData = createIMData() ?: return
        messageImData.apply {
            this.companyName = sender
            this.companyId = companyId
            // companyUserId 從String轉int
            this.companyUserId = arrayListOf(companyUserId.toInt())
            this.companyLogoUrl = logoURL
            this.jobNo = jobNo
            this.jobName = jobName
            this.remoteSignalId = remoteSignalId
            this.isFromMessageService = true
            // pushType "2" marks the conversation as a video call.
            pushType?.let { this.isVideoPhone = it == "2" }
        }
        imData = messageImData
        imData?.takeIf { pushType == "0" }
        // While the chat detail screen is visible in the foreground, text pushes only broadcast
        // and return. Types "1" and "2" continue, but showNotification will not post them.
        val isInMailSlipView = getCurrentVisibleFragment() == IMDetailFragment::class.java.name
        if (isAppInForeground() && isInMailSlipView) {
            if (pushType == "1" || pushType == "2") {
                // pass
            } else {
                sendNewNotifyBroadcast(true, NOTIFY_INSTANT_MESSAGE)
                return
            }
        }
        // Marks IM as unread and saves it before the broadcast, so receivers that reload the data
        // set see the flag.
        SharedDataSet.instance().setContext(applicationContext)
        SharedDataSet.instance().messageDataSet.apply {
            this?.isImMsgUnread = true
            this?.save()
        }

        sendNewNotifyBroadcast(true, NOTIFY_INSTANT_MESSAGE)

        Intent(
            this,
            if (isAppInForeground()) MainActivity::class.java else LogoActivity::class.java
        ).apply {
            putExtra(Parameter.NOTICE_PARAMETER, NOTIFY_INSTANT_MESSAGE)
            putExtra(IMIntentCode.KEY_IM_DATA, messageImData)
            // The IMData is passed in the tap intent so the opened activity can go straight to
            // this conversation.
            showNotification(from ?: "1111", messages ?: "UnknownA", this, notificationId)
        }

        // Same MESSAGE increment as in notificationHandle; any failure is ignored so it cannot
        // affect the notification already shown.
        try {
            dataManager.setData(
                DataManagerKey.MESSAGE,
                (dataManager.getData(DataManagerKey.MESSAGE) as? Int)?.plus(
                    (1)
                )
            )
        } catch (throwable: Throwable) {
        }
    }

    /**
     * @Description => 4. 新增通知
     */
    private fun notificationNewHandle(data: Map<String, String>) {
        if (checkNotifySetting()) {
            val newType = data["type"]
            val title = data["title"]
            val message = data["body"]
            val imgUrl = data["image"]
            val mailNo = data["mailNo"]
            val companyNo = data["companyNo"]
            val badge = data["badge"]
            val version = data["version"]
            val url = data["url"]
            val login = data["login"]
            val actId = data["actId"]
            val actionData = data["actionData"]

            // Maps the upper-cased type to a shortcut URI used as the tap intent's data. Blank or
            // unmapped types give null, and then the intent carries no URI.
            var shortCutUri =
                if (!newType.isNullOrBlank()) {
                    when (newType.uppercase(Locale.ROOT)) {
                        FirebaseTopic.TOPIC_AJALL -> {
                            ShortCutKey.ALL.toUri()
                        }
                        FirebaseTopic.TOPIC_AJAND -> {
                            ShortCutKey.ALL.toUri()
                        }
                        FirebaseTopic.TOPIC_AJCV -> {
                            ShortCutKey.FIND_WORKING.toUri()
                        }
                        FirebaseTopic.TOPIC_AJJS -> {
                            ShortCutKey.REPLENISHMENT.toUri()
                        }
                        FirebaseTopic.TOPIC_AJMN -> {
                            // no
                            null
                        }
                        FirebaseTopic.TOPIC_AJOB -> {
                            // no
                            null
                        }
                        FirebaseTopic.TOPIC_AJTR -> {
                            ShortCutKey.STAR_PUSH.toUri()
                        }
                        else -> {
                            // The gender and age topics map to STAR_PUSH only for a logged-in
                            // user. When logged out they fall through to the inner check, which
                            // returns null for them.
                            if (PreferenceHelper.isLogin() && newType.uppercase(Locale.ROOT) in mutableSetOf(
                                    FirebaseTopic.TOPIC_MALE_20,
                                    FirebaseTopic.TOPIC_MALE21_30,
                                    FirebaseTopic.TOPIC_MALE31_40,
                                    FirebaseTopic.TOPIC_MALE41_50,
                                    FirebaseTopic.TOPIC_MALE51_60,
                                    FirebaseTopic.TOPIC_MALE_61,
                                    FirebaseTopic.TOPIC_FEMALE_20,
                                    FirebaseTopic.TOPIC_FEMALE21_30,
                                    FirebaseTopic.TOPIC_FEMALE31_40,
                                    FirebaseTopic.TOPIC_FEMALE41_50,
                                    FirebaseTopic.TOPIC_FEMALE51_60,
                                    FirebaseTopic.TOPIC_FEMALE_61
                                )
                            ) {
                                ShortCutKey.STAR_PUSH.toUri()
                            } else {
                                when (newType.uppercase(Locale.ROOT)) {
                                    FirebaseTopic.TOPIC_AJNP, FirebaseTopic.TOPIC_AJMP -> {
                                        ShortCutKey.ALL.toUri()
                                    }
                                    else -> {
                                        null
                                    }
                                }
                            }
                        }
                    }
                } else null

            // The whole payload is serialized to JSON so the opened activity can read every field,
            // not just the ones extracted above.
            val bundle = Bundle().apply { putString(Parameter.NOTICE_DATA_MAP, Gson().toJson(data)) }
            runCatching {
                // Three tap targets. Without a title or url, the notification opens the app, and
                // only when a body exists. When login parses as true, it opens MainActivity with
                // an auto-login url. Otherwise it opens a VIEW intent on the url.
                if (title == null || url == null) {
                    Intent(
                        this,
                        if (isAppInForeground()) MainActivity::class.java else LogoActivity::class.java
                    ).apply {
                        putExtra(Parameter.NOTICE_WEB, data["web"])
                        putExtra(Parameter.NOTICE_TITLE, title)
                        shortCutUri?.let { this.data = it }
                        putExtras(bundle)

                        message?.let {
                            // The title fallback applies only on this branch; the other two
                            // branches have a non-null title by this point.
                            showNotification(title ?: "1111", it, this, getNotificationID(), imgUrl ?: "")
                        }
                    }
                } else if (login.toBoolean()) {
                    // 是登入連結
                    Intent(this, MainActivity::class.java).apply {
                        // SINGLE_TOP lets an existing MainActivity at the top receive the intent
                        // instead of a new instance being created.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        putExtra(Parameter.NOTICE_AUTO_LOGIN_URL, url)
                        showNotification(title, message ?: "Unknown1", this, getNotificationID(), imgUrl ?: "")
                    }
                } else {
                    // No component is set, so the system resolves which app opens the url.
                    Intent().apply {
                        action = Intent.ACTION_VIEW
                        this.data = Uri.parse(url)
                        putExtras(bundle)
                        showNotification(title, message ?: "Unknown2", this, getNotificationID(), imgUrl ?: "")
                    }
                }
                // Runs only if building and showing the notification did not throw, because
                // runCatching skips the rest of the block after a failure.
                sendNewNotifyBroadcast(false, newType)
            }

            // Sits outside runCatching and after it, so the resume list update happens even if the
            // notification failed.
            if (TextUtils.equals(actionData, "A01_06")) {
                EventFlowHelper.updateResumeListFromJava(true)
            }
        }
    }

    /**
     * @Description => 5. 建立 Notification Channel
     */
    private fun createNotificationChannel()  {
        val channelName = getString(R.string.notification_channel_notify_name)
        // Without a NotificationManager no channel is created, and later notifications on
        // channelId have no channel to post to.
        val notificationManager = getSystemService(NotificationManager::class.java) ?: return

        // High importance lets notifications on this channel appear as heads-up alerts. Public
        // lockscreen visibility shows their full content on the lock screen.
        val importance = NotificationManager.IMPORTANCE_HIGH
        NotificationChannel(channelId, channelName, importance).apply {
            enableLights(true)
            lightColor = Color.BLUE
            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        }.let {
            notificationManager.createNotificationChannel(it)
        }
    }

    /**
     * @Description => 6. 顯示通知
     * @Param => title : 通知標題
     *           message : 顯示訊息
     *           clickedIntent : 點到之後要去的activity
     *           notifyId : System Notify 要顯示的Id
     */
    private fun showNotification(title: String, message: String, clickedIntent: Intent?, notifyId: Int, imgUrl: String = "") {
        val notificationManager = getSystemService(NotificationManager::class.java) ?: return

        clickedIntent?.let {
            // The request code equals notifyId so each notification gets its own PendingIntent.
            // FLAG_CANCEL_CURRENT replaces one already registered with the same code and intent.
            PendingIntent.getActivity(
                this,
                notifyId, /* Request code */
                it,
                getPendingIntentFlagAboveTargetSdkVersion31(
                    PendingIntent.FLAG_CANCEL_CURRENT
                )
            )
        }.let {
            NotificationCompat.Builder(this, channelId).apply {
                // The expanded style is applied before the other fields. With an image url, the
                // picture is fetched while the notification is being built.
                setStyle(title, message, imgUrl)
                setSmallIcon(R.drawable.small_icon)
                setContentTitle(title)
                setContentText(message)
                setAutoCancel(true)
                priority = NotificationCompat.PRIORITY_MAX
                setCategory(Notification.CATEGORY_MESSAGE)
                it?.let { pendingIntent -> setContentIntent(pendingIntent) }
                // Full lockscreen visibility is set only for text notifications; image
                // notifications keep the builder default.
                if (imgUrl.isEmpty()) {
                    setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                }
                setDefaults(Notification.DEFAULT_ALL)
            }.build()
                .takeIf { pushType != "1" && pushType != "2" }
                ?.let { notification -> notificationManager.notify(notifyId, notification) }
        }
    }

    /**
     * @Description => 7. 設定推播的顯示樣式(imageUrl若有值則顯示圖片)
     */
    private fun NotificationCompat.Builder.setStyle(
        title: String,
        message: String,
        imageUrl: String?
    ) {
        // A blank url uses BigTextStyle. If the bitmap cannot be loaded, setStyle receives null
        // and no expanded style is applied.
        if (imageUrl.isNullOrBlank()) {
            setStyle(
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle(title)
                    .bigText(message)
            )
        } else {
            setStyle(
                Utils.getBitmapFromURL(imageUrl)?.let { bitmap ->
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                }
            )
        }
    }

    /**
     * @Description => 8. 推播通道權限取得
     */
    private fun checkNotifySetting(): Boolean {
        // Reads only the app's saved preference; the system notification permission is not checked
        // here.
        return PreferenceHelper.allowNotification
    }

    private fun getPendingIntentFlagAboveTargetSdkVersion31(flag: Int): Int {
        // From API 31 every PendingIntent must declare mutability, so FLAG_IMMUTABLE is added
        // there and left out on older versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag or PendingIntent.FLAG_IMMUTABLE
        } else {
            flag
        }
    }

    /**
     * @Description => 5. 處理Payload帶parameter欄位
     * @Param => payload : 欲處理的資料
     */
    private fun handlePayloadWithParameter(payload: Map<String, String>) {
        // The caller has already checked that parameter is non-blank, so the return is only a null
        // guard. "im" in any case matches NOTIFY_INSTANT_MESSAGE.
        when (payload["parameter"]?.uppercase() ?: return) {
            NOTIFY_INSTANT_MESSAGE -> { // IM推播
                imNotifyHandle(payload)
            }

            else -> {
                // Every non-IM parameter goes here, including unknown ones; notificationHandle
                // applies its own IV/PM/WN rules.
                notificationHandle(payload)
            }
        }
    }

    /**
     * @Description => 6. 處理Payload不帶parameter欄位
     * @Param => sender : 推播來源
     *           payload : 欲處理的內容
     */
    private fun handlePayloadWithoutParameter(sender: String?, payload: Map<String, String>) {
        val type = payload["type"]
        val pushType = payload["pushType"]

        when {
            !type.isNullOrBlank() -> when (type.uppercase(Locale.ROOT)) {
                // A type of IM without a parameter produces no notification.
                NOTIFY_INSTANT_MESSAGE -> { // IM推播

                }

                else -> { //其他訊息
                    notificationNewHandle(payload)
                }
            }

            // pushType is copied into "type" so notificationNewHandle can map it like a topic
            // name.
            !pushType.isNullOrBlank() -> {
                notificationNewHandle(
                    payload.toMutableMap().apply { this["type"] = pushType }
                )
            }

            else -> {
                // Takes the type from the sender topic. "/topics/AJCV" gives index 0 and
                // substring(8) = "AJCV". A sender without "/topics/" gives a blank type, so no
                // shortcut URI is chosen.
                val topicIndex: Int = sender?.indexOf(
                    "/topics/"
                ) ?: -1
                notificationNewHandle(
                    payload.toMutableMap().apply {
                        this["type"] = if (topicIndex != -1) {
                            sender?.substring(topicIndex + 8) ?: ""
                        } else {
                            ""
                        }
                    }
                )


            }
        }
    }

    /**
     * @Description => 4. 發送廣播
     * @param isIM
     * @param type
     */
    private fun sendNewNotifyBroadcast(isIM: Boolean, type: String?) {
        // Delivered in-process through LocalBroadcastManager. flagType is always
        // NOTIFY_INSTANT_MESSAGE for IM, and otherwise the given type, which may be null.
        val intent = Intent().apply {
            this.action = "receive_inter_view_num"
            this.setPackage(this@MyFirebaseMessagingService.packageName)
            this.putExtra("flagType", if (isIM) NOTIFY_INSTANT_MESSAGE else type)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            intent
        )
    }

    companion object {
        private const val TAG = "MyFirebaseMessagingService"

        /** IM */
        const val NOTIFY_INSTANT_MESSAGE = "IM"

        /** 面試邀約 */
        private const val NOTIFY_MAIL_DETAIL_MESSAGE = "IV"

        /** 工作職缺更新通知 */
        private const val NOTIFY_JOB_MSG_MESSAGE = "PM"

        /** 快速接單 */
        private const val NOTIFY_JOB_NEWS_MESSAGE = "WN"

        /** IM訊息通知ID */
        private const val NOTIFY_ID_IM = 11111
    }

}
