// Stands in for Koin 1.0 (org.koin.core.scope.Scope): callers only pass null; definitions here are not scoped.
package org.koin.core.scope

class Scope(val id: String)
