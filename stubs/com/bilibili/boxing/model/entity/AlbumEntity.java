// Stand-in for Boxing's AlbumEntity: one album (bucket) of images, and whether it is the one shown.
package com.bilibili.boxing.model.entity;

import java.util.ArrayList;
import java.util.List;

public class AlbumEntity {
    public int mCount;
    public boolean mIsSelected;
    public String mBucketId;
    public String mBucketName;
    public List<BaseMedia> mImageList = new ArrayList<>();
}
