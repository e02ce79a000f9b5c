package widget;

import app.dao.TimetableDao;

public final class StoreInit extends w8.j_2 implements v8.a_2 {
    public final ac.a_2 component;

    public StoreInit(ac.a_2 component, hc.a_2 qualifier, v8.a_2 parameters) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // Resolves a TimetableDao through the component each time it runs. The qualifier and
        // parameters arguments are not stored.
        return ((t9.h_2) this.component.a().a).g().a(w8.w_2.a(TimetableDao.class), null, null);
    }
}
