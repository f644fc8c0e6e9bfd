// Stand-in for the app's backend: routing table, request access, JSON, dates, errors and multipart parsing.
package com.belsatro.stub.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** Error codes sent as {"code", "message"}; 7 and 16 are the ones the app's screens check. */
internal object Code {
    const val BAD_REQUEST = 1
    const val NOT_FOUND = 2
    const val UNAUTHORIZED = 3
    const val CONFLICT = 4
    const val WRONG_CREDENTIALS = 5
    const val FORBIDDEN = 6
    const val NOT_CONFIRMED = 7
    const val SERVER = 8
    const val WRONG_CODE = 16
}

internal class ApiError(val status: Int, val code: Int, message: String) : RuntimeException(message)

internal fun badRequest(message: String) = ApiError(400, Code.BAD_REQUEST, message)
internal fun notFound(message: String) = ApiError(404, Code.NOT_FOUND, message)
internal fun conflict(message: String) = ApiError(409, Code.CONFLICT, message)

internal val gson = GsonBuilder().disableHtmlEscaping().create()

internal fun jsonResponse(status: Int, body: Any?): MockResponse = MockResponse().setResponseCode(status)
    .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body ?: emptyMap<String, Any>()))

internal fun errorResponse(status: Int, code: Int, message: String?) =
    jsonResponse(status, mapOf("code" to code, "message" to (message ?: "Ошибка сервера")))

internal fun bytesResponse(bytes: ByteArray, contentType: String) = MockResponse()
    .setHeader("Content-Type", contentType).setBody(Buffer().write(bytes))

/** Full dates are UTC wall time with a literal Z, as FullDateMapper reads them. */
private val FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
private val MEDIUM = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX][X]")

internal fun fullDate(instant: Instant?): String? = instant?.let { FULL.format(it) }
internal fun shortDate(date: LocalDate): String = date.toString()

internal fun parseShortDate(text: String?, what: String): LocalDate =
    runCatching { LocalDate.parse(text!!.trim().take(10)) }.getOrElse { throw badRequest("Некорректная дата ($what): $text") }

/** Medium dates come as "yyyy-MM-dd'T'HH:mm:ssZ" (e.g. +0300); a missing offset counts as UTC. */
internal fun parseMediumDate(text: String?): Instant = runCatching {
    val parsed = MEDIUM.parseBest(text!!.trim(), OffsetDateTime::from, java.time.LocalDateTime::from)
    if (parsed is OffsetDateTime) parsed.toInstant() else (parsed as java.time.LocalDateTime).toInstant(ZoneOffset.UTC)
}.getOrElse { throw badRequest("Некорректное время: $text") }

internal fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.let {
    if (it.isJsonPrimitive) it.asString else it.toString()
}
internal fun JsonObject.bool(key: String): Boolean? = get(key)?.takeUnless { it.isJsonNull }?.asBoolean
internal fun JsonObject.int(key: String): Int? = get(key)?.takeUnless { it.isJsonNull }?.asInt
internal fun JsonObject.arr(key: String): List<JsonElement> = get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.toList().orEmpty()
internal fun JsonObject.objects(key: String): List<JsonObject> = arr(key).filter { it.isJsonObject }.map { it.asJsonObject }
internal fun JsonObject.need(key: String): String = str(key)?.takeIf { it.isNotBlank() } ?: throw badRequest("Не заполнено поле $key")

internal fun parseObject(text: String): JsonObject = runCatching { JsonParser.parseString(text).asJsonObject }
    .getOrElse { throw badRequest("Тело запроса не является JSON-объектом") }

internal class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
    val text get() = String(bytes, Charsets.UTF_8)
}

/** One request as a handler sees it: path parameters, query, JSON or multipart body, the signed-in user. */
internal class Call(val request: RecordedRequest, val params: List<String>, private val account: Account?) {
    val user: Account get() = account ?: throw ApiError(401, Code.UNAUTHORIZED, "Требуется авторизация")
    /** The client's zone from X-Client-Tz (TimezoneInterceptor); it decides what "today" is. */
    val zone: ZoneId = runCatching { ZoneId.of(request.getHeader("X-Client-Tz")!!) }.getOrDefault(ZoneId.systemDefault())
    val today: LocalDate get() = LocalDate.now(zone)
    val body: JsonObject by lazy { parseObject(request.body.clone().readUtf8().ifBlank { "{}" }) }

    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    fun need(name: String): String = query(name)?.takeIf { it.isNotBlank() } ?: throw badRequest("Не указан параметр $name")
    fun intParam(i: Int): Int = params[i].toIntOrNull() ?: throw notFound("Не найдено: ${params[i]}")

    fun parts(): List<Part> {
        val boundary = request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
            ?: throw badRequest("Ожидается multipart/form-data")
        val reader = MultipartReader(request.body.clone(), boundary)
        val parts = mutableListOf<Part>()
        while (true) {
            val part = reader.nextPart() ?: break
            val disposition = part.headers["Content-Disposition"].orEmpty()
            parts += Part(
                Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1).orEmpty(),
                Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
                part.headers["Content-Type"], part.body.readByteArray()
            )
        }
        return parts
    }
}

internal class Route(val method: String, val pattern: Regex, val signed: Boolean, val handler: (Call) -> Any?)

/** Paths use {name} for one segment; routes are tried in the order they were added. */
internal class Routes {
    val all = mutableListOf<Route>()
    private fun add(method: String, path: String, signed: Boolean, handler: (Call) -> Any?) {
        all += Route(method, Regex(path.replace(Regex("\\{\\w+}"), "([^/]+)")), signed, handler)
    }
    fun get(path: String, signed: Boolean = true, handler: (Call) -> Any?) = add("GET", path, signed, handler)
    fun post(path: String, signed: Boolean = true, handler: (Call) -> Any?) = add("POST", path, signed, handler)
    fun put(path: String, signed: Boolean = true, handler: (Call) -> Any?) = add("PUT", path, signed, handler)
    fun delete(path: String, signed: Boolean = true, handler: (Call) -> Any?) = add("DELETE", path, signed, handler)
}

internal fun Headers.apiKeys(): List<String> = values("X-API-Key").flatMap { it.split(',') }.map { it.trim() }
