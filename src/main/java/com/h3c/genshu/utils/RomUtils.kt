/*
 * Each check compares Build.MANUFACTURER with one lowercase name, ignoring case, so "Xiaomi"
 * passes isXiaomi; a null value gives false.
 */
package com.h3c.genshu.utils

import android.os.Build

/**
 * Tells the phone maker from Build.MANUFACTURER, for the vendor-specific notch handling.
 */
object RomUtils {
    fun isXiaomi() = isManufacturer("xiaomi")

    fun isHuawei() = isManufacturer("huawei")

    fun isVivo() = isManufacturer("vivo")

    fun isOppo() = isManufacturer("oppo")

    private fun isManufacturer(name: String) = Build.MANUFACTURER?.equals(name, true) ?: false
}
