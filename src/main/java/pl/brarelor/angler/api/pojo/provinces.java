/*
 * Plain holder of three public string fields: id, image and name.
 */
package pl.brarelor.angler.api.pojo;

public class provinces {
    public String id;
    public String image;
    public String name;
}
