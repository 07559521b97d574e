/*
 * Calls RequestUtils directly with a listener that records every callback as one line, then checks
 * the order and content of those lines after idle() delivers the replies. Each test changes one
 * thing: the content sent, the stub's handler, the endpoint or a cancel. This shows how the
 * success, refusal, HTTP failure, status-code and cancel branches reach the listener.
 */
package com.dalsaza.whds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.entity.request.CheckInvitationRequestEntity;
import com.dalsaza.whds.entity.request.CommitAdviceRequestEntity;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.net.http.HttpContext;
import com.dalsaza.whds.net.http.RequestListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The request path: RequestUtils -> RequestService -> RequestSubscriber -> the listener, with its error branches. */
public class RequestPathTest extends AppTestCase {

    /** Records each callback as "name url [status error]". */
    static class Recorder implements RequestListener {
        /**
         * Lines in arrival order; index 0 is always the begin line.
         */
        final List<String> calls = new ArrayList<>();

        private void add(String name, String url, HttpContext context) {
            // With no context, the line has only the name and URL; otherwise the parsed
            // BaseResponse adds its status and error, as in "success
            // /api/artUserController/msgAdvice 1 null".
            BaseResponse r = context == null ? null : (BaseResponse) context.getResponseObject();
            calls.add(name + " " + url + (r == null ? "" : " " + r.status + " " + r.getError()));
        }

        @Override public void onHttpRequestBegin(String url) { calls.add("begin " + url); }
        @Override public void onHttpRequestSuccess(String url, HttpContext c) { add("success", url, c); }
        @Override public void onHttpRequestFailed(String url, HttpContext c, Throwable t) { add("failed", url, c); }
        @Override public void onHttpRequestComplete(String url, HttpContext c) { add("complete", url, c); }
        @Override public void onHttpRequestCancel(String url, HttpContext c) { calls.add("cancel " + url); }
        @Override public void onHttpResponseCodeException(String url, HttpContext c, int code) { add("code" + code, url, c); }
    }

    private static final String ADVICE = "/api/artUserController/msgAdvice";

    /**
     * Every request uses the tag "tag", which is what cancleRelativeRequest("tag") matches on.
     */
    private Recorder advice(String content) {
        Recorder recorder = new Recorder();
        CommitAdviceRequestEntity entity = new CommitAdviceRequestEntity();
        entity.content = content;
        RequestUtils.commitAdvice("tag", entity, recorder);
        return recorder;
    }

    @Test
    public void successCarriesTheParsedReplyThenCompletes() {
        Recorder recorder = advice("很好用");
        idle();
        assertEquals("begin " + ADVICE, recorder.calls.get(0));
        // Status 1 with a null error is the server's accepted reply.
        assertEquals("success " + ADVICE + " 1 null", recorder.calls.get(1));
        assertTrue(recorder.calls.get(2).startsWith("complete " + ADVICE));
    }

    @Test
    public void serverRefusalArrivesAsSuccessWithItsErrorText() {
        // Blank content is refused by the server with status 0 and an error text, which still
        // arrives through onHttpRequestSuccess.
        Recorder recorder = advice(" ");
        idle();
        assertEquals("success " + ADVICE + " 0 请填写您的建议或意见", recorder.calls.get(1));
    }

    @Test
    public void httpFailureGivesAnErrorResponseThenComplete() {
        // Registers a handler that returns null for this path; the assertions show this arriving
        // as onHttpRequestFailed with status 0 and a non-null error.
        server.register(ADVICE, (body, state) -> null);
        Recorder recorder = advice("很好用");
        idle();
        // The actual line is passed as the assertion message, so a failure shows what arrived.
        assertTrue(recorder.calls.get(1), recorder.calls.get(1).startsWith("failed " + ADVICE + " 0 "));
        assertFalse(recorder.calls.get(1).endsWith(" null"));
        assertTrue(recorder.calls.get(2).startsWith("complete " + ADVICE));
    }

    @Test
    public void status801ReachesTheCodeExceptionFirst() {
        Recorder recorder = new Recorder();
        CheckInvitationRequestEntity entity = new CheckInvitationRequestEntity();
        // The seeded server answers this code with status 801, which goes to
        // onHttpResponseCodeException before the success callback.
        entity.invitationCode = "AMB888";
        RequestUtils.checkInvitation("tag", entity, recorder);
        idle();
        assertTrue(recorder.calls.get(1).startsWith("code801 /api/artUserController/checkInvitation 801"));
        assertTrue(recorder.calls.get(2).startsWith("success /api/artUserController/checkInvitation 801"));
    }

    @Test
    public void cancelledRequestsDeliverNothingButTheCancel() {
        Recorder recorder = advice("很好用");
        // The cancel happens before idle(), so the reply is never delivered and only the begin and
        // cancel lines are recorded.
        RequestUtils.cancleRelativeRequest("tag");
        idle();
        assertEquals(2, recorder.calls.size());
        assertEquals("cancel " + ADVICE, recorder.calls.get(1));
    }
}
