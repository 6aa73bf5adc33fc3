package com.lorderel.function.connect;

/**
 * Upload progress of HttpConnect: the running number of bytes written, then once more with done set
 * when the whole file has been written.
 */
public interface ProgressListener {
    void OnDataBytesUpdate(long written, boolean done);
}
