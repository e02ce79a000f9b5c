/*
 * Builds the home-screen timetable widget: for each widget id it creates a RemoteViews with a
 * title and a list whose rows come from TimetableWidgetService, then hands it to the
 * AppWidgetManager.
 */
package cz.quadato.university.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import cz.quadato.university.R

class TimetableWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context?, manager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // A null context or manager skips every update, but super.onUpdate still runs.
        if (context != null) {
            appWidgetIds?.forEach { appWidgetId ->
                if(manager != null) {
                    val views = RemoteViews(context.packageName, R.layout.widget_list)
                    views.setTextViewText(R.id.txtTitle, context.getString(R.string.title_timetable) + " BETA")

                    val intent = Intent(context, TimetableWidgetService::class.java)
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    // Intents differing only in extras compare equal, so encoding the intent into
                    // its data URI keeps each widget's adapter intent distinct.
                    intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
                    views.setRemoteAdapter(R.id.timetableListView, intent)
                    // Shown instead of the list when the adapter reports zero items.
                    views.setEmptyView(R.id.timetableListView, R.id.timetableEmptyView)

                    manager.updateAppWidget(appWidgetId, views)
                }
            }
        }
        super.onUpdate(context, manager, appWidgetIds)
    }
}
