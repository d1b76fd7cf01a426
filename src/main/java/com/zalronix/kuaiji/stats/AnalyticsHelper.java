package com.zalronix.kuaiji.stats;

import com.zalronix.kuaiji.api.UserSession;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsHelper {

    /**
     * Parameters sent with every event: the user and the chosen exam.
     */
    public static Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(UserSession.getUserId()));
        params.put("examId", String.valueOf(UserSession.getExamId()));
        return params;
    }
}
