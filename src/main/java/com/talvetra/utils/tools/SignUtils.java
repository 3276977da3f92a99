/*
 * Checks the running app's own signing certificates against an expected X.509 subject and reports
 * the outcome, with certificate details, as JSON. getSignatureInfo records a 1 or 0 flag from
 * hasExpectedSignature, then copies three values from the object that getCertificateDetails
 * builds. Both helpers fetch the package's signatures with GET_SIGNATURES and parse each one
 * through CertificateFactory. JSON keys, the certificate type and the expected subject come from
 * MDString.decode. Failures are logged with MLog.logError and yield false or a partly filled
 * object instead of an exception.
 */
package com.talvetra.utils.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.talvetra.encrypt.MDString;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUtils {
    // release 证书信息
    public static final X500Principal expectedSubject = new X500Principal(MDString.decode(new byte[]{}));

    // 获取apk签名验证信息
    public static JSONObject getSignatureInfo(Context context) {
        JSONObject signatureInfo = new JSONObject();
        try {
            if (hasExpectedSignature(context)){
                signatureInfo.put(MDString.decode(new byte[]{}), 1);
            }else{
                signatureInfo.put(MDString.decode(new byte[]{}), 0);
            }

            JSONObject certificateDetails = getCertificateDetails(context);
            // JSONObject.get throws JSONException for an absent key. If getCertificateDetails
            // failed before filling its entries, copying stops at the first missing one, and
            // signatureInfo keeps only what was put before it.
            signatureInfo.put(MDString.decode(new byte[]{}), certificateDetails.get(MDString.decode(new byte[]{})));
            signatureInfo.put(MDString.decode(new byte[]{}), certificateDetails.get(MDString.decode(new byte[]{})));
            signatureInfo.put(MDString.decode(new byte[]{}), certificateDetails.get(MDString.decode(new byte[]{})));
        } catch (JSONException e) {
            MLog.logError(e);
        }
        return signatureInfo;
    }

    // 验证 APK 是否使用预期的证书签名
    public static boolean hasExpectedSignature(Context context){
        try{
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Returns at the first certificate whose subject matches, so with several signers one
            // match is enough. An exception on any certificate jumps to the catch and returns
            // false, even if a later certificate would have matched.
            for (Signature signature : pi.signatures) {
                byte[] byteArray = signature.toByteArray();
                InputStream certStream = new ByteArrayInputStream(byteArray);

                CertificateFactory certFactory = CertificateFactory.getInstance(MDString.decode(new byte[]{}));
                X509Certificate x509Cert = (X509Certificate) certFactory.generateCertificate(certStream);
                X500Principal subject = x509Cert.getSubjectX500Principal();

                // Only the subject names are compared, through X500Principal.equals; keys and
                // serial numbers play no part.
                boolean result = subject.equals(expectedSubject);
                if (result) return true;
            }
        }catch (Exception e){
            MLog.logError(e);
        }
        return false;
    }

    // 获取证书信息
    public static JSONObject getCertificateDetails(Context context){
        JSONObject details = new JSONObject();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : pi.signatures) {
                // 获取签名的原始字节
                byte[] signatureBytes = signature.toByteArray();
                InputStream inputStream = new ByteArrayInputStream(signatureBytes);

                // 使用 CertificateFactory 将字节流解析为 X509Certificate
                CertificateFactory certFactory = CertificateFactory.getInstance(MDString.decode(new byte[]{}));
                X509Certificate certificate = (X509Certificate) certFactory.generateCertificate(inputStream);

                // 获取公钥
                String publicKey = certificate.getPublicKey().toString();
                // 获取证书的序列号
                String serialNumber = certificate.getSerialNumber().toString();

                // Every certificate writes the same three keys, so with several signers the last
                // certificate's values overwrite the earlier ones.
                details.put(MDString.decode(new byte[]{}), certificate.getSigAlgName());
                details.put(MDString.decode(new byte[]{}), serialNumber);
                details.put(MDString.decode(new byte[]{}), certificate.getSubjectDN().toString());
            }
        }catch (Exception e){
            MLog.logError(e);
        }
        return details;
    }

}
