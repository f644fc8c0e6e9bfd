/*
 * Enumerates the forms in which a pill course dose is measured.
 */
package com.belsatro.domain.model.pills

enum class Dosage {
    TABLET, CAPSULE, AMPOULE, SPRAY, INHALATION, NEBULA, ML
}
