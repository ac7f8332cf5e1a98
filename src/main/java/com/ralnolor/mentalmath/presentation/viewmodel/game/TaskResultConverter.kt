/*
 * Lets Room store a list of TaskResult in one column as JSON text, using the generated TaskResult
 * serializer and the default Json instance.
 */
package com.ralnolor.mentalmath.presentation.viewmodel.game

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class TaskResultConverter {
    @TypeConverter
    fun fromTaskResultList(value: List<TaskResult>): String {
        val listSerializer = ListSerializer(TaskResult.serializer())
        return Json.encodeToString(listSerializer, value)
    }

    @TypeConverter
    fun toTaskResultList(value: String): List<TaskResult> {
        val listSerializer = ListSerializer(TaskResult.serializer())
        // Throws if the stored text is not a JSON array of matching objects.
        return Json.decodeFromString(listSerializer, value)
    }
}
