/*
 * Serves the list widget's rows by returning a new TimetableFactory on the application context;
 * the intent, including its widget id, is not passed on.
 */
package cz.quadato.university.widget

import android.content.Intent
import android.widget.RemoteViewsService
import widget.TimetableFactory

class TimetableWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return TimetableFactory(applicationContext)
    }
}
