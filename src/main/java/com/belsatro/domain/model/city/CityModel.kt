/*
 * Holds a city by its name alone, which decides equality and hashing.
 */
package com.belsatro.domain.model.city

data class CityModel(val name: String)
