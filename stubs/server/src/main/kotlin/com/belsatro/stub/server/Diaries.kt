// Stand-in for the app's backend: food (nutrition) and symptoms (derma) diaries per user and day, photos, PDF exports.
package com.belsatro.stub.server

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

private const val STORAGE = "/storage/v1"
private val KINDS = mapOf(
    "NUTRITION_KIND_BREAKFAST" to "Завтрак", "NUTRITION_KIND_LUNCH" to "Обед", "NUTRITION_KIND_DINNER" to "Ужин",
    "NUTRITION_KIND_SNACKS" to "Перекус", "NUTRITION_KIND_UNDEFINED" to "Приём пищи",
)
private val SEVERITIES = mapOf(
    "SYMPTOMS_SEVERITY_UNDEFINED" to "не указана", "SYMPTOMS_SEVERITY_NONE" to "нет симптомов",
    "SYMPTOMS_SEVERITY_LOW" to "слабая", "SYMPTOMS_SEVERITY_MODERATE" to "умеренная", "SYMPTOMS_SEVERITY_HIGH" to "сильная",
)
private val TIME = Regex("([01]?\\d|2[0-3]):[0-5]\\d")
internal val DATE_RU: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

private fun enumValue(value: String?, allowed: Map<String, String>, default: String, what: String): String =
    value?.takeIf { it.isNotBlank() }?.also { if (it !in allowed) throw badRequest("Недопустимое значение $what: $it") } ?: default

private fun monthOf(c: Call): YearMonth = YearMonth.from(parseShortDate(c.need("date"), "date"))

/** DownloadPdfRequest {dateFrom, dateTo}; the names its callers have used (from/to, dateStart/dateEnd) are read too. */
private fun dateRange(c: Call): ClosedRange<LocalDate> {
    val b = c.body
    val from = parseShortDate(b.str("dateFrom") ?: b.str("from") ?: b.str("dateStart"), "dateFrom")
    val to = parseShortDate(b.str("dateTo") ?: b.str("to") ?: b.str("dateEnd"), "dateTo")
    if (from > to) throw badRequest("Дата начала позже даты окончания")
    return from..to
}

private fun <T> MutableMap<LocalDate, MutableList<T>>.removeEntry(id: Int, idOf: (T) -> Int): T {
    for ((day, list) in this) {
        val entry = list.find { idOf(it) == id } ?: continue
        list.remove(entry)
        if (list.isEmpty()) remove(day)
        return entry
    }
    throw notFound("Запись $id не найдена")
}

internal fun Routes.diaries(s: State) {
    get("$STORAGE/nutrition_diary/allergens") { mapOf("nutritionAllergens" to s.seed.foodAllergens.map { mapOf("name" to it) }) }
    get("$STORAGE/nutrition_diary") { c ->
        val month = monthOf(c)
        mapOf("nutritionDiaries" to c.user.food.filterKeys { YearMonth.from(it) == month }.map { (day, entries) ->
            mapOf("date" to shortDate(day), "nutritions" to entries)
        })
    }
    // The day's entries are replaced by the ones sent; a known id is kept, the others get new ids.
    post("$STORAGE/nutrition_diary") { c ->
        val day = parseShortDate(c.body.str("date"), "date")
        val old = c.user.food[day].orEmpty()
        val entries = c.body.objects("nutritions").map { n ->
            FoodEntry(
                n.int("id")?.takeIf { id -> old.any { it.id == id } } ?: s.nextId(),
                enumValue(n.str("kind"), KINDS, "NUTRITION_KIND_BREAKFAST", "kind"),
                n.str("time")?.also { if (it.isNotBlank() && !TIME.matches(it)) throw badRequest("Некорректное время: $it") },
                n.str("food"), n.str("allergen"), n.str("symptoms"), n.str("symptomTime"), n.str("comment"),
                enumValue(n.str("severity"), SEVERITIES, "SYMPTOMS_SEVERITY_UNDEFINED", "severity"),
            )
        }.filter { e -> listOf(e.time, e.food, e.allergen, e.symptoms, e.symptomTime, e.comment).any { !it.isNullOrBlank() } }
        if (entries.isEmpty()) c.user.food.remove(day) else c.user.food[day] = entries.sortedBy { it.time.orEmpty() }.toMutableList()
    }
    delete("$STORAGE/nutrition_diary") { c -> c.user.food.removeEntry(c.need("id").toIntOrNull() ?: -1) { it.id }; Unit }
    post("$STORAGE/nutrition_diary/pdf") { c ->
        val range = dateRange(c)
        val pdf = PdfWriter("Пищевой дневник", "${c.user.email}, ${range.start.format(DATE_RU)} — ${range.endInclusive.format(DATE_RU)}")
        val days = c.user.food.filterKeys { it in range }
        if (days.isEmpty()) pdf.line("За выбранный период записей нет.")
        days.forEach { (day, entries) ->
            pdf.heading(day.format(DATE_RU))
            entries.forEach { e ->
                pdf.line(listOfNotNull(KINDS[e.kind], e.time?.takeIf { it.isNotBlank() }).joinToString(", ") + ": " + (e.food ?: "—"))
                e.allergen?.takeIf { it.isNotBlank() }?.let { pdf.line("Аллерген: $it", 1) }
                if (!e.symptoms.isNullOrBlank()) pdf.line("Симптомы: ${e.symptoms}" + (e.symptomTime?.let { " (в $it)" } ?: ""), 1)
                pdf.line("Выраженность: ${SEVERITIES[e.severity]}", 1)
                e.comment?.takeIf { it.isNotBlank() }?.let { pdf.line("Комментарий: $it", 1) }
            }
        }
        pdf.response("food-diary.pdf")
    }

    get("$STORAGE/derma_diary") { c ->
        val month = monthOf(c)
        mapOf("dermaDiaries" to c.user.symptoms.filterKeys { YearMonth.from(it) == month }.map { (day, entries) ->
            mapOf("date" to shortDate(day), "entries" to entries.map { e ->
                mapOf("id" to e.id, "time" to e.time, "severity" to e.severity, "symptoms" to e.symptoms, "files" to e.files.map { mapOf("fileURL" to it) })
            })
        })
    }
    // Multipart: a "data" part with AddSymptomsEntryRequest JSON and photo parts named "file".
    post("$STORAGE/derma_diary") { c ->
        val parts = if (c.request.getHeader("Content-Type").orEmpty().startsWith("multipart/")) c.parts() else emptyList()
        val data = parts.find { it.name == "data" }?.let { parseObject(it.text) } ?: c.body
        val day = parseShortDate(data.str("date"), "date")
        val time = data.need("time").takeIf { TIME.matches(it) } ?: throw badRequest("Некорректное время: ${data.str("time")}")
        val files = parts.filter { it.fileName != null && it.bytes.isNotEmpty() }.map { s.storeFile(it.contentType, it.bytes) }
        val entry = SymptomEntry(s.nextId(), time, enumValue(data.str("severity"), SEVERITIES, "SYMPTOMS_SEVERITY_UNDEFINED", "severity"), data.str("symptoms"), files)
        c.user.symptoms.getOrPut(day) { mutableListOf() }.apply { add(entry); sortBy { it.time } }
        Unit
    }
    delete("$STORAGE/derma_diary") { c ->
        c.user.symptoms.removeEntry(c.need("id").toIntOrNull() ?: -1) { it.id }.files.forEach { s.files.remove(it.substringAfterLast('/')) }
    }
    post("$STORAGE/derma_diary/pdf") { c ->
        val range = dateRange(c)
        val pdf = PdfWriter("Дневник симптомов", "${c.user.email}, ${range.start.format(DATE_RU)} — ${range.endInclusive.format(DATE_RU)}")
        val days = c.user.symptoms.filterKeys { it in range }
        if (days.isEmpty()) pdf.line("За выбранный период записей нет.")
        days.forEach { (day, entries) ->
            pdf.heading(day.format(DATE_RU))
            entries.forEach { e ->
                pdf.line("${e.time} — выраженность: ${SEVERITIES[e.severity]}")
                e.symptoms?.takeIf { it.isNotBlank() }?.let { pdf.line(it, 1) }
                e.files.forEach { url -> s.fileBytes(url)?.let(pdf::image) }
            }
        }
        pdf.response("symptoms-diary.pdf")
    }
}
