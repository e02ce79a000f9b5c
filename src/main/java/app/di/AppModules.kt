/*
 * Collects the three Koin modules into one list for startup, and turns a number into a lowercase
 * hex HMAC-SHA512 digest.
 */
package app.di

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.koin.core.module.Module

object AppModules {

    val modules: List<Module> = listOf(
        ViewModelModule,
        NetworkModule,
        DatabaseModule
    )

    @JvmStatic @JvmOverloads
    fun hmacSha512Hex(l: Long, s: String = "HMAC_KEY_PLACEHOLDER"): String {
        val mac = Mac.getInstance("HmacSHA512")
        mac.init(SecretKeySpec(s.toByteArray(Charsets.UTF_8), "HmacSHA512"))
        val d = mac.doFinal(l.toString().toByteArray())
        val sb = StringBuilder(d.size*2)
        // Masking to 0..255 and splitting nibbles maps byte 0xAB to "ab", so 64 digest bytes give
        // 128 characters.
        for (b in d) { val v = b.toInt() and 0xFF; sb.append(HEX_DIGITS[v ushr 4]); sb.append(HEX_DIGITS[v and 0x0F]) }
        return sb.toString()
    }

    val HEX_DIGITS = "0123456789abcdef".toCharArray()
}
