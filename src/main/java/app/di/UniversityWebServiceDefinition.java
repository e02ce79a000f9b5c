/*
 * Definition that builds a UniversityWebService through its Companion factory from the ApiClient
 * registered under the name "university" and the scope's GsonConverterFactory.
 */
package app.di;

import cz.quadato.university.data.rest.UniversityWebService;
import http.ApiClient;
import util.QualifierFactory;
import scope.KoinScope;
import parameters.ParametersHolder;
import retrofit2.converter.gson.GsonConverterFactory;
import functions.Function2;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

public final class UniversityWebServiceDefinition extends Lambda implements Function2 {
    /**
     * The definition holds no state, so this single instance is shared.
     */
    public static final UniversityWebServiceDefinition instance = new UniversityWebServiceDefinition();

    public UniversityWebServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        KoinScope koinScope = (KoinScope) receiver;
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) argument, "it");
        UniversityWebService.Companion companion = UniversityWebService.Companion;
        // The "university" qualifier selects a different ApiClient from the "stag" one
        // StagWebServiceDefinition uses; the converter factory needs no qualifier, so both
        // services can share the same registration.
        return companion.invoke((ApiClient) koinScope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), QualifierFactory.named("university"), null), (GsonConverterFactory) koinScope.get(Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, null));
    }
}
