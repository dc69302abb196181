/*
 * Renders settings rows into item_settings_layout views and forwards each row tap, by its adapter
 * position, to the SettingsCallBack. Binding sets the icon, label and arrow from the model. A
 * recommended badge shows only on index 3 while no purchase is recorded, which matches the upgrade
 * row that SettingActivity places there.
 */
package com.alrevex.x_raylocker.ui.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs

class SettingsAdapter(
    val mList: List<SettingDataModel>,
    var context: Context,
    var settingsCallBack: SettingsCallBack
) :
   RecyclerView.Adapter<SettingsAdapter.ViewHolder>() {

    private  var fifthItemIndex = 5

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val recyclerCategories: ConstraintLayout = itemView.findViewById(R.id.recycler_constraint_layout)

        val icon: ImageView = itemView.findViewById(R.id.icon_setting)
        val title: TextView = itemView.findViewById(R.id.name_setting)
        val goBtn: ImageView = itemView.findViewById(R.id.go_btn)
        val recommendedBadge: TextView = itemView.findViewById(R.id.txtRecommendedBadge)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_settings_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * The click listener captures the position at bind time; this holds because SettingActivity
     * does not change the list after creating the adapter. For example, when not purchased,
     * position 3 gets a VISIBLE badge, while position 0, or any position after purchase, gets
     * GONE.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemsViewModel = mList[position]

        holder.icon.setImageResource(itemsViewModel.icon)
        holder.title.text = itemsViewModel.text
        holder.goBtn.setImageResource(itemsViewModel.goBtn)

        // the upgrade entry (index 3) gets the badge while not purchased
        if (SharedPrefs(context).isPurchased || position != 3){
            // Both branches set visibility because a recycled holder may still carry the previous
            // row's badge state.
            holder.recommendedBadge.visibility = View.GONE
        } else {
            holder.recommendedBadge.visibility = View.VISIBLE
        }

        holder.recyclerCategories.setOnClickListener {
            settingsCallBack.settingsCallBackPos(position)
        }

    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }


}
