/*
 * A greenDAO entity, one row per chunked upload, so an upload can continue from where it stopped.
 * ChunkUploadDaoManager finds a row by its file path and deletes rows by uuid, and
 * ChunkUploadRecordDao maps each field to its own column.
 */
package com.pelrotia.zhiqiu.common.uploader.data;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The resume point of a chunked upload, stored through ChunkUploadRecordDao.
 */
@Entity
public class ChunkUploadRecord {
    /**
     * Null until the row is inserted; the DAO then writes the new row id back into this field.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Key used by deleteItemRecordByUUID to remove the record.
     */
    private String uuid;
    private String guid;
    /**
     * Key used by getItemRecordByFilePath to find the record again.
     */
    private String filePath;
    private int type;
    /**
     * Stored in an int column that cannot be null, so it reads back as 0 when it was never set;
     * the same holds for type, status and total.
     */
    private int offset;
    private int status;
    private int total;
    private long createTimeMS;

    public ChunkUploadRecord() {
    }

    /**
     * Used by ChunkUploadRecordDao.readEntity, with its arguments in column order.
     */
    public ChunkUploadRecord(Long id, String uuid, String guid, String filePath, int type, int offset, int status, int total, long createTimeMS) {
        this.id = id;
        this.uuid = uuid;
        this.guid = guid;
        this.filePath = filePath;
        this.type = type;
        this.offset = offset;
        this.status = status;
        this.total = total;
        this.createTimeMS = createTimeMS;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getCreateTimeMS() {
        return createTimeMS;
    }

    public void setCreateTimeMS(long createTimeMS) {
        this.createTimeMS = createTimeMS;
    }
}
