/*
 * Holds one Gson-mapped "value" field, defaulting to "off", with a short toString.
 */
package com.alrevex.x_raylocker.utils.firebase

import com.google.gson.annotations.SerializedName

data class RemoteDetailModel(
    @SerializedName("value") val value: String = "off"
) {
    override fun toString(): String {
        return "(value : $value)"
    }
}
