/*
 * Checks that ContextWrapper.wrap returns a context whose resource configuration puts the given
 * locale, here Czech, first.
 */
package cz.quadato.university.ui.main.more.settings

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContextWrapperTest {
    @After
    fun tearDown() {
        // Stops the global Koin context after each test, so the next test's application can start
        // its own.
        stopKoin()
    }

    @Test
    fun wrapCarriesTheChosenLanguage() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val wrapped = ContextWrapper.wrap(app, Locale("cs"))
        assertEquals("cs", wrapped.resources.configuration.locales[0].language)
    }
}
