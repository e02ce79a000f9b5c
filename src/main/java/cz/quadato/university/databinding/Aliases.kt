/*
 * Gives the binding names used by code in this package to binding classes from app.binding, one
 * name per line. A typealias adds no type and no code: each name is the app.binding class itself,
 * so its fields and methods are those of the target, and values of either name mix freely.
 */
package cz.quadato.university.databinding

// Bindings that exist in app.binding under another name; one class serves both names.
typealias ActivityContainerBinding = app.binding.ToolbarBinding
typealias ActivityMainBinding = app.binding.BottomNavBinding
typealias ActivityStartBinding = app.binding.OnboardingBinding
typealias DialogWebViewBinding = app.binding.WebPageBinding
typealias FragmentRecyclerBinding = app.binding.RecyclerFragmentBinding
typealias FragmentStepUniversityBinding = app.binding.ButtonDropdownBinding
typealias FragmentSwipeRecyclerBinding = app.binding.SwipeRecyclerBinding
typealias FragmentUserSettingsBinding = app.binding.SwitchCardBinding
typealias FragmentLoginBinding = app.binding.LoginBinding
typealias FragmentProfileBinding = app.binding.ProfileBinding
typealias FragmentSearchBinding = app.binding.SearchFilterBinding
typealias DialogAddNoteBinding = app.binding.CalendarItemBinding
