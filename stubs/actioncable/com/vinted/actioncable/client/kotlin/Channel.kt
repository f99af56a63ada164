// Stand-in for the ActionCable client library (com.vinted:actioncable-client-kotlin), which is not
// served: a channel name and its parameters, which identify a subscription.
package com.vinted.actioncable.client.kotlin

class Channel(val name: String, val params: Map<String, Any?> = emptyMap())
