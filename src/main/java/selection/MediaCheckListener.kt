package selection

import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing_impl.view.MediaItemLayout

/** Hears when a media item of the picker is checked or unchecked. */
interface MediaCheckListener {
    fun onMediaChecked(layout: MediaItemLayout, media: BaseMedia)
}
