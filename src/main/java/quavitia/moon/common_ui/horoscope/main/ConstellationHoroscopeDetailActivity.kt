/*
 * Builds the horoscope page in code, with no layout file: a full-screen frame holding a centred
 * column (sign icon, name, dates and a button), plus a back arrow pinned to the top corner.
 * onCreate only creates the views. onResume fills them from ConstellationData.selected, so they
 * are filled before the first display and refreshed after returning from
 * ConstellationSelectOrSettingActivity, which the button opens.
 */
package quavitia.moon.common_ui.horoscope.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import constellation.ConstellationData
import quavitia.moon.common.ui.R
import quavitia.moon.common_ui.horoscope.select.ConstellationSelectOrSettingActivity

/**
 * The horoscope page of the chosen zodiac sign, with a button to choose another sign. The sign is
 * read again whenever the page comes back, so a new choice shows at once.
 */
class ConstellationHoroscopeDetailActivity : AppCompatActivity() {

    /**
     * These are set in onCreate, which always runs before onResume reads them.
     */
    lateinit var iconView: ImageView
    lateinit var nameView: TextView
    lateinit var dateView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One padding unit is 16 dp in pixels. The icon is 5 units (80 dp), the back button 3
        // units (48 dp), and the column's top padding 4 units.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.parseColor("#FF1A1F3A"))
        val column = LinearLayout(this)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER_HORIZONTAL
        column.setPadding(padding, padding * 4, padding, padding)
        root.addView(column, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        iconView = ImageView(this)
        column.addView(iconView, LinearLayout.LayoutParams(padding * 5, padding * 5))
        nameView = TextView(this)
        nameView.setTextColor(Color.WHITE)
        nameView.textSize = 24f
        nameView.gravity = Gravity.CENTER
        column.addView(nameView)
        dateView = TextView(this)
        dateView.setTextColor(Color.WHITE)
        dateView.gravity = Gravity.CENTER
        column.addView(dateView)

        val change = Button(this)
        change.setAllCaps(false)
        change.setText(R.string.__ConstellationSetting_SettingIcon_Dialog_Title)
        change.setOnClickListener {
            startActivity(Intent(this, ConstellationSelectOrSettingActivity::class.java))
        }
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = padding
        column.addView(change, params)

        val back = ImageView(this)
        back.setImageResource(R.drawable.ic_back_1)
        back.setPadding(padding / 2, padding / 2, padding / 2, padding / 2)
        back.setOnClickListener { finish() }
        // The arrow is added after the column, so it is drawn above it and stays tappable where
        // they overlap. TOP or START places it top-left in left-to-right layouts and top-right in
        // right-to-left ones.
        root.addView(back, FrameLayout.LayoutParams(padding * 3, padding * 3, Gravity.TOP or Gravity.START))
        setContentView(root)
    }

    override fun onResume() {
        super.onResume()
        val sign = ConstellationData.selected(this)
        iconView.setImageResource(ConstellationData.getIconRes(sign.id))
        nameView.text = sign.name
        // Dates read month-day with no zero padding, for example 3-21 ~ 4-19.
        dateView.text = "${sign.startMonth}-${sign.startDay} ~ ${sign.endMonth}-${sign.endDay}"
    }
}
