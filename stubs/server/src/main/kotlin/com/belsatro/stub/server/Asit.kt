// Stand-in for the app's backend: ASIT therapies — medications, add/edit/save, state changes, daily intakes, notification schedules.
package com.belsatro.stub.server

import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime

private const val ASIT = "/users/v1/users/asit"
private val STATES = setOf("ASIT_STATE_ACTIVE", "ASIT_STATE_PAUSED", "ASIT_STATE_FINISHED")
private val REWRITE = setOf("ASIT_THERAPY_REWRITE_STATE_DAY", "ASIT_THERAPY_REWRITE_STATE_FULL")
private const val DAILY = "ASIT_THERAPY_NOTIFICATION_PERIOD_DAY"

private fun Call.therapy(): Therapy = user.therapies[params[0]] ?: throw notFound("Терапия не найдена")

/** Intakes are daily: one a day while active; the next one is today or tomorrow, sent as that calendar day at 00:00 (the app shows it as a day). */
private fun Call.therapyJson(t: Therapy): Map<String, Any?> {
    val canIntake = t.state == "ASIT_STATE_ACTIVE" && today !in t.intakes
    val nextDay: LocalDate? = if (t.state != "ASIT_STATE_ACTIVE") null else if (canIntake) today else today.plusDays(1)
    val next = nextDay?.atStartOfDay(ZoneOffset.UTC)?.toInstant()
    return mapOf(
        "uid" to t.uid, "state" to t.state, "imageUri" to t.medication.imageUri, "title" to t.medication.title,
        "description" to course(t), "year" to t.year, "day" to t.day, "container" to t.container,
        "dosage" to t.dosage, "canIntake" to canIntake, "nextIntake" to fullDate(next),
    )
}

private fun course(t: Therapy) = "${t.year}-й год терапии, день ${t.day}"

private fun Call.editJson(t: Therapy) = mapOf("therapy" to mapOf(
    "uid" to t.uid, "imageUri" to t.medication.imageUri, "title" to t.medication.title, "description" to course(t),
    "medicationContainerId" to t.containerId, "medicationDosageId" to t.dosage.uid, "containers" to t.medication.containers,
    "notificationSchedule" to t.schedule?.let { mapOf("period" to it.period, "time" to fullDate(ZonedDateTime.of(today, it.time, zone).toInstant())) },
))

/** SaveTherapyRequest; the argument names its caller has used (containerId, dosageId, notification) are read too. */
private fun Call.save(t: Therapy): Map<String, Any?> {
    val b = body
    val container = t.medication.containers.find { it.uid == (b.str("medicationContainerId") ?: b.str("containerId")) }
        ?: throw badRequest("Выберите упаковку препарата")
    val dosage = container.dosages.find { it.uid == (b.str("medicationDosageId") ?: b.str("dosageId")) }
        ?: throw badRequest("Выберите дозировку из доступных для этой упаковки")
    val rewrite = b.str("rewriteType") ?: b.str("rewriteState") ?: "ASIT_THERAPY_REWRITE_STATE_FULL"
    if (rewrite !in REWRITE) throw badRequest("Недопустимое значение rewriteType: $rewrite")
    val notification = (b.get("notificationSchedule") ?: b.get("notification"))?.takeIf { it.isJsonObject }?.asJsonObject
    if (notification?.bool("remove") == true) t.schedule = null
    notification?.get("schedule")?.takeIf { it.isJsonObject }?.asJsonObject?.let { sch ->
        val period = sch.str("period") ?: DAILY
        if (period != DAILY) throw badRequest("Поддерживаются только ежедневные напоминания")
        val time = parseMediumDate(sch.str("time")).atZone(zone).toLocalTime().withSecond(0).withNano(0)
        t.schedule = Schedule(period, time)
    }
    t.containerId = container.uid
    t.dosageId = dosage.uid
    t.saved = true
    return mapOf("therapy" to therapyJson(t))
}

internal fun Routes.asit(s: State) {
    get("$ASIT/medications") {
        mapOf("medications" to s.seed.medications.map { mapOf("uid" to it.uid, "title" to it.title, "description" to it.description, "imageUri" to it.imageUri) })
    }
    get(ASIT) { c -> mapOf("list" to c.user.therapies.values.filter { it.saved }.map { c.therapyJson(it) }) }
    // A new therapy is a draft until it is saved (POST asit/{id}); drafts are not listed.
    post(ASIT) { c ->
        val medication = s.seed.medications.find { it.uid == c.body.str("medicationId") } ?: throw badRequest("Выберите препарат")
        val year = c.body.int("year")?.takeIf { it in 1..3 } ?: throw badRequest("Год терапии должен быть от 1 до 3")
        val day = c.body.int("day")?.takeIf { it in 1..366 } ?: throw badRequest("День терапии должен быть от 1 до 366")
        c.user.therapies.values.removeAll { !it.saved }
        if (c.user.therapies.values.count { it.state != "ASIT_STATE_FINISHED" } >= 3) throw conflict("Одновременно можно вести не больше трёх терапий")
        val therapy = Therapy("asit-${s.nextId()}", medication, year, day).also { c.user.therapies[it.uid] = it }
        c.editJson(therapy)
    }
    get("$ASIT/{id}/edit") { c -> c.editJson(c.therapy()) }
    get("$ASIT/{id}") { c -> mapOf("therapy" to c.therapyJson(c.therapy().takeIf { it.saved } ?: throw notFound("Терапия не найдена"))) }
    put("$ASIT/{id}") { c -> c.save(c.therapy()) }
    post("$ASIT/{id}") { c -> c.save(c.therapy()) }
    post("$ASIT/{id}/state") { c ->
        val t = c.therapy()
        val state = c.body.need("state").takeIf { it in STATES } ?: throw badRequest("Недопустимое состояние: ${c.body.str("state")}")
        if (t.state == "ASIT_STATE_FINISHED" && state != t.state) throw conflict("Терапия уже завершена")
        t.state = state
        Unit
    }
    post("$ASIT/{id}/intake") { c ->
        val t = c.therapy()
        if (t.state != "ASIT_STATE_ACTIVE") throw conflict("Терапия приостановлена или завершена")
        if (c.today in t.intakes) throw conflict("Приём на сегодня уже отмечен")
        t.intakes += c.today
        t.day++
        mapOf("therapy" to c.therapyJson(t))
    }
}
