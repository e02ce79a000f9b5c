/*
 * Turns fetched exams, grades and notices into WatchEntity rows and hands each complete list to
 * WatchDao.replaceAll, together with the str key and the matching WatchType. The DAO comes from a
 * synchronized lazy that resolves it through Koin on first use, and the sync methods reach it only
 * through getWatcher. Each sync method follows the coroutine calling convention: it returns the
 * suspension marker when the DAO call suspends, otherwise Unit.
 */
package app.repo;

import app.dao.WatchDao;
import app.entity.WatchEntity;
import app.strings.GeneralExtKt;
import app.viewmodel.BaseRepository;

import cz.quadato.university.data.enums.WatchType;
import cz.quadato.university.data.rest.dto.response.exams.ExamsItemResponse;
import cz.quadato.university.data.rest.dto.response.grades.GradesItemResponse;
import cz.quadato.university.data.rest.dto.response.notifications.NotificationResponse;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SettingsRepository extends BaseRepository {
    /**
     * Built once, on the first getValue and under a lock, by WatcherInit resolving WatchDao from
     * Koin's root scope; this repository is passed as the KoinComponent.
     */
    public final kotlin.Lazy watcherLazy$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new WatcherInit(this, null, null));

    public final WatchDao getWatcher() {
        return (WatchDao) this.watcherLazy$delegate.getValue();
    }

    /**
     * Builds one Examinations watch per exam, keyed by the exam id with an empty value, and passes
     * str both into each entity and to replaceAll.
     */
    public final Object syncExams(String str, Collection<ExamsItemResponse> collection, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        WatchDao watcher = getWatcher();
        WatchType watchType = WatchType.Examinations;
        // Capacity equals the input size, so adding never regrows the list; an empty collection
        // still yields an empty list that is handed to replaceAll.
        ArrayList<WatchEntity> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (ExamsItemResponse id : collection) {
            arrayList.add(new WatchEntity(WatchType.Examinations.name(), str, String.valueOf(id.getId()), ""));
        }
        // When replaceAll suspends, it returns COROUTINE_SUSPENDED, and that value must be handed
        // back so the caller's continuation resumes later; any other result means the write
        // finished and is replaced by Unit.
        Object result = watcher.replaceAll(str, watchType, arrayList, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    public final Object syncGrades(String str, Collection<GradesItemResponse> collection, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        WatchDao watcher = getWatcher();
        WatchType watchType = WatchType.Grades;
        ArrayList<WatchEntity> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (GradesItemResponse gradesItemResponse : collection) {
            String name = WatchType.Grades.name();
            // Grades are keyed by their own watcherIdentification, unlike exams and notices, which
            // use the numeric id.
            String watcherIdentification = gradesItemResponse.watcherIdentification();
            // The stored value is the rating, else the credits rating, else an empty string;
            // nullIfEmpty makes an empty rating count as missing, so a rating "" with credits
            // rating "X" stores "X".
            String nullIfEmpty = GeneralExtKt.nullIfEmpty(gradesItemResponse.getRating());
            if (nullIfEmpty == null) {
                nullIfEmpty = GeneralExtKt.nullIfEmpty(gradesItemResponse.getCreditsRating());
                if (nullIfEmpty == null) {
                    nullIfEmpty = "";
                }
            }
            arrayList.add(new WatchEntity(name, str, watcherIdentification, nullIfEmpty));
        }
        Object result = watcher.replaceAll(str, watchType, arrayList, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Follows the same steps as syncExams, with type Notice, the notification id as key and an
     * empty value.
     */
    public final Object syncNotices(String str, Collection<NotificationResponse> collection, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        WatchDao watcher = getWatcher();
        WatchType watchType = WatchType.Notice;
        ArrayList<WatchEntity> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (NotificationResponse id : collection) {
            arrayList.add(new WatchEntity(WatchType.Notice.name(), str, String.valueOf(id.getId()), ""));
        }
        Object result = watcher.replaceAll(str, watchType, arrayList, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
