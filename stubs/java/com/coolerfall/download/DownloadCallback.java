// Stand-in for the download manager library's status listener; every call arrives on the main thread.
package com.coolerfall.download;

public abstract class DownloadCallback {
    // Retrying after a failure.
    public abstract void onRetry(int downloadId);

    // Connected; totalBytes is the size the server gave (-1 when unknown).
    public abstract void onStart(int downloadId, long totalBytes);

    public abstract void onProgress(int downloadId, long bytesWritten, long totalBytes);

    // Completed into filePath.
    public abstract void onSuccess(int downloadId, String filePath);

    // Failed after the last retry.
    public abstract void onFailure(int downloadId, int statusCode, String errMsg);
}
