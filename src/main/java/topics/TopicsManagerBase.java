/*
 * Fetches topics from the platform's TopicsManager as a hand-built suspending call: createRequest
 * builds a platform request naming only the ads SDK, getTopics awaits the answer, and
 * convertResponse copies each platform topic's id, taxonomy version and model version into a
 * Topic. getTopics keeps its progress in a GetTopicsContinuation frame, returning
 * COROUTINE_SUSPENDED while it waits and finishing when the frame resumes it.
 */
package topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Gets the topics of a request from the platform's topics manager and returns them as Topics.
 */
public class TopicsManagerBase {
    public final TopicsManager mTopicsManager;

    public TopicsManagerBase(TopicsManager topicsManager) {
        this.mTopicsManager = topicsManager;
    }

    public GetTopicsRequest createRequest(TopicsRequest request) {
        return new GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build();
    }

    /**
     * Suspending: returns the Topics, or COROUTINE_SUSPENDED while the platform answers. The frame
     * is a GetTopicsContinuation, which re-enters here with a null request when it is resumed.
     */
    public static Object getTopics(TopicsManagerBase manager, TopicsRequest request, Continuation continuation) {
        GetTopicsContinuation frame;
        // A frame is reused only when its sign bit is set, which means it is resuming. Any other
        // continuation belongs to the caller and is wrapped in a new frame.
        if (continuation instanceof GetTopicsContinuation && (((GetTopicsContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (GetTopicsContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new GetTopicsContinuation(manager, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The manager and label 1 are saved before the call, so a later resume lands in
                // the second case with the right manager.
                frame.owner = manager;
                frame.label = 1;
                result = PlatformTopicsKt.awaitTopics(manager.mTopicsManager, manager.createRequest(request), frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                // The null request passed in on resume is never read here.
                manager = frame.owner;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return manager.convertResponse((GetTopicsResponse) result);
    }

    private Topics convertResponse(GetTopicsResponse response) {
        List<Topic> topics = new ArrayList<>();
        for (android.adservices.topics.Topic topic : response.getTopics()) {
            topics.add(new Topic(topic.getTopicId(), topic.getTaxonomyVersion(), topic.getModelVersion()));
        }
        return new Topics(topics);
    }
}
