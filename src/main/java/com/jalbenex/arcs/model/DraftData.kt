/*
 * Holds one draft record in mutable fields, all strings except an optional integer id.
 */
package com.jalbenex.arcs.model

/**
 * Only id has a default (null), so every other field must be given. Since id is in the primary
 * constructor, two drafts with the same field values but different ids are not equal.
 */
data class DraftData(
    var userId: String,
    var plotNo: String,
    var dateTime: String,
    var adjoiningPlot: String,
    var fieldDetails: String,
    var remarks: String,
    var selfieImage: String,
    var landImage1: String,
    var landImage2: String,
    var landImage3: String,
    var landImage4: String,
    var surveyAction: String,
    var surveyDistance: String,
    var latUser: String,
    var lngUser: String,
    var plotCode: String,
    var kms: String,
    var season: String,
    var khatianNo: String,
    var village: String,
    var tahasil: String,
    var district: String,
    var areaValid: String,
    var id: Int? = null
)
