/*
 * Wraps the JSON "error" array as a list of error, empty when the key is absent.
 */
package pl.brarelor.angler.api.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class status {
    @Expose @SerializedName("error") public List<error> error = new ArrayList<>();
}
