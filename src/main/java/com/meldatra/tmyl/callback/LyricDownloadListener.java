/*
 * Wraps another okdownload listener and forwards each download event to it. When a download
 * completes and the file's name ends in "zip", it first extracts the archive to songCode + ".xml"
 * in the same folder, then forwards taskEnd. Because extraction runs first, the delegate's taskEnd
 * sees the XML already written if unzipping succeeded. Extraction errors are only printed, and the
 * delegate is still told. A null delegate is allowed and simply skips the forwarding.
 */
package com.meldatra.tmyl.callback;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.meldatra.tmyl.comm.AppLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class LyricDownloadListener extends DownloadListener1 {

    /**
     * Base name for the extracted lyric file; for example, songCode "123" gives 123.xml next to
     * the archive.
     */
    private String songCode;

    /**
     * Listener that receives every event after this one; it may be null.
     */
    private DownloadListener1 delegate;

    public LyricDownloadListener(String songCode, DownloadListener1 delegate) {
        this.songCode = songCode;
        this.delegate = delegate;
    }

    @Override
    public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
        if (delegate != null) {
            delegate.taskStart(task, model);
        }
    }

    @Override
    public void retry(DownloadTask task, ResumeFailedCause cause) {
        if (delegate != null) {
            delegate.retry(task, cause);
        }
    }

    @Override
    public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
        if (delegate != null) {
            delegate.connected(task, blockCount, currentOffset, totalLength);
        }
    }

    @Override
    public void progress(DownloadTask task, long currentOffset, long totalLength) {
        if (delegate != null) {
            delegate.progress(task, currentOffset, totalLength);
        }
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
        if (cause == EndCause.COMPLETED) {
            File file = task.getFile();
            // Only the suffix is checked, so a name like "lyriczip" with no dot also qualifies.
            if (file.getName().endsWith("zip")) {
                File unzipLyric = new File(file.getParentFile(), songCode + ".xml");
                try {
                    //解压缩
                    unzipLyric(file, unzipLyric);
                } catch (Exception e) {
                    // The exception stops here, so the delegate below still receives taskEnd.
                    e.printStackTrace();
                }
            }
        }
        if (delegate != null) {
            delegate.taskEnd(task, cause, realCause, model);
        }
    }

    /**
     * The first parameter is the downloaded archive and the second is the XML target, whatever
     * their names suggest.
     */
    private void unzipLyric(File unzipLyric, File Lyric) throws Exception {
        AppLogger.logInfo("prepareMusic unzipLrc " + Lyric);
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(unzipLyric));
        ZipEntry zipEntry;
        String szName;
        // Every non-directory entry is written to the same target, and each one reopens and
        // truncates it. With several entries, the last one's contents remain.
        while ((zipEntry = zipInputStream.getNextEntry()) != null) {
            szName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                continue;
            }
            Lyric.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(Lyric);
            int len;
            byte[] buffer = new byte[1024];
            // Copies the current entry in 1 KB chunks; read returns -1 at the end of this entry,
            // not at the end of the archive.
            while ((len = zipInputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, len);
                fileOutputStream.flush();
            }
            fileOutputStream.close();
        }
        zipInputStream.close();
    }
}
