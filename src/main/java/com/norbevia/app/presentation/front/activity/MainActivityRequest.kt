package com.norbevia.app.presentation.front.activity

import com.norbevia.app.domain.presentation.main.NavBarItemType

/** What the main screen opens on: the navbar tab a push is about, or its default tab when null. */
data class MainActivityRequest(val tab: NavBarItemType?)
