/*
 * Stores serialized parameters as a Fragment's arguments and returns the same fragment, so the
 * call can be chained onto a constructor.
 */
package com.norbevia.app.presentation.util.extension

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import org.koin.standalone.get

fun <T: Fragment> T.withExtras(
        vararg params: Any
): T {
    // This assignment replaces any arguments already set on the fragment and does not merge with
    // them.
    arguments = NorbeViaApplication
        .getInstance()
        .get<ParametersSerializer>()
        .write(Bundle(), params.toList())
    return this
}
