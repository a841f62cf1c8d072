/*
 * Receives text shared into the app, posts it with a stored auth token to a register endpoint, and
 * shows the outcome on a small screen that closes itself after a delay. onCreate takes the shared
 * text from an ACTION_SEND intent and hands it to submitUrl. submitUrl makes the network call on a
 * background thread and switches to the UI thread for every view change. When the server returns
 * recommended products, parseProducts appends them as ProductModel entries to the shared products
 * list, and addRecommendViews builds a card for each new one through createProductView. Tapping a
 * card's button runs onRegisterClick, which calls submitUrl again without auto-close, so the
 * screen stays open and any further recommendations are appended to the same list.
 */
package com.raltalor.fallcent

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class ShareActivity : AppCompatActivity() {

    /**
     * One recommended product as parsed from the response; registerUrl is what the card's button
     * later posts through submitUrl.
     */
    data class ProductModel(
        val name: String,
        val imgURL: URL,
        val price: Int,
        val discountValue: Int,
        val registerUrl: String,
    )

    /**
     * Holds every product parsed across responses and is never cleared, so addRecommendViews can
     * tell new products from shown ones by position.
     */
    private val products = mutableListOf<ProductModel>()

    companion object {
        /** Where submitUrl posts; null keeps the Salenote API. A host points it at another server. */
        @JvmStatic
        var registerEndpoint: String? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share)
        val textView = findViewById(R.id.fallcent_text) as TextView
        var url = ""

        // The action is compared ignoring case, and a null action fails the check; a missing or
        // null EXTRA_TEXT leaves url empty.
        if (intent.action.equals(Intent.ACTION_SEND, true) &&
            intent.hasExtra(Intent.EXTRA_TEXT)
        ) {
            url = intent.getStringExtra(Intent.EXTRA_TEXT) ?: ""
        }

        // With nothing to register, the error message appears after one second and the activity
        // finishes a second later, about two seconds in all; the return keeps submitUrl from
        // running.
        if (url == "") {
            val screenOnTimer = Timer("SettingUp",false)
            screenOnTimer.schedule(object : TimerTask() {
                override fun run() {
                    val readyHandler = Runnable {
                        textView.text = "문제가 발생했어요. 잠시 후 다시 이용해주세요."
                        val timer = Timer("CloseScreen",false)
                        timer.schedule(object : TimerTask(){
                            override fun run(){
                                finish()
                            }
                        }, 1000)
                    }
                    runOnUiThread(readyHandler)
                }
            }, 1000)
            return
        }

        submitUrl(url)
    }

    /**
     * Posts urlString for registration and drives the screen from the response; isAutoClose and
     * closeDelay are locals that the worker thread may change from the response before the closing
     * check at its end reads them.
     */
    fun submitUrl(urlString: String, autoClose: Boolean = true) {
        var isAutoClose = autoClose
        var closeDelay = 1000
        var textSectionView: RelativeLayout = findViewById(R.id.relativeLayout)
        var textView: TextView = findViewById(R.id.fallcent_text)
        var button: Button = findViewById(R.id.fallcent_button)
        // The button opens the app through a deep link and stays hidden until a success path makes
        // it visible.
        button.setOnClickListener{
            openApp(it)
        }
        var recommendSection: LinearLayout = findViewById(R.id.fallcent_recommend_view)
        // Slides the recommendation panel up from one full own-height below to its resting place
        // over 300 ms; fillAfter keeps it at the end position.
        val animator = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        animator.duration = 300
        animator.fillAfter = true

        // Reads the preferences file and key name used by Flutter's shared_preferences plugin; a
        // missing key yields the empty default.
        val prefs = getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        var token = prefs.getString("flutter.token", "")

        // Without a token no request is made, and the screen closes about two seconds later
        // whatever autoClose says.
        if(token == ""){
            val screenOnTimer = Timer("SettingUp",false)
            screenOnTimer.schedule(object : TimerTask() {
                override fun run() {
                    val readyHandler = Runnable {
                        textView.text = "앱 실행 후 이용해주세요."
                        val timer = Timer("CloseScreen",false)
                        timer.schedule(object : TimerTask(){
                            override fun run(){
                                finish()
                            }
                        }, 1000)
                    }
                    runOnUiThread(readyHandler)
                }
            }, 1000)
        }else {


            // Network I/O must stay off the main thread, so every view update below is posted back
            // with runOnUiThread.
            thread {
                try {
                    // The body is a JSON object with one field holding the shared text exactly as
                    // received.
                    val jsonObject = JSONObject()
                    jsonObject.put("coupang_url",urlString)
                    val postData = jsonObject.toString()

                    // A null registerEndpoint falls back to the built-in address.
                    val connection =
                        URL(registerEndpoint ?: "https://salenote.example/api/v1/registered_products/register/").openConnection() as HttpURLConnection
                    with(connection) {
                        requestMethod = "POST"
                        setRequestProperty("Content-Type", "application/json")
                        setRequestProperty("Accept", "application/json")
                        setRequestProperty("Authorization", "Token $token")
                        doInput = true
                        doOutput = true

                        // The body must be fully written and the writer closed before responseCode
                        // is read, because reading the code completes the request.
                        val outputStreamWriter = OutputStreamWriter(outputStream)
                        outputStreamWriter.write(postData)
                        outputStreamWriter.close()
                        // Only 2xx statuses count as success; any other code goes to the error
                        // branch.
                        if (responseCode in 200..299) {
                            val responseData = inputStream.bufferedReader().use { it.readText() }
                            try {
                                val jsonResponse = JSONObject(responseData)

                                // snap_bar_time is in seconds, so 3 becomes a closeDelay of 3000
                                // ms, replacing the 1000 ms default.
                                if (jsonResponse.has("snap_bar_time")) {
                                    val snapBarTime = jsonResponse.getInt("snap_bar_time").toLong()
                                    closeDelay = TimeUnit.SECONDS.toMillis(snapBarTime).toInt()
                                }

                                // A non-empty recommend_product array takes priority over
                                // success_msg, turns auto-close off so the user can browse, and
                                // swaps the text section for the recommendation panel.
                                if(jsonResponse.has("recommend_product") && jsonResponse.getJSONArray("recommend_product").length() > 0){
                                    isAutoClose = false
                                    // The screen width in pixels is measured on the worker thread
                                    // and captured by the runnable to size the panel to full
                                    // width.
                                    val displayMetrics = DisplayMetrics()
                                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                                    val screenWidth = displayMetrics.widthPixels

                                    val recommendSectionHandler = Runnable {
                                        textSectionView.visibility = View.INVISIBLE;
                                        val layoutParams = recommendSection.layoutParams
                                        layoutParams.width = screenWidth
                                        recommendSection.layoutParams = layoutParams
                                        recommendSection.visibility = View.VISIBLE
                                        recommendSection.startAnimation(animator)


                                        // Each array element becomes a map; an element that is not
                                        // an object becomes an empty map, which parseProducts
                                        // skips because it has no name.
                                        val recommendJsonArray = jsonResponse.optJSONArray("recommend_product")

                                        val recommendArray = recommendJsonArray?.let {
                                            (0 until it.length()).map { index ->
                                                it.optJSONObject(index)?.toMap() ?: mapOf()
                                            }
                                        }

                                        recommendArray?.let { parseProducts(it) }
                                        addRecommendViews(this@ShareActivity)
                                    }
                                    runOnUiThread(recommendSectionHandler)
                                }else if (jsonResponse.has("success_msg")) {
                                    val message = jsonResponse.getString("success_msg")
                                    // If show_go_app is absent or true, the message is shown with
                                    // the open-app button; if it is false, the message is shown
                                    // alone.
                                    if(jsonResponse.has("show_go_app")){
                                        val showGoApp = jsonResponse.getBoolean("show_go_app")
                                        if(showGoApp) {
                                            val readyHandler = Runnable {
                                                textView.text = message
                                                button.visibility = View.VISIBLE
                                            }
                                            runOnUiThread(readyHandler)
                                        } else {
                                            val clickStartHandler = Runnable {
                                                textView.text = message
                                            }
                                            runOnUiThread(clickStartHandler)
                                        }
                                    } else {
                                        val buttonHandler = Runnable {
                                            textView.text = message
                                            button.visibility = View.VISIBLE
                                        }
                                        runOnUiThread(buttonHandler)
                                    }

                                } else {
                                    // Success
                                    val readyHandler = Runnable {
                                        // A 2xx body with neither recommendations nor success_msg
                                        // gets a fixed confirmation and the open-app button.
                                        textView.text = "세일노트에 추가했어요!"
                                        button.visibility = View.VISIBLE

                                    }
                                    runOnUiThread(readyHandler)
                                }
                            } catch (e: Exception) {
                                // Handle any exceptions that may occur during JSON processing
                                val readyHandler = Runnable {
                                    // A 2xx body that is not JSON, or whose fields have the wrong
                                    // type, is still shown as a successful registration.
                                    textView.text = "세일노트에 추가했어요!"
                                    button.visibility = View.VISIBLE
                                }
                                runOnUiThread(readyHandler)
                            }

                        } else {
                            // Error
                            val errorStream = errorStream
                            // With no error stream the text is left unchanged, and the screen
                            // still closes on the usual timer.
                            if (errorStream != null) {
                                val errorMessage = BufferedReader(InputStreamReader(errorStream)).use { it.readText() }
                                val jsonResponse = JSONObject(errorMessage)
                                // getString throws when detail is absent, which lands in the outer
                                // catch and shows the generic error instead.
                                val message = jsonResponse.getString("detail")

                                val readyHandler = Runnable {
                                    textView.text = message
                                }
                                runOnUiThread(readyHandler)
                            }
                        }
                        disconnect()
                    }
                } catch (e: Exception) {
                    // No connection, a timeout, or an error body that is not JSON with a "detail"
                    // string: the user is told that something went wrong.
                    runOnUiThread { textView.text = "문제가 발생했어요. 잠시 후 다시 이용해주세요." }
                }
                // This runs after every response or failure, so the screen closes closeDelay ms
                // later unless recommendations turned autoClose off.
                if (isAutoClose == true) {
                    // A caller passing autoClose false, as onRegisterClick does, also skips this
                    // timer.
                    val timer = Timer("CloseScreen", false)
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            finish()
                        }
                    }, closeDelay.toLong())
                }
            }

        }
    }

    /**
     * Launches an ACTION_VIEW intent for the app's custom URI scheme with a click_start_app=true
     * query.
     */
    private fun openApp(view:View){
        val openIntent =  Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("fallcent://?click_start_app=true") }
        startActivity(openIntent)
    }
    /**
     * Finishes at once without waiting for any close timer; the View parameter matches the
     * click-handler signature.
     */
    fun closeSnapBar(view:View){
        finish()
    }

    /**
     * showLoading and hideLoading touch views, so they must be called on the UI thread.
     */
    fun showLoading(){
        val progressBar = findViewById<ProgressBar>(R.id.loadingProgressBar)
        progressBar.visibility = View.VISIBLE
    }

    fun hideLoading(){
        val progressBar = findViewById<ProgressBar>(R.id.loadingProgressBar)
        progressBar.visibility = View.INVISIBLE
    }

    /**
     * Registers a recommended product by reusing submitUrl with autoClose false. After a fixed one
     * second it marks the card's button as done and no longer clickable, whatever the request's
     * outcome.
     */
    private fun onRegisterClick(product: ProductModel,button: Button, context: Context,view: View){
        showLoading()
        submitUrl(product.registerUrl, false)
        val timer = Timer("stopLoading",false)
        timer.schedule(object : TimerTask(){
            override fun run() = runOnUiThread {
                hideLoading()
                button.text = "완료"
                button.setTextColor(Color.parseColor("#ADB5BD"))
                button.isClickable = false
                // API 16 and up sets the background property; older versions use the older setter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    button.background =  ContextCompat.getDrawable(context, R.drawable.recommend_button_disable);
                }else{
                    button.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.recommend_button_disable));
                }
            }
        }, 1000)
    }

    /**
     * Called on the UI thread from the recommendation runnable. For example, with 3 cards shown
     * and 5 products in the list, drop(3) yields the last 2, and only those get cards.
     */
    fun addRecommendViews(context: Context){
        val recommendLinearLayoutHolder = findViewById<LinearLayout>(R.id.recommend_product)
        // products only grows; cards already shown stay, and only products parsed since get a view.
        for(product in products.drop(recommendLinearLayoutHolder.childCount)){
            val productView = createProductView(context,product)
            recommendLinearLayoutHolder.addView(productView)
        }
    }

    /**
     * Builds one fixed-size card with an image, a title and a register button stacked vertically.
     * Sizes are dp times density: at density 2.0 the card is 208 by 412 px, and its parts take 104
     * + 62 + 36 = 202 of its 206 dp height.
     */
    fun createProductView(context: Context, product: ProductModel):LinearLayout{
        // return product view
        val container = LinearLayout(context)

        val scale = context.resources.displayMetrics.density
        val containerLayoutParams = LinearLayout.LayoutParams((104 * scale).toInt(), (206* scale).toInt())
        // Only the right margin is set, 12 dp, spacing each card from the next.
        containerLayoutParams.setMargins(
            0,
            0,
            (12 * scale).toInt(),
            0, );
        container.layoutParams = containerLayoutParams
        container.orientation = LinearLayout.VERTICAL
        container.setBackgroundResource(android.R.color.white)

        val imageView = ImageView(context)
        val imageParams = LinearLayout.LayoutParams((104 * scale).toInt(), (104 * scale).toInt())
        imageView.layoutParams = imageParams
        imageView.scaleType = (ImageView.ScaleType.CENTER_CROP)
        // Glide loads the image asynchronously and ties the request to the context's lifecycle.
        Glide.with(context).load(product.imgURL).into(imageView)

        // Add imageView
        container.addView(imageView)

        val productTitle = TextView(context)
        val titleParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (62* scale).toInt())
        productTitle.layoutParams = titleParams
        productTitle.text = "\uD83D\uDE80 ${product.name}"
        productTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        productTitle.setTextColor(Color.BLACK)
        // Long names stop at three lines with a trailing ellipsis inside the 62 dp height.
        productTitle.maxLines = 3
        productTitle.ellipsize = TextUtils.TruncateAt.END

        // Add productTitle
        container.addView(productTitle)

        val registerButton = Button(context)
        val buttonParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (36* scale).toInt())
        registerButton.layoutParams = buttonParams
        registerButton.text = "담기"
        registerButton.elevation = 0f
        // Clearing the state list animator along with zero elevation keeps the button flat, with
        // no shadow when pressed.
        registerButton.stateListAnimator = null
        registerButton.setTextColor(Color.parseColor("#0084FF"))
        registerButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        registerButton.setTypeface(null, Typeface.BOLD);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            registerButton.background =  ContextCompat.getDrawable(context, R.drawable.recommend_button);
        }else{
            registerButton.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.recommend_button));
        }

        // Each listener captures its own product and button, so a tap registers and disables only
        // that card.
        registerButton.setOnClickListener{
            onRegisterClick(product,registerButton, context,it)
        }
        // Add registerButton
        container.addView(registerButton)
        return container
    }

    /**
     * A product with a missing or null field is skipped. org.json stores whole numbers that fit as
     * Integer and decimals as Double, so a price or discount sent as a decimal is cut to an Int.
     */
    fun parseProducts(productList: List<Map<String, Any>>) {
        for (productMap in productList) {
            // as? turns a wrong type into null, so a present but mistyped value is skipped just
            // like a missing one.
            val name = productMap["name"] as? String ?: continue
            val imgURL = URL(productMap["img_url"] as? String ?: continue)
            // Number covers both Integer and Double, so a price of 12.9 becomes 12.
            val price = (productMap["price"] as? Number)?.toInt() ?: continue
            val discountValue = (productMap["discount_value"] as? Number)?.toInt() ?: continue
            val registerUrl = productMap["register_url"] as? String ?: continue

            val product = ProductModel(name, imgURL, price, discountValue, registerUrl)
            products.add(product)
        }
    }

    /**
     * Copies the object's top-level entries into a Kotlin map. Nested objects and arrays stay as
     * org.json values, and a JSON null stays as JSONObject.NULL rather than Kotlin null.
     */
    fun JSONObject.toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        val keys = keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = this[key]
            map[key] = value
        }
        return map
    }
}
