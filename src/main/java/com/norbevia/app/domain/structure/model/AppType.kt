/*
 * App types the code can name; cronometer is the only value.
 */
package com.norbevia.app.domain.structure.model

enum class AppType { cronometer }
