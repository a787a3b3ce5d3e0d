/*
 * Binder handed to bound clients so they can reach the owning BookDownloadService directly.
 */
package com.evbetor.app.service;

import android.os.Binder;

public final class DownloadBinder extends Binder {

    public final BookDownloadService service;

    public DownloadBinder(BookDownloadService service) {
        this.service = service;
    }
}
