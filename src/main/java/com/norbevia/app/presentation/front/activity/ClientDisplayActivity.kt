/*
 * Shows one client's summary to a coach and sends the coach on to that client's detail screens,
 * acting as the ClientDisplayView half of a presenter pair. The client request is read lazily from
 * the launching intent. The presenter subscribes in onCreated, consumes the reload and click
 * streams exposed here, and calls back into displayClient and the open methods. Each return to the
 * foreground pushes reloadTrigger. Each open method packs typed request objects into an intent
 * through the ParametersSerializer resolved from Koin, then starts the next activity.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityClientdisplayBinding
import com.norbevia.app.domain.presentation.client.ClientDisplayPresenter
import com.norbevia.app.domain.presentation.client.ClientDisplayView
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.domain.structure.request.GetClientRequest
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.domain.structure.request.NutritionClient
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.norbevia.app.presentation.util.extension.setResourceColor
import com.jakewharton.rxbinding3.view.clicks
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import java.text.DateFormat
import java.util.NoSuchElementException

class ClientDisplayActivity : BaseActivity<ActivityClientdisplayBinding>(), ClientDisplayView {
    /**
     * Resolved from Koin on first access, not at construction.
     */
    private val presenter: ClientDisplayPresenter by inject()
    /**
     * Delegate built from the client_update_dateformat string resource; it renders the last metric
     * and last message times.
     */
    private val dateFormat: DateFormat by dateFormatter(R.string.client_update_dateformat)

    // Parameters passed in the launching intent
    override val request: GetClientRequest by lazy {
        // Looks up ParametersSerializer directly in Koin's instance registry with an empty name
        // and no parameters. If the intent carries no GetClientRequest, the first read of request
        // throws NoSuchElementException.
        NorbeViaApplication.instance.koin.instanceRegistry
                .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
                .read(intent, GetClientRequest::class) ?: throw NoSuchElementException()
    }
    /**
     * A PublishSubject hands each value only to observers subscribed at that moment, so a reload
     * pushed before the presenter subscribes is lost.
     */
    override val reloadTrigger: PublishSubject<Unit> = PublishSubject.create()
    /**
     * lazy leaves binding untouched until the presenter first reads the stream; the same holds for
     * the other click triggers.
     */
    override val progressClickTrigger: Observable<Unit> by lazy { binding.progress.clicks() }
    override val metricsClickTrigger: Observable<Unit> by lazy { binding.metrics.clicks() }
    override val messagesClickTrigger: Observable<Unit> by lazy { binding.messages.clicks() }
    override val clientActionsClickTrigger: Observable<Unit> by lazy { binding.clClientActions.clicks() }
    override val nutritionActionsClickTrigger: Observable<Unit> by lazy { binding.nutrition.clicks() }

    override fun getActivityLayout() = R.layout.activity_clientdisplay
    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        // Subscribing hands this view's triggers to the presenter; onDestroying undoes it.
        presenter.subscribe(this)
    }

    override fun onDestroying() = presenter.unsubscribe(this)

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so returning from any screen opened here refetches the summary.
        reloadTrigger.onNext(Unit)
    }

    override fun displayClient(client: Client) {
        // Picasso loads the avatar asynchronously into the image view.
        Picasso.get()
                .load(client.avatarUrl)
                .into(binding.avatar)
        binding.toolbarTitle.text = client.name
        binding.email.text = client.email
        // Both ends of progress fill the two placeholders of client_status.
        binding.updateProgress.text = getString(R.string.client_status, client.details.progress.first, client.details.progress.last)
        // Only AT_RISK compliance turns the progress line to the error colour; any other value
        // keeps the primary text colour.
        binding.updateProgress.setResourceColor(
                if (client.details.compliance == Client.Compliance.AT_RISK) R.color.text_error else R.color.text_primary
        )
        // When lastMetric is null, the client_update_empty text is substituted into client_update,
        // so the line never shows a missing date. Otherwise the converted date goes through
        // dateFormat.
        binding.updateMetrics.text = getString(R.string.client_update, client.details.lastMetric?.toDate()?.let(dateFormat::format) ?: getString(R.string.client_update_empty))
        // Same rule as the metrics line, applied to lastMessage.
        binding.updateMessages.text = getString(R.string.client_update, client.details.lastMessage?.toDate()?.let(dateFormat::format) ?: getString(R.string.client_update_empty))
    }

    override fun openProgress(request: GetProgressRequest.Coach) {
        val serializer = NorbeViaApplication.instance.koin.instanceRegistry
                .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
        startActivity(serializer.write(Intent(this, CoachProgressActivity::class.java), listOf(request)))
    }

    override fun openMessages(request: GetMessageListRequest.Coach) {
        val serializer = NorbeViaApplication.instance.koin.instanceRegistry
                .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
        startActivity(serializer.write(Intent(this, CoachMessageListActivity::class.java), listOf(request)))
    }

    override fun openData(metricsRequest: GetMetricListRequest.Coach, albumsRequest: GetAlbumListRequest.Coach) {
        val serializer = NorbeViaApplication.instance.koin.instanceRegistry
                .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
        // Both requests travel in one intent, and CoachDataActivity reads each back by its class.
        startActivity(serializer.write(Intent(this, CoachDataActivity::class.java), listOf(metricsRequest, albumsRequest)))
    }

    override fun openNutrition(client: NutritionClient?) {
        // A null client starts nothing, so the nutrition click is silently ignored.
        if (client != null) {
            val serializer = NorbeViaApplication.instance.koin.instanceRegistry
                    .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
            startActivity(serializer.write(Intent(this, NutritionActivity::class.java), listOf(client)))
        }
    }

    override fun openClientActions(userID: String, memberId: Int, userName: String) {

    }
}
