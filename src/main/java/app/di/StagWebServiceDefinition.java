/*
 * Definition that builds a StagWebService through its Companion factory from the ApiClient
 * registered under the name "stag" and the scope's GsonConverterFactory.
 */
package app.di;

import cz.quadato.university.data.rest.StagWebService;
import http.ApiClient;
import util.QualifierFactory;
import scope.KoinScope;
import parameters.ParametersHolder;
import retrofit2.converter.gson.GsonConverterFactory;
import functions.Function2;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

public final class StagWebServiceDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final StagWebServiceDefinition instance = new StagWebServiceDefinition();

    public StagWebServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        KoinScope koinScope = (KoinScope) receiver;
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) argument, "it");
        StagWebService.Companion companion = StagWebService.Companion;
        // The "stag" qualifier picks a different ApiClient from the one named "university" that
        // UniversityWebServiceDefinition uses; the converter factory is looked up without a
        // qualifier.
        return companion.invoke((ApiClient) koinScope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), QualifierFactory.named("stag"), null), (GsonConverterFactory) koinScope.get(Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, null));
    }
}
