/*
 * List entry for a multi-type adapter whose view type is always 1.
 */
package com.dalnetec.ts.app.ui.setting.feedback.submit;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class SubmitMediaItem implements MultiItemEntity {

    @Override
    public final int getItemType() {
        return 1;
    }
}
