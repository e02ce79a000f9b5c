package widget;

import prefs.PrefManager;

public final class SettingsInit extends w8.j_2 implements v8.a_2 {
    public final ac.a_2 component;

    public SettingsInit(ac.a_2 component, hc.a_2 qualifier, v8.a_2 parameters) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // Resolves a PrefManager through the component each time it runs. The qualifier and
        // parameters arguments are not stored.
        return ((t9.h_2) this.component.a().a).g().a(w8.w_2.a(PrefManager.class), null, null);
    }
}
