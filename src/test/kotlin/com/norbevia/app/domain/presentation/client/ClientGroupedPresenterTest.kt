/*
 * Drives ClientGroupedPresenter through a fake view whose triggers are Rx subjects and whose
 * displayGroups calls land in a blocking queue that the test reads in order. The load operation
 * returns a fixed grouped list and runs when the reload trigger fires. The search trigger starts
 * empty and the tab trigger starts on letters, so the first display is the letter grouping of
 * every client. Each later trigger event is expected to produce exactly one new display, which
 * next takes with a five second wait and turns into name pairs for comparison.
 */
package com.norbevia.app.domain.presentation.client

import com.norbevia.app.domain.architecture.misc.ErrorHandler
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.logic.misc.RxProgressIndicator
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.ClientListGrouped
import com.norbevia.app.domain.structure.model.ClientListGrouped.Type
import com.norbevia.app.domain.structure.model.ClientListItem
import com.norbevia.app.domain.structure.request.GetClientRequest
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The letter grouping and the search of the coach's client list. */
class ClientGroupedPresenterTest {

    /**
     * Only the id and the name matter here; the three remaining fields are left null.
     */
    private fun item(id: String, name: String) = ClientListItem(id, name, null, null, null)

    /**
     * The same item appears in two groups, so the letter view must list it once.
     */
    private val ben = item("2", "Ben Okafor")
    private val list = ClientListGrouped(listOf(
        ClientListGrouped.Group("Morning", Type.GROUP, listOf(ben, item("1", "anna Berg"))),
        ClientListGrouped.Group("Paused", Type.GROUP, listOf(item("4", "Clara Weiss"), ben))))

    private class FakeView : ClientGroupedView {
        // Trampoline runs scheduled tasks on the thread that schedules them, so view updates need
        // no Android main thread.
        override val scheduler = Schedulers.trampoline()
        override val handler = object : ErrorHandler { override fun handle(error: Throwable) = false }
        override val indicator = RxProgressIndicator()
        override fun setLoading(loading: Boolean) {}
        override fun setProgressLoading(progress: Int, max: Int, show: Boolean) {}
        override val reloadTrigger = PublishSubject.create<Unit>()
        // A BehaviorSubject hands its latest value to the presenter when it subscribes, so the
        // search starts as an empty string and the tab as letters without the test sending them.
        override val searchValueTrigger = BehaviorSubject.createDefault("")
        override val tabChangeTrigger = BehaviorSubject.createDefault(Type.LETTER)
        override val clientClickTrigger = PublishSubject.create<ClientListItem>()
        val shown = LinkedBlockingQueue<List<ClientListGrouped.Group>>()
        override fun displayGroups(groups: List<ClientListGrouped.Group>) { shown.add(groups) }
        override fun openClientDisplay(request: Client) {}
    }

    /**
     * poll returns null after five seconds, and the !! turns that into a failure instead of a
     * hang.
     */
    private fun FakeView.next() = shown.poll(5, TimeUnit.SECONDS)!!.map { g -> g.name to g.items.map { it.name } }

    /** A view of the presenter once it has loaded the list. */
    private fun loaded(list: ClientListGrouped) = FakeView().also { view ->
        ClientGroupedPresenter(object : Operation<Unit, ClientListGrouped> { override fun invoke(input: Unit) = Observable.just(list) },
            object : Operation<GetClientRequest, Client> { override fun invoke(input: GetClientRequest) = Observable.empty<Client>() }).subscribe(view)
        // The reload must come after subscribe, since a PublishSubject drops events sent before
        // anyone subscribes.
        view.reloadTrigger.onNext(Unit)
    }

    @Test
    fun lettersListEachClientOnceAndSearchDropsEmptyGroups() {
        val view = loaded(list)
        // Letters are upper-cased, so "anna Berg" falls under A, and Ben is listed once although
        // he is in two groups.
        assertEquals(listOf("A" to listOf("anna Berg"), "B" to listOf("Ben Okafor"), "C" to listOf("Clara Weiss")), view.next())

        view.tabChangeTrigger.onNext(Type.GROUP)
        // Switching to the group tab produces one display, which is read and ignored so that the
        // next one is the search result.
        view.next()
        // Search ignores the surrounding spaces and the case, and a group left empty by the
        // search, here Morning, is dropped.
        view.searchValueTrigger.onNext(" cLA ")
        assertEquals(listOf("Paused" to listOf("Clara Weiss")), view.next())
    }

    @Test
    fun clientWithoutANameIsListedAndTheListKeepsUpdating() {
        val view = loaded(ClientListGrouped(listOf(ClientListGrouped.Group("Morning", Type.GROUP, listOf(ben, item("5", ""))))))
        // A client with an empty name goes under an empty header, which is listed before B.
        assertEquals(listOf("" to listOf(""), "B" to listOf("Ben Okafor")), view.next())

        // A further display after the empty-name client shows that this client did not end the
        // stream.
        view.searchValueTrigger.onNext("ben")
        assertEquals(listOf("B" to listOf("Ben Okafor")), view.next())
    }
}
