// Stand-in for Boxing's AbsBoxingActivity: the picker screen; a subclass gives the picker fragment for the media
// already selected and is handed the picked media when done.
package com.bilibili.boxing;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.bilibili.boxing.model.entity.BaseMedia;
import java.util.ArrayList;
import java.util.List;

public abstract class AbsBoxingActivity extends AppCompatActivity {
    public static final String EXTRA_SELECTED_MEDIA = "com.bilibili.boxing.Boxing.selected_media";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<BaseMedia> selected = getIntent() == null ? null
                : getIntent().<BaseMedia>getParcelableArrayListExtra(EXTRA_SELECTED_MEDIA);
        onCreateBoxingView(selected != null ? selected : new ArrayList<BaseMedia>());
    }

    public abstract Fragment onCreateBoxingView(ArrayList<BaseMedia> medias);

    public abstract void onBoxingFinish(Intent intent, List<BaseMedia> medias);
}
