/*
 * Kinds of content: an image or a PDF.
 */
package com.norbevia.app.domain.structure.model

enum class ContentType { IMAGE, PDF }
