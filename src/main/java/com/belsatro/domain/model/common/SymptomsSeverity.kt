/*
 * Ranks symptom severities, with severityLevel running from 0 (undefined) to 4 (high).
 */
package com.belsatro.domain.model.common

enum class SymptomsSeverity(val severityLevel: Int) {
	SYMPTOMS_SEVERITY_UNDEFINED(0),
	SYMPTOMS_SEVERITY_NONE(1),
	SYMPTOMS_SEVERITY_LOW(2),
	SYMPTOMS_SEVERITY_MODERATE(3),
	SYMPTOMS_SEVERITY_HIGH(4)
}
