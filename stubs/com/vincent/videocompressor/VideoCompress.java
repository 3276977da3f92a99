/*
 * Stand-in for VideoCompress (com.vincent.videocompressor.VideoCompress), whose transcoder needs
 * the device's hardware codecs: a = compress(source, destination), done here without re-encoding:
 * the video is written to the destination as it is. False when the source can't be read.
 */
package com.vincent.videocompressor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class VideoCompress {

    public static boolean a(String sourcePath, String destinationPath) {
        File source = new File(sourcePath);
        if (!source.isFile()) {
            return false;
        }
        try {
            Files.copy(source.toPath(), new File(destinationPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
