/*
 * Gson target holding the JSON "items" array as lowiska objects, left empty if the key is absent.
 */
package pl.brarelor.angler.api.pojo.article;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.api.pojo.lowiska;

public class LowiskaResponse {
    @SerializedName("items") public List<lowiska> items = new ArrayList<>();
}
