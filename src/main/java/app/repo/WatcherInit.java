package app.repo;

import app.dao.WatchDao;

public final class WatcherInit extends w8.j_2 implements v8.a_2 {
    public final ac.a_2 component;

    public WatcherInit(ac.a_2 component, hc.a_2 qualifier, v8.a_2 parameters) {
        super(0);
        this.component = component;
    }

    /**
     * Resolves a WatchDao through the component each time it runs. The qualifier and parameters
     * arguments are not stored.
     */
    @Override
    public final Object invoke() {
        return ((t9.h_2) this.component.a().a).g().a(w8.w_2.a(WatchDao.class), null, null);
    }
}
