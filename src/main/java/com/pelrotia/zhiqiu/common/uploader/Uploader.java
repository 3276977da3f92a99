/*
 * Uploads a local file in fixed-size chunks and resumes an interrupted upload from an offset
 * stored in a local database. setAppInfoProxy must be called first; upload2 then runs uploadFile
 * through RxJavaUtils.runAsync. uploadFile compresses PNG and MP4 files into temp files, looks up
 * any saved record for the path, and loops over uploadChunk, which reads one chunk with readChunk,
 * posts it and decodes the reply with parseUploadResponse. After each accepted chunk the record is
 * written and progress reported, until the server answers with ext or a chunk fails. Listener
 * callbacks run on the thread that runs uploadFile.
 */
package com.pelrotia.zhiqiu.common.uploader;

import android.text.TextUtils;
import android.util.Log;

import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.http.exception.DataException;
import com.pelrotia.zhiqiu.common.http.exception.HttpException;
import com.pelrotia.zhiqiu.common.http.listener.OnUpdateListener;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.uploader.data.ChunkUploadRecord;
import com.pelrotia.zhiqiu.common.uploader.data.FileUploadBody;
import com.pelrotia.zhiqiu.common.uploader.data.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.uploader.db.ChunkUploadDaoManager;
import com.pelrotia.zhiqiu.common.utils.BitmapUtils;
import com.pelrotia.zhiqiu.common.utils.FileUtils;
import com.pelrotia.zhiqiu.common.utils.RxJavaUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 分块上传文件，支持按数据库记录的偏移续传
 */
public class Uploader {

    /**
     * The instance is built when HolderClass is first initialized, and class initialization runs
     * once even under concurrent calls.
     */
    public static final class HolderClass {
        public static final Uploader instance = new Uploader();

        public static Uploader getInstance() {
            return instance;
        }
    }

    public static Uploader getInstance() {
        return HolderClass.getInstance();
    }

    /**
     * Must be set before upload2; its getAppId fills the fr query parameter of every chunk
     * request.
     */
    public AppInfoProxy appInfoProxy;

    public RequestBody createTextBody(String text) {
        // Null or empty text becomes an empty text/plain part instead of failing.
        return RequestBody.create(okhttp3.MediaType.parse("text/plain"), TextUtils.isEmpty(text) ? "" : text);
    }

    /**
     * Returns up to size bytes starting at offset, trimmed to what one read call returned, or null
     * at end of file or on an IOException; the file is reopened for each chunk.
     */
    public byte[] readChunk(long offset, File file, int size) {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.seek(offset);

            byte[] buffer = new byte[size];

            int readSize = raf.read(buffer);
            // A result of -1 means offset is at or past the end of the file, so there is nothing
            // to send.
            if (readSize == -1) {
                return null;
            } else {
                if (readSize == size) {
                    return buffer;
                }
                // A short last chunk is copied into an exact-length array so the body carries no
                // trailing zeros; e.g. a 1000-byte file read at offset 512 with size 512 yields
                // 488 bytes.
                byte[] bytes = new byte[readSize];
                System.arraycopy(buffer, 0, bytes, 0, readSize);
                return bytes;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Picks the name sent with the chunk from the detected type. JPEG and PNG keep their own name
     * only if it ends in "jpg", so "photo.jpeg" and "a.png" become guid + ".jpg". GIF keeps a name
     * ending in "gif" or becomes guid + ".gif". Any other detected type becomes guid + ".jpg", and
     * an undetected type keeps the original name.
     */
    public final String buildFileName(File file, String guid) {
        String fileName = file.getName();
        String type = BitmapUtils.getImageType(file.getAbsolutePath());
        if (type == null) {
            return fileName;
        } else if (TextUtils.equals("image/jpg", type.toLowerCase()) || TextUtils.equals("image/jpeg", type.toLowerCase()) || TextUtils.equals("image/png", type.toLowerCase())) {
            if (fileName.endsWith("jpg")) {
                return fileName;
            }
            return guid + ".jpg";
        } else if (TextUtils.equals("image/gif", type.toLowerCase())) {
            if (fileName.endsWith("gif")) {
                return fileName;
            }
            return guid + ".gif";
        } else {
            return guid + ".jpg";
        }
    }

    public final UploadResourceEntity uploadChunk(File file, String guid, int pos, ImageBucket bucket) {
        UploadResourceEntity.UploadResourceEntityBuilder uploadResourceEntityBuilder = UploadResourceEntity.builder();
        // Status -1 with offset and total -1 is the failure result, returned unchanged when the
        // chunk cannot be read, the HTTP status is not 2xx, or the call throws.
        uploadResourceEntityBuilder.status(-1);
        uploadResourceEntityBuilder.offset(-1);
        uploadResourceEntityBuilder.guid(guid);
        uploadResourceEntityBuilder.total(-1);
        UploadResourceEntity result = uploadResourceEntityBuilder.build();
        // FileUploadBody.chunkSize is also the step uploadFile adds to move to the next chunk.
        byte[] chunkData = readChunk(pos, file, FileUploadBody.chunkSize);
        if (chunkData == null) {
            return result;
        }
        FileUploadBody fileUploadBody = new FileUploadBody(okhttp3.MediaType.parse("multipart/form-data"), chunkData);
        // The chunk goes in a part named "source"; the other fields travel as text parts from
        // createTextBody.
        MultipartBody.Part fileUploadRequest = MultipartBody.Part.createFormData("source", buildFileName(file, guid), fileUploadBody);

        // length is the whole file size, not the chunk size, and offset is where this chunk
        // starts; execute blocks the calling thread until the reply arrives.
        Call<ResponseBody> upload = UploaderServiceImpl.getService().upload(this.appInfoProxy.getAppId(), createTextBody(bucket.getUpBucketName()),
                createTextBody(guid),
                createTextBody(String.valueOf(file.length())),
                createTextBody(String.valueOf(pos)),
                fileUploadRequest);
        try {
            Response<ResponseBody> response = upload.execute();
            if (response.isSuccessful()) {
                return parseUploadResponse(response, guid);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setAppInfoProxy(AppInfoProxy appInfoProxy) {
        this.appInfoProxy = appInfoProxy;
    }

    /**
     * Returns status 3 when data has ext (complete, with guid, finish and ext) and 0 when it lacks
     * ext (chunk accepted, with guid, length as total, and offset). A missing body gives -1 with
     * zeros. Anything else gives 2, including a non-zero ec, missing data and unreadable JSON.
     * uuid always echoes fileKey.
     */
    public final UploadResourceEntity parseUploadResponse(Response<ResponseBody> response, String fileKey) {
        UploadResourceEntity.UploadResourceEntityBuilder uploadResourceEntityBuilder = UploadResourceEntity.builder();
        uploadResourceEntityBuilder.status(2);
        uploadResourceEntityBuilder.uuid(fileKey);

        ResponseBody body = response.body();
        if (body == null) {
            uploadResourceEntityBuilder.status(-1);
            uploadResourceEntityBuilder.offset(0);
            uploadResourceEntityBuilder.total(0);
            return uploadResourceEntityBuilder.build();
        }
        try {
            String result = body.string();
            JSONObject resultJson = new JSONObject(result);
            // optInt returns 0 when ec is absent, so a reply without ec is handled as success.
            int ec = resultJson.optInt("ec");
            if (ec == 0) {
                Object data = resultJson.optJSONObject("data");
                if (data == null) {
                    return uploadResourceEntityBuilder.build();
                }
                JSONObject dataJson = (JSONObject) data;
                // 带 ext 表示整个文件已上传完成，否则返回下一块的偏移
                if (dataJson.has("ext")) {
                    uploadResourceEntityBuilder.guid(dataJson.optString("guid"));
                    uploadResourceEntityBuilder.status(3);
                    uploadResourceEntityBuilder.finish(dataJson.optBoolean("finish"));
                    uploadResourceEntityBuilder.ext(dataJson.optString("ext"));
                } else {
                    uploadResourceEntityBuilder.guid(dataJson.optString("guid"));
                    uploadResourceEntityBuilder.status(0);
                    uploadResourceEntityBuilder.total(dataJson.optInt("length"));
                    uploadResourceEntityBuilder.offset(dataJson.optInt("offset"));
                }
            }
        } catch (JSONException | IOException e) {
            // Only body.string() or the JSONObject constructor can throw here, both before any
            // branch changes the status, so the result keeps status 2.
            e.printStackTrace();
        }
        return uploadResourceEntityBuilder.build();
    }

    /**
     * Returns without calling the listener when no AppInfoProxy is set, so the caller sees only a
     * log line.
     */
    public void upload2(String path, ImageBucket bucket, OnUpdateListener<ResponseData<UploadResourceEntity>> onUpdateListener) {
        if (this.appInfoProxy == null) {
            Log.e("Uploader", "error 没有初始化 ");
            return;
        }
        RxJavaUtils.runAsync(() -> {
            uploadFile(path, onUpdateListener, bucket);
        });
    }

    private void uploadFile(String path, OnUpdateListener<ResponseData<UploadResourceEntity>> onUpdateListener, ImageBucket bucket) {
        if (!FileUtils.fileExists(path)) {
            onUpdateListener.onFail(new HttpException("上传的文件不存在"));
            return;
        }
        String tempfile = null;
        String mimeType = FileUtils.getMimeType(path);
        // Checked before the try: the finally block switches on mimeType, and a switch on a null
        // String throws NullPointerException.
        if (TextUtils.isEmpty(mimeType)) {
            onUpdateListener.onFail(new HttpException("上传的文件类型错误"));
            return;
        }
        try {
            // PNG images and MP4 videos are compressed into a new file; every other type is
            // uploaded from the original path, which the finally block does not delete.
            switch (mimeType) {
                case "image/png":
                    tempfile = BitmapUtils.compressImage(path);
                    break;
                case "video/mp4":
                    tempfile = FileUtils.compressVideo(path);
                    break;
                default:
                    tempfile = path;
                    break;
            }
            if (!FileUtils.fileExists(tempfile)) {
                onUpdateListener.onFail(new HttpException("上传的文件预处理失败"));
                return;
            }
            File f = new File(tempfile);
            Log.e("Uploader", "mimeType:" + mimeType + " targetFile:" + f);

            // Builds a fresh 32-character hex id with the hyphens removed; it is replaced below
            // when a saved record exists, so the server continues the same upload.
            String fileUUID = UUID.randomUUID().toString().replaceAll("-", "");
            int startPos = 0;
            Long id = null;
            ChunkUploadDaoManager daoManager = DatabaseManagerUtils.getDaoManager();
            // Records are looked up by the path actually uploaded, which for PNG and MP4 is the
            // compressed file's path.
            ChunkUploadRecord chunkUploadRecord = daoManager.getItemRecordByFilePath(tempfile);

            if (chunkUploadRecord != null) {
                startPos = chunkUploadRecord.getOffset();
                fileUUID = chunkUploadRecord.getUuid();
                id = chunkUploadRecord.getId();
            }
            // Each pass uploads one chunk; the loop ends by a return from a status branch or when
            // startPos reaches the file length.
            while (startPos < f.length()) {
                UploadResourceEntity uploadResourceEntity = uploadChunk(f, fileUUID, startPos, bucket);
                if (uploadResourceEntity.getStatus() == 0) {
                    ChunkUploadRecord chunkUpdateInfo = new ChunkUploadRecord();
                    chunkUpdateInfo.setUuid(fileUUID);
                    // Creation time is stamped only on the record written after the first chunk of
                    // a fresh upload.
                    if (startPos == 0) {
                        chunkUpdateInfo.setCreateTimeMS(System.currentTimeMillis());
                    }
                    chunkUpdateInfo.setId(id);
                    chunkUpdateInfo.setType(bucket.ordinal());
                    chunkUpdateInfo.setFilePath(tempfile);
                    chunkUpdateInfo.setGuid(uploadResourceEntity.getGuid());
                    chunkUpdateInfo.setOffset(uploadResourceEntity.getOffset());
                    chunkUpdateInfo.setStatus(0);
                    chunkUpdateInfo.setTotal(uploadResourceEntity.getTotal());
                    // The first accepted chunk (server offset 0) inserts the row and reads back
                    // its id; later chunks update that row by the same id.
                    if (uploadResourceEntity.getOffset() == 0) {
                        daoManager.getDao().insertOrReplace(chunkUpdateInfo);
                        id = chunkUpdateInfo.getId();
                    } else {
                        daoManager.getDao().update(chunkUpdateInfo);
                    }
                    // Clamps the server total to the file length and the offset to that total; the
                    // long cast keeps offset * 100 from overflowing int. E.g. offset 512000 of
                    // total 2048000 gives progress 25 and onUpdate(2048000, 512000).
                    int total = (int) Math.min(chunkUpdateInfo.getTotal(), f.length());
                    int offset = Math.min(chunkUpdateInfo.getOffset(), total);
                    int progress = (int) ((long) offset * 100 / total);
                    onUpdateListener.onProgress(progress);
                    onUpdateListener.onUpdate(total, (long) (progress * 1.0f / 100 * total));
                    // The next chunk starts one chunkSize past the offset the server returned, not
                    // past startPos.
                    startPos = uploadResourceEntity.getOffset() + FileUploadBody.chunkSize;
                } else if (uploadResourceEntity.getStatus() == 3) {
                    // Completion clears the saved record so a later upload of the same path starts
                    // fresh, then reports 100 percent and hands the parsed entity to onSucceed.
                    daoManager.deleteItemRecordByUUID(fileUUID);
                    ResponseData<UploadResourceEntity> data = new ResponseData<>();
                    data.setData(uploadResourceEntity);
                    onUpdateListener.onProgress(100);
                    onUpdateListener.onUpdate(f.length(), f.length());
                    onUpdateListener.onSucceed(data);
                    return;
                } else {
                    // Statuses -1 and 2 both end the upload here; the saved record stays, so a
                    // later call resumes from its offset.
                    onUpdateListener.onFail(new DataException("上传失败"));
                    return;
                }
            }
            // Reached when startPos passes the file length without the server reporting
            // completion.
            onUpdateListener.onFail(new DataException("上传失败"));
        } finally {
            // 删除预处理生成的临时文件
            switch (mimeType) {
                case "image/png":
                case "video/mp4":
                    // Runs on every exit from the try, on success or failure, so the compressed
                    // copy is removed each time.
                    if (tempfile != null) {
                        new File(tempfile).delete();
                    }
                    break;
            }
        }
    }

    /**
     * Uploads into ImageBucket.IM and reduces the outcome to the entity on success or null on
     * failure.
     */
    public void uploadImage(String path, ImageLevel level, Callback<UploadResourceEntity> callback) {

        Uploader.getInstance().upload2(path, ImageBucket.IM, new OnUpdateListener<ResponseData<UploadResourceEntity>>() {
            @Override
            public void onSucceed(ResponseData<UploadResourceEntity> result) {
                UploadResourceEntity uploadResourceEntity = result.getData();
                callback.onResult(uploadResourceEntity);
            }

            @Override
            public void onFail(Exception e) {
                // The exception is dropped; callers only see null.
                callback.onResult(null);
            }
        });

    }
}
