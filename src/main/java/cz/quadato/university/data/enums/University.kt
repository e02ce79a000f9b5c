package cz.quadato.university.data.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cz.quadato.university.R

/**
 * Universities the app can sign in to. The name is what gets stored; key is sent to the backend,
 * host is the STAG server every STAG request is pointed at.
 */
enum class University(
    val key: String,
    val host: String,
    @StringRes val textRes: Int,
    @DrawableRes val drawable: Int?,
    val loginType: LoginType,
    val canLoadStudents: Boolean
) {
    /**
     * The constant name is what is stored, so renaming it loses saved selections. key and host can
     * change on their own. drawable is nullable, so code showing it must handle no image.
     */
    PardubiceUPCE("UPCE", "stag.upce.example", R.string.university_pardubice_upce, R.drawable.university_pardubice_upce, LoginType.OAuth, true),
    OlomoucUPOL("UPOL", "stag.upol.example", R.string.university_olomouc_upol, R.drawable.university_olomouc_upol, LoginType.Stag, true),
    OlomoucMVSO("MVSO", "stag.mvso.example", R.string.university_olomouc_mvso, R.drawable.university_olomouc_mvso, LoginType.Stag, true)
}
