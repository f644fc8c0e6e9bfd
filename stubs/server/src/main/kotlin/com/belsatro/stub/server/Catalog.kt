// Stand-in for the app's backend: pollen content — city search, monitoring, pollen calendar, allergen groups — and cross-allergens.
package com.belsatro.stub.server

import java.time.ZoneOffset

private const val CALENDAR = "/calendar/v1"
private val LEVELS = listOf("POLLEN_LEVEL_NONE", "POLLEN_LEVEL_LOW", "POLLEN_LEVEL_MEDIUM", "POLLEN_LEVEL_HIGH", "POLLEN_LEVEL_VERY_HIGH")

internal fun Routes.catalog(s: State) {
    fun norm(text: String) = text.trim().lowercase().replace('ё', 'е')
    fun city(name: String) = s.seed.cities.find { norm(it.name) == norm(name) } ?: throw notFound("Город не найден: $name")
    fun group(name: String) = s.seed.pollen.groups.find { it.name.equals(name.trim(), true) || it.type == name.trim() }
        ?: throw notFound("Группа аллергенов не найдена: $name")
    /** A plant's level 0..4 in a month: the seed calendar moved by the city's season shift (south earlier, north later). */
    fun level(city: City, plant: String, month: Int) =
        s.seed.pollen.calendar[plant]?.getOrNull(Math.floorMod(month - 1 - (city.monthShift ?: 0), 12)) ?: 0
    /** A station's reading on a day: the month's level, moved up or down by one by the station, plant and date. */
    fun reading(base: Int, key: String) = if (base == 0) 0 else (base + Math.floorMod(key.hashCode(), 3) - 1).coerceIn(1, 4)

    get("$CALENDAR/cities") { c ->
        val q = norm(c.query("q").orEmpty())
        mapOf("results" to s.seed.cities.map { it.name }.filter { norm(it).contains(q) }.sortedBy { !norm(it).startsWith(q) })
    }
    // The last seven days, newest first, for the plants that have monitoring; cities without stations have none.
    get("$CALENDAR/monitoring") { c ->
        val city = city(c.need("location"))
        val stations = city.stations.orEmpty()
        mapOf("monitoring" to if (stations.isEmpty()) emptyList() else (0L..6L).map { back ->
            val day = c.today.minusDays(back)
            val groups = s.seed.pollen.groups.mapNotNull { g ->
                val plants = g.plants.filter { it.hasMonitoring }.map { p ->
                    p to stations.map { st -> st to reading(level(city, p.name, day.monthValue), "$st|${p.name}|$day") }
                }
                if (plants.isEmpty()) return@mapNotNull null
                val sources = stations.map { st -> mapOf("name" to st, "level" to LEVELS[plants.maxOf { (_, r) -> r.toMap().getValue(st) }]) }
                mapOf(
                    "name" to g.name, "type" to g.type, "level" to LEVELS[plants.maxOf { (_, r) -> r.maxOf { it.second } }], "sources" to sources,
                    "plants" to plants.map { (p, r) ->
                        mapOf("name" to p.name, "type" to g.type, "hasMonitoring" to true, "level" to LEVELS[r.maxOf { it.second }],
                            "sources" to r.map { (st, l) -> mapOf("name" to st, "level" to LEVELS[l]) })
                    },
                )
            }
            mapOf("date" to fullDate(day.atTime(12, 0).toInstant(ZoneOffset.UTC)), "allergens" to groups)
        })
    }
    // Each plant's season: the months with pollen in the region (the app marks every month listed).
    get("$CALENDAR/pollen_calendar") { c ->
        val city = city(c.need("region"))
        mapOf("rows" to group(c.need("allergenTypeName")).plants.map { p ->
            mapOf("plantName" to p.name, "months" to (1..12).filter { m -> level(city, p.name, m) > 0 }.map { m -> mapOf("number" to m, "level" to LEVELS[level(city, p.name, m)]) })
        })
    }
    get("$CALENDAR/allergen_types") {
        mapOf("allergens" to s.seed.pollen.groups.map { g ->
            mapOf("name" to g.name, "type" to g.type, "plants" to g.plants.map { mapOf("name" to it.name, "type" to g.type, "hasMonitoring" to it.hasMonitoring) })
        })
    }
    get("/storage/v1/cross_allergen_types") { mapOf("crossAllergens" to s.seed.crossAllergens) }
}
