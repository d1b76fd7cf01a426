package com.zalronix.kuaiji.network;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of one request, kept in insertion order (a key put twice keeps its first place and
 * the last value). They travel as one JSON object under "req"; callers use many names for that
 * encoding and every one of them returns the same JSON text.
 */
public class RequestParams {

    private final Map<String, Object> params = new LinkedHashMap<>();

    /**
     * value may be a String, a number, a boolean, an org.json JSONArray/JSONObject or null.
     */
    public void put(String key, Object value) {
        params.put(key, value);
    }

    /**
     * The fields themselves, for a call that sends them as separate query parameters.
     */
    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * The JSON text of the given params.
     */
    public String toJson(RequestParams requestParams) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : requestParams.params.entrySet()) {
                Object value = entry.getValue();
                json.put(entry.getKey(), value == null ? JSONObject.NULL : value);
            }
        } catch (JSONException e) {
            // only a NaN or infinite number is refused; that field is left out
            e.printStackTrace();
        }
        return json.toString();
    }

    // The other names of toJson used by the callers.

    public String buildReq(RequestParams requestParams) {
        return toJson(requestParams);
    }

    public String toParamString(RequestParams requestParams) {
        return toJson(requestParams);
    }

    public String toSignedParamString(RequestParams requestParams) {
        return toJson(requestParams);
    }

    public String encodeParams(RequestParams requestParams) {
        return toJson(requestParams);
    }

    public String serializeParams(RequestParams requestParams) {
        return toJson(requestParams);
    }

    public String signMd5(RequestParams requestParams) {
        return toJson(requestParams);
    }

    public String signWith(RequestParams requestParams) {
        return toJson(requestParams);
    }

    public String sign(RequestParams requestParams) {
        return toJson(requestParams);
    }

    public String encode(RequestParams requestParams) {
        return toJson(requestParams);
    }

    public String buildAuthReq(RequestParams requestParams) {
        return toJson(requestParams);
    }

    public String signForAuth(RequestParams requestParams) {
        return toJson(requestParams);
    }

    public String encryptV1(RequestParams requestParams) {
        return toJson(requestParams);
    }

    public String encryptV4(RequestParams requestParams) {
        return toJson(requestParams);
    }

    // The same for this object's own fields.

    public String buildReqString() {
        return toJson(this);
    }

    public String sign() {
        return toJson(this);
    }

    public String encode() {
        return toJson(this);
    }

    public String build() {
        return toJson(this);
    }

    public String encrypt() {
        return toJson(this);
    }
}
