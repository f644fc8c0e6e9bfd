// Stand-in for the app's backend: accounts (register, confirm, login, reset), profile, push token, quiz, anamnesis, splashes.
package com.belsatro.stub.server

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private const val USERS = "/users/v1/users"
private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
private val DAY_MONTH_YEAR = DateTimeFormatter.ofPattern("dd.MM.uuuu")

internal fun Routes.users(s: State) {
    fun known(email: String?) = s.accounts[email?.trim()?.lowercase()] ?: throw notFound("Пользователь с таким e-mail не найден")

    post("$USERS/register", signed = false) { c ->
        val email = c.body.need("email").trim().lowercase()
        val password = c.body.need("password")
        if (!EMAIL.matches(email)) throw badRequest("Некорректный e-mail")
        if (password.trim().length !in 3..20) throw badRequest("Пароль должен содержать от 3 до 20 символов")
        if (s.accounts[email]?.confirmed == true) throw conflict("Пользователь с таким e-mail уже зарегистрирован")
        // Registering again before confirmation starts the account over with the new password.
        s.sendCode(Account(email, password).also { s.accounts[email] = it })
    }
    post("$USERS/resend", signed = false) { c -> s.sendCode(known(c.body.need("email"))) }
    post("$USERS/reset", signed = false) { c -> s.sendCode(known(c.body.need("email"))) }
    get("$USERS/confirm", signed = false) { c ->
        val account = known(c.need("email"))
        if (account.code == null || account.code != c.need("code").trim()) throw ApiError(400, Code.WRONG_CODE, "Неверный код подтверждения")
        account.code = null
        account.confirmed = true
        mapOf("authToken" to s.newToken(account))
    }
    post("$USERS/login", signed = false) { c ->
        val account = s.accounts[c.body.need("email").trim().lowercase()]
        if (account == null || account.password != c.body.need("password")) throw ApiError(400, Code.WRONG_CREDENTIALS, "Неверный e-mail или пароль")
        if (!account.confirmed) throw ApiError(403, Code.NOT_CONFIRMED, "Аккаунт не подтверждён: введите код из письма")
        mapOf("authToken" to s.newToken(account))
    }

    get("$USERS/profile") { c -> s.profile(c.user) }
    // One path for both UpdateUserProfileRequest {nickName} and ChangePasswordRequest {password}.
    put("$USERS/profile") { c ->
        val nickName = c.body.str("nickName")
        val password = c.body.str("password")
        if (nickName == null && password == null) throw badRequest("Нет данных для изменения профиля")
        if (nickName != null && nickName.isBlank()) throw badRequest("Имя пользователя не может быть пустым")
        if (password != null && password.trim().length !in 3..20) throw badRequest("Пароль должен содержать от 3 до 20 символов")
        nickName?.let { c.user.nickName = it.trim() }
        password?.let { c.user.password = it }
        s.profile(c.user)
    }
    put("$USERS/push-token") { c ->
        c.user.pushToken = c.body.str("token") ?: c.body.str("newToken") ?: c.body.str("pushToken") ?: throw badRequest("Не указан токен")
        Unit
    }

    // Without quizId: the first question not yet answered (the first one when all are).
    get("$USERS/quiz") { c ->
        val id = c.query("quizId")
        if (id.isNullOrBlank()) s.seed.quiz.firstOrNull { it.id !in c.user.quizAnswers } ?: s.seed.quiz.first()
        else s.seed.quiz.find { it.id == id } ?: throw notFound("Вопрос не найден")
    }
    post("$USERS/quiz/{quizId}") { c ->
        val index = s.seed.quiz.indexOfFirst { it.id == c.params[0] }
        if (index < 0) throw notFound("Вопрос не найден")
        val question = s.seed.quiz[index]
        val text = (c.body.str("text") ?: c.body.str("openAnswer"))?.trim()
        val selected = (c.body.arr("selectedAnswers").ifEmpty { c.body.arr("predefinedAnswers") }).map { it.asString }
        val unknown = selected.filter { id -> question.answerVariants.none { it.id == id } }
        if (unknown.isNotEmpty()) throw badRequest("Нет таких вариантов ответа: ${unknown.joinToString()}")
        when (question.choiceType) {
            "QUIZ_CHOICE_TYPE_TEXT" -> if (text.isNullOrEmpty()) throw badRequest("Введите ответ")
            "QUIZ_CHOICE_TYPE_SINGLE" -> if (selected.size != 1) throw badRequest("Выберите один вариант ответа")
            "QUIZ_CHOICE_TYPE_MULTIPLE" -> if (selected.isEmpty()) throw badRequest("Выберите хотя бы один вариант ответа")
        }
        c.user.quizAnswers[question.id] = text to selected
        val next = s.seed.quiz.getOrNull(index + 1)
        if (next == null) c.user.quizCompletedAt = Instant.now()
        mapOf("nextQuizId" to next?.id)
    }

    get("$USERS/anamnesis") { c -> s.anamnesisForm(c.user) }
    put("$USERS/anamnesis") { c ->
        val fields = s.seed.anamnesis.flatMap { it.fields.flatMap { f -> listOf(f) + f.subfields.orEmpty() } }.associateBy { it.name }
        val sent = c.body.objects("sections").flatMap { it.objects("fields") }.flatMap { listOf(it) + it.objects("subfields") }
        val values = sent.mapNotNull { f ->
            val field = fields[f.str("name")] ?: return@mapNotNull null
            val selected = f.objects("values").filter { it.bool("isSelected") == true }.mapNotNull { it.str("id") }.toSet()
            field.name to (checkField(field, f.str("value").orEmpty().trim(), selected) to selected)
        }
        c.user.anamnesis.putAll(values)
        s.anamnesisForm(c.user)
    }
    post("$USERS/anamnesis/pdf") { c ->
        val pdf = PdfWriter("Анамнез", c.user.email)
        s.seed.anamnesis.forEach { section ->
            pdf.heading(section.title)
            section.fields.forEach { f ->
                pdf.line("${f.title}: ${shownValue(c.user, f)}")
                if (c.user.anamnesis[f.name]?.first == "true") f.subfields.orEmpty().forEach { pdf.line("${it.title}: ${shownValue(c.user, it)}", 1) }
            }
        }
        pdf.response("anamnesis.pdf")
    }

    get("/users/v1/splashes") { c -> mapOf("splashes" to s.seed.splashes.filter { it.id !in c.user.readSplashes }) }
    post("/users/v1/splashes/{id}/read") { c ->
        if (s.seed.splashes.none { it.id == c.params[0] }) throw notFound("Уведомление не найдено")
        c.user.readSplashes += c.params[0]
        Unit
    }
}

private fun State.sendCode(account: Account) {
    account.code = newCode()
    account.lastCode = account.code
    println("[backend-stub] confirmation code for ${account.email}: ${account.code}")
}

private fun checkField(field: FormField, value: String, selected: Set<String>): String {
    val options = field.values.orEmpty().map { it.id }
    if (!options.containsAll(selected)) throw badRequest("Поле «${field.title}»: нет такого варианта")
    val ok = value.isEmpty() || when (field.type) {
        "FIELD_TYPE_EMAIL" -> EMAIL.matches(value)
        "FIELD_TYPE_NUMBER" -> value.replace(',', '.').toDoubleOrNull() != null
        "FIELD_TYPE_PHONE" -> Regex("[+\\d ()-]{5,}").matches(value)
        // The app picks a whole day for a year field too, and sends it in the same form.
        "FIELD_TYPE_DATE_DATE", "FIELD_TYPE_DATE_YEAR" -> runCatching { LocalDate.parse(value, DAY_MONTH_YEAR) }.isSuccess
        "FIELD_TYPE_SWITCH", "FIELD_TYPE_CHOICE" -> value == "true" || value == "false"
        "FIELD_TYPE_SINGLE_SELECTION_LIST" -> selected.size <= 1
        else -> true
    }
    if (!ok) throw badRequest("Поле «${field.title}» заполнено неверно: $value")
    return value
}

private fun defaultValue(type: String) = if (type == "FIELD_TYPE_SWITCH" || type == "FIELD_TYPE_CHOICE") "false" else ""

private fun State.anamnesisForm(a: Account): Map<String, Any> {
    fun field(f: FormField): Map<String, Any?> {
        val (value, selected) = a.anamnesis[f.name] ?: (defaultValue(f.type) to emptySet())
        return mapOf(
            "title" to f.title, "name" to f.name, "type" to f.type, "value" to value,
            "values" to f.values.orEmpty().map { mapOf("id" to it.id, "value" to it.value, "isSelected" to (it.id in selected)) },
            "subfields" to f.subfields?.map(::field),
        )
    }
    return mapOf("sections" to seed.anamnesis.map { mapOf("title" to it.title, "name" to it.name, "fields" to it.fields.map(::field)) })
}

private fun shownValue(a: Account, f: FormField): String {
    val (value, selected) = a.anamnesis[f.name] ?: return "—"
    return when {
        f.type == "FIELD_TYPE_SWITCH" || f.type == "FIELD_TYPE_CHOICE" -> if (value == "true") "да" else "нет"
        selected.isNotEmpty() -> f.values.orEmpty().filter { it.id in selected }.joinToString { it.value }
        else -> value.ifEmpty { "—" }
    }
}

/** The profile as UserProfileResponse reads it; names, phone, birthday and gender come from the anamnesis. */
private fun State.profile(a: Account): Map<String, Any?> {
    fun text(name: String) = a.anamnesis[name]?.first?.takeIf { it.isNotBlank() }
    val topFields = seed.anamnesis.flatMap { it.fields }
    val filled = topFields.count { f -> a.anamnesis[f.name]?.let { (it.first.isNotBlank() && it.first != "false") || it.second.isNotEmpty() } == true }
    val birthday = text("birthday")?.let { runCatching { LocalDate.parse(it, DAY_MONTH_YEAR) }.getOrNull() }
    return mapOf(
        "uid" to a.uid, "email" to a.email, "emailConfirmed" to a.confirmed,
        "firstName" to text("firstName"), "middleName" to text("middleName"), "lastName" to text("lastName"),
        "gender" to when (a.anamnesis["gender"]?.second?.firstOrNull()) {
            "male" -> "USER_GENDER_MALE"; "female" -> "USER_GENDER_FEMALE"; else -> "USER_GENDER_NOT_SPECIFIED"
        },
        "birthday" to fullDate(birthday?.atStartOfDay()?.toInstant(ZoneOffset.UTC)),
        "phone" to text("phone"), "roles" to listOf("user"),
        "quizCompletedAt" to fullDate(a.quizCompletedAt), "nickName" to a.nickName,
        "registrationDate" to fullDate(a.registeredAt),
        "allergensCount" to (a.anamnesis["allergens"]?.second?.size ?: 0),
        "anamnesisCompletionPercent" to if (topFields.isEmpty()) 0 else filled * 100 / topFields.size,
    )
}
