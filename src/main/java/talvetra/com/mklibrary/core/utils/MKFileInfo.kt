package talvetra.com.mklibrary.core.utils

/**
 * A local file offered to pages: its path and the local URL pages load it by.
 */
class MKFileInfo {
    private var url: String? = null
    private var path: String? = null

    fun getPath(): String? = path

    fun setUrl(url: String?) {
        this.url = url
    }

    fun setPath(path: String?) {
        this.path = path
    }

    fun getUrl(): String? = url
}
