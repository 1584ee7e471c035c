/*
 * Stand-in for ImagePicker (com.esafirm.imagepicker, not served by Maven Central): one picked
 * image or video, as a file path.
 */
package com.esafirm.imagepicker.model;

public class Image {

    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
