// Stand-in for the app's backend: the in-memory database — seed content read at start and per-user state.
package com.belsatro.stub.server

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import okhttp3.WebSocket
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.util.TreeMap
import java.util.UUID

internal class City(val name: String, val monthShift: Int?, val stations: List<String>?)
internal class PollenPlant(val name: String, val hasMonitoring: Boolean)
internal class PollenGroup(val name: String, val type: String, val plants: List<PollenPlant>)
internal class PollenSeed(val groups: List<PollenGroup>, val calendar: Map<String, List<Int>>)
internal class Dosage(val uid: String, val title: String)
internal class Container(val uid: String, val title: String, val description: String, val imageUri: String, val kind: String, val dosages: List<Dosage>)
internal class Medication(val uid: String, val title: String, val description: String, val imageUri: String, val containers: List<Container>)
internal class Variant(val id: String, val order: Int, val iconUri: String?, val text: String)
internal class Question(val id: String, val avatarUri: String?, val text: String, val choiceType: String, val answerVariants: List<Variant>)
internal class FormValue(val id: String, val value: String)
internal class FormField(val title: String, val name: String, val type: String, val values: List<FormValue>?, val subfields: List<FormField>?)
internal class FormSection(val title: String, val name: String, val fields: List<FormField>)
internal class Member(val uid: String, val name: String)
internal class SeedMessage(val user: String, val text: String, val minutesAgo: Long)
internal class SeedChat(val id: Int, val title: String, val avatar: String?, val messages: List<SeedMessage>)
internal class ChatSeed(val members: List<Member>, val chats: List<SeedChat>)
internal class Splash(val id: String, val title: String, val text: String)

/** Content a real server keeps in its database, from src/main/resources/seed; "{base}" becomes the server's URL. */
internal class Seed(private val base: String) {
    private fun <T> load(name: String, type: TypeToken<T>): T {
        val text = Seed::class.java.getResourceAsStream("/seed/$name.json")!!.reader(Charsets.UTF_8).readText()
        return gson.fromJson(text.replace("{base}", base), type.type)
    }
    val cities = load("cities", object : TypeToken<List<City>>() {})
    val pollen = load("pollen", object : TypeToken<PollenSeed>() {})
    val crossAllergens = load("cross_allergens", object : TypeToken<JsonArray>() {})
    val foodAllergens = load("food_allergens", object : TypeToken<List<String>>() {})
    val medications = load("medications", object : TypeToken<List<Medication>>() {})
    val quiz = load("quiz", object : TypeToken<List<Question>>() {})
    val anamnesis = load("anamnesis", object : TypeToken<List<FormSection>>() {})
    val chats = load("chats", object : TypeToken<ChatSeed>() {})
    val splashes = load("splashes", object : TypeToken<List<Splash>>() {})
}

internal class FoodEntry(
    val id: Int, val kind: String, val time: String?, val food: String?, val allergen: String?,
    val symptoms: String?, val symptomTime: String?, val comment: String?, val severity: String,
)
internal class SymptomEntry(val id: Int, val time: String, val severity: String, val symptoms: String?, val files: List<String>)
internal class Schedule(val period: String, val time: LocalTime)
internal class Therapy(val uid: String, val medication: Medication, var year: Int, var day: Int) {
    var containerId = medication.containers.first().uid
    var dosageId = medication.containers.first().dosages.first().uid
    var state = "ASIT_STATE_ACTIVE"
    var schedule: Schedule? = null
    var saved = false
    val intakes = mutableListOf<LocalDate>()
    val container get() = medication.containers.first { it.uid == containerId }
    val dosage get() = container.dosages.firstOrNull { it.uid == dosageId } ?: container.dosages.first()
}
internal class ChatSettings(var joined: Boolean = false, var silent: Boolean = false, var lastRead: Int = 0)
internal class Message(val id: Int, val chatId: Int, val userUid: String, val userName: String, val text: String?, val imageUri: String?, val createdAt: Instant)
internal class Chat(val id: Int, val title: String, val avatar: String?) { val messages = mutableListOf<Message>() }
internal class StoredFile(val contentType: String, val bytes: ByteArray)

internal class Account(val email: String, var password: String) {
    val uid: String = UUID.randomUUID().toString()
    val registeredAt: Instant = Instant.now()
    var confirmed = false
    /** The code confirm accepts (null once used); lastCode stays readable for tests. */
    var code: String? = null
    var lastCode: String? = null
    var nickName: String? = null
    var quizCompletedAt: Instant? = null
    var pushToken: String? = null
    val quizAnswers = LinkedHashMap<String, Pair<String?, List<String>>>()
    /** Anamnesis values by field name: the text value and the ids of the selected options. */
    val anamnesis = HashMap<String, Pair<String, Set<String>>>()
    val food = TreeMap<LocalDate, MutableList<FoodEntry>>()
    val symptoms = TreeMap<LocalDate, MutableList<SymptomEntry>>()
    val therapies = LinkedHashMap<String, Therapy>()
    val readSplashes = HashSet<String>()
    val chats = HashMap<Int, ChatSettings>()
    val blocked = HashSet<String>()
    val spam = HashSet<Int>()
    val reported = HashSet<Int>()
    val displayName get() = nickName?.takeIf { it.isNotBlank() } ?: email.substringBefore('@')
    fun chat(id: Int) = chats.getOrPut(id) { ChatSettings() }
}

internal class State(val seed: Seed, val baseUrl: String) {
    private val random = SecureRandom()
    private var lastId = 0
    val accounts = HashMap<String, Account>()
    val tokens = HashMap<String, Account>()
    val files = HashMap<String, StoredFile>()
    val members = seed.chats.members.associateBy { it.uid }
    val chats = LinkedHashMap<Int, Chat>()
    val sockets = HashMap<Account, MutableSet<WebSocket>>()

    init {
        for (c in seed.chats.chats) {
            val chat = Chat(c.id, c.title, c.avatar).also { chats[it.id] = it }
            c.messages.sortedByDescending { it.minutesAgo }.forEach { m ->
                val member = members.getValue(m.user)
                chat.messages += Message(nextId(), c.id, member.uid, member.name, m.text, null, Instant.now().minusSeconds(m.minutesAgo * 60))
            }
        }
    }

    fun nextId() = ++lastId
    fun newCode() = "%04d".format(random.nextInt(10000))
    fun newToken(account: Account) = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = account }
    fun storeFile(contentType: String?, bytes: ByteArray): String {
        val id = UUID.randomUUID().toString().replace("-", "")
        val png = bytes.size > 4 && bytes[1] == 'P'.code.toByte() && bytes[2] == 'N'.code.toByte() && bytes[3] == 'G'.code.toByte()
        files[id] = StoredFile(contentType?.takeIf { it.startsWith("image/") } ?: if (png) "image/png" else "image/jpeg", bytes)
        return "$baseUrl/files/$id"
    }
    fun fileBytes(url: String): ByteArray? = files[url.substringAfterLast('/')]?.bytes
}
