package talvetra.com.mklibrary.core.utils.localpkg

/**
 * Called once per preparePackages call with the bids unzipped in that call.
 */
interface MKLocalOfflinePkgListener {
    /**
     * 所有包处理完成
     * 准备成功的包 bid 列表
     */
    fun onPackagesReady(pkgInfos: List<String>?)
}
