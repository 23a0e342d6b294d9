// Stand-in for Mojito (net.mikaelzero.mojito): start() opens ImageMojitoActivity showing the image the builder names.
// Kotlin, because the callers pass a MojitoBuilder receiver lambda (`Mojito.start(ctx) { urls(url) }`), which Java cannot declare.
package net.mikaelzero.mojito

import android.content.Context
import android.content.Intent

class Mojito {
    companion object {
        fun start(context: Context?, builder: MojitoBuilder.() -> Unit) {
            if (context == null) return
            val intent = Intent(context, ImageMojitoActivity::class.java)
                .putExtra(ImageMojitoActivity.EXTRA_URL, MojitoBuilder().apply(builder).imageUrl)
            context.startActivity(intent)
        }
    }
}
