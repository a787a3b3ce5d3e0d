/*
 * Replaces a file's whole POSIX permission set with the given one through
 * Files.setPosixFilePermissions, letting IOException propagate.
 */
package platform;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermission;
import java.util.HashSet;

public abstract class FilePermissions {

  public static void setPosixPermissions(Path path, HashSet<PosixFilePermission> permissions)
      throws IOException {
    Files.setPosixFilePermissions(path, permissions);
  }
}
