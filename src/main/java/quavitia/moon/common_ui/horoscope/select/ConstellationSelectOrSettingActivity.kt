/*
 * Builds the whole view tree in code rather than from a layout: a title bar with back and info
 * buttons, above a three-column grid that takes the rest of the height. The grid's adapter gets a
 * copy of ConstellationData's list. ConstellationSelectionHandler is run on that same adapter
 * twice: first with the stored sign once the content is set, then with each tapped sign.
 * onItemSelect hands the tapped item to ConfirmDialogClickListener, which the dialog's positive
 * button calls.
 */
package quavitia.moon.common_ui.horoscope.select

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constellation.select.ActionClickListener
import app.constellation.select.ConfirmDialogClickListener
import app.constellation.select.ConstellationAdapter
import app.constellation.select.ConstellationSelectionHandler
import app.constellation.select.NavigationClickListener
import com.google.android.gms.internal.ads.ym
import constellation.ConstellationData
import constellation.ConstellationInfo
import quavitia.moon.common.ui.R

/**
 * Zodiac sign choice: the twelve signs in a grid with the saved one marked. Picking a sign asks
 * for confirmation, then saves it and closes the page.
 */
class ConstellationSelectOrSettingActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, so onItemSelect must not run before onCreate has finished.
     */
    lateinit var adapter: ConstellationAdapter
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16 dp in pixels. At density 2.0 this is 32 px, so the bar and both icons are 96 px high
        // (padding * 3) and each icon has 16 px of inner padding on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.parseColor("#FF1A1F3A"))

        val bar = FrameLayout(this)
        val back = ImageView(this)
        back.setImageResource(R.drawable.ic_back_1)
        back.setPadding(padding / 2, padding / 2, padding / 2, padding / 2)
        // Kind 0 of NavigationClickListener, bound to this activity.
        back.setOnClickListener(NavigationClickListener(0, this))
        bar.addView(back, FrameLayout.LayoutParams(padding * 3, padding * 3, Gravity.START or Gravity.CENTER_VERTICAL))
        val title = TextView(this)
        title.setText(R.string.__ConstellationSetting_SettingIcon_Dialog_Title)
        title.setTextColor(Color.WHITE)
        title.textSize = 18f
        bar.addView(title, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val info = ImageView(this)
        info.setImageResource(android.R.drawable.ic_menu_info_details)
        info.setPadding(padding / 2, padding / 2, padding / 2, padding / 2)
        info.setOnClickListener(ActionClickListener(0, this))
        bar.addView(info, FrameLayout.LayoutParams(padding * 3, padding * 3, Gravity.END or Gravity.CENTER_VERTICAL))
        root.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding * 3))

        // Must run before constellations and selected(this) are read below.
        ConstellationData.init()
        // ArrayList(...) copies the elements, so the adapter's list is separate from the shared
        // list in ConstellationData.
        adapter = ConstellationAdapter(ArrayList(ConstellationData.constellations))
        adapter.activity = ym(this)
        recyclerView = RecyclerView(this)
        // Three columns, so the signs are laid out three per row.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = adapter
        // Height 0 with weight 1 lets the grid fill all the height left below the fixed-height
        // bar.
        root.addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        // Runs after setContentView, so the stored sign is marked on an adapter already attached
        // to the grid.
        ConstellationSelectionHandler(adapter).invoke(ConstellationData.selected(this))
    }

    /** A tapped sign: marked at once, saved once the user confirms. */
    fun onItemSelect(item: ConstellationInfo) {
        // Marks the tap before any answer. Cancel has no listener and only closes the dialog, and
        // nothing here undoes the mark.
        ConstellationSelectionHandler(adapter).invoke(item)
        // The dialog reuses the page's title string and shows the tapped sign's name as its
        // message.
        AlertDialog.Builder(this)
            .setTitle(R.string.__ConstellationSetting_SettingIcon_Dialog_Title)
            .setMessage(item.name)
            .setPositiveButton(R.string.__ConstellationSetting_SettingIcon_Dialog_Btn_Positive, ConfirmDialogClickListener(this, item))
            .setNegativeButton(android.R.string.cancel, null)
            .create()
            .show()
    }
}
