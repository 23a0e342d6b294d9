package app.update

import app.framework.update.UpdateConfig
import com.dordeno.framework.update.UpdateAppBean

/**
 * The check-phase twin of UpdateCallback: each UpdateConfig check event goes to an optional lambda.
 * Without a parser the answer is not read (no update).
 */
class CheckCallback : UpdateConfig.CheckListener {
    private var showLoadingListener: (() -> Unit)? = null
    private var parser: ((json: String?) -> UpdateAppBean)? = null
    private var latestVersionListener: (() -> Unit)? = null
    private var hideLoadingListener: (() -> Unit)? = null

    override fun onBeforeCheck() {
        showLoadingListener?.invoke()
    }

    override fun parseJson(json: String?): UpdateAppBean? {
        return parser?.invoke(json)
    }

    override fun onNoNewVersion() {
        latestVersionListener?.invoke()
    }

    override fun onAfterCheck() {
        hideLoadingListener?.invoke()
    }

    fun setShowLoading(listener: () -> Unit) {
        showLoadingListener = listener
    }

    fun setParser(listener: (json: String?) -> UpdateAppBean) {
        parser = listener
    }

    fun setLatestVersion(listener: () -> Unit) {
        latestVersionListener = listener
    }

    fun setHideLoading(listener: () -> Unit) {
        hideLoadingListener = listener
    }
}
