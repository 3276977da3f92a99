package com.pelrotia.zhiqiu.common.uploader.data;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The state of an upload after a chunk: status -1 failed to send, 0 more chunks expected, 2
 * refused, 3 done (guid and ext name the stored file).
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class UploadResourceEntity implements Serializable {
    private int status;
    private int offset;
    private int total;
    private String guid;
    private String uuid;
    private String ext;
    private boolean finish;
}
