// Stands in for the app's backend (UserService, VideoService): a small HTTP server on this machine.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.security.SecureRandom
import java.util.UUID
import java.util.logging.Logger
import kotlin.text.Charsets.UTF_8

/**
 * Every success replies status 1 with msg "success"; a failure replies status 0 with the reason.
 * Requests are handled one at a time on the server's dispatcher thread.
 */
class BackendServer private constructor() {

    private class User(val id: String, val mobile: String, var password: String) {
        var nickname = ""
        var avatar = ""
        var introduction = ""
        var isVip = 0
    }

    private class Part(val filename: String?, val bytes: ByteArray)

    private val gson = Gson()
    private val random = SecureRandom()
    private val users = mutableMapOf<String, User>()
    private val codes = mutableMapOf<Pair<String, String>, String>()
    private val tokens = mutableMapOf<String, User>()
    private val verified = mutableSetOf<String>()
    private val comments = mutableMapOf<String, MutableList<Map<String, Any>>>()
    private val avatars = Files.createTempDirectory("backend-avatar").toFile()
    private val catalogue = BackendServer::class.java.getResourceAsStream("/backend/catalogue.json")!!
        .reader().use { JsonParser.parseReader(it).asJsonObject }

    private fun ok(data: Any? = null) = mapOf("status" to 1, "msg" to "success", "data" to data)

    private fun fail(reason: String) = mapOf("status" to 0, "msg" to reason)

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val path = exchange.requestURI.path.removePrefix("/")
        if (path.startsWith("avatar/")) return serveAvatar(exchange, path.removePrefix("avatar/"))
        val parts = if (type.startsWith("multipart/form-data")) multipart(body, type) else mapOf()
        val fields = form(exchange.requestURI.rawQuery) +
            (if (type.startsWith("application/x-www-form-urlencoded")) form(String(body, UTF_8)) else mapOf()) +
            parts.filterValues { it.filename == null }.mapValues { String(it.value.bytes, UTF_8) }
        val reply = when (path) {
            "send_sms_code" -> sendCode(fields)
            "register" -> register(fields)
            "login_by_password" -> login(fields)
            "get_user_info" -> userInfo(fields)
            "edit_user_info" -> editUserInfo(fields, parts["avatar"])
            "find_password_step1" -> findPasswordStep1(fields)
            "find_password_step2" -> findPasswordStep2(fields)
            "comments" -> comment(fields)
            "comment_list" -> commentList(fields)
            "broatcast_info" -> broadcastInfo(fields)
            else -> null
        }
        val bytes = reply?.let { gson.toJson(it).toByteArray(UTF_8) } ?: "not found".toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (reply == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun sendCode(f: Map<String, String>): Map<String, Any?> {
        val mobile = f["mobile"].orEmpty()
        if (mobile.isEmpty()) return fail("mobile is required")
        val code = (100000 + random.nextInt(900000)).toString()
        codes[mobile to f["type"].orEmpty()] = code
        log.info("sms code for $mobile (type ${f["type"]}): $code")
        return ok()
    }

    /** A code is good for one use; register takes type 1, find_password_step1 type 3. */
    private fun useCode(mobile: String, type: String, code: String?) =
        code != null && codes[mobile to type] == code && codes.remove(mobile to type) != null

    private fun register(f: Map<String, String>): Map<String, Any?> {
        val mobile = f["mobile"].orEmpty()
        val password = f["password"].orEmpty()
        return when {
            users.containsKey(mobile) -> fail("mobile already registered")
            password.isEmpty() -> fail("password is required")
            !useCode(mobile, "1", f["code"]) -> fail("wrong code")
            else -> {
                users[mobile] = User((users.size + 1).toString(), mobile, password)
                ok()
            }
        }
    }

    private fun login(f: Map<String, String>): Map<String, Any?> {
        val user = users[f["mobile"]]
        if (user == null || user.password != f["password"]) return fail("wrong mobile or password")
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user
        return ok(mapOf("access_token" to token))
    }

    private fun userInfo(f: Map<String, String>): Map<String, Any?> {
        val user = tokens[f["token"]] ?: return fail("invalid token")
        return ok(mapOf("user_info" to mapOf("nickname" to user.nickname, "avatar" to user.avatar,
            "introduction" to user.introduction, "is_vip" to user.isVip)))
    }

    private fun editUserInfo(f: Map<String, String>, avatar: Part?): Map<String, Any?> {
        val user = tokens[f["token"]] ?: return fail("invalid token")
        user.nickname = f["nickname"].orEmpty()
        user.introduction = f["introduction"].orEmpty()
        if (avatar != null) {
            val name = "${user.id}-${System.currentTimeMillis()}.${avatar.filename.orEmpty().substringAfterLast('.', "jpg")}"
            File(avatars, name).writeBytes(avatar.bytes)
            user.avatar = "avatar/$name"
        }
        return ok()
    }

    private fun serveAvatar(exchange: HttpExchange, name: String) {
        val file = File(avatars, name)
        val found = file.parentFile == avatars && file.isFile
        val bytes = if (found) file.readBytes() else ByteArray(0)
        exchange.sendResponseHeaders(if (found) 200 else 404, if (found) bytes.size.toLong() else -1)
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun findPasswordStep1(f: Map<String, String>): Map<String, Any?> {
        val mobile = f["mobile"].orEmpty()
        val user = users[mobile] ?: return fail("account not found")
        if (!useCode(mobile, "3", f["code"])) return fail("wrong code")
        verified += user.id
        return ok(mapOf("user_id" to user.id))
    }

    private fun findPasswordStep2(f: Map<String, String>): Map<String, Any?> {
        val id = f["user_id"].orEmpty()
        val password = f["password"].orEmpty()
        if (password.isEmpty()) return fail("password is required")
        if (!verified.remove(id)) return fail("code not verified")
        users.values.first { it.id == id }.password = password
        return ok()
    }

    private fun comment(f: Map<String, String>): Map<String, Any?> {
        val user = tokens[f["token"]] ?: return fail("invalid token")
        val content = f["content"].orEmpty()
        if (content.isEmpty()) return fail("content is required")
        val list = comments.getOrPut(f["broatcast_id"].orEmpty()) { mutableListOf() }
        list.add(0, mapOf("id" to list.size + 1, "nickname" to user.nickname, "avatar" to user.avatar,
            "content" to content, "create_time" to System.currentTimeMillis() / 1000))
        return ok()
    }

    /** Pages start at 1, [PAGE_SIZE] comments each, newest first; past the end gives an empty list. */
    private fun commentList(f: Map<String, String>): Map<String, Any?> {
        val page = f["page"]?.toIntOrNull() ?: 0
        if (page < 1) return fail("page starts at 1")
        return ok(comments[f["broatcast_id"]].orEmpty().drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE))
    }

    private fun broadcastInfo(f: Map<String, String>): Map<String, Any?> {
        val entry: JsonObject = catalogue.getAsJsonObject(f["broatcast_id"].orEmpty())
            ?: return fail("broadcast not found")
        return ok(entry)
    }

    private fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    /** Splits a multipart/form-data body into its named parts. */
    private fun multipart(body: ByteArray, type: String): Map<String, Part> {
        val boundary = "--" + type.substringAfter("boundary=").substringBefore(';').trim('"')
        val delimiter = "\r\n$boundary".toByteArray()
        val parts = mutableMapOf<String, Part>()
        var start = indexOf(body, boundary.toByteArray(), 0) + boundary.length
        while (start >= boundary.length && !(body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte())) {
            val headEnd = indexOf(body, "\r\n\r\n".toByteArray(), start)
            val end = indexOf(body, delimiter, headEnd + 4)
            val head = String(body, start, headEnd - start, UTF_8)
            val name = Regex("[; ]name=\"([^\"]*)\"").find(head)!!.groupValues[1]
            val filename = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            parts[name] = Part(filename, body.copyOfRange(headEnd + 4, end))
            start = end + delimiter.size
        }
        return parts
    }

    private fun indexOf(bytes: ByteArray, target: ByteArray, from: Int): Int =
        (from..bytes.size - target.size).firstOrNull { i -> target.indices.all { bytes[i + it] == target[it] } } ?: -1

    companion object {
        private const val PAGE_SIZE = 10
        private val log = Logger.getLogger("backend")

        /** Starts a server with fresh state on a free loopback port; returns its base url. */
        @JvmStatic
        fun start(): String {
            val backend = BackendServer()
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.createContext("/") { exchange ->
                try {
                    backend.handle(exchange)
                } catch (e: Exception) {
                    log.warning("${exchange.requestURI}: $e")
                } finally {
                    exchange.close()
                }
            }
            server.start()
            return "http://127.0.0.1:${server.address.port}/"
        }

        @JvmStatic
        fun main(args: Array<String>) {
            println(start())
        }
    }
}
