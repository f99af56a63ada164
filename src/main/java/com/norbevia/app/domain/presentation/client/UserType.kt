/*
 * Three user kinds: client, coach and impersonated.
 */
package com.norbevia.app.domain.presentation.client

enum class UserType { CLIENT, COACH, IMPERSONATED }
