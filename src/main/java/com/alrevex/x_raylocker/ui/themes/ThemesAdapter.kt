/*
 * Shows theme preview images and marks the theme whose index equals SharedPrefs backgroundImageNo
 * with a tick and the enable_dash_bg background. Tapping a preview sets
 * FullscreenActivity.fullScreen to "themes" and opens FullscreenActivity with the row position
 * under "INTEGER_KEY". Each view holder keeps the card's layout background from creation time, so
 * unselected rows can get it back after a recycled row was shown as selected.
 */
package com.alrevex.x_raylocker.ui.themes

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.utils.singleClick

class ThemesAdapter(private val imagesList: ArrayList<ThemesModel>,private val context: Context) :
    RecyclerView.Adapter<ThemesAdapter.PreviewViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_preview, parent, false)
        return PreviewViewHolder(view)
    }

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        val item = imagesList[position]
        val fullImg = item.fullImg

        holder.fullscreenIV.setImageResource(fullImg)

        // Mark the currently selected theme. A recycled row may have been bound in the other state,
        // so each branch undoes the other's tint or background.
        if(position==SharedPrefs(context).backgroundImageNo){
            holder.tickImage.visibility= View.VISIBLE
            holder.cardViewImage.backgroundTintList = null
            holder.cardViewImage.background = ContextCompat.getDrawable(context, R.drawable.enable_dash_bg)
        }else{
            holder.tickImage.visibility= View.INVISIBLE
            holder.cardViewImage.background = holder.cardBackground
            val color = Color.parseColor("#434343")
            holder.cardViewImage.backgroundTintList = ColorStateList.valueOf(color)
        }

        holder.fullscreenIV.setOnClickListener {
            singleClick {
                // The static flag is set before startActivity, so it already holds "themes" when
                // the new activity is created.
                FullscreenActivity.fullScreen = "themes";
                val intent =
                    Intent(holder.fullscreenIV.context, FullscreenActivity::class.java).apply {
                        // The row position doubles as the theme index, the same index compared
                        // with backgroundImageNo above.
                        putExtra("INTEGER_KEY", position)
                    }
                holder.fullscreenIV.context.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int {
        return imagesList.size
    }

    class PreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val fullscreenIV: ImageView
        val cardViewImage: CardView
        val tickImage: ImageView
        // The card's own background, put back when the row is no longer the selected one.
        val cardBackground: Drawable?

        init {

            cardViewImage = itemView.findViewById(R.id.cardViewImage)
            // This is read before any bind, so it holds the layout's own background rather than
            // enable_dash_bg.
            cardBackground = cardViewImage.background
            fullscreenIV = itemView.findViewById(R.id.idIVImage)
            tickImage = itemView.findViewById(R.id.tickImage)
        }
    }
}
