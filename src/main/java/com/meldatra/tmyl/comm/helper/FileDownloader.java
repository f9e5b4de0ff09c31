/*
 * Downloads a URL into a local file through Retrofit. download enqueues an asynchronous call, and
 * when the response arrives a fresh thread streams the body to disk while reporting to
 * DownloadListener2. The instance is a lazily created singleton, and the service lives in a static
 * field set by the private constructor. The call and mThread fields hold only the latest download,
 * which is what cancel aborts.
 */
package com.meldatra.tmyl.comm.helper;

import com.meldatra.tmyl.api.FileDownloadService;
import com.meldatra.tmyl.api.HttpClientFactory;
import com.meldatra.tmyl.comm.AppLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FileDownloader {
    /**
     * Set once by the private constructor. If building the client throws, the error is only logged
     * and the field stays null.
     */
    private static FileDownloadService fileDownloadService;
    private Thread mThread;
    private Call<ResponseBody> call;

    /**
     * The holder class is loaded on the first getInstance call, so the JVM creates the singleton
     * lazily and exactly once.
     */
    private static class InstanceHolder {
        private static final FileDownloader INSTANCE = new FileDownloader();
    }

    private FileDownloader() {
        String baseUrl = "https://chat-server.example:8443";
        try {
            fileDownloadService = new Retrofit.Builder()
                    .client(new HttpClientFactory().createHttpClient())
                    .baseUrl(baseUrl)
                    .build()
                    .create(FileDownloadService.class);
        } catch (Exception e) {
            com.orhanobut.logger.Logger.e(e.getMessage());
        }

    }

    public static FileDownloader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Can be called when idle. Both fields are cleared, so a second cancel does nothing.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
    }

    /**
     * Replaces any previously tracked call. The listener must not be null, because onFailure and
     * the copy loop call it without a check.
     */
    public void download(String url, final File file, final DownloadListener2 listener) {
        call = fileDownloadService.download(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                //下载文件放在子线程
                mThread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        //保存到本地
                        writeResponseToFile(response, file, listener);
                    }
                };
                mThread.start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onError(t.getMessage());
            }
        });

    }

    /**
     * Calls onStart, then onProgress after every chunk, then onFinish once the integer percentage
     * reaches 100, or after the stream ends when the length is unknown or zero. A null response
     * or body, or an I/O error, calls onError.
     */
    private void writeResponseToFile(Response<ResponseBody> response, File file, DownloadListener2 listener) {
        if (listener != null) {
            listener.onStart();
        }
        // For a non-2xx response Retrofit's body() is null, so HTTP errors are reported through
        // this branch.
        if (response == null || response.body() == null) {
            AppLogger.logError("下载文件返回数据流出错，已暂停操作");
            if (listener != null) {
                listener.onError("返回数据流出错，已暂停操作");
            }
            return;
        }
        InputStream is = response.body().byteStream();
        // OkHttp returns -1 when the length is unknown, which sends progress down the fileSize <=
        // 0 path.
        long fileSize = response.body().contentLength();
        FileOutputStream fos = null;
        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opening the stream truncates any existing file, so a download always overwrites it.
            fos = new FileOutputStream(file);
            long currentLen = 0;
            int len;
            //缓冲空间大小
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                currentLen += len;

                // Multiplying in long arithmetic before dividing avoids int overflow, and the
                // division rounds down. For example, fileSize 2048 gives 50 after the first
                // 1024-byte chunk and 100 after the second, which triggers onFinish.
                int percent = fileSize > 0 ? (int) (100 * currentLen / fileSize) : 0;
                listener.onProgress(currentLen, percent);
                if (fileSize > 0 && percent == 100) {
                    listener.onFinish(file.getAbsolutePath());
                }
            }
            // With an unknown or zero length the percent stays 0 throughout, and finishing is
            // signalled only once the stream ends.
            if (fileSize <= 0) {
                listener.onFinish(file.getAbsolutePath());
            }
        } catch (FileNotFoundException e) {
            // I/O errors are printed and reported to the listener.
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        } finally {
            // Both streams are closed whether the copy succeeded or failed. A failure while
            // closing is only printed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * onStart, onProgress and onFinish run on the writer thread. onError runs there too, or on the
     * Retrofit callback thread when the request itself fails.
     */
    public interface DownloadListener2 {

        void onStart();

        void onProgress(long currentLength, int percent);

        void onFinish(String localPath);

        void onError(String msg);
    }

}
