/*
 * Zero-argument initializer behind TimetableFactory's timetableDao lazy: invoke resolves a
 * TimetableDao from the root scope of the Koin instance reached through the stored component. The
 * wrapping synchronized lazy keeps it to one lookup.
 */
package widget;

import app.dao.TimetableDao;

public final class StoreInit extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final org.koin.core.component.KoinComponent component;

    public StoreInit(org.koin.core.component.KoinComponent component, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return ((org.koin.core.registry.ScopeRegistry) this.component.getKoin().getScopeRegistry()).getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TimetableDao.class), null, null);
    }
}
