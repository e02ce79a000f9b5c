/*
 * Builds a DialsViewModel from two sources. Its Domains value arrives as the first injected
 * parameter, while RoomRepository, TimetableRepository and PrefManager are resolved from the Koin
 * scope by class. A missing parameter surfaces as Koin's NoParameterFoundException, thrown through
 * rethrow.
 */
package app.di;

import app.repo.RoomRepository;
import app.repo.TimetableRepository;

import cz.quadato.university.data.enums.Domains;
import cz.quadato.university.ui.main.more.rooms.buildings.DialsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.error.NoParameterFoundException;
import org.koin.core.scope.Scope;

import prefs.PrefManager;

public final class DialsViewModelDefinition extends Lambda implements Function2<Scope, gc.a_2, DialsViewModel> {
    public static final DialsViewModelDefinition INSTANCE = new DialsViewModelDefinition();

    /** Throws the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // T is erased, so this cast does nothing at run time and the throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw rethrow(...), so
        // the compiler treats the branch as ending.
        throw (T) th;
    }

    public DialsViewModelDefinition() {
        super(2);
    }

    @Override
    public final DialsViewModel invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "$dstr$domains");
        final KClass clazz = Reflection.getOrCreateKotlinClass(Domains.class);
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        // The domains are passed as the first injected parameter
        if (parameters.a.size() <= 0) {
            // For example, with no injected parameters size() is 0, so this branch runs. The
            // message includes the parameters holder and the result of kc.a_2.a(clazz).
            throw rethrow(new NoParameterFoundException("Can't get injected parameter #0 from " + parameters + " for type '"
                    + kc.a_2.a(clazz) + "'"));
        }
        // Only index 0 is read, so extra parameters are ignored. A first element that is not a
        // Domains fails this cast with ClassCastException.
        Domains domains = (Domains) parameters.a.get(0);
        return new DialsViewModel(domains, (RoomRepository)scope.get(Reflection.getOrCreateKotlinClass(RoomRepository.class), null, null), (TimetableRepository)scope.get(Reflection.getOrCreateKotlinClass(TimetableRepository.class), null, null), (PrefManager)scope.get(Reflection.getOrCreateKotlinClass(PrefManager.class), null, null));
    }
}
