/*
 * Appends lines to a log file. The constructor picks the folder, creates it if needed and opens
 * the writer in append mode. writeLine adds a line through the buffer, and close flushes and
 * releases it. Failures are logged and never thrown, so a failed open leaves writer null and every
 * later call does nothing.
 */
package gala.mix.place.service.stepCountLowSpec.main;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import gala.mix.place.utils.Mylog;

/**
 * Text file of sensor samples for debugging the step counter, one line per sample, in dir under
 * the app's external files folder (its internal files folder when there is none).
 */
public class FileIO {
    private BufferedWriter writer;

    public FileIO(String dir, String fileName, Context context) {
        // getExternalFilesDir returns null when shared storage is not available, hence the
        // fallback.
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        File folder = new File(base, dir);
        try {
            if (!folder.exists() && !folder.mkdirs()) throw new IOException("cannot create " + folder);
            // true opens the file in append mode, so samples from earlier runs are kept and new
            // ones follow them.
            writer = new BufferedWriter(new FileWriter(new File(folder, fileName), true));
        } catch (IOException e) {
            Mylog.e("FileIO", "open failed: " + e.getMessage());
        }
    }

    /**
     * Lines are dropped when the file could not be opened.
     */
    public void writeLine(String line) {
        if (writer == null) return;
        try {
            // The writer is buffered, so lines reach the file only when the buffer fills or close
            // is called.
            writer.write(line);
            writer.newLine();
        } catch (IOException e) {
            Mylog.e("FileIO", "write failed: " + e.getMessage());
        }
    }

    public void close() {
        if (writer == null) return;
        try {
            writer.close();
        } catch (IOException e) {
            Mylog.e("FileIO", "close failed: " + e.getMessage());
        }
        // Cleared even when close failed, so later writes are dropped rather than tried on a
        // closed writer.
        writer = null;
    }
}
