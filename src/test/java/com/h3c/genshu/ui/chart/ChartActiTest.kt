/*
 * Drives the chart screen end to end against the stub server: a login, then the main list, the
 * product sections and the first chart. The tests tap its picture to open the hot-spot pager and
 * move between its pages. They also work its more menu: share, grade, favour and collect. After
 * each action they check the toasts and the server's stored chart detail. Every test logs in with
 * its own phone number, so favours and grades from one test never reach another.
 */
package com.h3c.genshu.ui.chart

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.chrisbanes.photoview.PhotoView
import com.h3c.genshu.AppTest
import com.h3c.genshu.R
import com.h3c.genshu.ui.chart.photo.PhotoFrag
import com.h3c.genshu.ui.chart.spot.SpotFrag
import com.h3c.genshu.ui.chart.spot.wv.WvFrag
import com.h3c.genshu.ui.image.ImageActi
import com.h3c.genshu.ui.look.LookActi
import com.h3c.genshu.ui.main.accountId
import com.h3c.genshu.ui.main.ask
import com.h3c.genshu.ui.main.loginToMain
import com.h3c.genshu.ui.main.rowTexts
import com.h3c.genshu.ui.main.tap
import com.h3c.genshu.utils.ImageClickJsInterface
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.umeng.socialize.ShareAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The helpers find views by fragment type, and each fragment lookup uses single(), so a second
 * fragment of that type fails the test at once.
 */
class ChartActiTest : AppTest() {

    /** Logs in, lets [before] act on the server for that account, and opens the first chart of the first product. */
    private fun openChart(phone: String, before: (Long) -> Unit = {}): ChartActi {
        val main = loginToMain(phone)
        before(accountId(phone))
        main.findViewById<RecyclerView>(R.id.rv).tap(0)
        val look = follow(main, LookActi::class.java)
        val sections = look.findViewById<RecyclerView>(R.id.rv)
        // The sections arrive asynchronously, so the tap waits until the product family title is
        // shown; before that no view holder exists to tap.
        waitUntil { rowTexts(sections).contains("交换机产品家族图") }
        // Position 0 of the outer list is the first section. Its nested recyclerProduct row 0 is
        // the first product, which opens chart 101.
        sections.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerProduct).tap(0)
        // The chart is ready once both of its hot-spot ids have loaded. Tapping the picture before
        // then would find no spot.
        return follow(look, ChartActi::class.java).also { c -> waitUntil { c.getSpotIds().size == 2 } }
    }

    private fun photo(c: ChartActi) = c.supportFragmentManager.fragments.filterIsInstance<PhotoFrag>().single().view as PhotoView

    /**
     * The spot fragment only exists after a picture tap, so this returns null until then.
     */
    private fun spots(c: ChartActi) = c.supportFragmentManager.fragments.filterIsInstance<SpotFrag>().singleOrNull()

    /** Taps the picture at fractions of it, the view laid out in the picture's own shape. */
    private fun tapPicture(c: ChartActi, fx: Float, fy: Float) {
        val p = photo(c)
        // 480 x 320 has the picture's 3:2 shape, so view fractions land on the same picture
        // fractions. For example, (0.7, 0.65) becomes (336, 208).
        p.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY))
        p.layout(0, 0, 480, 320)
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, read as a single tap rather than a drag
        // or a long press.
        p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fx * 480, fy * 320, 0))
        p.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, fx * 480, fy * 320, 0))
    }

    /** The WebView of the hot-spot page shown now. */
    private fun page(spot: SpotFrag) = spot.childFragmentManager.fragments.filterIsInstance<WvFrag>().single { it.isResumed }.view as WebView

    /**
     * Before any page has loaded, this gives an empty string, so callers' contains checks keep
     * waiting instead of failing on null.
     */
    private fun html(spot: SpotFrag) = shadowOf(page(spot)).lastLoadDataWithBaseURL?.data ?: ""

    /** Picks entry [pos] of the more menu's select dialog. */
    private fun more(c: ChartActi, pos: Int) {
        // The toolbar's more item opens a select dialog, and its recycler rows are the entries
        // that more(c, pos) picks by position.
        c.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.more, 0)
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler).tap(pos)
    }

    /**
     * This asks the server for chart 101 as that user sees it, so the tests can check grade, isZan
     * and isCollect without the UI.
     */
    private fun detail(id: Long) = ask("genshu/GetchartDetail?userId=$id&chartId=101")["data"].asJsonObject

    @Test
    fun titlePictureHotSpotPagesAndTheirImages() {
        val c = openChart("13700000501")
        assertEquals("交换机产品家族图", texts(c.findViewById<Toolbar>(R.id.toolbar)).first())
        // The chart's 480 x 320 picture, as Glide fits it to the view.
        waitUntil { (photo(c).drawable as? BitmapDrawable)?.bitmap?.let { Math.round(it.width * 10f / it.height) } == 15 }

        // The point (0.7, 0.65) falls on the chart's second spot, which is why the pager opens at
        // index 1.
        tapPicture(c, 0.7f, 0.65f)
        // page() needs exactly one resumed WvFrag, so the test waits for both the spot view and a
        // resumed child page.
        waitUntil { spots(c)?.view != null && spots(c)!!.childFragmentManager.fragments.any { it.isResumed } }
        val spot = spots(c)!!
        val vp = spot.requireView().findViewById<ViewPager>(R.id.vp)
        assertEquals("opens on the tapped spot", 1, vp.currentItem)
        waitUntil { html(spot).contains("交换机产品家族图：要点") }

        // The left arrow steps back to spot 0, whose page is the overview.
        spot.requireView().findViewById<View>(R.id.left).performClick()
        assertEquals(0, vp.currentItem)
        waitUntil { html(spot).contains("交换机产品家族图：概述") }

        val image = server.url() + "img/spot.png"
        val js = shadowOf(page(spot)).getJavascriptInterface("jsiImageClickListener") as ImageClickJsInterface<*>
        // The JavaScript interface is called from its own thread, as a WebView's bridge does. The
        // join makes sure the click has been handled before the wait below.
        Thread { js.onImageClicked(image) }.apply { start() }.join()
        // The intent is peeked, not taken, so it is still queued when follow opens the image
        // viewer.
        waitUntil { shadowOf(c).peekNextStartedActivity() != null }
        val viewer = follow(c, ImageActi::class.java)
        assertEquals(0, viewer.intent.getIntExtra("KEY_INDEX", -1))
        assertEquals(listOf(image), viewer.intent.getStringArrayListExtra("KEY_URLS"))
    }

    @Test
    fun theArrowsStopAtBothEnds() {
        val c = openChart("13700000502")
        tapPicture(c, 0.7f, 0.65f)
        waitUntil { spots(c)?.view != null }
        val view = spots(c)!!.requireView()
        val vp = view.findViewById<ViewPager>(R.id.vp)
        val left = view.findViewById<View>(R.id.left)
        val right = view.findViewById<View>(R.id.right)
        assertEquals(1, vp.currentItem)
        // On the last spot the right arrow is not clickable, and the click below leaves the pager
        // where it is.
        assertFalse(right.isClickable)
        assertTrue(left.isClickable)
        right.performClick()
        assertEquals("past the last spot", 1, vp.currentItem)

        left.performClick()
        assertEquals(0, vp.currentItem)
        assertFalse(left.isClickable)
        assertTrue(right.isClickable)
        left.performClick()
        assertEquals("before the first spot", 0, vp.currentItem)
        right.performClick()
        assertEquals(1, vp.currentItem)

        // Opened with no spot id, the pages start at the first spot, where the left arrow stops.
        c.supportFragmentManager.popBackStackImmediate()
        // This SpotFrag is built with no arguments and added with commitNow, so its view exists at
        // once for the checks.
        val bare = SpotFrag()
        c.supportFragmentManager.beginTransaction().add(R.id.container, bare).commitNow()
        bare.requireView().findViewById<View>(R.id.left).performClick()
        assertEquals(0, bare.requireView().findViewById<ViewPager>(R.id.vp).currentItem)
        assertFalse(bare.requireView().findViewById<View>(R.id.left).isClickable)
    }

    @Test
    fun shareGradeFavourAndCollect() {
        val phone = "13700000503"
        val c = openChart(phone)
        more(c, 0)
        // Item 0 of the share alert dialog picks the first share target, and the shared link is
        // chart 101's page.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        assertEquals("https://knowledge.example/theme/Chart/101", ShareAction.getLastShared().toUrl())
        assertEquals(c.getString(R.string.share_cancelled), ShadowToast.getTextOfLatestToast())

        more(c, 1)
        ShadowDialog.getLatestDialog().run {
            // The toast shows the grade the server answers, 3.8, while the chart detail keeps this
            // user's own rating of 5.
            findViewById<SimpleRatingBar>(R.id.srb).rating = 5f
            findViewById<View>(R.id.submit).performClick()
        }
        waitUntil { ShadowToast.getTextOfLatestToast() == c.getString(R.string.grade_success, "3.8") }
        assertEquals(5f, detail(accountId(phone))["grade"].asFloat)

        // Menu entries 2 and 3 toggle favour and collect. Each toast names the new state, and the
        // server detail confirms it.
        more(c, 2)
        waitUntil { ShadowToast.getTextOfLatestToast() == c.getString(R.string.favored) }
        assertEquals(1, detail(accountId(phone))["isZan"].asInt)
        more(c, 3)
        waitUntil { ShadowToast.getTextOfLatestToast() == c.getString(R.string.collected) }
        assertEquals(1, detail(accountId(phone))["isCollect"].asInt)
    }

    @Test
    fun aChartFavouredAndCollectedBeforeIsToggledOff() {
        val phone = "13700000504"
        // Before the chart opens, the server already holds a favour and a collect for this
        // account, so the same menu entries now switch them off.
        val c = openChart(phone) { id ->
            ask("user/appZan?userId=$id&chartId=101")
            ask("user/collectChart?userId=$id&chartId=101")
        }
        more(c, 2)
        waitUntil { ShadowToast.getTextOfLatestToast() == c.getString(R.string.unfavored) }
        assertEquals(0, detail(accountId(phone))["isZan"].asInt)
        more(c, 3)
        waitUntil { ShadowToast.getTextOfLatestToast() == c.getString(R.string.uncollected) }
        assertEquals(0, detail(accountId(phone))["isCollect"].asInt)
    }

    @Test
    fun anUnknownChartSaysSo() {
        loginToMain("13700000505")
        // The activity is launched directly with an id the server doesn't know. The screen only
        // toasts, and no spot ids are ever set.
        val c = launch(ChartActi::class.java, Intent().putExtra("KEY_CHART_ID", 999L).putExtra("KEY_CHART_TITLE", "?"))
        waitUntil { ShadowToast.getTextOfLatestToast() == "图表不存在" }
        assertTrue(c.getSpotIds().isEmpty())
    }
}
