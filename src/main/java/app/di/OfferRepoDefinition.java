/*
 * Supplies a new OfferRepo on every invocation; the scope and parameters are only checked for
 * null.
 */
package app.di;

import app.repo.OfferRepo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class OfferRepoDefinition extends Lambda implements Function2<Scope, gc.a_2, OfferRepo> {
    public static final OfferRepoDefinition INSTANCE = new OfferRepoDefinition();

    public OfferRepoDefinition() {
        super(2);
    }

    @Override
    public final OfferRepo invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // No value from the scope reaches the constructor, so each instance starts the same way.
        return new OfferRepo();
    }
}
