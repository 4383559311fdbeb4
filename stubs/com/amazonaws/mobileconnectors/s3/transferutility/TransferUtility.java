// Stand-in for the AWS Android SDK TransferUtility (not served): a working S3 replacement over a
// local folder. Objects live at <root>/<bucket>/<key>, root = system property "s3.root" or
// <java.io.tmpdir>/s3-standin (read per transfer); a download missing there is served from the
// pictures shipped in stubs/backend/s3/<bucket>/<key> (working directory). upload/download copy
// the file on a background thread and report IN_PROGRESS, progress and COMPLETED -- or FAILED
// plus onError when the source file/object is missing -- to the observer's listener on the main
// Looper.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.services.s3.AmazonS3;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private final Handler main = new Handler(Looper.getMainLooper());

    public TransferUtility(AmazonS3 s3, Context context) {
    }

    public TransferObserver upload(String bucket, String key, File file) {
        return start(file, objectFile(bucket, key));
    }

    public TransferObserver download(String bucket, String key, File file) {
        File object = objectFile(bucket, key);
        return start(object.isFile() ? object : new File(new File("stubs/backend/s3", bucket), key), file);
    }

    private static File objectFile(String bucket, String key) {
        String root = System.getProperty("s3.root", new File(System.getProperty("java.io.tmpdir"), "s3-standin").getPath());
        return new File(new File(root, bucket), key);
    }

    private TransferObserver start(final File from, final File to) {
        final TransferObserver o = new TransferObserver(NEXT_ID.getAndIncrement());
        new Thread(() -> copy(o, from, to), "s3-standin-transfer-" + o.getId()).start();
        return o;
    }

    private void copy(TransferObserver o, File from, File to) {
        state(o, TransferState.IN_PROGRESS);
        try {
            if (!from.isFile()) throw new FileNotFoundException("No such object/file: " + from);
            final long total = from.length();
            File dir = to.getAbsoluteFile().getParentFile();
            if (dir != null) dir.mkdirs();
            long done = 0;
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    progress(o, done, total);
                }
            }
            state(o, TransferState.COMPLETED);
        } catch (final Exception e) {
            state(o, TransferState.FAILED);
            main.post(() -> { TransferListener l = o.listener(); if (l != null) l.onError(o.getId(), e); });
        }
    }

    private void state(TransferObserver o, TransferState s) {
        main.post(() -> { TransferListener l = o.listener(); if (l != null) l.onStateChanged(o.getId(), s); });
    }

    private void progress(TransferObserver o, long done, long total) {
        main.post(() -> { TransferListener l = o.listener(); if (l != null) l.onProgressChanged(o.getId(), done, total); });
    }
}
