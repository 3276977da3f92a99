/*
 * Handles one API request's encryption from start to finish. The constructor resolves the host and
 * decides from config, mode and any stored pToken whether parameters must be encrypted, then loads
 * the current key from APIKeyholder. Callers set params and headers, call encryptParams to add
 * version and token headers and replace the params with one encrypted mzip field signed in X-SIGN,
 * and later pass the response to decodeResult. decodeResult decrypts and gunzips bodies, checks
 * the server's pToken, and reacts to X-MZIPC codes by starting a key exchange or regeneration and
 * throwing distinct exceptions. Shared state lives in APIKeyholder, the failed-host set in
 * APIEncConfigs, and APIExchangeHelper.
 */
package com.talvetra.momoenc;

import android.net.Uri;
import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.talvetra.mmutil.Base64;
import com.talvetra.mmutil.IOUtils;
import com.talvetra.mmutil.StringUtils;
import com.talvetra.mmutil.log.Log4Android;
import com.talvetra.momo.util.jni.Coded;
import com.talvetra.momoenc.exception.AesDecodeFaildException;
import com.talvetra.momoenc.exception.AesEncodeFaildException;
import com.talvetra.momoenc.exception.EmptyEncKeyException;
import com.talvetra.momoenc.exception.ExchangeKeyFinishException;
import com.talvetra.momoenc.exception.RepostWithTokenException;
import com.talvetra.momoenc.util.EncUtils;
import com.talvetra.momoenc.util.HttpRequestHelper;
import com.talvetra.momoenc.util.LuaApiUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiSecurity {

    /**
     * Full request URL, passed to every key-exchange call; its host keys the stored pToken and the
     * failed-host set.
     */
    public String url;

    public String host;

    public Map<String, String> params;

    public Map<String, String> headers;

    /**
     * Read from APIKeyholder for this host by updateEncState; when non-empty it is sent as
     * X-PTOKEN and it keeps needEncrypt false.
     */
    public String pToken;

    // 加密key版本号
    public String keyVersion = "f14dd39f";
    /**
     * Sent as X-LV and replaced by the stored key's luaVersion in loadKeyInfo.
     */
    public int encVersion = 1;
    public String secret = null; // 密钥
    /**
     * Copied from the stored key's valid flag; if it stays false while needEncrypt is set,
     * loadKeyInfo throws.
     */
    public boolean hasEncKey = false; // 是否已有有效密钥
    /**
     * Whether config lists this URL for encryption; it gates verifyToken and the 40042/40043
     * handling in decodeResult.
     */
    public volatile boolean encEnabled = false;  // 加密模式

    // 当前接口是否需要加密参数
    public volatile boolean needEncrypt;

    /**
     * Order matters: host and mode must be set before updateEncState reads them, and needEncrypt
     * must be decided before loadKeyInfo, which then throws EmptyEncKeyException when encryption
     * is required but no valid key is stored.
     */
    public ApiSecurity(String url, int mode) throws Exception {
        this.url = url;
        host = Uri.parse(url).getHost();
        this.mode = mode;
        encEnabled = EncManager.getConfig().isEncryptUrl(url);
        updateEncState();
        loadKeyInfo();
    }

    /**
     * Regenerates the key set: resets exchange state and the holder, stores fresh generator output
     * as a valid APIKeyInfo, then stores the AES key transformed with the configured local key,
     * along with the code version and key version. Does nothing when encryption is globally
     * disabled; a failure in the AES step is only logged, so the key info stays saved.
     */
    public static void initKeys() {
        if (EncManager.isEncEnabled() == false) {
            return;
        }

        APIKeyGenerator gen = new APIKeyGenerator();
        APIExchangeHelper.reset();
        APIKeyholder.getInstance().reset();
        //初始化密钥
        gen.generate();

        APIKeyholder.APIKeyInfo apiKeyInfo = new APIKeyholder.APIKeyInfo();
        apiKeyInfo.keyVersion = gen.getKeyVersion();
        apiKeyInfo.aesKey = gen.getAesKey();
        // secret加密key数据
        byte[] key = gen.getKeyBytes();
        apiKeyInfo.keyBytes = key;
        apiKeyInfo.secret = gen.getSecret(key);
        apiKeyInfo.luaVersion = LuaApiUtil.getInstance().getVersion();
        apiKeyInfo.codeVersion = gen.getCodeVersion();
        apiKeyInfo.valid = true;
        APIKeyholder.getInstance().clear();
        APIKeyholder.getInstance().saveKeyInfo(apiKeyInfo);
        try {
            if (!TextUtils.isEmpty(apiKeyInfo.aesKey)) {
                byte[] AESKey = Base64.decode(apiKeyInfo.aesKey.getBytes());
                byte[] temp = EncManager.getConfig().getLocalKey().getBytes();
                // The output buffer takes its size from d, and only the first inputLen bytes that
                // b reports are copied out before Base64 encoding.
                byte[] output = new byte[Coded.getInstance().d(AESKey.length, 1)];
                int inputLen = Coded.getInstance().b(AESKey, AESKey.length, temp, temp.length, output);
                byte[] realOutput = new byte[inputLen];
                System.arraycopy(output, 0, realOutput, 0, inputLen);
                APIKeyholder.getInstance().saveEncryptedKey(Base64.encode(realOutput));
                APIKeyholder.getInstance().saveCodeVersion("" + apiKeyInfo.codeVersion);
            }
        } catch (Exception e) {
            Log4Android.getInstance().printError(e);
        }
        String uuid = gen.getKeyVersion();
        // The key version is saved only when non-empty.
        if (!StringUtils.isEmpty(uuid)) {
            APIKeyholder.getInstance().saveKeyVersion(uuid);
        }
    }

    /**
     * Inflates gzip data and decodes it as UTF-8, joining lines without their line breaks, so
     * multi-line content comes back as one line. Returns null on any failure, such as a bad header
     * or truncated stream, which decodeResult turns into a decode error.
     */
    public static String gunzipToString(byte[] data) {
        ByteArrayInputStream byteArrayInputStream = null;
        GZIPInputStream gzipInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {
            byteArrayInputStream = new ByteArrayInputStream(data);
            gzipInputStream = new GZIPInputStream(byteArrayInputStream);
            inputStreamReader = new InputStreamReader(gzipInputStream, "UTF-8");
            reader = new BufferedReader(inputStreamReader);
            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (Exception e) {
            MDLog.printErrStackTrace("momoenc", e);
        } finally {
            IOUtils.closeQuietly(reader);
            IOUtils.closeQuietly(inputStreamReader);
            IOUtils.closeQuietly(gzipInputStream);
            IOUtils.closeQuietly(byteArrayInputStream);
        }
        return null;
    }

    /**
     * 解密api结果
     *
     */
    public String decodeResult(RequestResult result) throws Exception {

        // Plain-parameter requests have the server token checked up front; encrypted ones check it
        // after decryption through saveDecoded. X-MZIPC picks the path: 40041 starts an exchange
        // and falls through to decrypt, 0 decrypts and gunzips, 40042/40043 refresh keys and
        // throw, and -1 or unknown codes return the body as text.
        String decodeStr = null;
        byte[] output = null;
        byte[] mResult = result.body;
        String preToken = result.pToken;
        if (!needEncrypt) {
            verifyToken(preToken, mResult);
        }
        // Example: X-MZIPC 40043 on a mode-2 request with encryption on and a token that fails
        // verification runs initKeys and throws ExchangeKeyFinishException instead of returning.
        switch (result.mzipCode) {
            case 40041:
                APIExchangeHelper.exchange(getKeyVersion(), 4, url);
                // 交换后继续按加密数据解密
            case 0:
                if (result.body != null && result.body.length > 0) {
                    // With an empty secret the body is left as is and returned as raw text below.
                    if (!TextUtils.isEmpty(secret)) {
                        String AESKey = secret;
                        byte[] temp = AESKey.getBytes();
                        try {
                            // The buffer size comes from d with flag 2; only the byte count
                            // returned by a is kept.
                            int type = Coded.getInstance().d(result.body.length, 2);
                            output = new byte[type];
                            int result1 = Coded.getInstance().a(result.body, result.body.length, temp, temp.length, output);
                            byte[] realOutput = new byte[result1];
                            System.arraycopy(output, 0, realOutput, 0, result1);
                            decodeStr = gunzipToString(realOutput);
                            // A null from gunzip is turned into an exception so the failure path
                            // below runs.
                            if (decodeStr == null) {
                                throw new IllegalStateException("gunzip decoded data failed");
                            }
                            saveDecoded(preToken, decodeStr);
                        } catch (Exception e) {
                            verifyToken(preToken, mResult);
                            APIEncConfigs.addFailedHost(host);
                            String errorLog = "";
                            errorLog += "xkv = " + keyVersion + ";";
                            errorLog += "Lversion = " + encVersion + ";";
                            errorLog += "Secret = ***;";
                            errorLog += "origin bytes = "
                                    + EncUtils.toHex("", mResult);
                            EncManager.logError(new Exception("(API Warning decode)"
                                    + errorLog, e));
                            throw new AesDecodeFaildException();
                        }
                    }
                }
                break;

            case 40042:
            case 40043:
                // Acts only when encryption is on globally or for this URL; otherwise the body is
                // returned as text.
                if (EncManager.getConfig().isEncryptOn() || encEnabled) {
                    // A server token that verifies is saved, and RepostWithTokenException is
                    // thrown instead of exchanging keys.
                    if (verifyToken(preToken, mResult)) {
                        throw new RepostWithTokenException();
                    }
                    // Token modes regenerate all keys locally, while other modes exchange using
                    // the value of the exchange header.
                    if (isTokenMode()) {
                        initKeys();
                        APIExchangeHelper.onKeysRegenerated();
                    } else {
                        APIExchangeHelper.exchangeWithHeader(getKeyVersion(), headers.get(APIEncConfigs.EXCHANGE_HEADER), 5, url);
                    }
                    Log4Android.getInstance().printDebug("[api decode] url repost_by_40042:" + url, null);
                    throw new ExchangeKeyFinishException();
                }
                break;
            case -1:
                break;
            default:
                if (verifyToken(preToken, mResult)) {
                    break;
                }
        }
        // Covers every path that did not decrypt, including an empty body or empty secret.
        if (decodeStr == null) {
            // 不是解密数据就直接把字节数组转为字符串。
            decodeStr = new String(result.body);
        }
        return decodeStr;
    }

    /**
     * 加密参数
     *
     * @throws Exception
     */
    public void encryptParams() throws Exception {
        // setParamsAndHeaders must run first, because headers is written unconditionally. Only
        // when needEncrypt is set are params serialized to JSON, encrypted with secret,
        // Base64-encoded and substituted by the single mzip entry, with X-SIGN over the encrypted
        // bytes. Token modes then add ck, code_version, map_id and X-KV as plain params.
        if (!EncManager.isEncEnabled()) {
            return;
        }
        applyHeaders();
        if (needEncrypt) {
            byte[] encode = null;
            String givenjsondata = "";
            if (params != null && !params.isEmpty()) {
                JSONObject jsonData = new JSONObject();
                // A value that fails to go into the JSON is logged and that key is dropped.
                for (String key : params.keySet()) {
                    try {
                        jsonData.put(key, params.get(key));
                    } catch (Exception e) {
                        Log4Android.getInstance().printError(e);
                    }
                }
                String jsondata = jsonData.toString();
                // 本地密钥
                String local_encypt_key = secret;
                try {
                    byte[] temp = jsondata.getBytes();
                    byte[] keylimit = local_encypt_key.getBytes();
                    byte[] output = new byte[Coded.getInstance().d(temp.length, 1)];
                    int inputLen = Coded.getInstance().b(temp, temp.length, keylimit, keylimit.length, output);
                    encode = new byte[inputLen];
                    for (int i = 0; i < inputLen; i++) {
                        encode[i] = output[i];
                    }
                    givenjsondata = Base64.encode(encode);
                } catch (Exception e) {
                    APIEncConfigs.addFailedHost(host);
                    Log4Android.getInstance().printError(e);
                    throw new AesEncodeFaildException();
                }
            }
            // Params are cleared even when there were none; then no mzip is added and sign
            // receives null data, so it covers only the sign header, if any.
            params.clear();
            if (!TextUtils.isEmpty(givenjsondata)) {
                params.put("mzip", givenjsondata);
            }
            headers.put("X-SIGN", sign(encode, headers, secret));
        }
        if (isTokenMode()) {
            String signKey = APIKeyholder.getInstance().getUserId();
            params.put("ck", APIKeyholder.getInstance().getCk());
            params.put("code_version", APIKeyholder.getInstance().getCodeVersion());
            params.put("map_id", signKey);
            params.put("X-KV", APIKeyholder.getInstance().getKeyVersion());
        }
    }

    // pToken：md5(用户ID + salt + "back") 的前8位，后面拼接配置的后缀
    public final String buildPToken() {
        // Falls back to the key holder's user ID and returns an empty string when neither source
        // has one.
        String userId = EncManager.getConfig().getUserId();
        if (StringUtils.isEmpty(userId)) {
            userId = APIKeyholder.getInstance().getUserId();
        }
        String tokenData = "";
        if (!TextUtils.isEmpty(userId)) {
            tokenData = userId + EncManager.getConfig().getTokenSalt() + "back";
        }
        String token = "";
        if (!TextUtils.isEmpty(tokenData)) {
            token = EncUtils.md5(tokenData).substring(0, 8) + EncManager.getConfig().getTokenSuffix();
        }
        return token;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * 设置参数和头信息
     *
     */
    public void setParamsAndHeaders(Map<String, String> params,
                                    Map<String, String> headers) {
        // Null maps become empty HashMaps so the header and param writers can use them; maps
        // passed in are kept by reference, so the caller sees every change.
        this.params = params;
        this.headers = headers;
        if (this.headers == null) {
            this.headers = new HashMap<>();
        }
        if (this.params == null) {
            this.params = new HashMap<>();
        }
    }

    /**
     * Returns empty when the key is missing or shorter than 8 bytes. Otherwise it signs the
     * configured sign header, if HttpRequestHelper requires it, followed by data; for example a
     * 5-byte header and 40-byte data give a 45-byte buffer with data from index 5. With null data
     * only the header is signed, and any exception yields empty.
     */
    public final String sign(byte[] data, Map<String, String> headers, String orginkey) {
        if (StringUtils.isEmpty(orginkey)) {
            return "";
        }
        byte[] keylimit = orginkey.getBytes();
        if (keylimit.length < 8) {
            return "";
        }
        byte[] header = null;
        if (HttpRequestHelper.needSignHeader(headers)) {
            String apiHeader = EncManager.getConfig().getSignHeader();
            header = apiHeader.getBytes(Charset.forName("UTF-8"));
        } else {
            header = "".getBytes(Charset.forName("UTF-8"));
        }
        if (data != null) {
            try {
                byte[] temp = new byte[data.length + header.length];
                for (int i = 0; i < header.length; i++) {
                    temp[i] = header[i];
                }
                for (int i = 0; i < data.length; i++) {
                    temp[header.length + i] = data[i];
                }
                return Coded.getInstance().g(temp, keylimit);
            } catch (Exception e) {
                return "";
            }
        } else {
            if (header.length > 0) {
                return Coded.getInstance().g(header, keylimit);
            } else {
                return "";
            }
        }
    }

    /**
     * 加解密key的版本号
     *
     */
    public final String getKeyVersion() {
        return keyVersion;
    }

    /**
     * 2 and 3 are token modes; only mode 0 lets URL config require encryption, and verifyToken
     * ignores mode 1.
     */
    public volatile int mode;

    /**
     * With no stored info every field keeps its default and hasEncKey stays false. An empty stored
     * key version falls back to the built-in default.
     */
    public final void loadKeyInfo() throws Exception {
        if (needEncrypt) {
            APIExchangeHelper.prepare(url);
        }

        // 拿到原始的加密密钥
        APIKeyholder.APIKeyInfo info = APIKeyholder.getInstance().getKeyInfo();
        if (info != null) {
            // 拉取加密密钥成功
            if (!TextUtils.isEmpty(info.keyVersion)) {
                keyVersion = info.keyVersion;
            } else {
                keyVersion = "f14dd39f";
            }
            secret = info.secret;
            encVersion = info.luaVersion;
            hasEncKey = info.valid;
        }
        // 接口需要加密，同时没有拿到加密key,尝试交换密钥，不能再做加密请求
        if (needEncrypt && !hasEncKey) {
            APIExchangeHelper.exchange(getKeyVersion(), 1, url);
            throw new EmptyEncKeyException();
        }
    }

    public final boolean isTokenMode() {
        return 2 == mode || 3 == mode;
    }

    /**
     * 根据接口配置、pToken和模式决定当前接口是否需要加密
     */
    public final void updateEncState() {
        // Returns without touching needEncrypt when exchange is disabled or the host has failed,
        // so it stays false on a new instance. Encryption is required only with no stored pToken:
        // always in token modes, and in mode 0 only when both URL and global config enable it.
        if (APIExchangeHelper.isDisabled()) {
            return;
        }
        if (APIEncConfigs.isFailedHost(host)) {
            return;
        }
        if (EncManager.isEncEnabled()) {
            pToken = APIKeyholder.getInstance().getPToken(host);
            if (isTokenMode() && TextUtils.isEmpty(pToken)) {
                needEncrypt = true;
            } else if (encEnabled && TextUtils.isEmpty(pToken)
                    && EncManager.getConfig().isEncryptOn() && mode == 0) {
                needEncrypt = true;
            } else {
                needEncrypt = false;
            }
        }
    }

    /**
     * In token modes with a server token, the decrypted JSON is passed so verifyToken can read
     * momoid from it; otherwise null is passed and the user ID comes from config.
     */
    public final boolean saveDecoded(String preToken, String decodeStr) {
        byte[] data = null;
        if (!TextUtils.isEmpty(preToken) && isTokenMode()) {
            data = decodeStr.getBytes();
        }
        return verifyToken(preToken, data);
    }

    /*
     * 校验服务端下发的preToken：有效则保存，无效则清除本地保存的pToken
     */
    public final boolean verifyToken(String preToken, byte[] mResult) {
        // 先判断mode和encflag
        if (!encEnabled || mode == 1) {
            // Returns false with no side effects when URL encryption is off or mode is 1.
            return false;
        }

        // 本地保存的pToken与下发的一致
        if (!TextUtils.isEmpty(pToken) && pToken.equals(preToken)) {
            return true;
        }

        // Accepts preToken when its first 8 characters match, ignoring case, the first 8 of
        // MD5(userId + salt + "back"), the same prefix buildPToken produces; the suffix is not
        // compared. If accepted, the token is stored for the host. Any other outcome except a
        // missing user ID clears the host's token, removes its failed mark and notifies
        // APIExchangeHelper.
        boolean isOK = false;
        if (!TextUtils.isEmpty(preToken)) {
            String newUserId = EncManager.getConfig().getUserId();
            if (isTokenMode()) {
                try {
                    JSONObject json = new JSONObject(new String(mResult));
                    // A missing momoid field gives an empty ID, which falls back to the key holder
                    // below.
                    newUserId = json.optString("momoid");
                } catch (JSONException e) {
                    MDLog.printErrStackTrace("momoenc", e);
                }
            }
            // 用户ID：本地没用再去取APIKeyholder赋值的userId
            if (StringUtils.isEmpty(newUserId)) {
                newUserId = APIKeyholder.getInstance().getUserId();
            }
            if (TextUtils.isEmpty(newUserId)) {
                return false;
            }
            String tokenData = newUserId + EncManager.getConfig().getTokenSalt() + "back";
            String newToken = EncUtils.md5(tokenData);
            String preUid = preToken.substring(0, 8);
            if (!TextUtils.isEmpty(newToken)
                    && preUid.equalsIgnoreCase(newToken.substring(0,
                    8))) {
                APIKeyholder.getInstance().savePToken(host, preToken);
                isOK = true;
            }
        }
        if (!isOK) {
            APIKeyholder.getInstance().savePToken(host, "");
            APIEncConfigs.removeFailedHost(host);
            APIExchangeHelper.onTokenInvalid();
        }
        return isOK;
    }

    /**
     * Key and encryption versions are always sent. Without a stored pToken, a locally built one is
     * sent only when exchange is disabled or the host failed before. Either way the failed mark is
     * removed, so the next instance can attempt encryption again.
     */
    public final void applyHeaders() {
        headers.put("X-KV", keyVersion);
        headers.put("X-LV", encVersion + "");
        if (!TextUtils.isEmpty(pToken)) {
            headers.put("X-PTOKEN", pToken);
            APIEncConfigs.removeFailedHost(host);
            return;
        }

        boolean needsPToken = APIExchangeHelper.isDisabled() || APIEncConfigs.isFailedHost(host);
        if (needsPToken) {
            String security = buildPToken();
            headers.put("X-PTOKEN", security);
            APIEncConfigs.removeFailedHost(host);
        }
    }

}
