package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.databinding.ActivityResourcelistBinding
import com.norbevia.app.domain.logic.opener.AttachmentOpener
import com.norbevia.app.domain.presentation.main.NavBarItemType
import com.norbevia.app.domain.presentation.resource.ResourceDisplayView
import com.norbevia.app.domain.presentation.resource.ResourceListPresenter
import com.norbevia.app.domain.presentation.resource.ResourceListView
import com.norbevia.app.domain.structure.model.Attachment
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.request.GetResourceListRequest
import com.norbevia.app.domain.structure.request.WorkoutHistoryRequest
import com.norbevia.app.presentation.front.adapter.ResourceListAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.misc.RequestCodes
import io.reactivex.subjects.BehaviorSubject
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class ResourceListActivity : BaseActivity<ActivityResourcelistBinding>(), ResourceListView {

    private val presenter by inject<ResourceListPresenter>()
    private val attachmentOpener by inject<AttachmentOpener>()

    private val adapter: ResourceListAdapter by lazy {
        ResourceListAdapter(
            context = this,
            onClick = itemClickTrigger::onNext
        )
    }

    override fun getActivityLayout() = R.layout.activity_resourcelist

    /**
     * The request must have been written into the launching intent; without it the screen cannot
     * work, so a missing one fails on first access rather than showing a blank list.
     */
    override val request: GetResourceListRequest by lazy {
        parametersSerializer().read(intent, GetResourceListRequest::class)
            ?: throw NoSuchElementException()
    }

    /**
     * Starts with a value so the presenter loads once on subscribe; later emissions force a
     * reload.
     */
    override val reloadTrigger = BehaviorSubject.createDefault(Unit)
    /**
     * Bound into the adapter's click callback, so taps reach the presenter through this subject.
     */
    override val itemClickTrigger = BehaviorSubject.create<ResourceList.Item>()
    override val presentResourceTrigger = BehaviorSubject.create<GetResourceListRequest.Type>()

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        // The four fixed types use string resources; any other type takes the title from the
        // request's folder, which must then carry both a list and a folder title.
        binding.toolbarTitle.text = when (request.type) {
            GetResourceListRequest.Type.WORKOUT -> getString(R.string.resources_workout)
            GetResourceListRequest.Type.LESSONS -> getString(R.string.resources_lessons)
            GetResourceListRequest.Type.LESSONS_FAVORITE -> getString(R.string.resources_lessons_favorite)
            GetResourceListRequest.Type.OTHER -> getString(R.string.resources_other)
            else -> request.list!!.folder_title!!.toString()
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        presenter.subscribe(view = this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(view = this)
    }

    override fun displayList(list: ResourceList) {
        // An empty list shows the empty-state view and hides the recycler; a null items list is
        // not allowed here.
        binding.empty.visibility = if (list.items!!.isEmpty()) View.VISIBLE else View.GONE
        binding.recycler.visibility = if (list.items!!.isEmpty()) View.GONE else View.VISIBLE
        adapter.setItems(items = list.items!!)
    }

    override fun openResource(item: GetResourceListRequest) =
        TODO("Not yet implemented")

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only favorite lessons are opened for a result, so only they can change what this list
        // shows.
        if (requestCode == RequestCodes.LESSON_FAVORITE_STATE_CHANGED && resultCode == Activity.RESULT_OK) {
            // Refresh saved state.
            reloadTrigger.onNext(Unit)
        }
    }

    /**
     * The request type chosen when this screen was opened decides how every item opens, not a
     * property of the item itself.
     */
    override fun openResource(item: ResourceList.Item) {
        when (request.type) {
            // Plain resources open as attachments and need an attachment URL.
            GetResourceListRequest.Type.OTHER -> {
                attachmentOpener.open(
                    attachment = Attachment(
                        title = item.title,
                        attachmentUrl = item.attachmentUrl!!
                    )
                )
            }
            // A workout needs the request's user id as a number and the item's creation date as
            // the calendar day.
            GetResourceListRequest.Type.WORKOUT -> {
                startActivity(
                    parametersSerializer().write(
                        Intent(this, WorkoutActivity::class.java),
                        listOf(
                            WorkoutHistoryRequest(
                                userId = request.user_id!!.toInt(),
                                trainingPlanId = item.id,
                                day = CalendarDay(
                                    date = item.created!!
                                )
                            ),
                            NavBarItemType.RESOURCES
                        )
                    )
                )
            }
            GetResourceListRequest.Type.LESSONS -> {
                startActivity(
                    parametersSerializer().write(
                        Intent(this, ResourceDisplayActivity::class.java),
                        listOf(
                            ResourceDisplayView.Request(
                                lessonId = item.id,
                                created = item.created!!,
                                isFavorite = item.isFavorite
                            )
                        )
                    )
                )
            }
            // Opened for a result so that unfavoriting a lesson on the detail screen reloads this
            // list on return.
            GetResourceListRequest.Type.LESSONS_FAVORITE -> {
                startActivityForResult(
                    parametersSerializer().write(
                        Intent(this, ResourceDisplayActivity::class.java),
                        listOf(
                            ResourceDisplayView.Request(
                                lessonId = item.id,
                                created = item.created!!,
                                isFavorite = item.isFavorite
                            )
                        )
                    ),
                    RequestCodes.LESSON_FAVORITE_STATE_CHANGED
                )
            }
            else -> attachmentOpener.open(
                attachment = Attachment(
                    title = item.title,
                    attachmentUrl = item.attachmentUrl!!
                )
            )
        }
    }

    override fun presentWorkouts() {
    }

    // Serializer that packs request parameters into and out of intents.
    private fun parametersSerializer(): ParametersSerializer =
        NorbeViaApplication.instance.getKoin().instanceRegistry
            .resolve(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
}
