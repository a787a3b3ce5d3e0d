/*
 * Checks the receiver that handles the download manager's DOWNLOAD_COMPLETE broadcast, using
 * Robolectric's shadow download manager and a class-wide server rule. enqueue places a download in
 * the public Downloads folder. The test writes the bytes there itself and marks the request
 * successful. downloadComplete then sends the broadcast and idles the main looper, so the receiver
 * has run before any assertion. When a stored apk_hash matches the file's SHA-1, an installer must
 * start on a content URI. When the download has been removed, a failure toast must show and
 * nothing may start.
 */
package com.dalnetec.ts.app.receiver;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.Screens;

/** The update's download is done: the system's DOWNLOAD_COMPLETE reaches the manifest's receiver, which installs a checked APK. */
@RunWith(RobolectricTestRunner.class)
public class PackageInstallReceiverTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    private final Application app = RuntimeEnvironment.getApplication();
    private final DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);

    private long enqueue(DownloadManager.Request request) {
        // On a device the public folders lie in external storage; the shadow keeps them in a temporary folder of its own.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The destination set here is what the shadow request later reports through
        // getDestination, which tells the test where to write the file.
        return downloads.enqueue(request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "update.apk"));
    }

    /** What the download provider sends to the app when one of its downloads is done. */
    private void downloadComplete(long id) {
        // setPackage limits the broadcast to this app's own receivers.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(app.getPackageName()).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Broadcasts are delivered on the main looper, so without this idle the receiver would not
        // yet have run when the test reads the started activity or the toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFinishedDownloadWhoseHashMatchesStartsTheInstallerOnItsContentUri() throws Exception {
        byte[] apk = "the update's package".getBytes(UTF_8);
        // %040x pads the unsigned digest to 40 hex digits, the 20 bytes of a SHA-1. A digest whose
        // first byte is below 0x10 would otherwise lose its leading zero and never match.
        String sha1 = String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(apk)));
        // commit, unlike apply, writes synchronously, so the stored hash is in place before the
        // broadcast is sent.
        app.getSharedPreferences("preference", Context.MODE_PRIVATE).edit().putString("apk_hash", sha1).commit();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("https://example.com/update.apk"));
        long id = enqueue(request);
        // The shadow request gives the path resolved at enqueue time, and writing the bytes there
        // takes the place of the network transfer.
        File landed = new File(shadowOf(request).getDestination().getPath());
        Files.write(landed.toPath(), apk);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The shadow keeps no downloads provider: the file's bytes are registered for the content URI that it gives.
        shadowOf(app.getContentResolver()).registerInputStream(downloads.getUriForDownloadedFile(id), new ByteArrayInputStream(apk));

        downloadComplete(id);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        // Only the scheme and authority are compared; the path under the provider is left to the
        // app.
        assertEquals("content://com.dalnetec.ts.app.provider", uri.getScheme() + "://" + uri.getAuthority());
        // Reading the URI back checks that the installer is handed exactly the bytes that were
        // written.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(apk, in.readAllBytes());
        }
    }

    @Test
    public void aDownloadWhoseFileCannotBeFoundShowsTheFailureToast() {
        long id = enqueue(new DownloadManager.Request(Uri.parse("https://example.com/update.apk")));
        // Removing the download before the broadcast leaves its id pointing at nothing, which is
        // the case where the file cannot be found.
        downloads.remove(id);

        downloadComplete(id);

        assertEquals("示例阅读更新失败，请重试", ShadowToast.getTextOfLatestToast());
        // On failure no installer may be started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
