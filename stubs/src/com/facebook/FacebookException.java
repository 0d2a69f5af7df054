// Stand-in for the Facebook SDK's com.facebook.FacebookException (facebook-core): the app only names
// it in FacebookCallback.onError, which the local sign-in stand-in never calls.
package com.facebook;

public class FacebookException extends RuntimeException {
}
