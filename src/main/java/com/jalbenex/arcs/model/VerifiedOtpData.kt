/*
 * Read-only record pairing msg and status strings with one UserDetails value.
 */
package com.jalbenex.arcs.model

data class VerifiedOtpData(
    val msg: String,
    val status: String,
    val userDetails: UserDetails
)
