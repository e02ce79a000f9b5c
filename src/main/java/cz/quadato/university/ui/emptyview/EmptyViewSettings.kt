/*
 * Bundles the icon and text resources an empty-state view shows for no items, no internet,
 * unauthorized and unknown-error cases, plus an optional note.
 */
package cz.quadato.university.ui.emptyview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cz.quadato.university.R

/**
 * Every field has a default, so callers override only the pairs they need; noteText stays null
 * unless set.
 */
data class EmptyViewSettings(
        @DrawableRes val emptyIcon: Int = R.drawable.ic_label_outline_black_24dp,
        @StringRes val emptyText: Int = R.string.no_items,
        @DrawableRes val noInternetIcon: Int = R.drawable.ic_cloud_queue_black_24dp,
        @StringRes val noInternetText: Int = R.string.no_internet_connection,
        @DrawableRes val unauthorizedIcon: Int = R.drawable.ic_security_black_24dp,
        @StringRes val unauthorizedText: Int = R.string.unauthorized,
        @DrawableRes val unknownErrorIcon: Int = R.drawable.ic_error_outline_black_24dp,
        @StringRes val unknownErrorText: Int = R.string.unknown_error,
        @StringRes val noteText: Int? = null
)
