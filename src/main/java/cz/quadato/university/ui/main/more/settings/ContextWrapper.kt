/*
 * Builds a Context whose resources use a chosen Locale: wrap sets the locale on the input's
 * configuration, creates a configuration context from it and returns that context wrapped in this
 * class.
 */
package cz.quadato.university.ui.main.more.settings

import android.content.Context
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class ContextWrapper(base: Context) : android.content.ContextWrapper(base) {
   companion object {
      /**
       * Updates language, based on another Context.
       */
      fun wrap(input: Context, newLocale: Locale): ContextWrapper {
         val config = input.resources.configuration
         config.setLocale(newLocale)

         var ctx: Context

         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val list = LocaleList(newLocale)
            // From API 24 the locale list also becomes the process-wide default, so default-locale
            // lookups elsewhere match this context.
            LocaleList.setDefault(list)
            config.setLocales(list)

            ctx = input.createConfigurationContext(config)
         } else {
            config.setLocale(newLocale)
            ctx = input.createConfigurationContext(config)
         }

         return ContextWrapper(ctx)
      }
   }
}
