package cz.quadato.university.data.enums

import androidx.annotation.StringRes

/**
 * Job offer category: value is the backend's category string, text its label. The categories
 * the backend sends are not known to the app's code, so none is listed yet and every offer
 * category reads as null.
 */
enum class OfferCategory(val value: String, @StringRes val text: Int)
