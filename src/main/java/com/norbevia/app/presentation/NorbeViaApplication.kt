/*
 * Application subclass that starts the app's shared services once per process and exposes a static
 * handle to itself. onCreate stores the instance, sets up Rollbar and the big-image viewer, starts
 * Koin with every module, keeps the resulting context and then configures push delivery with a
 * receiver taken from that context.
 */
package com.norbevia.app.presentation

import android.app.Application

import com.cloudfiveapp.push.CloudFivePush
import com.cloudfiveapp.push.PushMessageReceiver
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.presentation.injection.baseDataModule
import com.norbevia.app.presentation.injection.dataModule
import com.norbevia.app.presentation.injection.domainModule
import com.norbevia.app.presentation.injection.presentationModule
import com.norbevia.app.presentation.injection.apiDataModule
import com.norbevia.app.presentation.injection.productModule
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.rollbar.android.Rollbar

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.startKoin
import org.koin.core.KoinContext
import org.koin.standalone.KoinComponent

@Suppress("KotlinConstantConditions")
class NorbeViaApplication : Application(), KoinComponent {

    /**
     * Java callers read this as koinContext(); it is assigned only in onCreate after startKoin, so
     * reading it earlier throws.
     */
    @get:JvmName("koinContext")
    lateinit var koin: KoinContext
        private set

    /**
     * The JvmName keeps this getter's JVM signature apart from the isClient() function below,
     * which would otherwise clash.
     */
    @get:JvmName("isClientApp")
    val isClient get() = "client" == "client"
    fun isClient() = isClient
    val userType get() = if (isClient) UserType.CLIENT else UserType.COACH

    override fun onCreate() {
        super.onCreate()
        // Assigned first so code run by the later setup steps can already reach the application
        // through the companion.
        instance = this

        Rollbar.init(this)
        BigImageViewer.initialize(GlideImageLoader.with(applicationContext))

        startKoin(
            this,
            listOf(
                domainModule,
                baseDataModule,
                apiDataModule,
                dataModule,
                presentationModule,
                productModule
            )
        )
        // Must follow startKoin, because the push setup just below takes its receiver from this
        // context.
        koin = getKoin()
        CloudFivePush.configure(
            this,
            koin.get<PushMessageReceiver>()
        )
    }

    companion object {
        /**
         * Java callers use application(); getInstance() below needs this rename to avoid a JVM
         * signature clash.
         */
        @get:JvmName("application")
        lateinit var instance: NorbeViaApplication
            private set

        fun getInstance() = instance
    }
}
