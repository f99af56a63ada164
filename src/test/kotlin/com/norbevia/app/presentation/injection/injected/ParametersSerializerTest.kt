package com.norbevia.app.presentation.injection.injected

import android.content.Intent
import android.os.Bundle
import com.google.gson.GsonBuilder
import com.norbevia.app.data.util.serializer.TimeZoneSerializer
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.domain.structure.request.WorkoutHistoryRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ParametersSerializerTest {

    private val serializer = ParametersSerializer(
        GsonBuilder().registerTypeHierarchyAdapter(TimeZone::class.java, TimeZoneSerializer()).create()
    )

    @Test
    fun readsEachParameterBackBySupertypeAndKeepsOtherExtras() {
        val day = CalendarDay { set(2026, 2, 14) }
        val intent = serializer.write(
            Intent().putExtra("origin", "push"),
            listOf(GetProgressRequest.Coach("42"), UserType.IMPERSONATED, WorkoutHistoryRequest(7, "w1", day))
        )
        val copy = Intent(intent)

        assertEquals(GetProgressRequest.Coach("42"), serializer.read(copy, GetProgressRequest::class))
        assertEquals(UserType.IMPERSONATED, serializer.read(copy, UserType::class))
        assertEquals(day, serializer.read(copy, WorkoutHistoryRequest::class)!!.day)
        assertEquals("push", copy.getStringExtra("origin"))
        assertNull(serializer.read(copy, GetProgressRequest.Client::class))
    }

    @Test
    fun objectsComeBackAsTheirInstanceAndEmptyWritesAddNothing() {
        val bundle = serializer.write(Bundle(), listOf(GetProgressRequest.Client))

        assertSame(GetProgressRequest.Client, serializer.read(bundle, GetProgressRequest::class))
        assertEquals(0, serializer.write(Intent(), emptyList()).extras?.size() ?: 0)
    }
}
