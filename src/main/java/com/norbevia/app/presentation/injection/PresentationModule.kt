/*
 * Registers the Android-bound services, most built from androidContext(); ParametersSerializer and
 * NotificationReceiver are single instances, and everything else is a new object per request.
 */
package com.norbevia.app.presentation.injection

import com.cloudfiveapp.push.PushMessageReceiver
import com.norbevia.app.domain.logic.opener.FileOpener
import com.norbevia.app.presentation.front.activity.warning.UpdateWarningConfiguration
import com.norbevia.app.presentation.front.activity.warning.WarningActivity
import com.norbevia.app.presentation.front.activity.warning.WarningConfiguration
import com.norbevia.app.presentation.injection.injected.AndroidFileOpener
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.notification.NotificationReceiver
import com.norbevia.app.presentation.logic.operation.GetNotificationsTopic
import com.norbevia.app.presentation.logic.operation.RemoveNotificationsTopic
import com.norbevia.app.presentation.logic.operation.SetNotificationsTopic
import com.norbevia.app.presentation.util.LocalSaveImage
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module.module

/**
 * Android-side services: screen parameters, file and image handling, push topics and pushes, and
 * the update warning.
 */
val presentationModule = module {
    // The untyped get() resolves the Gson single from baseDataModule, so parameters are serialized
    // with its TimeZone adapter.
    single { ParametersSerializer(get()) }
    factory<FileOpener> { AndroidFileOpener(androidContext()) }
    factory { LocalSaveImage(androidContext()) }
    factory { GetNotificationsTopic() }
    // SetNotificationsTopic and RemoveNotificationsTopic each get their own GetNotificationsTopic
    // plus one argument found by parameter type.
    factory { SetNotificationsTopic(get(), get<GetNotificationsTopic>()) }
    factory { RemoveNotificationsTopic(get(), get<GetNotificationsTopic>()) }
    single<PushMessageReceiver> { NotificationReceiver(androidContext()) }
    // Named by WarningActivity.Type.UPDATE; the REDIRECT configuration of the same
    // WarningConfiguration type is in productModule, so a lookup must give the name.
    factory<WarningConfiguration>(name = WarningActivity.Type.UPDATE.name) { UpdateWarningConfiguration(androidContext()) }
}
