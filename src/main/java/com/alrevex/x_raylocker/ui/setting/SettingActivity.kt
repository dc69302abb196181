/*
 * Builds a full-screen settings menu of six rows, where the fourth row is an upgrade entry when
 * SharedPrefs reports no purchase and a more apps entry when it does. onCreate fills a list of
 * SettingDataModel rows and hands it to SettingsAdapter, with this activity as the
 * SettingsCallBack. The adapter reports each tapped row index back through settingsCallBackPos,
 * which picks the action by fixed position, so the row order built in onCreate must stay aligned
 * with the when branches. Each action runs inside singleClick, and the quit row toggles one shared
 * ExitFragment.
 */
package com.alrevex.x_raylocker.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.databinding.ActivitySettingBinding
import com.alrevex.x_raylocker.ui.dashboard.MainActivity
import com.alrevex.x_raylocker.ui.setting.settingActivities.FeedbackActivity
import com.alrevex.x_raylocker.ui.setting.settingActivities.RateusActivity
import com.alrevex.x_raylocker.ui.setting.settingActivities.ShareActivity
import com.alrevex.x_raylocker.utils.Billing
import com.alrevex.x_raylocker.utils.ExitFragment
import com.alrevex.x_raylocker.utils.openLink
import com.alrevex.x_raylocker.utils.singleClick

class SettingActivity : AppCompatActivity(), SettingsCallBack {

    private lateinit var settingBinding: ActivitySettingBinding

    /**
     * One dialog instance is reused across taps, so showExitDialog can test isAdded to decide
     * between showing and dismissing it.
     */
    var exitDialogFragment = ExitFragment()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        settingBinding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(settingBinding.root)

        // Sets the shared MainActivity.isSecondTime flag each time this screen is created.
        MainActivity.isSecondTime = true

        settingBinding.version.text = "1.0.7"


        settingBinding.backSetting.setOnClickListener {
            finish()
        }
        val settingRecycler = settingBinding.settingRecycler
        settingRecycler.layoutManager = LinearLayoutManager(this)
        val mlist = ArrayList<SettingDataModel>()

        // Purchase state is read once here, and the rows built below are not rebuilt if it changes
        // while the screen is open; the tap handler reads it again.
        val preferences = SharedPrefs(this).isPurchased

        if (preferences) {

            // The two branches differ only at index 3 (more apps here, upgrade in the else
            // branch). The names array must match this array's length and order, because the loop
            // indexes names by picture's indices.
            val picture = arrayOf(
                R.drawable.feedback_icon,
                R.drawable.rateus_icon,
                R.drawable.share_icon,
                R.drawable.more_apps_icon,
                R.drawable.privacy_policy_icon,
                R.drawable.quit_icon
            )

            val names = arrayOf(
                getString(R.string.feedback),
                getString(R.string.rateus),
                getString(R.string.share),
                getString(R.string.more_apps),
                getString(R.string.privacy_policy),
                getString(R.string.quit)
            )

            for (index in picture.indices) {
                mlist.add(SettingDataModel(picture[index], names[index], R.drawable.frwd_arrow))
            }

            settingRecycler.adapter = SettingsAdapter(mlist, this, this)
        } else {

            val picture = arrayOf(
                R.drawable.feedback_icon,
                R.drawable.rateus_icon,
                R.drawable.share_icon,
                R.drawable.inapp_icon,
                R.drawable.privacy_policy_icon,
                R.drawable.quit_icon
            )

            val names = arrayOf(
                getString(R.string.feedback),
                getString(R.string.rateus),
                getString(R.string.share),
                getString(R.string.upgrade),
                getString(R.string.privacy_policy),
                getString(R.string.quit)
            )

            for (index in picture.indices) {
                mlist.add(SettingDataModel(picture[index], names[index], R.drawable.frwd_arrow))
            }

            settingRecycler.adapter = SettingsAdapter(mlist, this, this)
        }


    }

    /**
     * Maps a tapped row index to its action, and indexes outside 0 to 5 do nothing. For example,
     * tapping the fourth row gives position 3, which reads the purchase flag again and either
     * starts the purchase flow or opens the more apps link.
     */
    override fun settingsCallBackPos(position: Int) {
        when (position) {
            0 -> {
                singleClick {
                    startActivity(Intent(this, FeedbackActivity::class.java))

                }
            }

            1 -> {
                singleClick {
                    startActivity(Intent(this, RateusActivity::class.java))
                }

            }

            2 -> {
                singleClick {
                    startActivity(Intent(this, ShareActivity::class.java))
                }

            }

            3 -> {
                singleClick {

                    // Reading the flag at tap time means a purchase completed after the list was
                    // built opens the link instead of the billing flow.
                    if (!SharedPrefs(this).isPurchased){
                        if (Billing.purchaseListener != null){
                            Billing.purchaseListener?.invoke()
                        } else {
                            Toast.makeText(this, "purchase is null", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        openLink(this, getString(R.string.MORE_APPS_LINK))
                    }

                }

            }

            4 -> {
                singleClick {
                    openLink(this, getString(R.string.PRIVACY_POLICY_LINK))
                }

            }

            5 -> {
                singleClick {
                    showExitDialog()
                }

            }
        }
    }

    private fun closeExitDialogIfShowing() {
        if (exitDialogFragment.isAdded){
            if (exitDialogFragment.isVisible) exitDialogFragment.dismissFragment()
        }
    }

    /**
     * Acts as a toggle: the first quit tap shows the dialog under exit_dialog_tag, and a later tap
     * while it is still attached dismisses it if it is visible.
     */
    private fun showExitDialog() {
        if (!exitDialogFragment.isAdded) {
            exitDialogFragment.show(
                supportFragmentManager.beginTransaction().remove(exitDialogFragment),
                "exit_dialog_tag"
            )
        } else {
            closeExitDialogIfShowing()
        }
    }
}
