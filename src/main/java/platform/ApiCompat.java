/*
 * Static one-line forwarders to Android and java.nio calls: receiver registration with export
 * flags, BitmapFactory.Options color fields, in-memory dex loading, file timestamps and
 * MediaPlayer seek modes. Each passes its arguments through unchanged and adds no checks of its
 * own, so any exception comes straight from the wrapped call.
 */
package platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.MediaPlayer;

import androidx.appcompat.app.h0_2;

import com.android.billingclient.api.c0_2;

import dalvik.system.InMemoryDexClassLoader;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

/**
 * Direct calls to platform APIs that only exist on newer Android versions.
 */
public abstract class ApiCompat {

  public static void setColorMode(Configuration configuration, int colorMode) {
    configuration.colorMode = colorMode;
  }

  public static void clearPreferredColorSpace(BitmapFactory.Options options) {
    options.inPreferredColorSpace = null;
  }

  public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorspace) {
    options.inPreferredColorSpace = colorspace;
  }

  /**
   * RECEIVER_NOT_EXPORTED makes the receiver take broadcasts only from the app itself or the
   * system, not from other apps.
   */
  public static void registerNotExportedReceiver(
      Context context, BroadcastReceiver receiver, IntentFilter filter) {
    context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  /**
   * RECEIVER_EXPORTED lets other apps send broadcasts that reach this receiver.
   */
  public static void registerExportedReceiver(
      Context context, BroadcastReceiver receiver, IntentFilter filter) {
    context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
  }

  public static void registerExportedCompatReceiver(
      Context context, h0_2 receiver, IntentFilter filter) {
    context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
  }

  /**
   * The caller chooses the export flags, and they reach registerReceiver unchanged.
   */
  public static void registerReceiverWithFlags(
      Context context, c0_2 receiver, IntentFilter filter, int flags) {
    context.registerReceiver(receiver, filter, flags);
  }

  /**
   * The loader reads dex bytecode straight from the buffer, with no file on disk, and delegates to
   * parent as any ClassLoader does.
   */
  public static InMemoryDexClassLoader createInMemoryDexClassLoader(
      ByteBuffer dexBuffer, ClassLoader parent) {
    return new InMemoryDexClassLoader(dexBuffer, parent);
  }

  public static void noOp() {}

  public static void setLastModifiedTime(Path path, FileTime lastModifiedTime) throws IOException {
    Files.setLastModifiedTime(path, lastModifiedTime);
  }

  /**
   * Decoding fills in outColorSpace, like outConfig below; setting it to null removes a value left
   * from an earlier decode.
   */
  public static void clearOutColorSpace(BitmapFactory.Options options) {
    options.outColorSpace = null;
  }

  public static void clearOutConfig(BitmapFactory.Options options) {
    options.outConfig = null;
  }

  /**
   * The four seek methods differ only in mode. PREVIOUS_SYNC goes to the sync frame at or before
   * timeMillis, NEXT_SYNC to one at or after it, CLOSEST_SYNC to the nearest sync frame, and
   * CLOSEST to the nearest frame of any kind.
   */
  public static void seekToPreviousSync(MediaPlayer player, long timeMillis) {
    player.seekTo(timeMillis, MediaPlayer.SEEK_PREVIOUS_SYNC);
  }

  public static void seekToNextSync(MediaPlayer player, long timeMillis) {
    player.seekTo(timeMillis, MediaPlayer.SEEK_NEXT_SYNC);
  }

  public static void seekToClosestSync(MediaPlayer player, long timeMillis) {
    player.seekTo(timeMillis, MediaPlayer.SEEK_CLOSEST_SYNC);
  }

  public static void seekToClosest(MediaPlayer player, long timeMillis) {
    player.seekTo(timeMillis, MediaPlayer.SEEK_CLOSEST);
  }
}
