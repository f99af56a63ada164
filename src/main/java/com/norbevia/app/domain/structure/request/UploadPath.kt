/*
 * Server folder names used for uploads: one for communities and one for messages.
 */
package com.norbevia.app.domain.structure.request

enum class UploadPath { organization_communities, organization_messages }
