/*
 * Room row in paired_devices storing a device name under a caller-assigned id.
 */
package com.smart.watch.app.developer.bt.notifier.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "paired_devices")
data class PairedDeviceEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    val deviceName: String,
)
