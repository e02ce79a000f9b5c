/*
 * Zero-argument initializer behind SettingsRepository's watcher lazy: invoke resolves a WatchDao
 * from the root scope of the stored component's Koin instance. It looks up again on every call, so
 * the synchronized lazy is what limits resolution to once.
 */
package app.repo;

import app.dao.WatchDao;

public final class WatcherInit extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final org.koin.core.component.KoinComponent component;

    public WatcherInit(org.koin.core.component.KoinComponent component, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return ((org.koin.core.registry.ScopeRegistry) this.component.getKoin().getScopeRegistry()).getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WatchDao.class), null, null);
    }
}
