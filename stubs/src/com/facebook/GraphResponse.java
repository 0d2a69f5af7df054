// Stand-in for the Facebook SDK's com.facebook.GraphResponse (facebook-core): the app only receives
// it in GraphRequest.GraphJSONObjectCallback.
package com.facebook;

public class GraphResponse {
}
