/*
 * Container definition that builds a TimetableViewModel from seven dependencies resolved out of
 * the scope: PrefManager, TimetableRepository, PreferenceRepository, FriendRepository,
 * NotificationRepository, NoteRepository and RoomRepository. Every one is fetched by class, so
 * each must be registered in the scope before this view model can be created.
 */
package app.di;

import cz.quadato.university.ui.main.timetable.TimetableViewModel;
import scope.KoinScope;
import parameters.ParametersHolder;
import prefs.PrefManager;
import app.repo.TimetableRepository;
import app.repo.PreferenceRepository;
import app.repo.FriendRepository;
import app.repo.NoteRepository;
import app.repo.RoomRepository;
import notifications.NotificationRepository;
import functions.Function2;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

public final class TimetableViewModelDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so one shared instance serves every resolution.
     */
    public static final TimetableViewModelDefinition instance = new TimetableViewModelDefinition();

    public TimetableViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        KoinScope koinScope = (KoinScope) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        // The parameters holder must not be null, but none of its values reach the view model.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each lookup uses a null qualifier and no parameters and runs left to right, matching the
        // constructor's argument order.
        return new TimetableViewModel((PrefManager) koinScope.get(Reflection.getOrCreateKotlinClass(PrefManager.class), null, null), (TimetableRepository) koinScope.get(Reflection.getOrCreateKotlinClass(TimetableRepository.class), null, null), (PreferenceRepository) koinScope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null), (FriendRepository) koinScope.get(Reflection.getOrCreateKotlinClass(FriendRepository.class), null, null), (NotificationRepository) koinScope.get(Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, null), (NoteRepository) koinScope.get(Reflection.getOrCreateKotlinClass(NoteRepository.class), null, null), (RoomRepository) koinScope.get(Reflection.getOrCreateKotlinClass(RoomRepository.class), null, null));
    }
}
