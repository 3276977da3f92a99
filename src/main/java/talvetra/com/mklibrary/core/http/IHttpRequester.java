package talvetra.com.mklibrary.core.http;

import java.io.File;
import java.util.Map;

/**
 * How the container talks to its servers.
 */
public interface IHttpRequester {
    /** POSTs raw bytes, returns the reply body. */
    String post(String url, Map<String, String> headers, byte[] content) throws Exception;

    /** POSTs a form, returns the reply body. */
    String postForm(String url, Map<String, String> params, Map<String, String> headers) throws Exception;

    /** Downloads url into file. */
    void download(String url, File file) throws Exception;
}
