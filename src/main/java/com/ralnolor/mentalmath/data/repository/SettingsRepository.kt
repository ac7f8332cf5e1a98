/*
 * Keeps the app settings in a protobuf DataStore file and converts between the stored proto and
 * the domain SettingsState both ways. Reads leave through settingsFlow, and writes come in through
 * updateSettings, which replaces the whole stored value.
 */
package com.ralnolor.mentalmath.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.ralnolor.mentalmath.SettingsStateProto
import com.ralnolor.mentalmath.data.datastore.SettingsStateSerializer
import com.ralnolor.mentalmath.data.datastore.toProto
import com.ralnolor.mentalmath.data.datastore.toSettingsState
import com.ralnolor.mentalmath.domain.settings.SettingsState
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsRepository(context: Context) {
    /**
     * computeIfAbsent keys the shared map by the file's absolute path, so every repository over
     * that file gets the same DataStore, and the factory lambda runs only for the first one.
     */
    private val dataStore: DataStore<SettingsStateProto> =
        dataStores.computeIfAbsent(context.applicationContext.dataStoreFile(FILE_NAME).absolutePath) { path ->
            DataStoreFactory.create(SettingsStateSerializer) { File(path) }
        }

    val settingsFlow: Flow<SettingsState> = dataStore.data.map { it.toSettingsState() }

    suspend fun updateSettings(settingsState: SettingsState) {
        dataStore.updateData { settingsState.toProto() }
    }

    private companion object {
        const val FILE_NAME = "settings.pb"

        /**
         * One DataStore per file for the whole process: a second one over the same file throws, and
         * a new Application in the same process reaches the same files.
         */
        val dataStores = ConcurrentHashMap<String, DataStore<SettingsStateProto>>()
    }
}
