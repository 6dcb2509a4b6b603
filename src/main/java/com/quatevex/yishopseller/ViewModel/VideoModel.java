/*
 * Holds an uploaded video's id, value, path, url and image url.
 */
package com.quatevex.yishopseller.ViewModel;

public class VideoModel {
    public String id;
    public String value;
    public String path;
    public String url;
    public String image_url;
}
