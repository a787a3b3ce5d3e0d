// Stand-in for Boxing's ImageMedia: a picked image, with whether it is selected.
package com.bilibili.boxing.model.entity.impl;

import android.os.Parcel;
import com.bilibili.boxing.model.entity.BaseMedia;

public class ImageMedia extends BaseMedia {
    private boolean mIsSelected;

    public ImageMedia(String id, String imagePath) {
        super(id, imagePath);
    }

    protected ImageMedia(Parcel in) {
        super(in);
        mIsSelected = in.readByte() != 0;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (mIsSelected ? 1 : 0));
    }

    public static final Creator<ImageMedia> CREATOR = new Creator<ImageMedia>() {
        @Override
        public ImageMedia createFromParcel(Parcel source) {
            return new ImageMedia(source);
        }

        @Override
        public ImageMedia[] newArray(int size) {
            return new ImageMedia[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageMedia && getPath() != null && getPath().equals(((ImageMedia) o).getPath());
    }

    @Override
    public int hashCode() {
        return getPath() == null ? 0 : getPath().hashCode();
    }

    /** Whether the item is checked in the picker. */
    public boolean d;
    /** Whether this is a GIF too large to pick (over 1 MB). */
    public boolean c() {
        return mPath != null && mPath.toLowerCase(java.util.Locale.ROOT).endsWith(".gif") && new java.io.File(mPath).length() > 1024 * 1024;
    }
}
