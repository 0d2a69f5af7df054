// Stand-in for the Facebook SDK's com.facebook.GraphRequest (facebook-core). No Graph API is asked:
// the "me" request answers from the access token of the local account that the sign-in stand-in
// (com.facebook.login.LoginManager) signed in, with the fields asked for in "fields" that the
// account has (its "id"). The answer comes on the main thread, after the caller returns, as the
// SDK's does.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GraphResponse response = execute();
                if (callback != null) {
                    callback.onCompleted(response.getJSONObject(), response);
                }
            }
        });
    }

    private GraphResponse execute() {
        if (accessToken == null) {
            return new GraphResponse(null);
        }
        String fields = parameters.getString("fields", "id");
        JSONObject me = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                if (field.trim().equals("id")) {
                    me.put("id", accessToken.getUserId());
                }
            }
        } catch (JSONException e) {
            return new GraphResponse(null);
        }
        return new GraphResponse(me);
    }
}
