package cz.quadato.university.ui.main.more.settings

import java.util.Locale

/**
 * App language picked in settings (stored as the index); BySystem keeps the device language.
 */
enum class Language(val locale: Locale) {
    /**
     * Read once when the enum class initializes. Later device language changes don't update it.
     */
    BySystem(Locale.getDefault())
}
