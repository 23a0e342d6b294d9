/*
 * Adapts DownloadService.DownloadCallback to optional lambdas: each setter stores one lambda, and
 * the matching callback method forwards its arguments to it. The start, progress, size and error
 * events are ignored while their lambda is unset. canDownload allows the download when no
 * condition lambda is set. Setting a lambda again replaces the earlier one.
 */
package app.update

import com.dordeno.framework.update.service.DownloadService
import java.io.File

class UpdateCallback : DownloadService.DownloadCallback {
    private var startListener: (() -> Unit)? = null
    private var progressListener: ((percent: Float, max: Long) -> Unit)? = null
    private var conditionListener: (() -> Boolean)? = null
    private var sizeListener: ((size: Long) -> Unit)? = null
    private var errorListener: ((msg: String) -> Unit)? = null
    private var fileFilter: ((file: File) -> Boolean)? = null

    override fun onStart() {
        startListener?.invoke()
    }

    override fun onProgress(percent: Float, max: Long) {
        progressListener?.invoke(percent, max)
    }

    override fun onFileCheck(cacheFile: File?): Boolean {
        return fileFilter?.invoke(cacheFile!!)!!
    }

    override fun canDownload(cacheFile: File?): Boolean {
        // cacheFile is not passed to the condition; only the lambda's own result decides, and with
        // no lambda the answer is true.
        return conditionListener?.invoke() ?: true
    }

    override fun onSizeReady(size: Long) {
        sizeListener?.invoke(size)
    }

    override fun onError(msg: String) {
        errorListener?.invoke(msg)
    }

    fun setConditionListener(listener: () -> Boolean) {
        conditionListener = listener
    }

    fun setFileFilter(listener: (file: File) -> Boolean) {
        fileFilter = listener
    }

    fun setSizeListener(listener: (size: Long) -> Unit) {
        sizeListener = listener
    }

    fun setStartListener(listener: () -> Unit) {
        startListener = listener
    }

    fun setErrorListener(listener: (msg: String) -> Unit) {
        errorListener = listener
    }

    fun setProgressListener(listener: (percent: Float, max: Long) -> Unit) {
        progressListener = listener
    }
}
