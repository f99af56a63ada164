/*
 * Builds a new fragment on each call for the navbars, returned as a plain Fragment.
 */
package com.norbevia.app.presentation.injection.injected

import androidx.fragment.app.Fragment
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.presentation.front.fragment.ClientDataFragment
import com.norbevia.app.presentation.front.fragment.ClientGroupedFragment
import com.norbevia.app.presentation.front.fragment.ClientMessageListFragment
import com.norbevia.app.presentation.front.fragment.CommunitiesListFragment
import com.norbevia.app.presentation.front.fragment.ConversationListFragment
import com.norbevia.app.presentation.front.fragment.NutritionFragment
import com.norbevia.app.presentation.util.extension.withExtras

fun clientMessagesFragment(): Fragment = ClientMessageListFragment()

/**
 * CommunitiesListFragment serves client and coach alike; only the UserType handed to withExtras
 * tells the two apart, as with the coach version below.
 */
fun clientCommunitiesFragment(): Fragment = CommunitiesListFragment().withExtras(UserType.CLIENT)

fun coachMessagesFragment(): Fragment = ConversationListFragment()

fun coachClientsFragment(): Fragment = ClientGroupedFragment()

fun coachCommunitiesFragment(): Fragment = CommunitiesListFragment().withExtras(UserType.COACH)

/**
 * ClientDataFragment gets IMPERSONATED, while the nutrition and message fragments are given no
 * extras.
 */
fun impersonatedDataFragment(): Fragment = ClientDataFragment().withExtras(UserType.IMPERSONATED)

fun impersonatedNutritionFragment(): Fragment = NutritionFragment()
