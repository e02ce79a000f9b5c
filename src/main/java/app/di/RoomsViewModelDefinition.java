/*
 * Builds a RoomsViewModel from four dependencies resolved from the Koin scope by class:
 * PrefManager, StagWebService, TimetableRepository and RoomRepository. None uses a qualifier or
 * parameters.
 */
package app.di;

import cz.quadato.university.data.rest.StagWebService;
import cz.quadato.university.ui.main.more.rooms.RoomsViewModel;

import app.repo.RoomRepository;
import app.repo.TimetableRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import prefs.PrefManager;

public final class RoomsViewModelDefinition extends Lambda implements Function2<Scope, gc.a_2, RoomsViewModel> {
    public static final RoomsViewModelDefinition INSTANCE = new RoomsViewModelDefinition();

    public RoomsViewModelDefinition() {
        super(2);
    }

    @Override
    public final RoomsViewModel invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Arguments are resolved left to right in constructor order. If any of the four lookups
        // throws, the earlier results are discarded and no view model is created.
        return new RoomsViewModel((PrefManager)scope.get(Reflection.getOrCreateKotlinClass(PrefManager.class), null, null), (StagWebService)scope.get(Reflection.getOrCreateKotlinClass(StagWebService.class), null, null), (TimetableRepository)scope.get(Reflection.getOrCreateKotlinClass(TimetableRepository.class), null, null), (RoomRepository)scope.get(Reflection.getOrCreateKotlinClass(RoomRepository.class), null, null));
    }
}
