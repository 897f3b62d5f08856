// Stand-in for the Alipay app-pay SDK (com.alipay.sdk.app.PayTask). Alipay is a billing service that can't be
// reached here, so no payment is ever made: payV2 answers resultStatus "6001" (payment left unfinished) for every
// order, unless a test has queued another answer with answerNext (e.g. "9000", paid).
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final Deque<String> answers = new ArrayDeque<>();

    public PayTask(Activity activity) { }

    /** Test hook: the next payV2 call answers with this resultStatus. */
    public static void answerNext(String resultStatus) {
        synchronized (answers) { answers.add(resultStatus); }
    }

    /** Blocks like the real call; answers resultStatus, memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status;
        synchronized (answers) { status = answers.isEmpty() ? "6001" : answers.poll(); }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : "支付未完成");
        result.put("result", "");
        return result;
    }
}
