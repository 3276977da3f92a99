/*
 * Plain data object for one recorded bridge request: name, URL, body, response, page and extra as
 * strings, plus an upload flag. MKDbUtils stores, queries and updates these through
 * MKBridgeRecordDao.
 */
package talvetra.com.mklibrary.core.db;

public class MKBridgeRecord {

    /**
     * Acts as the primary key value: MKDbUtils.insertNew compares it against the DAO's key
     * property to skip records already stored.
     */
    public String recordKey;
    // 请求接口的bridge_name
    public String bridgeName;
    public String requestUrl;
    // 请求接口的参数
    public String requestBody;
    // 请求接口返回值
    public String response;
    // 请求接口关联的页面
    public String pageName;
    // 请求接口附加值
    public String extra;
    // 是否已上传
    public int hasUploaded;

    public String getBridgeName() {
        return this.bridgeName;
    }

    public int getHasUploaded() {
        return this.hasUploaded;
    }

    public String getRecordKey() {
        return this.recordKey;
    }

    public String getResponse() {
        return this.response;
    }

    public String getRequestBody() {
        return this.requestBody;
    }

    public String getPageName() {
        return this.pageName;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getRequestUrl() {
        return this.requestUrl;
    }

    public void setBridgeName(String bridgeName) {
        this.bridgeName = bridgeName;
    }

    /**
     * 0 means pending; queryUnuploaded returns only rows holding 0, so any other value takes a
     * record out of that result.
     */
    public void setHasUploaded(int hasUploaded) {
        this.hasUploaded = hasUploaded;
    }

    public void setRecordKey(String recordKey) {
        this.recordKey = recordKey;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }
}
