package pl.brarelor.angler.api.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One error message of a reply's status.
 */
public class error {
    @SerializedName("message") public String message;
}
