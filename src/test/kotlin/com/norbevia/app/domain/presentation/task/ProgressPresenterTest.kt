/*
 * Drives ProgressPresenter through a fake view and through operations that return fixed results,
 * then inspects the item list last given to the view. Loading starts on the reload trigger and
 * combines the progress list with the streak count into entries grouped by the month of their
 * latest day. Sharing a streak runs through its own operation, started by the shareStreaks
 * trigger. Results can arrive off the test thread, so the fake view keeps its state in volatile
 * fields and a thread-safe list, and waitFor polls them until a value appears.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.misc.ErrorHandler
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.logic.image.DownloadedImage
import com.norbevia.app.domain.logic.misc.RxProgressIndicator
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.presentation.streaks.FetchAndPersistStreaksImage
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.ProgressList
import com.norbevia.app.domain.structure.model.Streaks
import com.norbevia.app.domain.structure.model.TaskStatus
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.domain.structure.request.GetStreaksRequest
import com.norbevia.app.domain.structure.request.ShareMemberStreakRequest
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.IOException
import java.net.URL
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList

/** Progress entries grouped by the month of their latest day, newest first; the streak card only for a running streak. */
class ProgressPresenterTest {

    /**
     * Each item's first and last day are both lastDay, and its single history entry is DONE on
     * that day, so lastDay alone decides its month.
     */
    private fun item(id: String, lastDay: CalendarDay) =
        ProgressList.Item(id, id, "", 1 to 1, lastDay to lastDay, listOf(ProgressList.History(lastDay, TaskStatus.DONE)))

    private class FakeView : ProgressView {
        // Volatile, so a write made on a presenter thread is seen by the polling test thread.
        @Volatile var shown: List<ProgressView.Item>? = null
        @Volatile var loadingShown = false
        val handled = CopyOnWriteArrayList<Throwable>()
        override val scheduler = Schedulers.trampoline()
        // As the app's handler, which reports every error it is given.
        override val handler = object : ErrorHandler { override fun handle(error: Throwable) = handled.add(error) }
        override val indicator = RxProgressIndicator()
        override fun setLoading(loading: Boolean) { loadingShown = loading }
        override fun setProgressLoading(progress: Int, max: Int, show: Boolean) {}
        override val reloadTrigger = PublishSubject.create<Unit>()
        override val request = GetProgressRequest.Client
        override val streaksRequest = GetStreaksRequest("1")
        // A getter, so each read gives a fresh calendar set to the current time.
        override val currentCalendar: Calendar get() = Calendar.getInstance()
        override val locale: Locale = Locale.US
        override val timezone: TimeZone = TimeZone.getDefault()
        override val userType = UserType.CLIENT
        override val entryClickTrigger = PublishSubject.create<ProgressView.Item.Entry>()
        override val shareStreaks = PublishSubject.create<ProgressView.Item.Streak>()
        override fun openHistory(request: ProgressList.Item, progressRequest: GetProgressRequest) {}
        override fun configureImpersonate() {}
        override fun displayShareContent(content: ContentToShare) {}
        override fun displayItems(items: List<ProgressView.Item>) { shown = items }
    }

    /**
     * Builds an operation that ignores its input and returns the given Observable, so one helper
     * serves every operation type.
     */
    private fun <I, O> op(result: Observable<O>) = object : Operation<I, O> { override fun invoke(input: I) = result }

    /**
     * Observable.never keeps the share and client operations from ever emitting, so those paths
     * stay idle unless a test passes its own share.
     */
    private fun presenting(list: ProgressList, streak: Int, share: Operation<ShareMemberStreakRequest, DownloadedImage> = op(Observable.never())) =
        FakeView().also { view ->
            ProgressPresenter(
                op<GetProgressRequest, ProgressList>(Observable.just(list)),
                op<GetStreaksRequest, Streaks>(Observable.just(Streaks(streak))),
                share,
                op<Unit, Client>(Observable.never())
            ) subscribe view
        }

    /**
     * Polls up to 500 times, 10 ms apart (about five seconds in all), and returns the first
     * non-null result; the return leaves waitFor from inside the lambda because repeat is inline.
     */
    private fun <T : Any> FakeView.waitFor(condition: FakeView.() -> T?): T {
        repeat(500) { condition()?.let { return it }; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    /**
     * Triggers a load and waits until the view has been given its items.
     */
    private fun show(list: ProgressList, streak: Int): List<ProgressView.Item> =
        presenting(list, streak).apply { reloadTrigger.onNext(Unit) }.waitFor { shown }

    @Test
    fun olderMonthsGetAHeaderAndNoWeekStripCurrentMonthComesFirst() {
        // The first day of this month minus one day is always the last day of the previous month,
        // whatever today is.
        val lastMonth = CalendarDay { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.DATE, -1) }
        val shown = show(ProgressList(listOf(item("old", lastMonth), item("now", CalendarDay.current()))), 0)

        // The null in the middle is the header, which is not an Entry; the current month comes
        // first and has no header.
        assertEquals(listOf("now", null, "old"), shown.map { (it as? ProgressView.Item.Entry)?.data?.id })
        // Only the current month's entry gets a week strip.
        assertNotNull((shown[0] as ProgressView.Item.Entry).lastWeek)
        // The header is the full month name in the view's US locale.
        assertEquals(ProgressView.Item.Header(lastMonth.calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US)), shown[1])
        assertNull((shown[2] as ProgressView.Item.Entry).lastWeek)
    }

    @Test
    fun runningStreakIsShownFirst() {
        val shown = show(ProgressList(listOf(item("now", CalendarDay.current()))), 3)

        // With a streak of 3, the streak card leads the list and carries the count and the id from
        // streaksRequest.
        assertEquals(ProgressView.Item.Streak(3, "1"), shown.first())
    }

    @Test
    fun habitWithNoHistoryYetIsListedThisMonth() {
        val tomorrow = CalendarDay { add(Calendar.DATE, 1) }
        // The item has an empty history, so only its days can place it; it is still listed, and no
        // header comes before it.
        val shown = show(ProgressList(listOf(ProgressList.Item("new", "new", "", 0 to 0, tomorrow to tomorrow, emptyList()))), 0)

        assertEquals(listOf("new"), shown.map { (it as ProgressView.Item.Entry).data.id })
        // None of the seven days in the week strip has a status, since there is no history to fill
        // them.
        assertEquals(7, (shown[0] as ProgressView.Item.Entry).lastWeek!!.count { it.status == null })
    }

    @Test
    fun streakShareThatFailsIsReportedAndEndsTheLoading() {
        // The first operation fails at once with an IOException and the second never emits, so the
        // share ends in that error.
        val offline = FetchAndPersistStreaksImage(op(Observable.error<URL>(IOException("offline"))), op(Observable.never<DownloadedImage>()))
        val view = presenting(ProgressList(emptyList()), 3, offline)
        // The share is triggered without a reload, so no load runs alongside it.
        view.shareStreaks.onNext(ProgressView.Item.Streak(3, "1"))

        // The IOException must reach the view's handler.
        view.waitFor { handled.firstOrNull() as? IOException }
        // Afterwards the loading state must be switched off; takeIf turns false into null, so
        // waitFor keeps polling until then.
        view.waitFor { (!loadingShown).takeIf { it } }
    }
}
