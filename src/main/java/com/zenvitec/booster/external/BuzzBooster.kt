package com.zenvitec.booster.external

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.util.Patterns
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.external.campaign.OptInMarketingCampaignMoveButtonClickListener
import com.zenvitec.booster.internal.di.BuzzBoosterComponent
import com.zenvitec.booster.internal.di.BuzzBoosterScope
import com.zenvitec.booster.internal.di.DaggerBuzzBoosterComponent
import com.zenvitec.booster.internal.feature.campaign.di.ReferralComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.BuzzBoosterCampaign
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.domain.SendEvent
import com.zenvitec.booster.internal.feature.event.infrastructure.EventValueMapper
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageNavigator
import com.zenvitec.booster.internal.feature.page.presentation.PageNavigator
import com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler
import com.zenvitec.booster.internal.feature.user.di.UserComponent
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource
import com.zenvitec.booster.internal.feature.user.domain.SetUserProfileEventValuesKey
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.library.log.LogMessage
import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager
import com.zenvitec.booster.internal.library.sentrylight.SentryLight
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import org.json.JSONObject

@BuzzBoosterScope
class BuzzBooster private constructor(context: Context, private val config: BuzzBoosterConfig) {

    /**
     * True when the host app's manifest marks it debuggable. This gates the email check in
     * setUser.
     */
    private val debuggable: Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    private val disposables = CompositeDisposable()
    private val eventValueMapper: EventValueMapper = EventValueMapper()

    @Inject
    internal lateinit var fetchBuzzBoosterConfig: FetchBuzzBoosterConfig
    @Inject
    internal lateinit var sendEvent: SendEvent
    @Inject
    internal lateinit var errorTracker: SentryLight

    @Inject
    internal lateinit var inAppMessageNavigator: InAppMessageNavigator
    @Inject
    internal lateinit var fcmNotificationHandler: FCMNotificationHandler
    @Inject
    internal lateinit var localUserDataSource: LocalUserDataSource
    @Inject
    internal lateinit var authorizationTokenManager: AuthorizationTokenManager
    @Inject
    internal lateinit var pageNavigator: PageNavigator

    init {
        initComponents(context)
    }

    private fun initComponents(context: Context) {
        val boosterApiBaseUrl = ServerUrlSettings.get(ServerDomain.BOOSTER_API, "/").url
        buzzBoosterComponent = DaggerBuzzBoosterComponent.builder().applicationContext(context)
            .appKey(config.appKey)
            .baseUrl(boosterApiBaseUrl)
            .unitId(config.unitId)
            .build()

        // Injection must finish before UserEventTracker.init, which receives the same component.
        buzzBoosterComponent.inject(this)
        UserEventTracker.init(buzzBoosterComponent)
    }

    /**
     * register user event listener
     *
     * @param listener listener that will receive the events
     */
    fun addUserEventListener(listener: UserEventListener) {
        UserEventTracker.listeners.add(listener)
    }

    fun finishActivity(context: Context, tag: BuzzBoosterActivityTag) {
        // A broadcast is used so any open SDK activity that receives this action with a matching
        // tag can finish itself. The sender needs no reference to that activity.
        val bIntent = Intent("BUZZ_BOOSTER_FINISH_ACTIVITY")
        bIntent.putExtra("BUZZ_BOOSTER_ACTIVITY", tag)
        context.sendBroadcast(bIntent)
    }

    fun removeOptInMarketingCampaignMoveButtonClickListener() {
        BuzzBoosterCampaign.removeOptInMarketingCampaignMoveButtonClickListener()
    }

    fun removeUserEventListener(listener: UserEventListener) {
        UserEventTracker.listeners.remove(listener)
    }

    fun sendEvent(name: String) {
        sendEvent(name, emptyMap())
    }

    fun setOptInMarketingCampaignMoveButtonClickListener(
        listener: OptInMarketingCampaignMoveButtonClickListener,
    ) {
        BuzzBoosterCampaign.setOptInMarketingCampaignMoveButtonClickListener(
            listener,
        )
    }

    fun showCampaign(activity: Activity, campaignId: String) {
        BuzzBoosterCampaign.showCampaign(activity, campaignId)
    }

    fun showHome(activity: Activity) {
        BuzzBoosterCampaign.showHome(activity)
    }

    fun showInAppMessage(activity: Activity) {
        // In-app messages are keyed by user id. Without a user, only a warning is logged.
        user?.let {
            inAppMessageNavigator.navigate(activity, it.userId)
        } ?: BuzzLog.w(TAG, "User is not initialized. Call BuzzBooster.setUser(user:)")
    }

    fun showNaverPayExchange(activity: Activity) {
        ExternalPointExchangeActivity.startActivity(activity)
    }

    fun showPage(activity: Activity, pageId: String) {
        pageNavigator.navigate(activity, pageId)
    }

    /**
     * send event using name, value pairs
     *
     * @param name name of the event
     * @param values key, value pairs of the event
     */
    fun sendEvent(name: String, values: Map<String, Any>) {
        // Without a user, nothing is queued. The call returns after a warning.
        val userId = user?.userId ?: run {
            BuzzLog.w(TAG, "User is not initialized. Call BuzzBooster.setUser(user:)")
            return
        }
        // Events are silently dropped when the fetched config has sdkEnable false. Errors from the
        // fetch are only logged.
        disposables.add(
            fetchBuzzBoosterConfig().filter { it.sdkEnable }.subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // The user id is the one set when sendEvent was called, so a setUser
                        // call before the config arrives does not change it.
                        val event = Event(
                            userId,
                            name,
                            eventValueMapper.eventValuesFrom(values),
                        )

                        sendEvent.invoke(event)

                        BuzzLog.d(TAG, "sendEvent: $event")
                    },
                    { throwable -> BuzzLog.e(TAG, throwable) },
                ),
        )
    }

    fun showCampaign(activity: Activity, campaignType: CampaignType) {
        BuzzBoosterCampaign.showCampaign(activity, campaignType)
    }

    /**
     * send event using name, value pairs represents as the [JSONObject]
     *
     * @param name name of the event
     * @param values key, value (represented as json) pairs of the event
     */
    fun sendEvent(name: String, values: JSONObject) {
        // The JSON values are converted to a map and then follow the same user and config checks
        // as the map overload.
        sendEvent(name, eventValueMapper.eventValuesFrom(values))
    }

    companion object {
        private const val TAG = "BuzzBooster"

        private val isUserLoggedInSubject = BehaviorSubject.createDefault(false)
        internal val isUserLoggedIn: Observable<Boolean>
            @JvmStatic
            get() = isUserLoggedInSubject

        internal lateinit var buzzBoosterComponent: BuzzBoosterComponent
        internal var userComponent: UserComponent? = null
        internal var referralComponent: ReferralComponent? = null
        internal var user: BuzzBoosterUser? = null

        @Volatile
        private var instance: BuzzBooster? = null

        @JvmStatic
        fun getBannerFragment(listener: BannerFragmentListener): BannerFragment? {
            // userId can be changed on setUser method. So we need to check the user value every time when this method is called.
            user ?: return null

            return BannerFragment.newInstance(listener)
        }

        /**
         * Initialize the BuzzBooster with a [BuzzBoosterConfig].
         *
         * @param context application context
         * @param buzzBoosterConfig configuration for [BuzzBooster]
         */
        @JvmStatic
        fun init(context: Context, buzzBoosterConfig: BuzzBoosterConfig) {
            // Logging is switched off on every init, including re-initialization.
            BuzzLog.setEnabled(false)

            // init always replaces any existing instance. The constructor also rebuilds the shared
            // buzzBoosterComponent in the companion.
            synchronized(this) {
                instance = BuzzBooster(context, buzzBoosterConfig)
            }
        }

        @JvmStatic
        fun setAuthorizationToken(token: String) {
            // Before init, or after destroy, the token is not stored and only a warning is logged.
            instance?.authorizationTokenManager?.setAuthorization(token) ?: BuzzLog.w(
                TAG,
                LogMessage.nullSDKInstance(),
            )
        }

        /**
         * Set the user information of the app.
         *
         * @param user user to set, or null to destroy the user related components
         */
        @JvmStatic
        fun setUser(user: BuzzBoosterUser?) {
            // Passing null clears the user, the login state, campaign state, both user-scoped
            // components and the error tracker's user id. The instance itself stays alive.
            if (user == null) {
                BuzzLog.d(TAG, "setUser(null) and destroy user related components")
                this.user = null
                isUserLoggedInSubject.onNext(false)
                destroyCampaign()
                userComponent = null
                referralComponent = null
                instance?.errorTracker?.setUserId(null)
                return
            }

            // Check User Id
            instance?.let {
                // Only debuggable builds reject an email-shaped user id. Release builds accept it.
                // The check is skipped entirely when setUser runs before init.
                if (it.debuggable && Patterns.EMAIL_ADDRESS.matcher(user.userId).matches()) {
                    throw RuntimeException("User Id must not be email address")
                }
            }
            // The user is stored only after the email check, so a rejected user is never stored.
            this.user = user

            // isUserLoggedInSubject is a BehaviorSubject, so new subscribers get the latest login
            // state at once. Before any setUser call they get false.
            isUserLoggedInSubject.onNext(true)

            // buzzBoosterComponent is lateinit and is assigned only by init. Calling setUser with
            // a non-null user before init throws UninitializedPropertyAccessException here.
            userComponent = buzzBoosterComponent.userComponent().userId(user.userId).build()
            referralComponent = userComponent!!.referralComponent().build()

            initCampaign(userComponent!!)

            // The stored user is compared by equality. Calling setUser twice with an equal user
            // sends the profile event only once. Without an instance, existingUser is null, but
            // sendUserProfile then has no instance to send through.
            val existingUser = instance?.localUserDataSource?.user
            // Send the user profile event only when user info is changed.
            if (existingUser != user) {
                sendUserProfile(user)
            }

            // The stored user is updated only after the comparison above. Moving this earlier
            // would make the comparison always match and suppress every profile event.
            instance?.localUserDataSource?.user = user

            instance?.errorTracker?.setUserId(user.userId)
            BuzzLog.d(TAG, "setUser($user) and initialized user related components")
        }

        /**
         * Get the initialized [BuzzBooster] instance
         *
         */
        @JvmStatic
        fun getInstance(): BuzzBooster {
            // Throws rather than returning null, so callers must run init first.
            return instance
                ?: throw RuntimeException("BuzzBooster is not initialized")
        }

        /**
         * Dispose the pending event subscriptions and release the instance
         *
         */
        @JvmStatic
        fun destroy() {
            // Only the pending event subscriptions are disposed. The companion state stays set:
            // user, components and login subject. getInstance throws afterwards until init runs
            // again.
            instance?.disposables?.dispose()
            instance = null
        }

        @JvmStatic
        fun setFCMToken(token: String) {
            instance?.fcmNotificationHandler?.setToken(token)
                ?: BuzzLog.w(TAG, LogMessage.nullSDKInstance())
        }

        /**
         * Handle the foreground notification.
         *
         * @param map contents of FCM
         */
        @JvmStatic
        fun handleNotification(map: Map<String, String>) {
            instance?.fcmNotificationHandler?.handleForegroundNotification(map) ?: BuzzLog.w(
                TAG,
                LogMessage.nullSDKInstance(),
            )
        }

        /**
         * Handle the click action for the background notification.
         *
         * @param activity activity from which this method is called
         * @param intent intent of the notification
         */
        @JvmStatic
        fun handleNotification(activity: Activity, intent: Intent) {
            instance?.fcmNotificationHandler?.handleBackgroundNotificationClick(
                activity,
                intent,
            ) ?: BuzzLog.w(TAG, LogMessage.nullSDKInstance())
        }

        /**
         * Handle the click action for the background notification.
         *
         * @param activity activity from which this method is called
         */
        @JvmStatic
        fun handleNotification(activity: Activity) {
            instance?.fcmNotificationHandler?.handleBackgroundNotificationClick(activity) ?: BuzzLog.w(
                TAG,
                LogMessage.nullSDKInstance(),
            )
        }

        /**
         * Check whether the activity has unhandled notification click or not.
         *
         * @param activity activity from which this method is called
         */
        @JvmStatic
        fun hasUnhandledNotificationClick(activity: Activity): Boolean {
            // Reports false when the SDK is not initialized.
            return instance?.fcmNotificationHandler?.hasUnhandledNotificationClick(activity) ?: run {
                BuzzLog.w(TAG, LogMessage.nullSDKInstance())
                false
            }
        }

        @JvmStatic
        fun isBuzzBoosterNotification(map: Map<String, String>): Boolean {
            return instance?.fcmNotificationHandler?.isBuzzBoosterNotification(map) ?: run {
                BuzzLog.w(TAG, LogMessage.nullSDKInstance())
                false
            }
        }

        /**
         * Check whether the notification has unhandled notification click or not.
         *
         * @param intent [Intent] of the notification
         */
        @JvmStatic
        fun hasUnhandledNotificationClick(intent: Intent): Boolean {
            return instance?.fcmNotificationHandler?.hasUnhandledNotificationClick(intent) ?: run {
                BuzzLog.w(TAG, LogMessage.nullSDKInstance())
                false
            }
        }

        private fun initCampaign(userComponent: UserComponent) {
            BuzzBoosterCampaign.init(userComponent)
        }

        private fun destroyCampaign() {
            BuzzBoosterCampaign.destroy()
        }

        private fun sendUserProfile(user: BuzzBoosterUser) {
            val eventNameToBeSent = "bb_set_user_profile"
            // The properties are copied so the opt-in entry below is not written into the user's
            // own map.
            val eventValuesToBeSent = user.properties.toMutableMap()

            // When opt-in marketing is set in user, add the opt-in marketing item to the properties.
            if (user.isOptInToMarketing != null) {
                val optInToMarketingProperty = SetUserProfileEventValuesKey.OPT_IN_MARKETING
                // The flag is sent as the string "true" or "false". The key is added only when the
                // flag is non-null.
                eventValuesToBeSent[optInToMarketingProperty.key] = user.isOptInToMarketing.toString()
            }

            instance?.sendEvent(name = eventNameToBeSent, values = eventValuesToBeSent)
        }
    }
}
