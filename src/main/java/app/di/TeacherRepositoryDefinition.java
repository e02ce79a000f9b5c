/*
 * Supplies a new TeacherRepository on every invocation; the scope and parameters are only checked
 * for null.
 */
package app.di;

import app.repo.TeacherRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class TeacherRepositoryDefinition extends Lambda implements Function2<Scope, gc.a_2, TeacherRepository> {
    public static final TeacherRepositoryDefinition INSTANCE = new TeacherRepositoryDefinition();

    public TeacherRepositoryDefinition() {
        super(2);
    }

    @Override
    public final TeacherRepository invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // No value from the scope reaches the constructor, so each TeacherRepository built here
        // starts in the same state.
        return new TeacherRepository();
    }
}
