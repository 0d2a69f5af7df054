package pl.brarelor.angler.api.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply of the PZW area calls: the clubs ("items") or the main area ("item").
 */
public class AreaResponse {
    @SerializedName("items") public List<Areas> items = new ArrayList<>();
    @SerializedName("item") public List<item> item = new ArrayList<>();
}
