/*
 * Carries one offer's details, and being Serializable it can be written and read with Java
 * serialization.
 */
package com.galbelix.makemoneysdk.model

import java.io.Serializable

data class OfferModel(
    val offerName: String,
    val offerId: String,
    val affId: String,
    val pkgName: String,
    val icons: String,
    val trackingLink: String,
    val offerDescription: String,
    val countries: String,
    val payout: Double,
    var timestamp: Long = 0,
    val topOffer: Boolean
): Serializable
