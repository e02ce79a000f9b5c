package cz.quadato.university.ui.main.more.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.entity.NotificationEntity
import app.repo.NotificationsRepo
import app.viewmodel.CoViewModel
import kotlinx.coroutines.launch
import prefs.PrefManager

/**
 * The STAG notices; gives the unread count for the badge in MoreFragment.
 */
class NotificationsVM(val prefs: PrefManager, private val notificationsRepo: NotificationsRepo) : CoViewModel() {

    /** Notices whose read value is null or empty count as unread (as in NotificationsRepo.markReadUnread). */
    fun getUnreadNotifications(): LiveData<Int> = MutableLiveData<Int>().also { unread ->
        scope.launch {
            // Each call makes a new LiveData, filled once by its own fetch.
            unread.postValue(notificationsRepo.getNotifications().count { it.read?.value.isNullOrEmpty() })
        }
    }

    val notifications = MutableLiveData<List<NotificationEntity>>()

    /** All notices as the server gives them, for NotificationsFragment. */
    fun loadNotifications() {
        scope.launch {
            // postValue, because the coroutine is not bound to the main thread.
            notifications.postValue(notificationsRepo.getNotifications().map { it.toEntity() })
        }
    }

    /** Marks the notice read, or unread when it is read; the list shown and stored (Home's card) is then the server's. */
    fun markReadUnread(notification: NotificationEntity) {
        scope.launch {
            // The server is changed first, then fetched again, so the cache and the list both hold
            // the server's state.
            notificationsRepo.markReadUnread(notification)
            val list = notificationsRepo.getNotifications().map { it.toEntity() }
            // Cached before posting, so Home's card and this list agree.
            notificationsRepo.cacheNotifications(list)
            notifications.postValue(list)
        }
    }
}
