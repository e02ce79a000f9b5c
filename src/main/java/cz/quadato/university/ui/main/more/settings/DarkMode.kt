/*
 * Three dark-mode choices: follow the system setting, or always use light or dark appearance.
 */
package cz.quadato.university.ui.main.more.settings

enum class DarkMode {
   BySystem,
   Light,
   Dark
}
