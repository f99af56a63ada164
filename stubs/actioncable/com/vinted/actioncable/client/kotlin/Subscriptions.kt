// Stand-in for the ActionCable client library (com.vinted:actioncable-client-kotlin), which is not
// served: the subscriptions of a consumer; creating one opens its stream when the consumer is
// connected, removing one closes it.
package com.vinted.actioncable.client.kotlin

import java.util.concurrent.CopyOnWriteArrayList

class Subscriptions internal constructor(private val consumer: Consumer) {
    private val subscriptions = CopyOnWriteArrayList<Subscription>()

    fun create(channel: Channel): Subscription =
            Subscription(channel).also {
                subscriptions += it
                consumer.open(it)
            }

    fun remove(subscription: Subscription) {
        subscriptions -= subscription
        subscription.close()
    }

    internal fun all(): List<Subscription> = subscriptions
}
