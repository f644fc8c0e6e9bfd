// Stand-in for the app's backend: public entry point — starts the in-memory server on loopback and dispatches requests.
package com.belsatro.stub.server

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import javax.imageio.ImageIO

/**
 * The app's backend, in memory: `val server = BackendStub(); val baseUrl = server.start()` gives
 * "http://127.0.0.1:PORT"; the app's paths ("/users/v1/users/login", ...) go after it.
 */
class BackendStub {
    private val server = MockWebServer()
    private lateinit var state: State

    /** The server's URL without a trailing slash; set by [start]. */
    lateinit var baseUrl: String
        private set

    /** Binds 127.0.0.1 on [port] (0: any free port), reads the seed data and returns the base URL. */
    @JvmOverloads
    fun start(port: Int = 0): String {
        server.start(InetAddress.getByName("127.0.0.1"), port)
        baseUrl = "http://127.0.0.1:${server.port}"
        state = State(Seed(baseUrl), baseUrl)
        server.dispatcher = Api(state)
        return baseUrl
    }

    fun shutdown() = server.shutdown()

    /** The last confirmation code made for [email] by register, resend or reset (there is no mail); null for an unknown e-mail. */
    fun confirmationCode(email: String): String? = synchronized(state) { state.accounts[email.trim().lowercase()]?.lastCode }

    /** The push token last registered (PUT push-token) for [email]; null when none or for an unknown e-mail. */
    fun pushToken(email: String): String? = synchronized(state) { state.accounts[email.trim().lowercase()]?.pushToken }

    /** A seeded chat member ([memberUid], see seed/chats.json) writes to a chat; open WebSockets get the event. Returns the message id. */
    fun postMessage(chatId: Int, memberUid: String, text: String): Int = synchronized(state) {
        val member = state.members[memberUid] ?: throw IllegalArgumentException("No member $memberUid")
        val chat = state.chats[chatId] ?: throw IllegalArgumentException("No chat $chatId")
        state.addMessage(chat, member.uid, member.name, text, null).id
    }
}

internal class Api(private val state: State) : Dispatcher() {
    private val routes = Routes().apply {
        users(state); diaries(state); asit(state); catalog(state); chats(state)
        get("/files/{id}", signed = false) { c ->
            val file = state.files[c.params[0]] ?: throw notFound("Файл не найден")
            bytesResponse(file.bytes, file.contentType)
        }
        get("/images/{name}", signed = false) { c -> bytesResponse(placeholderPng(c.params[0]), "image/png") }
    }

    override fun dispatch(request: RecordedRequest): MockResponse = try {
        val path = request.requestUrl!!.encodedPath.replace(Regex("/{2,}"), "/").trimEnd('/')
        val matching = routes.all.filter { it.pattern.matches(path) }
        if (matching.isEmpty()) throw notFound("Нет такого адреса: $path")
        val route = matching.firstOrNull { it.method == request.method }
            ?: throw ApiError(405, Code.BAD_REQUEST, "Метод ${request.method} не поддерживается для $path")
        val params = route.pattern.matchEntire(path)!!.groupValues.drop(1).map { java.net.URLDecoder.decode(it, "UTF-8") }
        synchronized(state) {
            val user = if (route.signed) {
                request.headers.apiKeys().firstNotNullOfOrNull { state.tokens[it] }
                    ?: throw ApiError(401, Code.UNAUTHORIZED, "Требуется авторизация: неверный или отсутствующий X-API-Key")
            } else null
            when (val result = route.handler(Call(request, params, user))) {
                is MockResponse -> result
                Unit, null -> jsonResponse(200, null)
                else -> jsonResponse(200, result)
            }
        }
    } catch (e: ApiError) {
        errorResponse(e.status, e.code, e.message)
    } catch (e: RuntimeException) {
        // JSON of the wrong shape (a string where a number or object belongs, and the like).
        if (e is IllegalStateException || e is NumberFormatException || e is UnsupportedOperationException || e is com.google.gson.JsonParseException) {
            errorResponse(400, Code.BAD_REQUEST, "Некорректные данные запроса")
        } else {
            System.err.println("[backend-stub] ${request.method} ${request.path}: $e")
            errorResponse(500, Code.SERVER, "Внутренняя ошибка сервера")
        }
    } catch (e: Exception) {
        System.err.println("[backend-stub] ${request.method} ${request.path}: $e")
        errorResponse(500, Code.SERVER, "Внутренняя ошибка сервера")
    }

    /** A flat-coloured square for seed image URLs, its colour taken from the name. */
    private fun placeholderPng(name: String): ByteArray {
        val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.getHSBColor((name.hashCode() and 0xffff) / 65535f, 0.45f, 0.9f)
            fillRect(0, 0, 96, 96)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
