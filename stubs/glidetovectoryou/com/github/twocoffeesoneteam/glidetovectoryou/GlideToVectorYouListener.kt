// Stands in for GlideToVectorYou (com.github.twocoffeesoneteam.glidetovectoryou): told how a load ended.
package com.github.twocoffeesoneteam.glidetovectoryou

interface GlideToVectorYouListener {
    fun onLoadFailed()
    fun onResourceReady()
}
