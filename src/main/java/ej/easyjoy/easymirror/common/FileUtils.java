/*
 * Copies one file to another path by streaming it through an 8 KB buffer, creating the target's
 * parent folders first. A missing source, or an existing target when rewrite is false, ends the
 * call silently. Read and write errors are only printed, so the caller gets no signal either way.
 */
package ej.easyjoy.easymirror.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copy used by ImageUtils.
 */
public class FileUtils {

    /**
     * Copies fromFile to toFile, creating its folder; an existing target is kept unless rewrite.
     */
    public static void copyfile(String fromFile, String toFile, Boolean rewrite) {
        File from = new File(fromFile);
        File to = new File(toFile);
        if (!from.exists() || (to.exists() && !rewrite)) {
            return;
        }
        if (!to.getParentFile().exists()) {
            to.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at end of stream, and the > 0 test stops the loop there.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
