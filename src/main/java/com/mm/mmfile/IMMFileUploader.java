package com.mm.mmfile;

import java.io.File;

/**
 * Uploads one finished log file; true when the server took it (the file is then deleted).
 */
public interface IMMFileUploader {
    boolean upload(File file);
}
