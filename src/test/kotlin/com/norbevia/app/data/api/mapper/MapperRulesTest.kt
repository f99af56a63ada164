/*
 * Pins the DTO-to-domain mapping rules with hand-built DTOs and no server: each test runs one
 * mapper through the map extension and checks ordering, status parsing, time zones, dates, link
 * detection and fallbacks for missing fields.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ClientDTO
import com.norbevia.app.data.api.dto.model.CommunityPostDTO
import com.norbevia.app.data.api.dto.model.CommunityPostListDTO
import com.norbevia.app.data.api.dto.model.GifsListDTO
import com.norbevia.app.data.api.dto.model.MemberDTO
import com.norbevia.app.data.api.dto.model.MessageListDTO
import com.norbevia.app.data.api.dto.model.TaskListDTO
import com.norbevia.app.data.api.dto.model.UserConfigurationDTO
import com.norbevia.app.data.api.dto.model.UserPostDTO
import com.norbevia.app.data.api.dto.model.UserProfileDTO
import com.norbevia.app.data.api.dto.response.LoginDataDTO
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.model.GifsList
import com.norbevia.app.domain.structure.model.TaskStatus.DONE
import com.norbevia.app.domain.structure.model.TaskStatus.UNDONE
import com.norbevia.app.domain.structure.model.TaskStatus.UNKNOWN
import com.norbevia.app.domain.structure.model.UserNotifications
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.GetPageRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date
import java.util.TimeZone

class MapperRulesTest {

    @Test
    fun taskListMapsStatusesAndKeepsLessonsWorkoutsTasksOrder() {
        val dto = TaskListDTO(
            lessons = listOf(TaskListDTO.LessonDTO("2", "L2", "UNDONE"), TaskListDTO.LessonDTO("1", "L1", "DONE")),
            workouts = listOf(
                TaskListDTO.WorkoutListDTO(7, "W7", null, false, emptyList()),
                TaskListDTO.WorkoutListDTO(3, "W3", null, true, emptyList())
            ),
            tasks = listOf(
                TaskListDTO.ItemDTO(2, "b", null, null, "Text only", null, "SKIPPED"),
                TaskListDTO.ItemDTO(1, "a", "Do it", "Title", "Text", "icon", "DONE")
            )
        )

        val items = dto.map(TaskListMapper(CalendarDay.current())).items

        // Each group is sorted by ascending id (L1 before L2, W3 before W7, task 1 before task 2)
        // while lessons, workouts and tasks keep that group order; task 2 has neither of its first
        // two text fields, so its text "Text only" becomes the title.
        assertEquals(listOf("L1", "L2", "W3", "W7", "Do it", "Text only"), items.map { it.title })
        // A workout flagged false gives UNKNOWN rather than UNDONE, and the unrecognised task
        // status SKIPPED also gives UNKNOWN.
        assertEquals(listOf(DONE, UNDONE, DONE, UNKNOWN, DONE, UNKNOWN), items.map { it.status })
    }

    @Test
    fun profileUsesServerZoneUnlessAutomatic() {
        fun dto(automatic: Boolean) = UserProfileDTO(
            "1", "Ann", "Lee", "a@b.c", null, "Asia/Tokyo", automatic,
            UserProfileDTO.NotificationsDTO(true, null, "07:05", true, false, true), null
        )

        val manual = dto(false).map(UserProfileMapper())

        // With automatic off, the server's zone id is kept as sent.
        assertEquals("Asia/Tokyo", manual.timezone.id)
        assertEquals(UserNotifications.Time(7, 5), manual.notifications.initialTime)
        // With automatic on, the device's default zone wins over the server's Asia/Tokyo.
        assertEquals(TimeZone.getDefault(), dto(true).map(UserProfileMapper()).timezone)
    }

    @Test
    fun messagePageSplitsContentSortsByDateAndDropsUnknownSenders() {
        fun message(id: String, sender: String, type: String?, url: String?, time: String) =
            MessageListDTO.MessageDTO(id, sender, type, "text $id", url, 0, null, "2024-03-05T$time:00:00.000Z")
        val dto = MessageListDTO(
            listOf(
                MessageListDTO.ParticipantDTO("c", "Coach", "One", "ca", "COACH"),
                MessageListDTO.ParticipantDTO("m", "Mem", "Ber", "ma", "MEMBER")
            ),
            "m",
            MessageListDTO.MessagesDTO(listOf(
                message("2", "c", "IMAGE", "https://x/p.png", "10"),
                message("1", "m", null, null, "09"),
                message("3", "ghost", null, null, "11")
            )),
            first = true,
            last = false
        )

        // The request's page size, 16, is carried into the page rather than read from the DTO.
        val page = dto.map(MessageListMapper(GetPageRequest(GetMessageListRequest.Client, 0, 16)))

        // Message 1 (09:00) sorts before message 2 (10:00); message 2's image becomes its own
        // item, 2-content, placed before its text item 2-; message 3's sender is no participant,
        // so it is dropped.
        assertEquals(listOf("1-", "2-content", "2-"), page.content.items.map { it.id })
        // 1709629200000 ms is 2024-03-05 09:00 UTC, so the trailing Z of message 1's time is read
        // as UTC.
        assertEquals(Date(1709629200000), page.content.items.first().date)
        // isOwn holds only for the sender whose id equals the DTO's own id, m.
        assertEquals(listOf(true, false, false), page.content.items.map { it.isOwn })
        assertEquals(listOf("Mem Ber", "Coach One", "Coach One"), page.content.items.map { it.name })
        assertTrue(page.isFirst && !page.isLast && page.pageSize == 16)
    }

    @Test
    fun loginExpiresAfterExpiresInSeconds() {
        fun dto(expiresIn: Int) = LoginDataDTO("a", "bearer", "r", expiresIn, "s", "e", "j")

        // expires_in counts seconds from now: 60 is still ahead, while 0 already counts as
        // expired.
        assertFalse(dto(60).map(LoginDataMapper()).isExpired)
        assertTrue(dto(0).map(LoginDataMapper()).isExpired)
    }

    @Test
    fun clientReadsComplianceProgressAndDays() {
        val client = ClientDTO(
            "5", MemberDTO(9), "Ann", "a@b.c", null, "t1",
            ClientDTO.ComplianceDTO("AT_RISK", 3, 10), "2024-03-05", null
        ).map(ClientMapper())

        assertEquals(Client.Compliance.AT_RISK, client.details.compliance)
        // The two compliance numbers 3 and 10 become the range 3..10.
        assertEquals(3..10, client.details.progress)
        assertEquals("2024-03-05", client.details.lastMetric!!.toDateString())
        assertNull(client.details.lastMessage)
    }

    @Test
    fun brandingIsReadIgnoringCaseAndBlankIconIsDropped() {
        val configuration = UserConfigurationDTO("Org", " ", UserConfigurationDTO.Branding("Lime Green"))
            .map(ConfigurationMapper("42"))

        // The id comes from the mapper's constructor, the branding name "Lime Green" gives LIME,
        // and an icon of only whitespace becomes null.
        assertEquals(Configuration("42", "Org", null, Configuration.Branding.LIME), configuration)
        // A missing branding falls back to DEFAULT.
        assertEquals(
            Configuration.Branding.DEFAULT,
            UserConfigurationDTO("Org", null, null).map(ConfigurationMapper("42")).branding
        )
    }

    @Test
    fun gifsTakeTinyFormatAsThumbnailAndQueryDecidesType() {
        val media = mapOf(
            "gif" to GifsListDTO.MediaDTO("g.gif", listOf(200, 100), null),
            "tinygif" to GifsListDTO.MediaDTO("t.gif", listOf(50, 25), null)
        )
        val dto = GifsListDTO(listOf(GifsListDTO.ResultDTO(listOf(media))), "next")

        // The gif format supplies the url and 200x100 size, tinygif the thumbnail; the blank query
        // gives TRENDING and the next position is copied.
        assertEquals(
            GifsList(listOf(GifInfo("g.gif", "t.gif", 200, 100)), "next", GifInfo.QueryType.TRENDING, " "),
            dto.map(GifsEntryMapper(" "))
        )
        assertEquals(GifInfo.QueryType.SEARCH, dto.map(GifsEntryMapper("cat")).type)
    }

    @Test
    fun postLinksGetSchemeAndRepliesFollowReversedWithParentPin() {
        fun post(id: Int, text: String, pinned: Boolean, summary: Array<CommunityPostDTO?>? = null) = CommunityPostDTO(
            id, 1, 7, null, text, "c", "u", 0, null, 0, summary, null, pinned, null, null, null, null,
            UserPostDTO(7, "Ann", "a.png")
        )
        val dto = CommunityPostListDTO(arrayOf(
            post(1, "www.example.com/page is worth a look", true, arrayOf(post(2, "first", false), null, post(3, "second", false))),
            post(4, "Look: http://example.org/a see:www.example.net", true)
        ))

        val items = dto.map(CommunityPostsMapper(userId = 7)).items!!

        // A bare www link gets an https scheme prepended.
        assertEquals(listOf("https://www.example.com/page"), items[0].urlContent)
        // An explicit http link keeps its scheme, and a www link right after a colon is still
        // found and given https.
        assertEquals(listOf("http://example.org/a", "https://www.example.net"), items[3].urlContent)
        // Each parent's replies follow it in reverse order of its summary, with the null entry
        // skipped: 1, then 3 and 2, then 4.
        assertEquals(listOf(1, 3, 2, 4), items.map { it.id })
        // The replies were built unpinned yet come out pinned from their parent, and every item is
        // owned because the mapper's user id 7 matches the posts' user 7.
        assertTrue(items.all { it.isPinned && it.isOwner })
    }
}
