package com.belsatro.ui.home.main.cross_allergen.adapter

/**
 * How a cross-allergen row is laid out: HORIZONTAL puts the picture beside the name, VERTICAL
 * above it.
 */
enum class DataPresentation {
    HORIZONTAL,
    VERTICAL
}
