/*
 * Carries a name and URL through a Parcel as two strings, name first, and CREATOR rebuilds each
 * one through the protected constructor, which reads them back in that order.
 */
package com.syvolix.gallery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image's name and URL. Parcelable: the list travels to DetailActivity in an intent.
 */
public class ImageModel implements Parcelable {

    private String name, url;

    public ImageModel() {
    }

    /**
     * Must read in the order writeToParcel writes, or name and url trade places.
     */
    protected ImageModel(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
    }
}
