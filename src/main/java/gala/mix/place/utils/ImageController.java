/*
 * Gives fixed paths under the app's files folder and copies content into them. copyFile opens the
 * source, either a content Uri through the resolver or a file path, and hands the stream to copy,
 * which writes it to targetPath.
 */
package gala.mix.place.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files for the cropped profile photo and the chosen background image, in the app's own storage.
 */
public class ImageController {
    public static File getProfileFile(Context context) {
        // The name is always the same, so copying a new profile photo here replaces the old one.
        return new File(context.getFilesDir(), "profile.jpg");
    }

    public static File getBgImageDir(Context context) {
        // The folder is not created here, so it must exist before background.jpg is written into
        // it.
        return new File(context.getFilesDir(), "background");
    }

    public static File getBgImageFile(Context context) {
        return new File(getBgImageDir(context), "background.jpg");
    }

    public static void copyFile(Context context, Uri source, String targetPath) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(source);
        // openInputStream can return null; that case is reported as a missing file, with the Uri
        // as the message.
        if (in == null) throw new FileNotFoundException(String.valueOf(source));
        copy(in, targetPath);
    }

    public static void copyFile(String sourcePath, String targetPath) throws IOException {
        copy(new FileInputStream(sourcePath), targetPath);
    }

    private static void copy(InputStream in, String targetPath) throws IOException {
        // Both streams are closed even when reading or writing fails. The target is truncated when
        // opened, so a failed copy can leave it partly written.
        try (InputStream input = in; OutputStream out = new FileOutputStream(targetPath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
