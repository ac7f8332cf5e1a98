/*
 * Room type converters store a list of SolvedProblem as one JSON text column and read it back,
 * using the default Json configuration.
 */
package com.ralnolor.mentalmath.data.mapper

import androidx.room.TypeConverter
import com.ralnolor.mentalmath.domain.game.SolvedProblem
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Type converters for game room database.
 */
class SolvedProblemConverter {
    @TypeConverter
    fun fromSolvedProblemList(value: List<SolvedProblem>): String {
        return Json.encodeToString(value)
    }

    @TypeConverter
    fun toSolvedProblemList(value: String): List<SolvedProblem> {
        // Throws if the stored text is not valid JSON for that list, and the default Json also
        // rejects unknown keys.
        return Json.decodeFromString(value)
    }
}
