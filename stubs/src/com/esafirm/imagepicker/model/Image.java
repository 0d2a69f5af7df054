// Stand-in for com.esafirm.imagepicker.model.Image (esafirm ImagePicker library, served by no
// registry): one picked picture, as a file path.
package com.esafirm.imagepicker.model;

public class Image {
    private String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
