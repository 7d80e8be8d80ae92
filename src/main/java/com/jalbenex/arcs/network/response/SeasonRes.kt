/*
 * Season configuration reply mapped by Gson. Each SerializedName equals its property name, so the
 * JSON keys stay fixed even if the properties are renamed.
 */
package com.jalbenex.arcs.network.response

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SeasonRes(
    @SerializedName("createdby")
    var createdby: Int = 0,
    @SerializedName("createdon")
    var createdon: String?,
    @SerializedName("endDate")
    var endDate: String?,
    @SerializedName("kmsYear")
    var kmsYear: Int,
    @SerializedName("seasonConfigurationId")
    var seasonConfigurationId: Int,
    @SerializedName("seasonDescription")
    var seasonDescription: String?,
    @SerializedName("seasonName")
    var seasonName: String?,
    @SerializedName("startDate")
    var startDate: String?,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("updatedby")
    var updatedby: Int = 0,
    @SerializedName("updatedon")
    var updatedon: String?
) {
    /**
     * Prints the object as JSON using the SerializedName keys, so the output has the same field
     * names as the server reply.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
