/*
 * Read-only record of a user's name, mobile, designation, district, block and pacs strings.
 */
package com.jalbenex.arcs.model

data class UserDetails(
    val block: String,
    val district: String,
    val pacs: String,
    val userDesignation: String,
    val userId: String,
    val userMobile: String,
    val userName: String
)
