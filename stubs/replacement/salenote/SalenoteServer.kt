/*
 * A small working replacement for the Salenote registration API that ShareActivity posts to (the
 * real one can't be had here). It listens on loopback, knows its users by token, keeps the URLs
 * each token registered, and answers from that state: an unknown token or a URL the token already
 * registered is refused with {"detail": ...}; a new URL is registered and answered with a message
 * and the products of its own small list that the token has not registered yet.
 */
package replacement.salenote

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

class SalenoteServer(tokens: Collection<String> = listOf(DEMO_TOKEN), private val snapBarTime: Int = 2) {

    class Product(val id: Int, val name: String, val price: Int, val discountValue: Int, val url: String, val color: Int)

    /** The products this server recommends, each registered by its own URL. */
    val catalogue = listOf(
        Product(1, "무선 이어폰", 39900, 20, "https://www.coupang.com/vp/products/1001", 0x4C6EF5),
        Product(2, "텀블러 500ml", 12900, 15, "https://www.coupang.com/vp/products/1002", 0x40C057),
    )

    /** token -> the URLs it registered, oldest first. */
    val registered: MutableMap<String, MutableList<String>> = ConcurrentHashMap()

    private var http: HttpServer? = null

    /** The base URL, e.g. http://127.0.0.1:40123 */
    lateinit var url: String
        private set

    /** The registration endpoint, to hand to ShareActivity.registerEndpoint. */
    val registerEndpoint: String get() = "$url$REGISTER_PATH"

    init {
        tokens.forEach { registered[it] = mutableListOf() }
    }

    fun start(): SalenoteServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext(REGISTER_PATH) { register(it) }
        server.createContext("/images/") { image(it) }
        server.start()
        http = server
        url = "http://127.0.0.1:${server.address.port}"
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    private fun register(exchange: HttpExchange) {
        val token = exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Token ")
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val productUrl = runCatching { JSONObject(body).optString("coupang_url") }.getOrDefault("")
        val urls = registered[token]
        when {
            exchange.requestMethod != "POST" -> reply(exchange, 405, JSONObject().put("detail", "POST만 지원해요."))
            urls == null -> reply(exchange, 401, JSONObject().put("detail", "로그인 정보가 올바르지 않아요."))
            productUrl.isBlank() -> reply(exchange, 400, JSONObject().put("detail", "상품 주소가 없어요."))
            productUrl in urls -> reply(exchange, 400, JSONObject().put("detail", "이미 세일노트에 있는 상품이에요."))
            else -> {
                urls.add(productUrl)
                val recommendations = JSONArray()
                catalogue.filter { it.url !in urls }.forEach { product ->
                    recommendations.put(
                        JSONObject()
                            .put("name", product.name)
                            .put("img_url", "$url/images/${product.id}.png")
                            .put("price", product.price)
                            .put("discount_value", product.discountValue)
                            .put("register_url", product.url)
                    )
                }
                reply(
                    exchange, 201, JSONObject()
                        .put("success_msg", "세일노트에 추가했어요! (${urls.size}개)")
                        .put("show_go_app", true)
                        .put("snap_bar_time", snapBarTime)
                        .put("recommend_product", recommendations)
                )
            }
        }
    }

    /** A product's picture: a plain square in the product's colour. */
    private fun image(exchange: HttpExchange) {
        val id = exchange.requestURI.path.substringAfterLast('/').removeSuffix(".png").toIntOrNull()
        val product = catalogue.firstOrNull { it.id == id }
        if (product == null) {
            reply(exchange, 404, JSONObject().put("detail", "no such image"))
            return
        }
        val picture = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) picture.setRGB(x, y, product.color)
        val bytes = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun reply(exchange: HttpExchange, status: Int, json: JSONObject) {
        val bytes = json.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val DEMO_TOKEN = "demo-token"
        const val REGISTER_PATH = "/api/v1/registered_products/register/"
    }
}
