/*
 * Definition that returns a NoteRepository built with no constructor arguments; the scope and
 * parameters holder are only null-checked.
 */
package app.di;

import app.repo.NoteRepository;
import scope.KoinScope;
import parameters.ParametersHolder;
import functions.Function2;
import runtime.Intrinsics;
import runtime.Lambda;

public final class LocalCacheDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final LocalCacheDefinition instance = new LocalCacheDefinition();

    public LocalCacheDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        KoinScope koinScope = (KoinScope) receiver;
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) argument, "it");
        // Each invoke creates a fresh NoteRepository; this definition keeps no reference to it.
        return new NoteRepository();
    }
}
