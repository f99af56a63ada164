/*
 * Adds no members to View; it only types the presenter's view.
 */
package com.norbevia.app.domain.presentation.archived

import com.norbevia.app.domain.architecture.mvp.View

interface ArchivedClientView: View
