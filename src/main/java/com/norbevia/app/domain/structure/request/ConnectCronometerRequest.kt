/*
 * Carries the code used to connect cronometer.
 */
package com.norbevia.app.domain.structure.request

data class ConnectCronometerRequest(val code: String)
