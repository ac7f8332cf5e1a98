/*
 * Plugs SettingsStateProto into DataStore by reading and writing raw protobuf bytes. When nothing
 * is stored yet, DataStore starts from SettingsState's defaults converted through toProto.
 */
package com.ralnolor.mentalmath.data.datastore

import androidx.datastore.core.Serializer

import com.ralnolor.mentalmath.SettingsStateProto
import com.ralnolor.mentalmath.domain.settings.SettingsState

import java.io.InputStream
import java.io.OutputStream

object SettingsStateSerializer : Serializer<SettingsStateProto> {
    /**
     * Built once, when the object is first initialised.
     */
    override val defaultValue: SettingsStateProto =
        SettingsState().toProto()

    override suspend fun readFrom(input: InputStream): SettingsStateProto =
        SettingsStateProto.parseFrom(input)

    override suspend fun writeTo(
        t: SettingsStateProto,
        output: OutputStream,
    ) = t.writeTo(output)
}
