// Stand-in for Boxing's BaseMedia: a picked image or video, by id and path.
package com.bilibili.boxing.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseMedia implements Parcelable {
    protected String mPath;
    protected String mId;
    protected String mSize;

    public BaseMedia(String id, String path) {
        this.mId = id;
        this.mPath = path;
    }

    protected BaseMedia(Parcel in) {
        this.mPath = in.readString();
        this.mId = in.readString();
        this.mSize = in.readString();
    }

    public String getId() {
        return mId;
    }

    public String getPath() {
        return mPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
        dest.writeString(mId);
        dest.writeString(mSize);
    }
}
