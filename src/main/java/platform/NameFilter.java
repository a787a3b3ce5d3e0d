/*
 * A FilenameFilter that stores one extension string and leaves each accept decision to
 * FileUtils.a, passing it the directory, that string and the name.
 */
package platform;

import com.qiyukf.module.zip4j.util.FileUtils;

import java.io.File;
import java.io.FilenameFilter;

public final class NameFilter implements FilenameFilter {

    public final String extension;

    public NameFilter(String extension) {
        this.extension = extension;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return FileUtils.a(dir, extension, name);
    }
}
