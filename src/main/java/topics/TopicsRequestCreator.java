package topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import intrinsics.Intrinsics;

public final class TopicsRequestCreator extends TopicsManagerBase {
    public TopicsRequestCreator(TopicsManager topicsManager) {
        super(topicsManager);
    }

    /**
     * Copies both request fields onto the platform builder. The built request passes through
     * checkNotNullExpressionValue before it is returned.
     */
    @Override
    public final GetTopicsRequest createRequest(TopicsRequest request) {
        Intrinsics.checkNotNullParameter("request", request);
        GetTopicsRequest build = new GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).setShouldRecordObservation(request.shouldRecordObservation).build();
        Intrinsics.checkNotNullExpressionValue("Builder()\n            .s\u2026ion)\n            .build()", build);
        return build;
    }
}
