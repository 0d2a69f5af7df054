// Stand-in for the Facebook SDK's com.facebook.GraphResponse (facebook-core): the answer of the
// com.facebook.GraphRequest stand-in, the JSON object it read (null when nobody is signed in).
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;

    public GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
