package topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import checks.Checks;

import compat.AdServicesCompat;

public final class TopicsRequestCreator extends TopicsManagerBase {
    public TopicsRequestCreator(TopicsManager topicsManager) {
        super(topicsManager);
    }

    /**
     * Copies both request fields onto the platform builder. The built request passes through
     * checkExpression before it is returned.
     */
    @Override
    public final GetTopicsRequest createRequest(TopicsRequest request) {
        Checks.checkParameter("request", request);
        GetTopicsRequest build = AdServicesCompat.newTopicsRequestBuilder().setAdsSdkName(request.adsSdkName).setShouldRecordObservation(request.shouldRecordObservation).build();
        Checks.checkExpression("Builder()\n            .s\u2026ion)\n            .build()", build);
        return build;
    }
}
