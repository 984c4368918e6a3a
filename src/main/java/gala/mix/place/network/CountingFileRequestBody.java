/*
 * Sends a file as an OkHttp request body while reporting progress. contentLength and writeTo share
 * the bytes cached by content(), which loads the whole file on first use. writeTo moves them in
 * pieces of SEGMENT_SIZE, flushing each piece and passing the running total to the listener.
 */
package gala.mix.place.network;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * A file upload body that tells its listener how many bytes have been written so far.
 */
public class CountingFileRequestBody extends RequestBody {
    private static final int SEGMENT_SIZE = 2048;

    private final File file;
    private final String contentType;
    private final ProgressListener listener;
    private byte[] content;

    public CountingFileRequestBody(String contentType, File file, ProgressListener listener) {
        this.contentType = contentType;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() throws IOException {
        // Reads the file here if OkHttp asks for the length before writing. An unreadable file
        // fails with IOException.
        return content().length;
    }

    /** The file as first read, so the length and the bytes sent come from one version of it. */
    private byte[] content() throws IOException {
        if (content == null) {
            try (BufferedSource source = Okio.buffer(Okio.source(file))) {
                content = source.readByteArray();
            }
        }
        return content;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new Buffer is made on each call, so a repeated writeTo sends the same bytes again from
        // the start.
        try (Source source = new Buffer().write(content())) {
            long total = 0;
            long read;
            // Example: 5000 bytes go as 2048, 2048 and 904, and the listener sees 2048, 4096 and
            // 5000.
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                total += read;
                // Flushing after each piece makes the reported total follow bytes pushed on to the
                // sink, not only bytes held in its buffer.
                sink.flush();
                if (listener != null) listener.transferred(total);
            }
        }
    }

    public interface ProgressListener {
        /**
         * num is the running total, not the size of the last piece, and it arrives on whatever
         * thread writes the body.
         */
        void transferred(long num);
    }
}
