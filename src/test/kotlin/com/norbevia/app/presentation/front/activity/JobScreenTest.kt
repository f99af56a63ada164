package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Screen-test helpers of the job tests: signed in as the seeded client on a freshly seeded server. */
abstract class JobScreenTest : AppTest() {

    /** Each test starts from the seeded state. */
    @Before fun seededAndSignedIn() {
        // The server is reset before signing in, so the session belongs to the seeded state every
        // test starts from.
        freshServer()
        signIn()
    }

    /**
     * Depth-first and lazy, with each parent yielded before its children; a view that is not a
     * ViewGroup yields only itself.
     */
    protected fun views(root: View): Sequence<View> =
        sequenceOf(root) + ((root as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())

    protected fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /**
     * The RecyclerView gets no layout pass of its own, so it is measured and laid out at a fixed
     * 1080 by 8000 pixels. Only rows that fit in those 8000 pixels become children, so rows
     * further down are never returned.
     */
    protected fun rows(recycler: RecyclerView): List<View> {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 8000)
        return recycler.children.toList()
    }

    /**
     * Only a RecyclerView whose adapter is an ItemsAdapter can match. Passing a test that needs
     * loaded items keeps waitFor polling until the data is bound.
     */
    protected fun recyclerOf(activity: Activity, test: (ItemsAdapter<*>) -> Boolean) = waitFor {
        views(activity.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { (it.adapter as? ItemsAdapter<*>)?.let(test) == true }
    }

    /**
     * Throws a ClassCastException if the adapter is not an ItemsAdapter.
     */
    protected fun items(recycler: RecyclerView) = (recycler.adapter as ItemsAdapter<*>).items

    /**
     * nextStartedActivity removes each intent it returns, so intents for other screens are dropped
     * while searching and cannot be read again.
     */
    protected fun started(activity: Activity, screen: Class<*>): Intent =
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == screen.name } }

    protected fun dataTab(): Activity = tab(Robolectric.buildActivity(MainActivity::class.java).setup().get(), R.string.navbar_data)

    /** Selects the navbar item with the title. */
    protected fun tab(main: Activity, title: Int): Activity {
        val navbar = main.findViewById<BottomNavigationView>(R.id.navbar)
        // The menu item is matched on its displayed title, so `title` must be a string resource.
        navbar.selectedItemId = waitFor { navbar.menu.children.firstOrNull { it.title == main.getString(title) } }.itemId
        return main
    }

    /** Taps the side menu entry with the title and gives the intent of the screen it starts. */
    protected fun sideMenu(title: Int, screen: Class<*>): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = views(main.findViewById(R.id.menuBody)).filterIsInstance<RecyclerView>().first()
        // The entries that need the permissions come after the others: wait for the one asked for.
        waitFor { rows(menu).firstOrNull { main.getString(title) in texts(it) } }.performClick()
        return started(main, screen)
    }
}
