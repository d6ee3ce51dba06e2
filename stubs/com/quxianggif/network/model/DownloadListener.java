// Stand-in for the quxianggif network library's DownloadListener (com.quxianggif.network, not
// served here). Called on the main thread.
package com.quxianggif.network.model;

public interface DownloadListener {
    /** Percent downloaded, 0 to 100, each time it grows. */
    void onProgress(int progress);

    void onCompleted(String filePath);

    void onFailure(String errorMsg, Throwable e);
}
