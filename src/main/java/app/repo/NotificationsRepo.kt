/*
 * Fetches notifications from the web service with the stored ticket, caches them through the
 * notification DAO and toggles their read state; without a ticket no remote call is made.
 */
package app.repo

import app.dao.NotificationDao
import app.entity.NotificationEntity
import app.viewmodel.BaseRepository
import org.koin.core.component.inject
import cz.quadato.university.data.rest.dto.response.notifications.NotificationResponse
import retrofit2.Response

class NotificationsRepo : BaseRepository() {

    val notificationDao by inject<NotificationDao>()

    suspend fun getNotifications(): List<NotificationResponse> {
        return preferences.getTicket()?.let {
            stagWebService.getNotifications(it)
        } ?: emptyList()
    }

    suspend fun markReadUnread(notification: NotificationEntity): Response<Void>? {
        return preferences.getTicket()?.let {
            // A null or empty read value counts as unread, so the call marks it read; any other
            // value marks it unread. The method returns null when there is no ticket.
            if (notification.read.isNullOrEmpty())
                stagWebService.markNotificationRead(it, notification.id)
            else
                stagWebService.markNotificationUnread(it, notification.id)
        }
    }

    suspend fun cacheNotifications(notifications: List<NotificationEntity>) {
        notificationDao.replaceAll(notifications)
    }

    suspend fun updateAllIfNecessary() {
        cacheNotifications(getNotifications().map { it.toEntity() })
    }


}
