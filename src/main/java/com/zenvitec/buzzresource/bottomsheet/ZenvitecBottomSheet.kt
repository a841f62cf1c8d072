package com.zenvitec.buzzresource.bottomsheet

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.zenvitec.buzzresource.R

/**
 * ZenvitecBottomSheetFragmentProvider로부터 제공받은 [androidx.fragment.app.Fragment]를 화면하단에 보여주는 BottomSheetScreen
 * 시작 애니메이션을 가지고 있습니다. 아래와 같이 클라이언트 앱에서는 내부에 그려질 [android.view.View]를 제공하는 [ZenvitecBottomSheetFragmentProvider]를
 * 구현하여야 합니다.
 *
 * [ZenvitecBottomSheet.KEY_WRAP_CONTENT]에 true를 넣으면 Fragment로 그려진 Content 높이만큼 시트의 높이가 변경됩니다.
 * 시트를 내리고 싶을 때는 finish() 를 호출해 주세요.
 *
 * 특별히 [onCreate]를 override 하여 따로 설정해 주지 않는 한, 일반적으로 Activity가 보여주는 시작 애니메이션이 적용되지 않습니다.
 *
 * @see ZenvitecBottomSheetFragmentProvider
 */
open class ZenvitecBottomSheet : AppCompatActivity() {
    private lateinit var backgroundView: View
    private lateinit var headerView: FrameLayout
    private var finishRequested: Boolean = false
    private var slidingOut: Boolean = false
    private lateinit var cardView: CardView
    private var topMarginGuideline: Guideline? = null
    private var isDarkMode = false
    /**
     * A missing or non-Boolean extra means dismissal is allowed.
     */
    private val allowDismiss: Boolean by lazy { intent.extras?.get(KEY_ALLOW_DISMISS) as? Boolean ?: true }

    private fun updateDarkMode() {
        isDarkMode =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    private fun finishImmediately() {
        finishRequested = true
        finish()
    }

    private val isDismissAllowed: Boolean
        get() = allowDismiss

    private fun fadeOutBackground() {
        val fadeOut = AnimationUtils.loadAnimation(this, R.anim.zenvitec_fade_out_short)
        backgroundView.startAnimation(fadeOut)
    }

    private fun slideOutCardView() {
        // Once the slide-out has started, no new one starts, so repeated finish() calls do not
        // restart it. A slide-in still running is replaced.
        if (slidingOut) {
            return
        }
        slidingOut = true

        val slideOut =
            AnimationUtils.loadAnimation(
                this,
                R.anim.zenvitec_slide_out_from_top_to_bottom
            )
        slideOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                cardView.clearAnimation()
                cardView.visibility = View.GONE
                // The flag is set before finish() so the overridden finish() takes the immediate
                // branch instead of starting the slide-out again.
                finishRequested = true
                finish()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        cardView.startAnimation(slideOut)
    }

    /**
     * 배경 뷰와 카드 뷰를 찾아서 멤버 변수에 초기화하고, 필요한 뷰 작업을 수행합니다.
     * onCreate에서 setContentView() 후 호출됩니다.
     */
    private fun bindViews() {
        backgroundView = findViewById(R.id.bottomSheetBackground)
        headerView = findViewById(R.id.bottomSheetHeader)
        cardView = findViewById(R.id.bottomSheetCardView)
        backgroundView.setOnClickListener {
            // A tap on the background goes through the overridden finish(), so a visible sheet
            // slides out.
            if (isDismissAllowed) finish()
        }
    }

    private fun setupContentView() {
        val wrapContent = intent.getBooleanExtra(KEY_WRAP_CONTENT, false)
        if (wrapContent) {
            setContentView(R.layout.zenvitec_activity_zenvitec_bottom_sheet_wrap_content)
        } else {
            setContentView(R.layout.zenvitec_activity_zenvitec_bottom_sheet)
            // Only the full-height layout has the guideline. In wrap-content mode it stays null
            // and setTopMarginWithDp does nothing.
            topMarginGuideline = findViewById(R.id.topMargin)
        }
    }

    private fun fadeInBackground() {
        val fadeIn = AnimationUtils.loadAnimation(this, R.anim.zenvitec_fade_in_short)
        backgroundView.startAnimation(fadeIn)
    }

    private fun slideInCardView(fragment: Fragment) {
        val slideIn =
            AnimationUtils.loadAnimation(
                this,
                R.anim.zenvitec_slide_in_from_bottom_to_top
            )

        slideIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The fragment is attached when the slide-in starts, so the content moves in with
                // the card.
                replaceFragment(fragment)
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The finished slide-in is detached from the card.
                cardView.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        cardView.startAnimation(slideIn)
    }

    protected fun clearHeaderView() {
        headerView.removeAllViews()
    }

    override fun finish() {
        // RESUMED or later means the sheet has been on screen. Before that there is nothing to
        // animate out.
        val hasBeenVisible = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

        // Animate the sheet out only when it is actually visible and no immediate finish was requested.
        // Otherwise, finish at once without the slide-out animation.
        if (finishRequested || !hasBeenVisible) {
            super.finish()
            // Passing 0, 0 suppresses the default close transition. The sheet uses its own
            // animations.
            overridePendingTransition(0, 0)
            return
        }
        slideOutCardView()
        fadeOutBackground()
    }

    /**
     * 종료 애니메이션 없이 즉시 종료
     */
    protected fun forceFinish() {
        // The base onCreate runs only while the lifecycle is still INITIALIZED. In every case the
        // activity then finishes without the slide-out.
        if (lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            super.onCreate(null)
        }
        super.finish()
    }

    /**
     * Intent로 전달된 FragmentProvider 클래스를 통해서 Fragment를 새로 생성합니다. 생성할 수 없으면 null을 반환합니다.
     */
    protected open fun getFragment(): Fragment? {
        // Any failure, such as a missing extra, a class without a usable no-argument constructor,
        // or a class that is not a provider, yields null and the caller then finishes at once.
        // Exceptions thrown by the provider's own getFragment are not caught here.
        return try {
            (intent.extras?.get(KEY_FRAGMENT_PROVIDER) as Class<*>?)!!
                .newInstance() as ZenvitecBottomSheetFragmentProvider
        } catch (exception: Exception) {
            null
        }?.getFragment(this, intent.extras)
    }

    override fun onBackPressed() {
        if (isDismissAllowed) {
            // When dismissal is disallowed, back presses are ignored.
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only a real switch between night and day rebuilds the fragment. UI_MODE_NIGHT_UNDEFINED
        // leaves it alone. This runs only for changes the activity handles without being
        // recreated.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                if (isDarkMode) {
                    refreshBottomSheetContainer()
                }
                isDarkMode = false
            }

            Configuration.UI_MODE_NIGHT_YES -> {
                if (!isDarkMode) {
                    refreshBottomSheetContainer()
                }
                isDarkMode = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView()
        bindViews()
        overridePendingTransition(0, 0)
        // The starting mode is recorded so onConfigurationChanged can tell a real switch from a
        // repeat.
        updateDarkMode()
        val fragment = getFragment()
        if (fragment != null) {
            fadeInBackground()
            slideInCardView(fragment)
        } else {
            // With no fragment, the sheet closes without any animation.
            finishImmediately()
        }
    }

    /**
     * ViewProvider를 다시 생성하고, 컨테이너에 등록된 View를 제거하고 새로 획득한 View 추가합니다.
     */
    protected fun refreshBottomSheetContainer() {
        val fragment = getFragment()
        if (fragment != null) {
            replaceFragment(fragment)
        } else {
            finishImmediately()
        }
    }

    /**
     * 헤더 영역의 기존 뷰를 제거하고 주어진 뷰를 추가합니다.
     */
    protected fun setHeaderView(view: View) {
        headerView.removeAllViews()
        headerView.addView(view)
    }

    fun setTopMarginWithDp(topMarginDp: Float) {
        topMarginGuideline?.apply {
            // Setting the percent to -1 clears it so that the begin offset takes effect. The value
            // is truncated, so 24.7 becomes 24.
            setGuidelinePercent(-1f)
            setGuidelineBegin(topMarginDp.toInt())
        }
    }

    companion object {
        const val KEY_FRAGMENT_PROVIDER = "com.zenvitec.buzzresource.bottomsheet.KEY_VIEW_PROVIDER"
        const val KEY_WRAP_CONTENT = "com.zenvitec.buzzresource.bottomsheet.KEY_WRAP_CONTENT"
        const val KEY_ALLOW_DISMISS = "com.zenvitec.buzzresource.bottomsheet.KEY_ALLOW_DISMISS"

        /**
         * ViewProvider 클래스를 BuzzBottomSheet를 다루는 Activity에 넘겨주고, Intent를 실행합니다.
         * @param fragmentProviderClass Fragment 조각을 새로 Inflate하는 Class
         * @param bundle ViewProvider에게 제공될 Intent번들입니다
         */
        @JvmStatic
        @JvmOverloads
        fun startActivity(
            context: Context,
            fragmentProviderClass: Class<out ZenvitecBottomSheetFragmentProvider>,
            bundle: Bundle? = null,
            wrapContent: Boolean = false,
            allowDismiss: Boolean = true
        ) {
            val intent = Intent(context, ZenvitecBottomSheet::class.java)
            intent.putExtra(KEY_FRAGMENT_PROVIDER, fragmentProviderClass)
            intent.putExtra(KEY_WRAP_CONTENT, wrapContent)
            intent.putExtra(KEY_ALLOW_DISMISS, allowDismiss)
            // NEW_TASK allows starting from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (bundle != null) {
                // The bundle is merged after the sheet's own keys, so a bundle that uses the same
                // keys replaces their values.
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }
}
