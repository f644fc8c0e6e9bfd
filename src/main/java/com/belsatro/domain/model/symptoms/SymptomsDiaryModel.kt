/*
 * Holds a symptoms diary as a list of per-day entry groups.
 */
package com.belsatro.domain.model.symptoms

class SymptomsDiaryModel(val symptomsDayEntries: List<SymptomsDayEntriesModel>)
