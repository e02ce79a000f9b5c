/*
 * Maps an id string to a faculty name: when the prefs store reports the id through hasUcitIdno,
 * the stored teacher's faculty is returned, otherwise the stored profile's faculty. It is a
 * one-argument function object that reads OfferRepo's prefs on every call.
 */
package app.repo;

import cz.quadato.university.data.rest.dto.response.ProfileItemResponse;
import cz.quadato.university.data.rest.dto.response.teachers.TeacherItemResponse;

public final class FacultyLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OfferRepo provider;

    public FacultyLookup(OfferRepo offerRepo) {
        super(1);
        this.provider = offerRepo;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        // The two branches never fall through to each other, so a teacher id with no stored
        // teacher yields null rather than a profile lookup.
        if (this.provider.getPrefs().hasUcitIdno(str)) {
            TeacherItemResponse teacher = this.provider.getPrefs().getTeacher(str);
            if (teacher != null) {
                return teacher.getFaculty();
            }
            return null;
        }
        ProfileItemResponse profile = this.provider.getPrefs().getProfile(str);
        if (profile != null) {
            return profile.getFaculty();
        }
        return null;
    }
}
