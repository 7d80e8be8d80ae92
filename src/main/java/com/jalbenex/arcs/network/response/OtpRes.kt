/*
 * Message and status reply, parsed by Gson for sendOtp and takeAction.
 */
package com.jalbenex.arcs.network.response

data class OtpRes(
    val msg: String,
    val status: String
)
